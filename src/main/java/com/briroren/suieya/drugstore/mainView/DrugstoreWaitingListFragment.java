/*
 * Shows a drugstore's waiting prescriptions as a paged, pull-to-refresh list. Pulling down calls
 * onRefresh and reaching the end calls onListLoad. Both set pageNow and refreshingOrLoad and then
 * call request, whose response either replaces or extends prescriptionBeanList and pushes it to
 * the adapter. Tapping a row opens WaitingPrescriptionFragment with the row's prescription id in a
 * Bundle this fragment keeps, and onHiddenChanged reads that same Bundle when the fragment is
 * shown again. The user id and token come from the "user_data" preferences and are sent with every
 * page request.
 */
package com.briroren.suieya.drugstore.mainView;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.briroren.suieya.base.module.bean02.PrescriptionBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.drugstore.fragment.WaitingPrescriptionFragment;

import java.util.ArrayList;
import java.util.List;

public class DrugstoreWaitingListFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {

    String TAG = "DrugstoreWaitingListFragment";
    public SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;
    private Adapter adapter;
    /**
     * Created in initData and handed to the adapter, then cleared and refilled in place by
     * request; its contents are what the list shows.
     */
    private List<PrescriptionBean> prescriptionBeanList;

    private String userId;
    private String token;

    /**
     * Read by request() for the response handler to decide between replacing and appending, so
     * it must be set before request() runs.
     */
    int refreshingOrLoad = 1; // 1为刷新，2为加载

    /**
     * One-based page number, sent to the server as a string; onListLoad advances it before the
     * request, and failed or short loads step it back.
     */
    int pageNow = 1;

    /**
     * Created on the first row tap and reused afterwards, so every tap passes the same Bundle
     * instance.
     */
    private Bundle bundle;

    public DrugstoreWaitingListFragment() {
    }

    /**
     * Fills each row with the prescription id, patient real name and creation time from its
     * PrescriptionBean.
     */
    private class Adapter extends RecyclerCommonAdapter<PrescriptionBean> {

        public Adapter(Context context, List<PrescriptionBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, PrescriptionBean bean, int position) {
            TextView prescriptionNum = holder.getView(R.id.prescriptionNum_tv);
            TextView patientName = holder.getView(R.id.patientNameView_tv);
            TextView createTime = holder.getView(R.id.createTimeView_tv);

            prescriptionNum.setText(bean.getPrescriptId());
            patientName.setText(bean.getRealName());
            createTime.setText(bean.getCreateTime());
        }
    }

    private void request(){
        // Captured at send time so the handlers still know whether this call was a refresh or a
        // load, even if another refresh or load changes the field before the response arrives.
        final int loadType = refreshingOrLoad;
        RequestCenter.UserInfo_3C100(userId, token, pageNow+"" , new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // unbind in onDestroyView nulls this field, so a response that arrives after the
                // view is gone is ignored here.
                if (swipeRefreshRecyclerView == null) return;
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // fastjson's getIntValue yields 0 for a missing key, so an absent pageSize makes
                // the size check below false and leaves loading enabled.
                int msg = jsonObject.getIntValue("msg");
                int pageSize = jsonObject.getIntValue("pageSize");
                JSONArray array = jsonObject.getJSONArray("data");

                // msg 1 carries a page of data and 0 means there are no orders. -1 and -2 are
                // reported errors, and any other value is shown as a busy-network message.
                switch (msg){
                    case 1:
                        // A page shorter than pageSize is treated as the last one. With pageSize
                        // 10, a load returning 4 rows ends loading and steps pageNow back, while
                        // 10 rows keeps loading enabled.
                        if (array == null || array.size() < pageSize){
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            if (loadType == 2) pageNow--;
                        }else {
                            swipeRefreshRecyclerView.setEnabledLoad(true);
                        }
                        if (array != null){
                            List<PrescriptionBean> prescriptionBeans = array.toJavaList(PrescriptionBean.class);
                            if (loadType == 1){
                                prescriptionBeanList.clear();
                                prescriptionBeanList.addAll(prescriptionBeans);
                            }else if (loadType == 2){
                                prescriptionBeanList.addAll(prescriptionBeans);
                            }
                            adapter.setData(prescriptionBeanList);
                        }
                        break;
                    case 0:
                        // Only a refresh clears the shown rows when the server reports no orders;
                        // an empty load keeps the earlier pages.
                        if (loadType == 1){
                            if (prescriptionBeanList.size() > 0){ // 沒有訂單
                                prescriptionBeanList.clear();
                                adapter.setData(prescriptionBeanList);
                            }
                        }
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        adapter.setData(null);
                        break;
                    case -2:
                        Util.showToast(getContext(), "该药店编号不存在");
                        adapter.setData(null);
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        adapter.setData(null);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // Runs before the null check, so the page counter is restored even when the view
                // has already been destroyed.
                if (loadType == 2) pageNow--;
                if (swipeRefreshRecyclerView == null) return;
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                // Assumes the failure object is an OkHttpException; any other type makes this cast
                // throw.
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    private void initView() {
        adapter = new Adapter(getContext(), prescriptionBeanList, R.layout.item_drugstore_waiting_order);
        swipeRefreshRecyclerView.setAdapter(adapter);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        swipeRefreshRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);//设置进度颜色
        swipeRefreshRecyclerView.setLoadLayoutResource(R.layout.swipe_refresh_footer);
        swipeRefreshRecyclerView.setEmptyText("没有订单信息");
        swipeRefreshRecyclerView.getLoadConfig().setLoadCompletedText("亲，没有更多数据了");
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View view, int position) {
                String prescriptionId = adapter.getData().get(position).getPrescriptId();
                if (bundle == null){
                    bundle = new Bundle();
                }
                bundle.putString("prescriptId", prescriptionId);
                WaitingPrescriptionFragment.startFragment(R.id.frameLayout_activity, WaitingPrescriptionFragment.class, bundle, getFragmentManager());
            }
        });
    }

    private void initData(){
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);

        prescriptionBeanList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drugstore_waiting_list, container, false);
        // Binding must come before initView, which uses swipeRefreshRecyclerView. initData must
        // also run before initView, because the adapter is built around prescriptionBeanList.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initView();

        // Shows the refresh indicator as the list first appears; request's success and failure
        // handlers are what turn it off.
        swipeRefreshRecyclerView.setRefreshing(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls swipeRefreshRecyclerView, which is why request's handlers check it before use.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        pageNow = 1;
        refreshingOrLoad = 1;
        request();
        Log.e(TAG, "onRefresh: ");
    }

    @Override
    public void onListLoad() {
        // Advanced before request so that the server is asked for the next page.
        pageNow++;
        refreshingOrLoad = 2;
        request();
        Log.e(TAG, "onListLoad: ");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads on becoming visible only after the detail screen has set isRequest in the shared
        // Bundle; the reload starts again from the first page as a refresh.
        if (!hidden && bundle != null){
            if (bundle.getBoolean("isRequest", false)){
                pageNow = 1;
                refreshingOrLoad = 1;
                request();
            }
        }
    }
}
