/*
 * Shows a paged, searchable list of prescriptions for the stored user, and opens detail, filter or
 * express-tracking screens from it. Pull-to-refresh and typing in the search box reset to page 1
 * and call request(); reaching the end of the list increments pageNow and calls it too. request()
 * sends the page number, search text and date range, then replaces or extends prescriptionBeanList
 * depending on whether the call was a refresh or a load. One shared arguments Bundle carries
 * prescriptId to the screens opened from here, and onHiddenChanged reads isRequest, startTime and
 * endTime from it when the fragment is shown again. Views are bound in onCreateView and released
 * in onDestroyView, and the network callbacks check for an unbound list before touching it.
 */
package com.briroren.suieya.drugstore.mainView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.PrescriptionDetailsFragment;
import com.briroren.suieya.base.module.bean02.PrescriptionBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.drugstore.fragment.FiltrateWithDrugCodeFragment002;
import com.briroren.suieya.drugstore.fragment.LookExpressFragment;

import java.util.ArrayList;
import java.util.List;

public class DrugstoreHadDrugFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener { 

    /**
     * Read from the "user_data" shared preferences in initData; it stays null if absent and is
     * sent as is with every request.
     */
    private String userId;
    private String token;

    private Adapter adapter;
    /**
     * The fragment owns this list. The adapter receives it at construction and again through
     * setData after each change.
     */
    private List<PrescriptionBean> prescriptionBeanList;

    /**
     * One-based page number sent to the server. onListLoad increments it before requesting, and
     * the callbacks step it back when that load fails or comes back short. Example: page 3 is
     * shown, a scroll makes it 4, and the server returns 2 rows with pageSize 10, so the rows are
     * appended and pageNow returns to 3.
     */
    int pageNow = 1;
    int refreshingOrLoad = 1;  //1, 刷新，2，加载
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Date range sent with each request; empty strings mean no range. Every refresh from the list
     * or the search box clears them.
     */
    String startTime = "";
    String endTime = "";

    /**
     * The same Bundle is reused for every screen opened from here, so a key such as prescriptId
     * overwrites its previous value.
     */
    private Bundle arguments;  //需要传递到下一界面的数据
    private TextWatcher textWatcher;  //搜索框检测器
    Unbinder unbinder;
    EditText searchView;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_drugstore_have_drug,container,false);
        unbinder = ButterKnife.bind(this, layout);
        // The order matters: initInterface must create textWatcher before initView attaches it,
        // and initData must create the list before initView builds the adapter on it.
        initInterface(); //初始化接口
        initData();
        initView();
        return layout;
    }

    /**
     * 初始化接口类
     */
    private void initInterface() {
        // Every text change, including each typed character, starts a fresh page-1 request through
        // onRefresh, which also drops any date range.
        textWatcher = new TextWatcher (){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onRefresh();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // getArguments returns null when no arguments were set, so an empty Bundle is substituted
        // and the later puts always have a target.
        arguments = getArguments();
        if(arguments ==null){
            arguments = new Bundle();
        }

        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId",null);
        token = userData.getString("token",null);
        prescriptionBeanList = new ArrayList<PrescriptionBean>();
    }

    /**
     * View的初始化
     */
    private void initView() {
        searchView.addTextChangedListener(textWatcher);
        adapter = new Adapter(getContext(), prescriptionBeanList, R.layout.item_card_drugstore_prescription);

        swipeRefreshRecyclerView.setEmptyText(getString(R.string.no_order_data)); //设置数据为空显示内容
        // The empty view is fetched here so its click listener can be set further down.
        View emptyView = swipeRefreshRecyclerView.getEmptyView();
        swipeRefreshRecyclerView.setAdapter(adapter);
        swipeRefreshRecyclerView.getLoadConfig().setLoadCompletedText(getString(R.string.no_more));
        swipeRefreshLayout = swipeRefreshRecyclerView.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        // Shows the refresh indicator at start; both network callbacks turn it off.
        swipeRefreshRecyclerView.setRefreshing(true);

        //item的点击监听
        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder viewHolder, View view, int position) {
                // position indexes the adapter's current data, which is prescriptionBeanList after
                // any successful page.
                List<PrescriptionBean> data = adapter.getData();
                if(data != null){
                    PrescriptionBean prescriptionBean = data.get(position);
                    String prescriptId = prescriptionBean.getPrescriptId();
                    arguments.putString("prescriptId",prescriptId);
                    PrescriptionDetailsFragment.startFragment(R.id.frameLayout_activity, PrescriptionDetailsFragment.class, arguments,getFragmentManager());
                }
            }
        });

        //空视图的点击监听
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: emptyView" );
                Util.HideKeyboard(view);
            }
        });
    }

    /**
     * 请求数据
     */
    private void request() {

        // The search text is sent as the drug code; an empty box sends an empty string.
        String drugCode = searchView.getText().toString();

        // Captured now because refreshingOrLoad may change before the response arrives, for
        // example when a load starts while a refresh is still running.
        final int loadType = refreshingOrLoad;
        RequestCenter.UserInfo_3C300(userId, token, pageNow + "", drugCode, startTime,endTime,new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                if(swipeRefreshRecyclerView == null)    //视图已解绑时不再处理
                    return;

                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);

                // The response is read as a msg status code, a pageSize and a data array of
                // prescriptions.
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                int pageSize = jsonObject.getIntValue("pageSize");
                JSONArray dataJson = jsonObject.getJSONArray("data");
                switch (msg){
                    case 1:     //搜索成功
                        // A page shorter than pageSize means there are no more pages. With
                        // pageSize 10, a page of 10 rows keeps loading enabled, while 9 rows or a
                        // missing array stops it.
                        if(dataJson == null||dataJson.size() < pageSize) //加载完毕
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                        else       //还有数据
                            swipeRefreshRecyclerView.setLoadCompleted(false);

                        if(loadType == 2 && (dataJson == null || dataJson.size() < pageSize)){//加载更多的时候，但是已经加载完毕
                            pageNow --;
                        }

                        if(dataJson != null){
                            List<PrescriptionBean> rows = dataJson.toJavaList(PrescriptionBean.class);
                            // A refresh replaces the list and a load appends to it. A refresh that
                            // returns a null data array leaves the old rows in place.
                            if(loadType == 1){  //刷新
                                prescriptionBeanList.clear();
                                prescriptionBeanList.addAll(rows);
                            }else if (loadType == 2){
                                prescriptionBeanList.addAll(rows);
                            }
                            adapter.setData(prescriptionBeanList);
                        }
                        break;
                    // No rows were found. Loading stops, a refresh empties the shown list, and a
                    // load keeps what is already there.
                    case 0:
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        if(loadType == 1){
                            if(prescriptionBeanList.size() > 0){
                                prescriptionBeanList.clear();
                                adapter.setData(prescriptionBeanList);
                            }
                        }
                        break;
                    case -1:    //参数为空
                        Util.showToast(getContext(),"参数为空");
                        adapter.setData(null);
                        break;
                    case -2:    //药店编号不存在
                        Util.showToast(getContext(),"该药店编号不存在");
                        adapter.setData(null);
                        break;
                    default:
                        Util.showToast(getContext(),"网络忙，请重试：" + msg);
                        adapter.setData(null);
                        break;
                }
            }
            @Override
            public void onFailure(Object reasonObj) {
                if(swipeRefreshRecyclerView == null)    //视图已解绑时不再处理
                    return;

                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                // A failed load gives the page number back, so the next load asks for the same
                // page again.
                if(loadType == 2)
                    pageNow --;

                // The toast shows the error text followed directly by the numeric error code.
                String emsg = ((OkHttpException)reasonObj).getEmsg().toString();
                int ecode = ((OkHttpException)reasonObj).getEcode();
                Util.showToast(getContext(),emsg + ecode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views, so the callbacks' null check on swipeRefreshRecyclerView
        // stops late responses from touching them.
        unbinder.unbind();
    }

    //筛选
    public void onViewClicked() {
        if(arguments ==null){
            arguments = new Bundle();
        }
        arguments.putBoolean("isWithDrugCode",false);
        FiltrateWithDrugCodeFragment002.startFragment(R.id.frameLayout_activity, FiltrateWithDrugCodeFragment002.class, arguments,getFragmentManager());
    }

    /**
     * Receives clicks from the list view and the top layout. Only top_layout has an effect, which
     * is to hide the keyboard.
     */
    public void onViewClicked2(View view) {
        switch (view.getId()){
            case R.id.top_layout:       //顶部布局点击
                Util.HideKeyboard(view);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Both pull-to-refresh and the search box land here. Because the dates are reset, a filter
        // range only lasts until the next refresh.
        refreshingOrLoad = 1;
        startTime = "";
        endTime = "";
        pageNow = 1;
        request();
        Log.e(TAG, "onRefresh: " );
    }

    @Override
    public void onListLoad() {
        // The page is advanced before the request; the callbacks undo this on failure or on a
        // short page.
        pageNow ++;
        refreshingOrLoad = 2;
        request();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(!hidden){
            if(arguments !=null){
                // When isRequest is set, this runs a page-1 request with the range from arguments.
                // The flag is then cleared so the next show does not repeat it. A missing
                // startTime or endTime key is read as null.
                if(arguments.getBoolean("isRequest",false)){
                    refreshingOrLoad = 1;
                    startTime = arguments.getString("startTime");
                    endTime = arguments.getString("endTime");
                    pageNow = 1;
                    request();
                    arguments.putBoolean("isRequest",false);
                    Log.e(TAG, "onHiddenChanged: startTime:"+ startTime);
                    Log.e(TAG, "onHiddenChanged: endTime:"+ endTime);
                }
            }
        }
    }


    /**
     * Fills one prescription card per row with number, patient, time and drug price. The item's
     * type and status decide whether the postage and the action buttons appear.
     */
    private class Adapter extends RecyclerCommonAdapter<PrescriptionBean> {

        public Adapter(Context context, List<PrescriptionBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, PrescriptionBean item, int position) {
            TextView prescriptionNumTv = holder.getView(R.id.prescriptionNum_tv);
            TextView patientNameViewTv = holder.getView(R.id.patientNameView_tv);
            TextView createTimeViewTv = holder.getView(R.id.createTimeView_tv);
            TextView drugAmountViewTv = holder.getView(R.id.drugAmountView_tv);
            TextView expressFeeViewTv = holder.getView(R.id.expressFeeView_tv);
            TextView bottomStatusButtonTv = holder.getView(R.id.bottomStatusButton_tv);
            TextView topStatusButtonTv = holder.getView(R.id.topStatusButton_tv);

            prescriptionNumTv.setText(item.getPrescriptId());
            patientNameViewTv.setText(item.getRealName());
            createTimeViewTv.setText(item.getCreateTime());
            drugAmountViewTv.setText(item.getDrugPrice()+"元");     //药品价格

            int type = item.getType();
            int status = item.getStatus();
            // type 2 is self-pickup and type 1 is delivery. The buttons start hidden; status 7 is
            // the only status that shows them.
            expressFeeViewTv.setVisibility(View.GONE);
            topStatusButtonTv.setVisibility(View.GONE);
            bottomStatusButtonTv.setVisibility(View.GONE);
            // Rows are recycled, so the listener is removed on every bind; otherwise a reused row
            // could keep an earlier item's tracking action.
            bottomStatusButtonTv.setOnClickListener(null);
            if(type == 2){      //自取
                if(status == 7){
                    expressFeeViewTv.setVisibility(View.GONE);
                    topStatusButtonTv.setVisibility(View.VISIBLE);
                    topStatusButtonTv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_button_pass_state));
                    topStatusButtonTv.setText(getString(R.string.have_drug));
                    bottomStatusButtonTv.setVisibility(View.GONE);
                }
            }else if (type == 1){   //物流
                // Delivery rows always show the postage, whatever their status.
                expressFeeViewTv.setVisibility(View.VISIBLE);
                expressFeeViewTv.setText(item.getPostPrice() +"元");    //邮费
                if(status == 7){
                    topStatusButtonTv.setVisibility(View.VISIBLE);
                    topStatusButtonTv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_button_pass_state));
                    topStatusButtonTv.setText(getString(R.string.received_goods));
                    bottomStatusButtonTv.setVisibility(View.VISIBLE);
                    bottomStatusButtonTv.setText(getString(R.string.look_express));
                    // Opens tracking for this row's prescription, using the shared arguments
                    // Bundle with its prescriptId.
                    bottomStatusButtonTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String prescriptId = item.getPrescriptId();
                            arguments.putString("prescriptId",prescriptId);
                            LookExpressFragment.startFragment(R.id.frameLayout_activity, LookExpressFragment.class, arguments,getFragmentManager());
                        }
                    });
                }
            }
        }
    }
}
