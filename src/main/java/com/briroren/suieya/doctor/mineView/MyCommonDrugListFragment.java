/*
 * Shows the signed-in user's saved drugs in a pull-to-refresh list with load-more paging, filtered
 * by the text in the search box. Every fetch goes through request(), which reads the pageNow and
 * refreshingOrLoad values set by onRefresh, onListLoad or onTextChanged. It then replaces or
 * appends rows in commonDrugBeanlist and hands that list to the adapter. Each row's usage field
 * opens a picker that either opens the add-usage screen or sends the chosen usage to the server
 * through commitUseAndDos. A confirmation dialog built in initView deletes the drug at
 * deletePosition and then restarts the refresh.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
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
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.fragment.AddUseAndDosFragment;
import com.briroren.suieya.doctor.module.bean02.CommonDrugBean;
import com.briroren.suieya.doctor.module.bean02.UserAndDosInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is its own refresh, load-more and long-press listener, so the list widget's callbacks
 * land directly on onRefresh and onListLoad, which drive the paging state below.
 */
public class MyCommonDrugListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener, RecyclerCommonAdapter.OnItemLongClickListener {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; the binding class fills the view
     * fields below and sets them back to null on unbind.
     */
    Unbinder unbinder;
    TextView backKey;
    TextView title;
    TextView addKey;
    EditText searchView;
    /**
     * Set to null on unbind, so network callbacks null-check it to learn that the view was
     * destroyed while the request ran.
     */
    SwipeRefreshRecyclerView swipeRefreshRecycler;
    private SwipeRefreshLayout swipeRefreshLayout;//下拉刷新加载
    private String userId;//用户的id
    private String token;//用户的token
    private MyCommonDrugListAdapter myCommonDrugListAdapter;
    /**
     * 1-based page sent to the server; onListLoad increments it before requesting, and request()
     * steps it back when that load fails or returns a short page, e.g. a load of page 3 that fails
     * leaves it at 2.
     */
    int pageNow = 1;//当前页是第几页
    /**
     * 1 replaces the list and 2 appends to it; request() copies it into loadType at send time, so
     * a later change does not alter how an answer already in flight is applied.
     */
    int refreshingOrLoad = 1;//刷新1,还是加载2
    /**
     * The list the adapter shows after each successful fetch: a refresh clears and refills it, a
     * load-more appends to it.
     */
    private List<CommonDrugBean> commonDrugBeanlist;
    /**
     * Created empty in initData and passed to the adapter's constructor; the row binder only logs
     * its size.
     */
    private ArrayList<CommonDrugBean> commonDrugBeans;
    private MyDialog myDialog;
    private View.OnClickListener onClickListener;
    private View dialogDeleteView;
    /**
     * Index into the adapter's data that the dialog's delete button reads to find the drug id.
     */
    private int deletePosition;
    /**
     * One bundle reused for every add-usage navigation; it is created in initData and filled with
     * drugId and isRefresh just before AddUseAndDosFragment starts.
     */
    private Bundle bundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_common_drug_list, container, false);
        // The delete-confirmation layout is inflated once here and reused as the dialog content
        // for every delete.
        dialogDeleteView = inflater.inflate(R.layout.dialog_delete_photo_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initInterface must run before initView, which attaches onClickListener to the dialog
        // buttons, and initData must run before initView, which builds the adapter on
        // commonDrugBeans.
        initInterface();
        initData();
        initView();
        swipeRefreshRecycler.setRefreshing(true);//进页面就显示下拉刷新的loading动画
        return view;
    }

    /*****************************接口********************************/
    private void initInterface() {
        // One listener serves both dialog buttons and switches on the clicked view's id.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancelDelete_photoDialog_item://对话框上的取消删除
                        myDialog.dismiss();
                        break;
                    case R.id.delete_photoDialog_item://逐一删除
                        // The id is read before dismissing; a null or empty id is caught in
                        // requestDelete, which then only shows a toast and sends nothing.
                        String drugId = myCommonDrugListAdapter.getData().get(deletePosition).getDrugId();
                        myDialog.dismiss();
                        requestDelete(drugId);
                        break;
                }
            }
        };
    }

    private void initView() {
        myDialog = new MyDialog(getContext());
        myDialog.setContentView(dialogDeleteView);
        TextView deleteTextView = dialogDeleteView.findViewById(R.id.contextView);
        deleteTextView.setText(getString(R.string.delete_ok));
        dialogDeleteView.findViewById(R.id.cancelDelete_photoDialog_item).setOnClickListener(onClickListener);
        dialogDeleteView.findViewById(R.id.delete_photoDialog_item).setOnClickListener(onClickListener);

        commonDrugBeanlist = new ArrayList<>();
        // The adapter starts on the empty commonDrugBeans; its rows are later replaced by
        // commonDrugBeanlist through setData in request().
        myCommonDrugListAdapter = new MyCommonDrugListAdapter(getContext(), commonDrugBeans, R.layout.item_my_common_drug_list);
        myCommonDrugListAdapter.setOnItemLongClickListener(this);
        swipeRefreshRecycler.setAdapter(myCommonDrugListAdapter);
        swipeRefreshRecycler.setLoadAnimator(true);
        swipeRefreshRecycler.setEmptyText(getString(R.string.no_list_data));
        swipeRefreshRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout = swipeRefreshRecycler.getSwipeRefreshLayout();//下拉刷新
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));//设置转圈圈的颜色
        // Footer texts for load-more: the first shows while a page is loading, the second once
        // setLoadCompleted(true) has been called.
        LoadConfig loadConfig = swipeRefreshRecycler.getLoadConfig();
        loadConfig.setLoadText("正在加载");//设置正在加载的字符
        loadConfig.setLoadCompletedText(getString(R.string.no_more));//设置加载完成的字符
        RecyclerView scrollView = swipeRefreshRecycler.getScrollView();
        DividerItem01 divider = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_divider_01));
        scrollView.addItemDecoration(divider);//recyclerView条目直接的分割线
        swipeRefreshRecycler.setOnListLoadListener(this);//上拉加载更多
        swipeRefreshRecycler.setOnRefreshListener(this);//下拉刷新的监听器
    }

    private void initData() {
        bundle = new Bundle();
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // userId and token stay null when the preferences file holds no values, and are sent as-is
        // with every request.
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        commonDrugBeans = new ArrayList<>();
        Log.e(TAG, "initData: " + commonDrugBeans.size());
    }

    /**
     * Called by the binding on every change in the search box; each change restarts at page 1 in
     * replace mode, so several requests can be in flight at once and only the one whose text still
     * matches the box is applied.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e(TAG, "onTextChanged: ");
        refreshingOrLoad = 1;
        pageNow = 1;
        request();
    }

    private void requestDelete(String drugId) {
        if (drugId == null || drugId.isEmpty()) {
            Util.showToast("该药品id为空");
            return;
        }
        // The progress dialog needs a context, so it is shown only while the fragment is attached;
        // both callbacks close it with Util.Cancel first.
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        // Only msg 1 turns the refresh spinner back on so the list reloads without the deleted
        // drug; every other code just shows a toast.
        RequestCenter.UserInfo_4a603(userId, token, drugId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // Returns early if the view was unbound while the request ran.
                if (swipeRefreshRecycler == null) return;
                swipeRefreshRecycler.setRefreshing(false);//停止刷新
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case 1://删除成功
                        Util.showToast("删除成功");
                        swipeRefreshRecycler.setRefreshing(true);
                        break;
                    case 0://该用户编号不存在或登录令牌错误
                        Util.showToast("该用户编号不存在或登录令牌错误");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -2:
                        Util.showToast("该userId下没有articleId");
                        break;
                    case -3://删除失败
                        Util.showToast("删除失败");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (swipeRefreshRecycler == null) return;
                swipeRefreshRecycler.setRefreshing(false);//停止刷新
                // The failure object is cast to OkHttpException, and the toast shows its message
                // followed directly by the numeric code.
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, after which pending callbacks see null and return early.
        unbinder.unbind();
    }

    /**
     * The binding class wires both the back key and the add key here; the add screen receives this
     * fragment's own arguments unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_myCommonDrugFragment:
                getActivity().onBackPressed();
                break;
            case R.id.addKey_myCommonDrugFragment:
                Log.e(TAG, "onViewClicked: 点击添加常用药");
                DoctorAddCommonDrugFragment.startFragment(R.id.frameLayout_activity, DoctorAddCommonDrugFragment.class, getArguments(), getFragmentManager());
                break;
        }
    }

    //请求服务器数据
    private void request() {
        // Search text and load type are captured when the request is sent, so the callback can
        // tell whether they are still current.
        final String searchViewString = searchView.getText().toString();
        final int loadType = refreshingOrLoad;
        // The page number is sent as a string, e.g. "3" when pageNow is 3.
        RequestCenter.UserInfo_4B301(userId, token, searchViewString, pageNow + "", new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                if (swipeRefreshRecycler == null) return;
                swipeRefreshRecycler.setLoading(false);//停止加载
                swipeRefreshRecycler.setRefreshing(false);//停止刷新
                // An answer for an earlier search text is dropped, so it can't overwrite the list.
                if (!searchViewString.equals(searchView.getText().toString())) return;
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                JSONArray records = jsonObject.getJSONArray("data");//获取“data”相对应的内容
                int pageSize = jsonObject.getIntValue("pageSize");//每页多少条
                switch (msg) {
                    case 1://成功
                        // A full page, with at least pageSize rows, keeps load-more enabled; with
                        // pageSize 10, 10 rows enables it and 7 rows marks the end. A missing
                        // pageSize reads as 0, so any non-null data counts as full.
                        if (records != null && records.size() >= pageSize) {
                            swipeRefreshRecycler.setEnabledLoad(true);//允许加载更多
                        } else {
                            swipeRefreshRecycler.setLoadCompleted(true);//加载完成
                            if (loadType == 2) {//加载时的页数已经++
                                pageNow--;//当前页数-1
                            }
                        }
                        // With null data the adapter keeps its old rows, even on a refresh.
                        if (records != null) {
                            List<CommonDrugBean> list = records.toJavaList(CommonDrugBean.class);
                            if (loadType == 1) {//刷新
                                commonDrugBeanlist.clear();//刷新的时候先将list中清空
                                commonDrugBeanlist.addAll(list);//添加分页列表数据
                            } else if (loadType == 2) {//添加之前的列表
                                commonDrugBeanlist.addAll(list);
                            }
                            myCommonDrugListAdapter.setData(commonDrugBeanlist);//将分页与刷新列表 一起传入adapter中
                        }
                        break;
                    // Codes 0 and -1 and any unknown code clear the list by giving the adapter
                    // null.
                    case 0:
                        Util.showToast("该成员编号不存在");
                        myCommonDrugListAdapter.setData(null);
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        myCommonDrugListAdapter.setData(null);
                        break;
                    // On a refresh no data empties the list; on a load-more the rows already shown
                    // stay and only the footer switches to its end text.
                    case -2://没有数据
                        if (loadType == 1) {
                            Util.showToast("没有数据");
                            commonDrugBeanlist.clear();
                            myCommonDrugListAdapter.setData(commonDrugBeanlist);
                        }
                        swipeRefreshRecycler.setLoadCompleted(true);//加载完成
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                        myCommonDrugListAdapter.setData(null);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The page is stepped back before the null check, so pageNow stays correct even
                // when the view is already gone.
                if (loadType == 2) {//加载时的页数已经++
                    pageNow--;//当前页数-1
                }
                if (swipeRefreshRecycler == null) return;
                swipeRefreshRecycler.setLoading(false);//停止加载
                swipeRefreshRecycler.setRefreshing(false);//停止刷新
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /*************************下拉刷新  加载监听器*******************************/
    @Override
    public void onRefresh() {//下拉刷新
        refreshingOrLoad = 1;
        pageNow = 1;//当前页数=第一页
        request();
    }

    @Override
    public void onListLoad() {//上拉加载更多
        refreshingOrLoad = 2;
        pageNow++;
        request();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again after it was hidden always reloads page 1 with the current
        // search text.
        if (!hidden) onRefresh();//打开该Fragment时就强制刷新一下列表
    }

    @Override
    public boolean onItemLongClick(ViewHolder viewHolder, View v, int position) {
        return true;
    }

    //就是一个适配器添加数据
    private class MyCommonDrugListAdapter extends RecyclerCommonAdapter<CommonDrugBean> {

        private MyCommonDrugListAdapter(Context context, List<CommonDrugBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        /**
         * Runs each time a row is shown, so the click listener and badge visibility are set again
         * on every bind of a recycled row.
         */
        @Override
        protected void convert(ViewHolder holder, final CommonDrugBean item, final int position) {
            Log.e(TAG, "initData: " + commonDrugBeans.size());
            final TextView drugNameView = holder.getView(R.id.drug_name_drugListItem);
            final TextView specificationView = holder.getView(R.id.drug_specification_drugListItem);
            final TextView factoryView = holder.getView(R.id.manufacture_factory_drugListItem);
            final TextView prescriptionView = holder.getView(R.id.prescription_drugListItem);
            final TextView insuranceView = holder.getView(R.id.medicalInsurance_drugListItem);
            final View reportView = holder.getView(R.id.report_drugListItem);
            final TextView useAndDosView = holder.getView(R.id.useAndDos_drugListItem);
            final List<UserAndDosInfoBean> useAndDosInfos = item.getUseAndDosInfos();//获取用法用量列表
            List<String> useLists = item.getUseList();//获取用法用量列表的文字
            // The label list is built only when the bean has none and is then stored on the bean,
            // so later binds reuse it; when built, it holds one label per entry of useAndDosInfos,
            // in the same order.
            if (useLists == null) {
                useLists = new ArrayList<>();//存储后台数据（用法用量的文字标题）
                item.setUseList(useLists);
                if (useAndDosInfos != null) {
                    for (int i = 0; i < useAndDosInfos.size(); i++) {
                        useLists.add(useAndDosInfos.get(i).getUseAndDos());
                    }
                }
            }
            // The picker shows the labels plus a final add entry; e.g. two usages give three
            // options, where indexes 0 and 1 edit and index 2 adds.
            final List<String> finalUseList = new ArrayList<>();
            finalUseList.addAll(useLists);
            finalUseList.add("添加用法用量");
            useAndDosView.setOnClickListener(new View.OnClickListener() {//用法用量点击监听器

                @Override
                public void onClick(View view) {
                    Util.showPickerView(getContext(), finalUseList, new OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is the picked index, so options1 + 1 equal to the size
                            // means the last entry, the add option.
                            if (options1 + 1 == finalUseList.size()) {//添加用法用量
                                bundle.putBoolean("isRefresh", false);//不刷新
                                bundle.putString("drugId", item.getDrugId());//药品id
                                AddUseAndDosFragment.startFragment(R.id.frameLayout_activity, AddUseAndDosFragment.class, bundle, getFragmentManager());
                            } else {//修改用法用量
                                // The index is applied to useAndDosInfos directly, matching the
                                // order in which the labels were built from it.
                                String useAndDos = useAndDosInfos.get(options1).getUseAndDos();
                                String useAndDosId = useAndDosInfos.get(options1).getUseAndDosId();
                                String drugId = item.getDrugId();
                                commitUseAndDos(useAndDos, useAndDosId, drugId, useAndDosView, item);//修改用法用量
                            }
                        }
                    });
                }
            });
            // A flag of 0 hides the badge; any other value shows it.
            prescriptionView.setVisibility(item.getIsPrescription() == 0 ? View.GONE : View.VISIBLE);//处方药和非处方药
            insuranceView.setVisibility(item.getIsMedInsur() == 0 ? View.GONE : View.VISIBLE);//医保药和非医保药
            reportView.setVisibility(item.getIsAcademicReport() == 0 ? View.GONE : View.VISIBLE);

            drugNameView.setText(item.getDrugName());
            specificationView.setText(item.getSpecifications());
            factoryView.setText(item.getProdEnterprise());
            useAndDosView.setText(item.getUseAndDos());//用法用量
        }
    }

    /************************修改常用药药品用法用量*************************/
    private void commitUseAndDos(final String useAndDos, String useAndDosId, String drugId, final TextView useAndDosView, final CommonDrugBean commonDrugBean) {
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        //请求服务器
        RequestCenter.UserInfo_4B306(userId, useAndDosId, useAndDos, drugId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // backKey marks whether the view is still bound, since unbind sets it to null.
                if (backKey == null) return;
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case 1://成功
                        useAndDosView.setText(useAndDos);
                        commonDrugBean.setUseAndDos(useAndDos);
                        break;
                    case 0:
                        Util.showToast("失败");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKey == null) return;
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(emsg + ecode);
            }
        });
    }
}
