/*
 * Shows a paged list of billing entries for the stored user, with pull-to-refresh and load-more.
 * onCreateView binds the views and reads the user's id, token and identity from the "user_data"
 * preferences. It then sets up the list control with this fragment as both refresh and load
 * listener. onRefresh() and onListLoad() set pageNow and refreshingOrLoad and call request(),
 * whose callback either replaces or appends to billingDetailsBeanList, the list the adapter was
 * built with. The callbacks check the bound list view for null because unbinding in
 * onDestroyView() clears it while a request can still be pending.
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.doctor.adapter.BillingDetailsAdapter;
import com.briroren.suieya.doctor.module.bean02.BillingDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class DoctorBillingDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,SwipeRefreshAdapterView.OnListLoadListener{
    TextView backKey;
    TextView title;
    Unbinder unbinder;

    SwipeRefreshRecyclerView swipeRefreshRecyclerView;

    private BillingDetailsAdapter billingDetailsAdapter;
    private List<BillingDetailsBean> billingDetailsBeanList;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private String userId;
    private String token;
    private int currentIdentity;

    /**
     * Page number sent with each request. It starts at 1 and is rolled back by one when a
     * load-more ends short or fails.
     */
    int pageNow = 1;
    /**
     * Mode of the next request: 1 replaces the list (refresh), 2 appends to it (load more).
     */
    int refreshingOrLoad = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_billing_details, container, false);
        unbinder = ButterKnife.bind(this, view);

        initInterface();
        // initData must run before initView, because the adapter is constructed with
        // billingDetailsBeanList, which initData creates.
        initData();
        initView();


        return view;
    }

    private void initInterface() {
        // This listener calls request() without resetting pageNow or refreshingOrLoad, so it
        // repeats whatever mode and page were last set. It is stored in onRefreshListener,
        // separate from this class's own onRefresh().
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        };

    }

    private void initData() {
        SharedPreferences sp = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Missing keys give a null id or token and an identity of 0, and these are sent to the
        // server as they are.
        userId = sp.getString("userId", null);
        token = sp.getString("token", null);
        currentIdentity = sp.getInt("currentIdentity", 0);
        billingDetailsBeanList = new ArrayList<>();

    }

    private void initView() {


        swipeRefreshRecyclerView.setLoadAnimator(true);//加载更多动画
        swipeRefreshRecyclerView.setEmptyText(R.string.no_list_data);
        RecyclerView recyclerView = swipeRefreshRecyclerView.getScrollView();
        SwipeRefreshLayout swipeRefreshLayout = swipeRefreshRecyclerView.getSwipeRefreshLayout();

        //设置适配器
        billingDetailsAdapter = new BillingDetailsAdapter(getContext(), billingDetailsBeanList, R.layout.item_billing_list);
        swipeRefreshRecyclerView.setAdapter(billingDetailsAdapter);

        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItem01 dividerItem01 = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        dividerItem01.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_divider_02));
        recyclerView.addItemDecoration(dividerItem01);


        //SwipeRefreshLayout 的样式
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);//设置进度动画的颜色
        swipeRefreshRecyclerView.getLoadConfig().setLoadText(getString(R.string.load_more));//设置加载文字


        //刷新和加载更多监听
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        //手动刷新
        swipeRefreshRecyclerView.setRefreshing(true);

    }



    /**
     * 获取列表数据
     */
    private void request(){
        // The mode is copied now so the callback acts on the mode this request was made with, even
        // if a later refresh or load changes the field before the response arrives.
        final int loadType = refreshingOrLoad;
        RequestCenter.UserInfo_4B104(userId, token, pageNow+"", currentIdentity, new DisposeDataListener() {
            @Override
            public void onSuccess(Object reponseObj) {
                //结束刷新
                if (swipeRefreshRecyclerView == null){
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                //解析数据
                JSONObject obj = JSONObject.parseObject(reponseObj.toString());

                // getIntValue yields 0 for a missing key. With pageSize 0 no array can be shorter,
                // so the end of the list is then marked only when data is absent.
                int pageSize = obj.getIntValue("pageSize");
                int msg = obj.getIntValue("msg");
                switch (msg){
                    case 0:
                        Util.showToast(getContext(),"没有用户id"+msg);
                        break;
                    case 1:
                        Log.e(TAG, "onSuccess: 刷新成功" );
                        JSONArray jsonArray = obj.getJSONArray("data");

                        //判断是否加载完成
                        if (jsonArray == null || jsonArray.size() < pageSize) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            if (loadType == 2){
                                pageNow -= 1;
                            }
                        }else {
                            swipeRefreshRecyclerView.setLoadCompleted(false);
                        }

                        if (jsonArray != null) {
                            List<BillingDetailsBean> list = jsonArray.toJavaList(BillingDetailsBean.class);
                            //数据刷新或者加载
                            if (loadType == 1){
                                //刷新操作
                                //删除之前的全部数据  重新添加数据
                                billingDetailsBeanList.clear();
                                billingDetailsBeanList.addAll(list);
                            }else if (loadType == 2){
                                //加载更多   追加  添加数据
                                billingDetailsBeanList.addAll(list);
                            }
                            // setData is given the same list instance the adapter was built with,
                            // after it has been changed in place.
                            billingDetailsAdapter.setData(billingDetailsBeanList);
                        }

                        break;
                    case -1:
                        Util.showToast(getContext(),"参数为空"+msg);
                        break;
                    case -2:
                        //表示的是：没有当前列表数据
                        //没有数据，表示上拉是最底部的，所以到底标志是 true
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        //刷新时没有数据，清空现有列表数据
                        if (loadType == 1 && billingDetailsBeanList.size()>0){
                            //清空列表
                            billingDetailsBeanList.clear();
                            billingDetailsAdapter.setData(billingDetailsBeanList);
                            Log.e(TAG, "onSuccess: 没有账单信息"+msg );
                        }

                        break;
                    default:
                        Util.showToast(getContext(),"网络忙，请重试："+msg);
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                //结束刷新
                if (swipeRefreshRecyclerView == null){
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                // Undoing the increment made by onListLoad() lets the next load-more ask for the
                // same page again.
                if (loadType == 2){
                    pageNow -= 1;
                }
                //网络失败
                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(),emsg+ecode);
            }
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, including swipeRefreshRecyclerView, which the request callbacks
        // test before use.
        unbinder.unbind();
    }

    public void onViewClicked() {
        // Called by the back key's binding.
        getActivity().onBackPressed();
    }

    @Override
    public void onRefresh() {
        //刷新
        refreshingOrLoad = 1;
        // A refresh always restarts from the first page.
        pageNow = 1;
        request();
        Log.e(TAG, "onRefresh: " );
    }

    @Override
    public void onListLoad() {
        //加载更多
        pageNow += 1;
        refreshingOrLoad = 2;
        request();
        Log.e(TAG, "onListLoad: " );
    }
}
