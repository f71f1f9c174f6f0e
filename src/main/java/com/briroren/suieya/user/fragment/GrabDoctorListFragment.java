/*
 * Shows a paged list of doctors who have grabbed the consultation need named by the
 * "interroNeedId" argument, and lets the user open a doctor's detail page or choose that doctor.
 * onCreateView binds the views, then builds the click listener, then reads arguments and creates
 * the shared list, and only then sets up the list widget, because setup needs the listener.
 * Pull-to-refresh (onRefresh) and load-more (onListLoad) both set pageNow and refreshingOrLoad and
 * then call request(). The request callback reads the server "msg" code and refills or extends
 * doctorBeanList, the one list handed to the adapter. The commit button on a row calls Request02
 * with that doctor, and on success the order form opens.
 */
package com.briroren.suieya.user.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.briroren.suieya.base.fragment.WebFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.user.adapter.GrabDoctorListAdapter;
import com.briroren.suieya.user.mianView.OrderFormFragment;
import com.briroren.suieya.user.module.bean02.DoctorBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 抢单医生列表
 */
public class GrabDoctorListFragment extends BaseFragment implements SwipeRefreshAdapterView.OnListLoadListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the arguments in initData and sent by both request and Request02; request stops
     * with a toast when it is null or empty.
     */
    private String interroNeedId;
    /**
     * Built in initView with null data, so it shows no rows until request calls setData. The click
     * listener indexes getData() by position, so positions refer to the list passed most recently.
     */
    private GrabDoctorListAdapter grabDoctorListAdapter;
    /**
     * Page counter changed by onRefresh and onListLoad and sent with each request.
     */
    int pageNow = 1;// 页码初始化
    /**
     * Mode flag captured by request() for the success callback: 1 makes the response replace
     * doctorBeanList, 2 makes it append. It must be set before request() is called.
     */
    int refreshingOrLoad = 1;// 是否触发刷新或者加载动态(1:刷新；2：加载)
    public SwipeRefreshRecyclerView swipeRefreshRecyclerView;// 下拉刷新,上拉加载
    SwipeRefreshLayout swipeRefreshLayoutGrabDoctorFragment;
    TextView backKeyGrabDoctorFragment;
    TextView titleGrabDoctorFragment;
    /**
     * The single list reused for every page. Each successful request clears it for a refresh or
     * appends to it for a load, then passes this same instance back to the adapter. It is created
     * in initData before any request can run.
     */
    private List<DoctorBean> doctorBeanList;
    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener;
    /**
     * Set when the commit button is clicked and read later in Request02's success callback, so
     * they always describe the doctor clicked last.
     */
    private String targetId;
    private String realName;
    /**
     * One Bundle reused for every click, so values from earlier clicks stay in it until the same
     * key is written again.
     */
    private Bundle bundle;
    /**
     * The fragment's own arguments. Request02 adds the chosen doctor to this bundle and passes it
     * to the order form.
     */
    private Bundle arguments;
    /**
     * Becomes true only after Request02 gets msg 1; onHiddenChanged checks it.
     */
    private boolean isFinish;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctors_grab_list, container, false);
        // Binding must come first so swipeRefreshRecyclerView and the title views are set before
        // initView uses them; onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        // initInterface must run before initView, which hands onItemClickListener to the adapter.
        initInterface();
        // initData must run before any request callback, because the callbacks use doctorBeanList.
        initData();
        initView();
        return view;
    }

    private void initView() {
        //适配器
        grabDoctorListAdapter = new GrabDoctorListAdapter(getContext(), null, R.layout.item_grab_doctor_list);
        grabDoctorListAdapter.setOnItemClickListener(onItemClickListener);

        //下拉刷新，上拉加载
        swipeRefreshRecyclerView.setEmptyText("没有抢单医生");
        swipeRefreshRecyclerView.getLoadConfig().setLoadCompletedText(getString(R.string.load_complete));

        // Takes the inner SwipeRefreshLayout from the widget so its spinner colour can be set.
        swipeRefreshLayoutGrabDoctorFragment = swipeRefreshRecyclerView.getSwipeRefreshLayout();
        swipeRefreshLayoutGrabDoctorFragment.setColorSchemeResources(R.color.colorPrimary);

        DividerItem01 itemDecoration = new DividerItem01(getContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.shape_divider_02));
        swipeRefreshRecyclerView.getScrollView().addItemDecoration(itemDecoration);

        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(grabDoctorListAdapter);

        // Both listeners are registered before the spinner is switched on, so the list starts out
        // showing that it is refreshing.
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setRefreshing(true);
    }

    /**
     * 获取抢单医生列表
     */
    private void request() {
        if (interroNeedId == null || interroNeedId.isEmpty()) {
            Util.showToast("没有问诊需求编号");
            return;
        }

        if (!isAdded()) {
            Util.tanchu(getContext());
        }
        // Copies the mode into a final local at send time. The callback then uses the mode of this
        // request even if a later refresh or load changes the field before the response comes
        // back.
        final int loadType = refreshingOrLoad;
        RequestCenter.release_3a_04(interroNeedId, pageNow, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // onDestroyView unbinds, which sets this field to null. A response that arrives
                // after that point does nothing more.
                if (swipeRefreshRecyclerView == null) return;
                // Both spinners are cleared whatever code the server returns.
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                // fastjson's getIntValue returns 0 when a key is missing, so a reply without "msg"
                // is handled as the empty case 0.
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                int pageSize = jsonObject.getIntValue("pageSize");
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // The codes are: -2 means the need id is unknown, -1 means the parameters were
                // empty, 0 means there are no rows, 1 means rows are present. Any other code shows
                // a retry toast that includes it.
                switch (msg) {
                    case -2:
                        // setData(null) empties the adapter but leaves doctorBeanList as it is.
                        grabDoctorListAdapter.setData(null);
                        Util.showToast(getContext(), "问诊编号不存在");
                        break;
                    case -1:
                        grabDoctorListAdapter.setData(null);
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        // On a refresh with no rows, any rows already shown are removed. On a
                        // load, the rows stay. In both cases paging is marked complete.
                        if (loadType == 1) {
                            if (doctorBeanList.size() > 0) {
                                doctorBeanList.clear();
                                grabDoctorListAdapter.setData(doctorBeanList);
                            }
                        }
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        break;
                    case 1:
                        List<DoctorBean> list = null;
                        if (jsonArray == null) {
                            // When msg is 1 but "data" is missing, the list is emptied in both
                            // modes, and the setData call below then shows no rows.
                            doctorBeanList.clear();
                        } else {
                            // A page shorter than pageSize is the last one. For example, with
                            // pageSize 10 and 4 rows, paging is marked complete. If this was page
                            // 2, pageNow goes back to 1; on any other page it stays as it is.
                            if (jsonArray.size() < pageSize) {
                                swipeRefreshRecyclerView.setLoadCompleted(true);
                                if (pageNow == 2) {
                                    pageNow--;
                                }
                            } else {
                                // A full page keeps load-more switched on, so the next scroll to
                                // the end calls onListLoad.
                                swipeRefreshRecyclerView.setEnabledLoad(true);
                            }
                            list = jsonArray.toJavaList(DoctorBean.class);
                            // Mode 1 replaces the rows and mode 2 appends them. For example, page
                            // 1 with 10 rows and then page 2 with 4 rows leaves 14 rows.
                            if (loadType == 1) {
                                doctorBeanList.clear();
                                doctorBeanList.addAll(list);
                            } else if (loadType == 2) {
                                doctorBeanList.addAll(list);
                            }
                        }
                        grabDoctorListAdapter.setData(doctorBeanList);
                        break;
                    default:
                        grabDoctorListAdapter.setData(null);
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (swipeRefreshRecyclerView == null) return;
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                // The cast assumes the listener always reports an OkHttpException. The toast joins
                // its message and its code.
                OkHttpException exception = (OkHttpException) reasonObj;
                String ecode1 = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), ecode1 + ecode);
            }
        });
    }

    private void initData() {
        doctorBeanList = new ArrayList<>();
        arguments = getArguments();
        if (arguments != null) {
            // When there are no arguments, interroNeedId stays null, and request then shows its
            // toast instead of sending.
            interroNeedId = arguments.getString("interroNeedId");
            Log.e(TAG, "initData: interroNeedId" + interroNeedId);
        }

    }

    private void initInterface() {
        bundle = new Bundle();
        // Clicks are told apart by view id. The commit button chooses the doctor, and any other
        // view in the row opens the detail page.
        onItemClickListener = new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View v, int position) {
                if (v.getId() == R.id.commit_button_grab_doctor_list) { //对话医生(接单)
                    // The doctor fields are copied into targetId and realName for Request02's
                    // success callback. The same values also go into the shared bundle.
                    DoctorBean doctorBean = grabDoctorListAdapter.getData().get(position);
                    targetId = doctorBean.getDoctorTargetId();
                    String userId = doctorBean.getUserId();
                    realName = doctorBean.getRealName();
                    String headUrl = doctorBean.getHeadUrl();
                    Log.e(TAG, "onItemClick:targetId: " + targetId);
                    bundle.putString("targetId", targetId);
                    bundle.putString("realName", realName);
                    bundle.putString("headUrl", headUrl);
                    // The doctor's userId is the doctor id sent to the choose request.
                    Request02(userId);
                } else {                                             //显示详情页
                    String content = grabDoctorListAdapter.getData().get(position).getClickUrl();
                    String userId = grabDoctorListAdapter.getData().get(position).getUserId();
                    // This local realName is used only for logging and hides the field of the same
                    // name.
                    String realName = grabDoctorListAdapter.getData().get(position).getRealName();
                    bundle.putString("clickUrl", content);
                    bundle.putString("userId", userId);
                    Log.e(TAG, "onItemClick: " + content);
                    Log.e(TAG, "userId: " + userId);
                    Log.e(TAG, "realName: " + realName);
                    // The detail page is opened in frameLayout_activity with the shared bundle,
                    // which carries clickUrl and userId together with any keys left by earlier
                    // clicks.
                    WebFragment.startFragment(R.id.frameLayout_activity, WebFragment.class
                            , bundle, getFragmentManager());
                }
            }
        };
    }

    /**
     * 选择抢单医生
     */
    private void Request02(String userId) {
        // Shows the loading dialog only when the fragment is attached. Util.Cancel in both
        // callbacks dismisses it.
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        RequestCenter.release_3A_06(userId, interroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // The same null check keeps the toasts and the navigation from running once the
                // view has been destroyed.
                if (swipeRefreshRecyclerView == null) return;
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");

                // The codes are: -5 means the need is not a published order, -4 means no doctor
                // has grabbed it or it is already in consultation, -3 means the need id is
                // unknown, -2 means the doctor id is unknown, -1 means the parameters were empty,
                // 0 means the submit failed, and 1 means success.
                switch (msg) {
                    case -5:
                        Util.showToast(getContext(), "该问诊需求订单类型不是发布类型");
                        break;
                    case -4:
                        Util.showToast(getContext(), "该问诊需求订单无医生抢单或已进入咨询状态，不能选择医生");
                        break;
                    case -3:
                        Util.showToast(getContext(), "该问诊需求编号不存在");
                        break;
                    case -2:
                        Util.showToast(getContext(), "该医生编号不存在");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(), "提交失败");
                        break;
                    case 1:
                        //选择跳转页面
                        isFinish = true;
                        arguments.putBoolean("isFinish", isFinish);
                        arguments.putString("targetId", targetId);
                        arguments.putString("realName", realName);
                        // The order form gets this fragment's own arguments, which now also carry
                        // isFinish, targetId and realName.
                        OrderFormFragment.startFragment(R.id.frameLayout_activity, OrderFormFragment.class
                                , arguments, getFragmentManager(), 1);
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (swipeRefreshRecyclerView == null) return;
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                OkHttpException exception = (OkHttpException) reasonObj;
                String ecode1 = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), ecode1 + ecode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null. Pending callbacks check for that and return early.
        unbinder.unbind();
    }

    public void onViewClicked() {
        // Called by the back key click that the view binding attaches.
        getActivity().onBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e(TAG, "---onHiddenChanged: " + hidden);
        // Acts only when the fragment becomes hidden after a doctor was chosen. It then removes
        // the last entry from the list that getFragments returns.
        if (hidden == true) {
            if (isFinish) {
                List<Fragment> fragments = getFragmentManager().getFragments();
                fragments.remove(fragments.size() - 1);
            }
        }
    }

    @Override
    public void onRefresh() {   //下拉刷新
        // The page and mode must be set before request(), because request reads both fields.
        pageNow = 1; //重新从第一页开始刷新数据
        refreshingOrLoad = 1;
        request();
    }

    @Override
    public void onListLoad() {//上拉加载
        // Moves to the next page in append mode. onSuccess may step pageNow back to 1 if page 2
        // comes back short.
        pageNow++;
        refreshingOrLoad = 2;
        request();
    }
}
