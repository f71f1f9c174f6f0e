/*
 * Shows a searchable, paged list of drugs with checkboxes and submits the checked ones.
 * onCreateView binds the layout, reads the user id and token, sets up the list, then asks for the
 * first page. Typing, pull-to-refresh and load-more each set pageNow and refreshingOrLoad and call
 * request(), whose callback either replaces or extends commonDrugBeanlist. Row checkboxes write
 * the selected flag onto each bean, and joinCommit gathers the selected drug ids from the
 * adapter's data into a JSON array string and sends it with UserInfo_4B303. The callbacks check
 * for null views because the unbind in onDestroyView clears the bound fields.
 */
package com.briroren.suieya.doctor.mineView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.mylhyl.crlayout.internal.LoadConfig;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.doctor.module.bean02.CommonDrugBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh and load-more listener; both are registered at the end of
 * initView.
 */
public class DoctorAddCommonDrugFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener{

	private AddCommonDrugListAdapter addCommonDrugListAdapter;
	/**
	 * Only the adapter's starting list; results reach the adapter later through
	 * setData(commonDrugBeanlist).
	 */
	private ArrayList<CommonDrugBean> commonDrugBeans;
	/**
	 * Results gathered across pages: a refresh replaces its contents and a load-more appends to
	 * it.
	 */
	private List<CommonDrugBean> commonDrugBeanlist;
	//常用药Id
	JSONArray drugList;

	private String token;
	private String userId;
	/**
	 * Page number sent with each request, starting at 1. It goes up before a load-more and steps
	 * back when that load fails or returns a short page.
	 */
	int pageNow = 1;
	/**
	 * 1 means the next response replaces the list (search or refresh); 2 means it appends
	 * (load-more).
	 */
	int refreshingOrLoad = 1;
	/**
	 * JSON array text of the selected drug ids, as sent by joinCommit; an empty string means there
	 * is nothing to submit.
	 */
	String drugIds = "";

	@BindView(R.id.swipeRefreshRecyclerView_addDrugListFragment)
	SwipeRefreshRecyclerView swipeRefreshRecycler;
	Unbinder unbinder;
	@BindView(R.id.backKey_addCommonDrugFragment)
	TextView backKeyAddCommonDrugFragment;
	@BindView(R.id.join_common_drugView_addDrugListFragment)
	TextView join_common_drugView;
	@BindView(R.id.title_addCommonDrugFragment)
	TextView titleAddCommonDrugFragment;
	@BindView(R.id.searchView_addDrugListFragment)
	EditText searchView;

	private SwipeRefreshLayout swipeRefreshLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_add_common_drug,container,false);
		// Binding must come first, because initView and request() use the bound
		// swipeRefreshRecycler and searchView.
		unbinder = ButterKnife.bind(this,view);
		initData();
		initView();
		request();
        return view;
    }

	private void initData() {
		// Either value is null when the preferences hold no such key; both are sent with every
		// request.
		userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
		userId = userData.getString("userId",null);
		token = userData.getString("token",null);
		commonDrugBeans = new ArrayList<>();
	}

	private void initView() {
		commonDrugBeanlist = new ArrayList<>();
		addCommonDrugListAdapter = new AddCommonDrugListAdapter(getContext(),commonDrugBeans, R.layout.item_add_common_drug_list);
		swipeRefreshRecycler.setAdapter(addCommonDrugListAdapter);
		swipeRefreshRecycler.setLoadAnimator(true);
		swipeRefreshRecycler.setEmptyText(getString(R.string.no_list_data));
		swipeRefreshRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
		swipeRefreshLayout = swipeRefreshRecycler.getSwipeRefreshLayout();
		swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
		// Footer texts shown while a page loads and after setLoadCompleted(true) is called.
		LoadConfig loadConfig = swipeRefreshRecycler.getLoadConfig();
		loadConfig.setLoadText("正在加载");
		loadConfig.setLoadCompletedText(getString(R.string.no_more));
		RecyclerView scrollView = swipeRefreshRecycler.getScrollView();
		DividerItem01 dividerItem01 = new DividerItem01(getContext(), RecyclerView.VERTICAL);
		dividerItem01.setDrawable(getResources().getDrawable(R.drawable.shape_divider_01));
		scrollView.addItemDecoration(dividerItem01);
		swipeRefreshRecycler.setOnListLoadListener(this);// 设置加载监听
		swipeRefreshRecycler.setOnRefreshListener(this);
	}
	private void request() {
		// The text and mode are captured now, so the callback judges the response by this
		// request's values and not by later keystrokes or a later load-more.
		final String medName = searchView.getText().toString();

		final int loadType = refreshingOrLoad;
		RequestCenter.UserInfo_4B302(userId, token,  medName, pageNow + "", new DisposeDataListener() {
			@Override
			public void onSuccess(Object responseObj)
			{
				// The view may have been destroyed and unbound before the response arrives; the
				// cleared field signals that.
				if (swipeRefreshRecycler == null) {
					return;
				}
				swipeRefreshRecycler.setLoading(false);
				swipeRefreshRecycler.setRefreshing(false);
				// An answer for an earlier search text is dropped, so it can't overwrite the list.
				if (!medName.equals(searchView.getText().toString())) {
					return;
				}
				JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
				int msg = jsonObject.getIntValue("msg");
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				// fastjson's getIntValue gives 0 for a missing key, and with 0 no non-null page
				// counts as short.
				int pageSize = jsonObject.getIntValue("pageSize");


				switch (msg) {
					case -2:
						// On a refresh this empties the shown list; in both modes it marks the
						// list as fully loaded.
						if (loadType == 1 && commonDrugBeanlist.size()>0){//刷新时清空已有数据
							commonDrugBeanlist.clear();//清空当前数据
							addCommonDrugListAdapter.setData(commonDrugBeanlist);
						}
						swipeRefreshRecycler.setLoadCompleted(true);
						break;

					case -1:
						Util.showToast("参数为空");
						// Error replies clear the adapter's data with setData(null).
						addCommonDrugListAdapter.setData(null);
						break;

					case 0:
						Util.showToast("该成员编号不存在");
						addCommonDrugListAdapter.setData(null);
						break;

					case 1:

						// Example: with pageSize 10, a load-more of page 3 that returns 7 rows
						// marks the end and steps pageNow back to 2, so another load-more would
						// ask for page 3 again. A full page turns load-more back on.
						if (jsonArray == null || jsonArray.size()<pageSize) {//不足一页，已加载完毕
							swipeRefreshRecycler.setLoadCompleted(true);// 第一页也有可能加载完毕
							if (loadType == 2){
								pageNow --;
							}
						}else{
							swipeRefreshRecycler.setEnabledLoad(true);
						}

						if (jsonArray != null) {
							List<CommonDrugBean> commonDrugBeanList = jsonArray.toJavaList(CommonDrugBean.class);

							// Refresh: clear and refill the gathered list, then hand it to the
							// adapter.
							if (loadType == 1){
								commonDrugBeanlist.clear();
								commonDrugBeanlist.addAll(commonDrugBeanList);
								addCommonDrugListAdapter.setData(commonDrugBeanlist);
							}else if (loadType == 2){
								commonDrugBeanlist.addAll(commonDrugBeanList);
								addCommonDrugListAdapter.notifyDataSetChanged();
							}
						}
						break;

					// Any other code also clears the list and shows the code in the toast.
					default:
						addCommonDrugListAdapter.setData(null);
						Util.showToast("网络忙，请重试：" + msg);
						break;
				}}

			@Override
			public void onFailure(Object reasonObj)
			{
				// The page step from onListLoad is undone before the view check, so pageNow
				// returns to the last page loaded even when the view is gone.
				if (loadType == 2){
					pageNow --;
				}
				if (swipeRefreshRecycler == null) {
					return;
				}
				swipeRefreshRecycler.setLoading(false);
				swipeRefreshRecycler.setRefreshing(false);
				// The failure object is cast to OkHttpException, and its message and code are
				// shown together in one toast.
				OkHttpException okHttpException = (OkHttpException) reasonObj;
				String emsg = okHttpException.getEmsg().toString();
				int ecode = okHttpException.getEcode();
				Util.showToast(getContext(),emsg+ecode);
			}
		});


	}
	@OnTextChanged(R.id.searchView_addDrugListFragment)
	public void onTextChanged(CharSequence s,int start,int before,int count){
		Log.e(TAG, "onTextChanged: ");
		// Every keystroke restarts at page 1 with a new request. Responses can return out of
		// order; request() drops those for an earlier text.
		refreshingOrLoad = 1;
		pageNow = 1;
		request();
	}


	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads page 1 with the current search text and replaces the list.
		refreshingOrLoad = 1;
		pageNow = 1;
		request();
	}

	@Override
	public void onListLoad() {
		// Marks the request as an append and moves to the next page; request() steps pageNow back
		// if that page fails or comes back short.
		refreshingOrLoad = 2;
		pageNow++;
		request();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Sets the bound view fields to null, which the request callbacks check for.
		unbinder.unbind();
	}

	@OnClick({R.id.backKey_addCommonDrugFragment, R.id.join_common_drugView_addDrugListFragment})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.backKey_addCommonDrugFragment:
				getActivity().onBackPressed();
				break;
			case R.id.join_common_drugView_addDrugListFragment:
				joinCommit();
				break;
		}
	}

	private void joinCommit() {
		if (drugList == null){
			drugList = new JSONArray();
		}
		// Selection is stored on the beans by the row checkboxes, so the ids are read from the
		// adapter's current data.
		List<CommonDrugBean> data = addCommonDrugListAdapter.getData();
		if (data !=null){
			drugList.clear();//清空保留，重新添加进去
			for (int i=0;i<data.size();i++){
				CommonDrugBean commonDrugBean = data.get(i);
				boolean selected = commonDrugBean.isSelected();
				if (selected){
					drugList.add(commonDrugBean.getDrugId());
				}
			}
			// An empty selection resets drugIds, so an id list from an earlier pick is not sent.
			if (drugList.size()>0){
				drugIds = drugList.toString();
			}else {
				drugIds = "";
			}
		}
		// When the adapter has no data, drugIds keeps its last value, which a successful submit
		// has reset to empty.
		if (drugIds.isEmpty()){
			Util.showToast("请选择常用药");
			return;
		}

		RequestCenter.UserInfo_4B303(userId, token, drugIds, new DisposeDataListener() {
			@Override
			public void onSuccess(Object responseObj)
			{
				JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
				int msg = jsonObject.getIntValue("msg");
				switch (msg) {
					case -2:
						Util.showToast(" 增加失败");
						break;
					case -1:
						Util.showToast("参数为空");
						break;
					case 0:
						Util.showToast("不存在此用户");
						break;
					case 1:
						Util.showToast("加入成功");
						// Resets drugIds so the next submit must come from a new selection; the
						// refresh runs only while the view is still bound.
						drugIds = "";//置空。
						if (searchView != null) {
							onRefresh();//成功后刷新一下
						}
						break;
					default:
						Util.showToast("网络忙，请重试：" + msg);
						break;
				}
			}

			@Override
			public void onFailure(Object reasonObj)
			{
				OkHttpException okHttpException = (OkHttpException) reasonObj;
				String emsg = okHttpException.getEmsg().toString();
				int ecode = okHttpException.getEcode();
				Util.showToast(getContext(),emsg+ecode);
			}
		});
	}

	private class AddCommonDrugListAdapter extends RecyclerCommonAdapter<CommonDrugBean>{

		private AddCommonDrugListAdapter(Context context, List<CommonDrugBean> data, int layoutId) {
			super(context, data, layoutId);
		}

		@Override
		protected void convert(ViewHolder holder, final CommonDrugBean item, int position) {
			Log.e(TAG, "initData: " + commonDrugBeans.size());
			Log.e(TAG, "initData: " + commonDrugBeans.size());
			TextView drug_name_drugListItem = (TextView) holder.getView(R.id.drug_name_drugListItem);
			TextView drug_specification_drugListItem = (TextView) holder.getView(R.id.drug_specification_drugListItem);
			TextView manufacture_factory_drugListItem = (TextView) holder.getView(R.id.manufacture_factory_drugListItem);
			TextView prescription_drugListItem = (TextView) holder.getView(R.id.prescription_drugListItem);
			TextView medicalInsurance_drugListItem = (TextView) holder.getView(R.id.medicalInsurance_drugListItem);
			final CheckBox checkBox_addCommonDrugList = (CheckBox) holder.getView(R.id.checkBox_addCommonDrugList);
			// Rows are recycled, so the checkbox is set from the bean on every bind rather than
			// left over from an earlier row.
			checkBox_addCommonDrugList.setChecked(item.isSelected());
			View view = holder.getView(R.id.report_drugListItem);

			// A flag of 0 hides the tag; any other value shows it.
			prescription_drugListItem.setVisibility(item.getIsPrescription()==0 ? View.GONE : View.VISIBLE);
			medicalInsurance_drugListItem.setVisibility(item.getIsMedInsur()==0 ? View.GONE : View.VISIBLE);
			view.setVisibility(item.getIsAcademicReport()==0 ? View.GONE : View.VISIBLE);

			drug_name_drugListItem.setText(item.getDrugName());
			drug_specification_drugListItem.setText(item.getSpecifications());
			manufacture_factory_drugListItem.setText(item.getProdEnterprise());

			// A click listener rather than a change listener, so the setChecked call above does
			// not write back; the new checked state is stored on the bean for joinCommit.
			checkBox_addCommonDrugList.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (checkBox_addCommonDrugList.isChecked()){
						item.setSelected(true);
					}else {
						item.setSelected(false);
					}
				}
			});
		}
	}

}
