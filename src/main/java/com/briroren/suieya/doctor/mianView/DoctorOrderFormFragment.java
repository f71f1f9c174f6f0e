/*
 * Shows a doctor's paged list of consultation orders in a pull-to-refresh recycler and lets the
 * doctor accept or decline an order through a confirmation dialog. onCreateView runs
 * initInterface, which builds the listeners, before initData, which hands them to the adapter and
 * the dialog. A refresh asks for page 1 and a load-more asks for the next page; both set pageNow
 * and refreshingOrLoad and then call request, whose callback either replaces or appends to
 * orderList. A decline or accept tap records operType and interroNeedId and opens the dialog,
 * whose confirm button calls commit to send them. Tapping an order in status 2, 3 or 4 opens a
 * private RongIM conversation with that order's target id.
 */
package com.briroren.suieya.doctor.mianView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.MultiItemInterface;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.adapter.DoctorOrderAdapter;
import com.briroren.suieya.doctor.fragment.AskDetailsFragment;
import com.briroren.suieya.doctor.module.bean02.DoctorOrderModule;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the list's own refresh and load-more listener, so onRefresh and onListLoad are the two
 * entry points that start request.
 */
public class DoctorOrderFormFragment extends BaseFragment implements
        SwipeRefreshAdapterView.OnListLoadListener,
        SwipeRefreshLayout.OnRefreshListener{
    private View view;
    Unbinder unbinder;
    private InnerBroadcastReceiver innerBroadcastReceiver;
    public SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    SwipeRefreshLayout swipeRefresh;

    /**
     * Set by the last decline or accept tap and sent by commit. The dialog that leads to commit is
     * only shown by those two taps, so 0 is not sent from the shown paths.
     */
    int operType = 0;//1：拒绝接单，2：确认接单

    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener;

    /**
     * One-based page number sent by request. onListLoad raises it before sending, and request
     * lowers it again when a load-more fails or returns a short page, so a failed page 3 leaves it
     * at 2.
     */
    int pageNow = 1;
    /**
     * Read once into loadType at the start of request, so the callback uses the mode that was in
     * force when the request was sent: 1 replaces the list, 2 appends to it.
     */
    int refreshingOrLoad = 1;//下拉刷新，上拉加载
    private String userId;
    private String token;
    /**
     * Id of the order last tapped for decline, accept or details, shared between those taps and
     * commit. While it is null, commit does nothing.
     */
    private String interroNeedId;

    private DoctorOrderAdapter.DoctorOrderListInterface DoctorOrderListInterface;

    /**
     * Holds every page loaded so far and is passed to the adapter as its data each time.
     */
    private List<DoctorOrderModule> orderList;
    /**
     * Only used as the initial empty list given to the adapter's constructor.
     */
    private List<DoctorOrderModule> doctorOrderModuleList;
    private DoctorOrderAdapter doctorOrderAdapter;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    private MyDialog isCancelDialog;  //提示框
    private View cancelReleaseDialogView;//提示框内容
    private View addPriceDialogView;
    private EditText addPriceView;
    private TextView hintViewText;//提示语句
    private View.OnClickListener onClickListener;
    /**
     * One bundle reused for every click, so keys from earlier clicks stay in it until they are
     * overwritten.
     */
    private Bundle bundle;
    private MultiItemInterface<DoctorOrderModule> multiItemInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across onCreateView calls, so when the fragment comes back from the
        // back stack only the bindings are redone and the list is reloaded from page 1.
        // Adapter, dialog and listeners are built once, in the other branch.
        if (view != null) {
            unbinder = ButterKnife.bind(this, view);
            onRefresh();
        }else{
            view = inflater.inflate(R.layout.fragment_order_form, container, false);
            addPriceDialogView = inflater.inflate(R.layout.dialog_hint_cancel_confirm_item, null, false);
            cancelReleaseDialogView = inflater.inflate(R.layout.dialog_hint_cancel_confirm_item, null, false);
            // initInterface has to run before initData, because initData passes the listener
            // fields to the adapter and the dialog; in the other order those fields would still be
            // null.
            unbinder = ButterKnife.bind(this, view);
            initInterface();
            initData();
        }

        return view;
    }


    /**
     * Only builds listener objects and stores them in fields; nothing is attached to a view here.
     */
    private void initInterface() {

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons close the dialog, but only the confirm button calls commit, which
                // uses the operType and interroNeedId set when the dialog was opened.
                switch (v.getId()) {
                    case R.id.cancel_cancelReleaseDialogItem:
                        if (isCancelDialog != null) {
                            isCancelDialog.cancel();
                        }
                        break;

                    case R.id.commit_cancelReleaseDialogItem:
                        if (isCancelDialog != null) {
                            isCancelDialog.cancel();
                        }
                        commit();
                        break;
                }
            }
        };
        //自定义布局样式
        multiItemInterface = new MultiItemInterface<DoctorOrderModule>() {
            @Override
            public int getLayoutId(List<DoctorOrderModule> items, int position) {
                return R.layout.item_doctor_order_list01;
            }
        };
        //订单点击事件
        onItemClickListener = new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View view, int position) {
                List<DoctorOrderModule> data = doctorOrderAdapter.getData();
                DoctorOrderModule DoctorOrderModule = data.get(position);
                int status = DoctorOrderModule.getStatus();
                int priceType = DoctorOrderModule.getType();
                String targetId = DoctorOrderModule.getUserTargetId();
                String realName = DoctorOrderModule.getRealName();
                String headUrl = DoctorOrderModule.getHeadUrl();
                String memberId = DoctorOrderModule.getMemberId();
                String userId = DoctorOrderModule.getUserId();
                if (targetId != null) {
                    // Statuses -1, 0, 1 and 5, and any other value, do nothing.
                    switch (status) {
                        case -1:
                            break;
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            Log.e(TAG, "onItemClick: targetId" +targetId );
                            // These keys are not passed to the conversation. They stay in the
                            // shared bundle and go along with it when a later head tap opens
                            // AskDetailsFragment.
                            bundle.putString("targetId", targetId);
                            bundle.putString("realName", realName);
                            bundle.putString("headUrl", headUrl);
                            RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, targetId, realName);
                            break;
                        case 3:
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            bundle.putString("targetId", targetId);
                            bundle.putString("realName", realName);
                            bundle.putString("headUrl", headUrl);
                            RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, targetId, realName);
                            break;

                        case 4:
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            bundle.putString("targetId", targetId);
                            bundle.putString("realName", realName);
                            bundle.putString("headUrl", headUrl);
                            RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, targetId, realName);
                            break;

                        case 5:

                            break;

                    }

                }
            }
        };
        //订单内容
        DoctorOrderListInterface = new DoctorOrderAdapter.DoctorOrderListInterface() {
            @Override
            public void onClick(View view, int type, int status, int position) {
                Log.e(TAG, "onClick:viewId:" + view.getId());
                Log.e(TAG, "onClick:type: " + type);
                Log.e(TAG, "onClick:status " + status);
                Log.e(TAG, "onClick:position " + position);
                switch (view.getId()) {
                    case R.id.head_doctorOrderList_item:
                        // Puts the order id into the shared bundle, which initData has already
                        // created, and opens AskDetailsFragment in frameLayout_activity.
                        interroNeedId = doctorOrderAdapter.getData().get(position).getInterroNeedId();
                        Log.e(TAG, "onClick: interroNeedId:" +interroNeedId );
                        bundle.putString("interroNeedId", interroNeedId);
                        AskDetailsFragment.startFragment(R.id.frameLayout_activity, AskDetailsFragment.class, bundle, getFragmentManager());
                        break;
                    case R.id.decline_button_doctorOrderList_item:
                        // Decline and accept only record the operation and the order id and then
                        // show the dialog; nothing is sent until confirm is pressed. With empty
                        // data, interroNeedId keeps its previous value.
                        operType = 1;
                        if (doctorOrderAdapter != null) {
                            List<DoctorOrderModule> data = doctorOrderAdapter.getData();
                            if (data != null && data.size() > 0) {
                                interroNeedId = data.get(position).getInterroNeedId();
                            }
                        }
                        if (isCancelDialog != null) {
                            hintViewText.setText(getString(R.string.hint_decline_text));
                            isCancelDialog.show();
                        }
                        break;

                    case R.id.reception_button_doctorOrderList_item:
                        operType = 2;
                        if (doctorOrderAdapter != null) {
                            List<DoctorOrderModule> data = doctorOrderAdapter.getData();
                            if (data != null && data.size() > 0) {
                                interroNeedId = data.get(position).getInterroNeedId();
                            }
                        }
                        if (isCancelDialog != null) {
                            hintViewText.setText(getString(R.string.hint_reception_text));
                            isCancelDialog.show();
                        }
                        break;
                }

            }
        };
        //刷新
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();

            }
        };
    }


    /**
     * Sends the pending decline or accept. The progress shown by Util.tanchu is closed by
     * Util.Cancel in both callbacks.
     */
    private void commit() {
        if (interroNeedId==null){
            return;
        }
        Util.tanchu(getContext(),"正在提交");

        RequestCenter.release_3B_02(userId, token, operType + "", interroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                JSONObject object = JSONObject.parseObject(responseObj.toString());
                int msg = object.getIntValue("msg");
                switch (msg) {
                    //	-1：参数为空   0：提交失败 1：提交成功 -2:该用户编号不存在或登录令牌错误 -3:该问诊需求编号不存在 -4该问诊需求类型（发布问诊需求）不能操作
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;

                    case 0:
                        Util.showToast(getContext(), "提交失败");
                        break;
                    case 1:
                        // The reply can arrive after the fragment is detached or its views are
                        // unbound, and unbind nulls swipeRefreshRecyclerView, so it returns before
                        // touching the view.
                        if (!isAdded() || swipeRefreshRecyclerView == null) {
                            break;
                        }
                        Log.i("onSucces", userId + "     " + token + "     " + operType + "     " + interroNeedId);
                        // After a successful change the list is put back into its refreshing
                        // state.
                        swipeRefreshRecyclerView.setRefreshing(true);
                        break;

                    case -2:
                        Util.showToast(getContext(), "该用户编号不存在或登录令牌错误");
                        break;
                    case -3:
                        Util.showToast(getContext(), "该问诊需求编号不存在");
                        break;
                    case -4:
                        Util.showToast(getContext(), "该问诊需求类型（发布问诊需求）不能操作");
                        break;
                    case -5:
                        Util.showToast(getContext(), "该订单已进入下一个状态，不能重复操作");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                // This assumes the listener always reports failures as an OkHttpException.
                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * userId and token come from the "user_data" preferences and are null when they were never
     * stored. They are then sent unchanged with every request.
     */
    private void initData() {
        bundle = new Bundle();
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);

        orderList = new ArrayList<>();

        doctorOrderModuleList = new ArrayList<>();
        // The adapter gets an empty list now; request later replaces it with orderList through
        // setData.
        doctorOrderAdapter = new DoctorOrderAdapter(getContext(), doctorOrderModuleList, multiItemInterface);
        doctorOrderAdapter.setDoctorOrderListInterface(DoctorOrderListInterface);
        doctorOrderAdapter.setOnItemClickListener(onItemClickListener);
        swipeRefreshRecyclerView.setLoadLayoutResource(R.layout.swipe_refresh_footer);
        //空提示
        swipeRefreshRecyclerView.setEmptyText(R.string.no_order_data);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(doctorOrderAdapter);
        RecyclerView scrollView = swipeRefreshRecyclerView.getScrollView();
        swipeRefresh = swipeRefreshRecyclerView.getSwipeRefreshLayout();
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);

        DividerItem01 item = new DividerItem01(getContext(), LinearLayout.VERTICAL);
        item.setDrawable(getResources().getDrawable(R.drawable.shape_divider_01));
        scrollView.addItemDecoration(item);

        // The hint text view is kept so each decline or accept tap can set its own message before
        // showing the shared dialog.
        hintViewText = cancelReleaseDialogView.findViewById(R.id.hint_text_dialogItem);
        cancelReleaseDialogView.findViewById(R.id.cancel_cancelReleaseDialogItem).setOnClickListener(onClickListener);
        cancelReleaseDialogView.findViewById(R.id.commit_cancelReleaseDialogItem).setOnClickListener(onClickListener);
        isCancelDialog = new MyDialog(getContext());
        isCancelDialog.setContentView(cancelReleaseDialogView);

        // 设置监听器
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        // Both listeners are registered before the list is set to refreshing.
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        swipeRefreshRecyclerView.setRefreshing(true);

    }


    /**
     * Loads page pageNow. loadType is captured first because refreshingOrLoad can change before
     * the reply arrives.
     */
    private void request() {
        final int loadType = refreshingOrLoad;
        RequestCenter.release_3B_01(userId, token, pageNow + "", new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // The views were unbound, so nothing is updated.
                if (swipeRefreshRecyclerView==null){
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                Util.Cancel();
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // Server page size. A page with fewer items than this is treated as the last one.
                int size = jsonObject.getIntValue("pageSize");
                int msg = jsonObject.getIntValue("msg");

                switch (msg) {
                    //-1：参数为空 	0：未查询到任何数据 	1：查询成功 -2:该医生编号不存在或登录令牌错误
                    case -1:
                        doctorOrderAdapter.setData(null);
                        Util.showToast(getContext(), "参数为空");
                        break;
                    // Nothing found. Load-more is switched off, and on a refresh a non-empty list
                    // is cleared with a toast; an already empty list is left as it is.
                    case 0:
                        swipeRefreshRecyclerView.getEmptyView().setVisibility(View.GONE);
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        if (loadType == 1) {
                            if (orderList.size() > 0) {
                                orderList.clear();
                                doctorOrderAdapter.setData(orderList);
                                Util.showToast(getContext(), "该医生暂无订单信息");
                            }
                        }
                        break;
                    case 1:
                        JSONArray array = jsonObject.getJSONArray("data");
                        // With pageSize 10, a page of 10 items leaves load-more on. A page of 4
                        // items switches it off, and during a load-more pageNow goes back by one,
                        // for example from 3 to 2.
                        if (array != null && array.size() >= (size)) {
                            swipeRefreshRecyclerView.setLoadCompleted(false);
                        } else {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            if (loadType == 2) {
                                pageNow--;
                            }
                        }
                        if (array != null) {
                            List<DoctorOrderModule> doctorOrderModuleList01 = array.toJavaList(DoctorOrderModule.class);
                            // A refresh replaces the collected orders and a load-more appends to
                            // them.
                            if (loadType == 1) {
                                orderList.clear();
                                orderList.addAll(doctorOrderModuleList01);
                            } else if (loadType == 2) {
                                orderList.addAll(doctorOrderModuleList01);
                            }
                            if (orderList.size() > 0) {
                                swipeRefreshRecyclerView.getEmptyView().setVisibility(View.GONE);
                            }
                            doctorOrderAdapter.setData(orderList);
                        }
                        break;
                    case -2:
                        // On these errors the adapter is given null data.
                        doctorOrderAdapter.setData(null);
                        Util.showToast(getContext(), "该医生编号不存在或登录令牌错误");
                        break;
                    default:
                        doctorOrderAdapter.setData(null);
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                // The page is rolled back before the view check, so pageNow is restored even when
                // the views are already gone.
                if (loadType == 2) {
                    pageNow--;
                }
                if (swipeRefreshRecyclerView==null){
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                Util.Cancel();
                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * unbind nulls swipeRefreshRecyclerView, which the network callbacks check for. The view field
     * itself is kept, so onCreateView rebinds it on return.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //广播
    private class InnerBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
            if (isRefresh) {
                FragmentManager fragmentManager = getFragmentManager();
                List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments != null && !fragments.isEmpty() && fragments.size() != 0) {
                    Fragment fragment = fragments.get(fragments.size() - 1);
                    if (DoctorOrderFormFragment.class.isInstance(fragment) && swipeRefreshRecyclerView != null) {
                        swipeRefreshRecyclerView.setRefreshing(true);
                    }

                }
            }
        }
    }

    /**
     * Load-more callback. It moves to the next page in append mode.
     */
    @Override
    public void onListLoad() {
        pageNow++;
        refreshingOrLoad = 2;
        request();
    }

    /**
     * Also called from onCreateView when the kept view is reused. It resets to page 1 in replace
     * mode.
     */
    @Override
    public void onRefresh() {
        refreshingOrLoad = 1;
        pageNow = 1;
        request();
        Log.e(TAG, "onRefresh: " );
    }

}
