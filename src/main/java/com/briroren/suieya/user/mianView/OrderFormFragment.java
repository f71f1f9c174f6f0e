/*
 * Shows the signed-in user's consultation orders as a paged, pull-to-refresh list and runs the
 * actions on each order. request fetches one page. The shared fields pageNow and refreshingOrLoad
 * decide which page is sent and whether the rows replace orderList (mode 1) or are appended to it
 * (mode 2). onRefresh, the sticky DoctorEvent and onHiddenChanged reload from page 1, and
 * onListLoad moves to the next page. Row buttons copy the chosen order's interroNeedId or doctorId
 * into fields or into the shared bundle. Then they either open another fragment or show one of two
 * dialogs, whose confirm buttons send the add-price, cancel or end-consultation request using
 * those stored ids.
 */
package com.briroren.suieya.user.mianView;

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
import android.widget.EditText;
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
import com.briroren.suieya.base.event.DoctorEvent;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.WebFragment;
import com.briroren.suieya.base.interface1.TextChangedListener;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.fragment.AskDetailsFragment;
import com.briroren.suieya.user.adapter.UserOrderAdapter;
import com.briroren.suieya.user.fragment.EvaluationDoctorFragment;
import com.briroren.suieya.user.fragment.GrabDoctorListFragment;
import com.briroren.suieya.user.fragment.SelectPayTypeFragment;
import com.briroren.suieya.user.module.bean01.UserOrderModule;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/* 订单fragment*/

public class OrderFormFragment extends BaseFragment implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * The network callbacks test this for null and return early, so a response that arrives after
     * the view is gone does not touch the list.
     */
    public SwipeRefreshRecyclerView swipeRefreshRecyclerView;      //列表控件
    SwipeRefreshLayout swipeRefresh;                //下拉刷新控件

    /**
     * Kept across onCreateView calls, so a fragment that comes back reuses the inflated layout and
     * its list instead of building them again.
     */
    private View view;                             //主布局view
    /**
     * One Bundle shared by every navigation from this screen: keys put for one target fragment
     * stay in it and are carried to later ones.
     */
    private Bundle bundle;                         //发送的数据
    Unbinder unbinder;                             //布局注入器

    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener;

    /**
     * Set by requestAddPrice from the parsed input and later put into the bundle as the amount to
     * pay.
     */
    private float price;
    private String userId,token;                   //用户编号和令牌
    private String TAG = "OrderFormFragment";
    /**
     * Id of the order the user last acted on. Row clicks set it, and the dialog confirm requests
     * read it later, so it must be set before a dialog is shown.
     */
    private String interroNeedId;
    /**
     * Chooses which request the shared confirm dialog sends: true ends the consultation, false
     * cancels the order. The end-consultation button sets it to true and the cancel buttons set it
     * to false.
     */
    private boolean isOver = false;

    private List<UserOrderModule> orderList;      //订单列表

    private UserOrderAdapter userOrderAdapter;
    private UserOrderAdapter.UserOrderListInterface userOrderListInterface;
    private MultiItemInterface<UserOrderModule> multiItemInterface;

    private MyDialog addPriceDialog;              //加价弹出框
    private MyDialog cancelReleaseDialog;         //取消发布弹出框
    private EditText addPriceView;                //加价输入框

    /**
     * Read from the "user_data" preferences, with 0 when absent; only the value 1 lets the sticky
     * event reload the list.
     */
    private int currentIdentity;                  //当前身份

    /**
     * One dialog serves both cancelling and ending a consultation, so each click handler rewrites
     * this text before showing it.
     */
    TextView cancelTip;                           //取消发布弹出框中的提示文字
    private View addPriceDialogView;              //加价弹出框界面
    private View cancelReleaseDialogView;         //取消发布弹出框
    private View.OnClickListener onClickListener; //点击监听

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Set by the end-consultation and doctor-head clicks, and sent by requsetOverConsult.
     */
    private String doctorId;
    private Message mMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are optional; an empty Bundle stands in so the later putString calls always
        // have a target.
        bundle = getArguments();
        if(bundle == null){
            bundle = new Bundle();
        }

        // Reuse path: the layout already exists, so only the binding is redone and the refresh
        // indicator is turned on. initData is not run again, so the adapter, dialogs, listeners
        // and EventBus registration from the first call stay as they were.
        if(view != null) {                              //复用已创建的布局
            unbinder = ButterKnife.bind(this, view);
            getArguments();
            if(swipeRefreshRecyclerView != null)
                swipeRefreshRecyclerView.setRefreshing(true);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_order_form, container, false);

        // Inflated with no parent because these views become the content of the two MyDialog
        // instances, not part of the fragment layout.
        addPriceDialogView = inflater.inflate(R.layout.dialog_user_add_price_item,null,false);
        cancelReleaseDialogView = inflater.inflate(R.layout.dialog_hint_cancel_confirm_item,null,false);


        unbinder = ButterKnife.bind(this, view);

        // Order matters: initData hands the listeners built here to the adapter and dialog
        // buttons, so running it first would pass them null.
        initInterface();
        initData();

        return view;
    }

    // 粘性事件接收
    @Subscribe(sticky = true ,threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(DoctorEvent event){
        // Only identity 1 reloads on this event. Because the event is sticky, a DoctorEvent posted
        // before registration still arrives when initData registers. pageNow goes back to 1, and
        // refreshingOrLoad goes back to 1 as well.
        if(currentIdentity == 1)
        {
            refreshingOrLoad = 1;
            pageNow = 1;
            request();

        }
    }

    private void initInterface() {

        // One listener for the four dialog buttons, told apart by view id.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId())
                {
                    case R.id.cancel_addPriceDialogItem:
                        if (addPriceDialog != null)
                            addPriceDialog.cancel();
                        break;
                    case R.id.commit_addPriceDialogItem:
                        requestAddPrice();
                        break;
                    case R.id.cancel_cancelReleaseDialogItem:
                        if (cancelReleaseDialog != null)
                            cancelReleaseDialog.cancel();
                        break;
                    case R.id.commit_cancelReleaseDialogItem:
                        // The same confirm button serves both actions; isOver, set by the click
                        // that opened the dialog, picks the request.
                        if (isOver){
                            requsetOverConsult();
                        }else{
                            requestCancel();
                        }
                        break;
                }
            }
        };

        // Chooses the row layout: type 2, or any status above 1, uses item_order_type_02, and
        // everything else uses item_order_type_01. For example, type 1 with status 0 gives
        // type_01, type 1 with status 2 gives type_02, and type 2 with status 0 gives type_02.
        multiItemInterface = new MultiItemInterface<UserOrderModule>() {
            @Override
            public int getLayoutId(List<UserOrderModule> datas, int pos) {
                int viewType = 1;
                UserOrderModule data = datas.get(pos);
                // 设置 viewType
                if (data.getType()== 2) {
                    viewType = 2;
                }

                int status = data.getStatus();

                // 根据 viewType 设置 布局
                int layoutId = R.layout.item_order_type_01;
                if (viewType == 2 || status > 1) {
                    layoutId = R.layout.item_order_type_02;
                }

                return layoutId;
            }
        };

        // Handles buttons inside a row; position indexes the adapter's current data, and each case
        // copies that row's ids into fields or into the shared bundle before acting.
        userOrderListInterface = new UserOrderAdapter.UserOrderListInterface() {
            @Override
            public void onClick(View view, int type, int status, int position) {

                Log.e(TAG, "onClick:viewId:" + view.getId());
                Log.e(TAG, "onClick:type: " + type);
                Log.e(TAG, "onClick:status " + status);
                Log.e(TAG, "onClick:position " + position);
                switch (view.getId()) {

                    // Stores doctorId and interroNeedId and sets isOver before the dialog is
                    // shown, so its confirm button ends this consultation.
                    case R.id.over_consult:   //结束咨询
                        isOver = true;
                        cancelTip.setText("确定要结束咨询吗？");
                        Log.i(TAG, "isOver: " + isOver);
                        Log.e(TAG, "onClick: 你点击了取消");
                        doctorId = userOrderAdapter.getData().get(position).getDoctorId();
                        interroNeedId = userOrderAdapter.getData().get(position).getInterroNeedId();
                        if (cancelReleaseDialog != null)
                            cancelReleaseDialog.show();
                        break;
                    case R.id.headImageView_orderTypeItem01://发布订单item
                        interroNeedId = userOrderAdapter.getData().get(position).getInterroNeedId();
                        bundle.putString("interroNeedId", interroNeedId);
                        AskDetailsFragment.startFragment(R.id.frameLayout_activity, AskDetailsFragment.class, bundle, getFragmentManager());
                        break;
                    case R.id.lookDoctorButton_orderTypeItem01://查看医生
                        Log.e(TAG, "onClick: 你点击了查看医生");
                        interroNeedId = userOrderAdapter.getData().get(position).getInterroNeedId();
                        bundle.putString("interroNeedId", interroNeedId);
                        GrabDoctorListFragment.startFragment(R.id.frameLayout_activity, GrabDoctorListFragment.class, bundle, getFragmentManager());
                        break;
                    // The dialog is shown before interroNeedId is stored, but both happen in this
                    // one click, so the id is already set when the user can press confirm.
                    case R.id.addPriceButton_orderTypeItem01://加价发布
                        if (addPriceDialog != null)
                            addPriceDialog.show();
                        UserOrderModule userOrderModule = userOrderAdapter.getData().get(position);     //订单信息实体
                        if (userOrderModule != null) {
                            interroNeedId = userOrderModule.getInterroNeedId();                                  //问诊需求编号
                        }
                        break;
                    case R.id.cancelButton_orderTypeItem01://取消订单
                        interroNeedId = userOrderAdapter.getData().get(position).getInterroNeedId();            //问诊需求编号;
                        cancelTip.setText("取消问诊需求后，您的问诊需求将不会被展示哦！");
                        Log.e(TAG, "onClick: 你点击了取消");
                        isOver = false;
                        if (cancelReleaseDialog != null)
                            cancelReleaseDialog.show();
                        break;
                    case R.id.cancelButton_orderTypeItem02://取消订单
                        interroNeedId = userOrderAdapter.getData().get(position).getInterroNeedId();            //问诊需求编号;
                        cancelTip.setText("取消问诊需求后，您的问诊需求将不会被展示哦！");
                        Log.e(TAG, "onClick: 你点击医生item了取消");
                        isOver = false;
                        if (cancelReleaseDialog != null)
                            cancelReleaseDialog.show();
                        break;
                    case R.id.commitButton_orderTypeItem02:
                        // Only orders with status 3 open the evaluation screen; other statuses do
                        // nothing on this button.
                        if (status == 3) {
                            String doctorId = userOrderAdapter.getData().get(position).getDoctorId();
                            String doctorName = userOrderAdapter.getData().get(position).getRealName();
                            String headUrl = userOrderAdapter.getData().get(position).getHeadUrl();
                            String consultId = userOrderAdapter.getData().get(position).getInterroNeedId();

                            bundle.putString("doctorId",doctorId);
                            bundle.putString("realName",doctorName);
                            bundle.putString("headUrl",headUrl);
                            bundle.putString("interroNeedId",consultId);

                            EvaluationDoctorFragment.startFragment(R.id.frameLayout_activity, EvaluationDoctorFragment.class, bundle, getFragmentManager());
                        }
                        break;
                    case R.id.unfoldButton_orderTypeItem02://展开
                        Log.e(TAG, "onClick: 你点击了展开");
                        break;
                    // Fills the bundle with the doctor's details and then fetches the doctor's
                    // page URL; on success the WebFragment opens with this same bundle plus
                    // clickUrl.
                    case R.id.headImageView_orderTypeItem02://进入图文界面
                        doctorId = userOrderAdapter.getData().get(position).getDoctorId();
                        String realName = userOrderAdapter.getData().get(position).getRealName();    //医生姓名
                        String headUrl = userOrderAdapter.getData().get(position).getHeadUrl();

                        String doctorTargetId = userOrderAdapter.getData().get(position).getDoctorTargetId();    //医生目标编号

                        bundle.putString("userId",userId);                 //用户id
                        bundle.putString("doctorId",doctorId);             //医生id
                        bundle.putString("targetId",doctorTargetId);       //目标id
                        bundle.putString("headUrl",headUrl);               //头像
                        bundle.putString("title",realName);                //标题
                        bundle.putString("realName",realName);             //医生姓名

                        requestDoctorURL(doctorId);

                        break;
                    case R.id.unfold_info_layout://展开布局
                        Log.e(TAG, "onClick: 你点击了展开布局区域");
                        //发布订单item
                        interroNeedId = userOrderAdapter.getData().get(position).getInterroNeedId();
                        bundle.putString("interroNeedId", interroNeedId);
                        AskDetailsFragment.startFragment(R.id.frameLayout_activity, AskDetailsFragment.class, bundle, getFragmentManager());
                        break;
                }


            }
        };

        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        };

        // Click on a whole row. Rows with no doctorTargetId are ignored. Status 2 opens a private
        // RongIM chat with the doctor, status 0 with type 1 only stores interroNeedId in the
        // bundle, and every other status does nothing.
        onItemClickListener = new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View view, int position) {

                UserOrderModule data = userOrderAdapter.getData().get(position);
                int status = data.getStatus();  //状态
                int type = data.getType();      //订单类型

                Log.e(TAG, "onItemClick: status==" + status);
                Log.e(TAG, "onItemClick: type==" + type);

                String realName = data.getRealName();
                String doctorTargetId = data.getDoctorTargetId();
                String headUrl = data.getHeadUrl();
                String interroNeedId = data.getInterroNeedId();
                // The early return comes before the switch, so a row with no doctor target does
                // nothing for any status.
                if (doctorTargetId == null) {               //没有医生目标编号时不处理
                    return;
                }

                switch (status) {           //订单状态
                    case 0:                 //发布订单中
                        if (type == 1)   //如果是发布订单为1
                        {
                            if (bundle == null)
                                bundle = new Bundle();
                            bundle.putString("interroNeedId", interroNeedId);
                            break;
                        }
                        break;
                    case 1:                 //接单中
                        break;
                    case 2:                 //问诊中，启动聊天界面
                        if (bundle == null)
                            bundle = new Bundle();

                        bundle.putString("targetId", doctorTargetId);
                        bundle.putString("realName",realName);
                        bundle.putString("headUrl",headUrl);

                        Log.e(TAG, "onItemClick:targetId "+ doctorTargetId );
                        Log.e(TAG, "onItemClick:realName "+ realName);
                        Log.e(TAG, "onItemClick:headUrl "+ headUrl);

                        // Opens the chat directly with the doctor's target id, and the doctor's
                        // name serves as the title; the bundle keys written above are not passed
                        // to this call.
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE,doctorTargetId,realName);

                        break;
                }
            }
        };
    }

    //结束咨询
    private void requsetOverConsult() {

        // Uses doctorId and interroNeedId as stored by the end-consultation click. The "msg" code
        // decides the outcome: 1 closes the dialog and turns on the refresh indicator, and -2
        // shows no message at all.
        RequestCenter.UserInfo_5A02(doctorId, userId, interroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                JSONObject jsonInfo = JSONObject.parseObject(responseObj.toString());

                int msg = jsonInfo.getIntValue("msg");

                switch (msg) {
                    case 1://成功
                        Util.showToast("结束成功");
                        if (cancelReleaseDialog != null) {
                            cancelReleaseDialog.cancel();
                        }

                        if(swipeRefreshRecyclerView != null)
                            swipeRefreshRecyclerView.setRefreshing(true);
                        break;
                    case 0://失败
                        Util.showToast("失败");
                        break;
                    case -1://参数为空
                        Util.showToast("参数为空");
                        break;
                    case -2://不存在
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The failure object is cast to OkHttpException, and its message text and error
                // code are joined into one toast.
                OkHttpException exception = (OkHttpException) reasonObj;
                String code = exception.getEmsg().toString();
                int error = exception.getEcode();
                Util.showToast(mContext, code + error);
            }
        });
    }


    //获取URL
    private void requestDoctorURL(String doctorId) {
        if(! isAdded()){
            Util.tanchu(getContext());
        }
        // Fetches the page address for this doctor; the result is read from the response's "data"
        // field when "msg" is 1.
        RequestCenter.UserInfo_2a_08(doctorId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Util.Cancel comes before the view check, so it runs even when the view is
                // already destroyed.
                Util.Cancel();
                if(swipeRefreshRecyclerView == null)
                    return;

                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg)
                {
                    case 0:    //编号不存在
                        Util.showToast("该医生编号不存在");
                        break;
                    case -1:   //参数为空
                        Util.showToast("参数为空");
                        break;
                    case 1://成功
                        String clickUrl = jsonObject.getString("data");
                        Log.e(TAG, "onSuccess: data:"+clickUrl);
                        // A missing or empty URL ends the case silently, with no toast and no
                        // navigation.
                        if(clickUrl==null || clickUrl.isEmpty()){
                            break;
                        }
                        bundle.putString("clickUrl",clickUrl);
                        WebFragment.startFragment(R.id.frameLayout_activity, WebFragment.class, bundle, getFragmentManager());
                        break;
                    default:
                        Util.showToast("网络忙，请重试："+msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if(swipeRefreshRecyclerView == null)
                    return;

                OkHttpException exception = (OkHttpException) reasonObj;
                String code = exception.getEmsg().toString();
                int error = exception.getEcode();
                Util.showToast(code+error);
            }
        });
    }


    private void initData() {

        // Identity and EventBus registration happen only here, once per created view. Because the
        // subscription is sticky, any DoctorEvent already posted is delivered during this call.
        currentIdentity = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE).getInt("currentIdentity", 0);
        EventBus.getDefault().register(this);

        bundle = getArguments();        //获取用户传过来的信息
        if(bundle == null){
            bundle = new Bundle();
        }
        //获取用户id和token
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // userId and token are null when not stored; they are passed to every request as they are.
        userId = sharedPreferences.getString("userId", null);
        token = sharedPreferences.getString("token", null);
        //初始化订单->控件
        orderList = new ArrayList<>();

        swipeRefreshRecyclerView.setLoadAnimator(true);
        userOrderAdapter = new UserOrderAdapter(getContext(), orderList, multiItemInterface);
        userOrderAdapter.setUserOrderListInterface(userOrderListInterface);
        userOrderAdapter.setOnItemClickListener(onItemClickListener);

        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setLoadLayoutResource(R.layout.swipe_refresh_footer);
        //无数据时显示内容
        swipeRefreshRecyclerView.setEmptyText(R.string.no_order_data);
        swipeRefreshRecyclerView.setAdapter(userOrderAdapter);


        RecyclerView recyclerView = swipeRefreshRecyclerView.getScrollView();
        swipeRefresh = swipeRefreshRecyclerView.getSwipeRefreshLayout();
        // Colours of the pull-down refresh spinner, taken from the app theme colours.
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);

        swipeRefreshRecyclerView.getLoadConfig();

        DividerItem01 dividerItem = new DividerItem01(getContext(), LinearLayoutManager.VERTICAL);
        dividerItem.setDrawable(getResources().getDrawable(R.drawable.shape_divider_01));
        // Draws the shape_divider_01 drawable between rows of the inner RecyclerView.
        recyclerView.addItemDecoration(dividerItem);

        //加价按钮点击监听事件
        addPriceDialogView.findViewById(R.id.cancel_addPriceDialogItem).setOnClickListener(onClickListener);
        addPriceDialogView.findViewById(R.id.commit_addPriceDialogItem).setOnClickListener(onClickListener);
        //取消按钮点击监听事件
        cancelReleaseDialogView.findViewById(R.id.cancel_cancelReleaseDialogItem).setOnClickListener(onClickListener);
        cancelReleaseDialogView.findViewById(R.id.commit_cancelReleaseDialogItem).setOnClickListener(onClickListener);

        // The prompt text inside the shared cancel dialog, rewritten by each click before the
        // dialog is shown.
        cancelTip = cancelReleaseDialogView.findViewById(R.id.hint_text_dialogItem);
        //加价版对话框控件
        addPriceView = addPriceDialogView.findViewById(R.id.release_price_addPriceDialogItem);
        //输入框监听，最多保留两位小数
        addPriceView.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                // indexOf(".") + 3 is the length that keeps two digits after the point. For
                // "12.345", the dot is at 2, so i is 5; the length 6 is greater than 5, so the
                // text becomes "12.34" with the cursor at the end. For "12.3", i is 5 against a
                // length of 4, so nothing changes. With no dot, contains is false and the text is
                // kept. Resetting the text fires this listener again, but the new length equals i,
                // so it stops.
                int i = string.indexOf(".") + 3;
                if(string.contains(".") && i < string.length()){
                    String str01 = string.substring(0,i);
                    addPriceView.setText(str01);
                    addPriceView.setSelection(str01.length());
                }
            }
        });

        //加价弹出框
        addPriceDialog = new MyDialog(getContext());
        addPriceDialog.setContentView(addPriceDialogView);

        //取消发布弹出框
        cancelReleaseDialog = new MyDialog(getContext());
        cancelReleaseDialog.setContentView(cancelReleaseDialogView);

        // The fragment itself receives load-more and refresh callbacks, so onListLoad and
        // onRefresh below drive the paging.
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);

        // Turns on the refresh indicator for the first load.
        swipeRefreshRecyclerView.setRefreshing(true);
    }


    /**
     * pageNow is the 1-based page requested next. refreshingOrLoad is 1 to replace the list and 2
     * to append to it; onRefresh and onListLoad set both before calling request.
     */
    int pageNow = 1;
    int refreshingOrLoad = 1;
    //请求订单列表
    private void request() {


        // The mode is copied so the callback acts on the mode in force when this request was sent,
        // even if a later refresh or load changes the field before the response arrives.
        final int loadType = refreshingOrLoad;
        RequestCenter.release_3a_01(userId, token, pageNow+"",new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                if(swipeRefreshRecyclerView == null)
                    return;
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // pageSize comes from the server and is compared with the number of rows returned,
                // to tell whether more pages may follow.
                int pageSize = jsonObject.getIntValue("pageSize");
                int msg = jsonObject.getIntValue("msg");
                // For a load-more, any code other than 0 or 1 undoes the increment from
                // onListLoad, so a retry asks for the same page. For example, loading more from
                // page 2 sends 3, and a -2 reply sets pageNow back to 2.
                if(msg != 0 && msg != 1 && loadType == 2)
                    pageNow--;
                switch (msg){
                    // No orders: load-more is marked complete. On a refresh with rows already
                    // shown, the rows are cleared and a toast is shown. The empty view then
                    // follows the list size in both modes.
                    case 0:
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        if(loadType == 1 && (orderList.size() > 0)){
                            orderList.clear();
                            userOrderAdapter.setData(orderList);
                            Util.showToast("用户无问诊需求订单信息");
                        }
                        View emptyView = swipeRefreshRecyclerView.getEmptyView();
                        if(orderList.size() > 0){
                            emptyView.setVisibility(View.GONE);
                        }else{
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -2:
                        Util.showToast("用户编号不存在或登录令牌错误");
                        break;
                    case 1:
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // A full page (at least pageSize rows) keeps load-more open. A shorter
                        // page or a missing array marks it complete and, for a load-more, steps
                        // pageNow back. For example, with pageSize 10, page 3 returning 4 rows
                        // closes load-more and sets pageNow back to 2.
                        if(jsonArray != null && jsonArray.size() >= pageSize)
                            swipeRefreshRecyclerView.setLoadCompleted(false);
                        else{
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            if(loadType == 2)
                                pageNow--;
                        }
                        if(jsonArray != null){
                            List<UserOrderModule> orders = jsonArray.toJavaList(UserOrderModule.class);
                            // A refresh replaces the rows and a load-more appends them; the empty
                            // view is then set from the resulting size.
                            if(loadType == 1){
                                orderList.clear();
                                orderList.addAll(orders);
                            }else if(loadType == 2){
                                orderList.addAll(orders);
                            }
                            userOrderAdapter.setData(orderList);
                            View emptyView2 = swipeRefreshRecyclerView.getEmptyView();
                            if(orderList.size() > 0){
                                emptyView2.setVisibility(View.GONE);
                            }else{
                                emptyView2.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    default:
                        Util.showToast("网络忙，请重试："+msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // For a load-more, the page step is undone before the view check, so the counter
                // is corrected even when the view is gone.
                Util.Cancel();
                if(loadType == 2)
                    pageNow--;
                if(swipeRefreshRecyclerView == null)
                    return;
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                OkHttpException exception = (OkHttpException) reasonObj;
                String code = exception.getEmsg().toString();
                int error = exception.getEcode();
                Util.showToast(getContext(), code+error);
            }
        });
    }

    /**
     * Checks the typed amount: empty input, text that does not parse, and values of 0 or less each
     * show a message and stop. The string as typed, not the parsed float, is sent to the server.
     * For example, "0.00" parses to 0 and is rejected, while "5.5" is sent as "5.5" and sets price
     * to 5.5.
     */
    private void requestAddPrice() {
        //获取输入框金额
        String string = addPriceView.getText().toString();
        //如果金额为空
        if(string.isEmpty()){
            Util.showToast(getString(R.string.input_price));
            return;
        }
        //判断金额的格式是否正确
        try {
            price = Float.parseFloat(string);             //获取价格
            //如果价格不大于0
            if(price <= 0){
                Util.showToast(getString(R.string.price_must_be_greater_than_0));
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Util.showToast(getString(R.string.format_is_wrong));
            return;
        }
        // The loading call runs only while the fragment is attached, since it needs a context.
        if(isAdded()){
            Util.tanchu(getContext());
        }
        //请求加价
        RequestCenter.release_3a_02(userId, token, interroNeedId, string, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                Util.Cancel();
                if(swipeRefreshRecyclerView == null)
                    return;
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());

                int msg = jsonObject.getIntValue("msg");
                switch (msg)
                {
                    case 0:    //提交失败
                        Util.showToast("提交失败");
                        break;
                    case -1:    //参数为空
                        Util.showToast("参数为空");
                        break;
                    case -2:     //不存在
                        Util.showToast("该问诊需求编号不存在");
                        break;
                    case 1:         //成功
                        Log.e(TAG, "onSuccess: 加价成功");

                        //判断dialog是否为空，不为空，则关闭
                        if (addPriceDialog != null)
                            addPriceDialog.cancel();

                        // This local interroNeedId, taken from the response, hides the field; the
                        // payment screen gets the server's id, the trade number, pageType 203 and
                        // the validated price through the shared bundle.
                        String interroNeedId = jsonObject.getString("interroNeedId");
                        String payTradeNo = jsonObject.getString("payTradeNo");         //支付流水号

                        //问诊需求编号
                        bundle.putString("interroNeedId", interroNeedId);
                        //支付流水号
                        bundle.putString("payTradeNo", payTradeNo);
                        //界面类型
                        bundle.putInt("pageType", 203);
                        //需支付的金额
                        bundle.putFloat("price", price);
                        SelectPayTypeFragment.startFragment(R.id.frameLayout_activity, SelectPayTypeFragment.class, bundle, getFragmentManager());
                        break;
                    default:
                        Util.showToast("网络忙，请重试："+msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if(swipeRefreshRecyclerView == null)
                    return;
                OkHttpException exception = (OkHttpException) reasonObj;
                String code = exception.getEmsg().toString();
                int error = exception.getEcode();
                Util.showToast(getContext(), code+error);
            }
        });
    }

    //发起取消问诊需求请求
    private void requestCancel() {

        if(isAdded()){
            Util.tanchu(getContext());
        }
        Log.i("interroNeedId",interroNeedId);
        RequestCenter.release_3a_03(userId, token, interroNeedId, new DisposeDataListener() {

            @Override
            public void onSuccess(Object responseObj) {
                // The dialog is closed for every reply, error codes included, and before the view
                // check, so it never stays open over a dead view.
                Util.Cancel();
                //关闭弹出框
                if (cancelReleaseDialog != null)
                    cancelReleaseDialog.cancel();

                if(swipeRefreshRecyclerView == null)
                    return;
                //解析json
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");


                switch (msg) {
                    case 1://成功
                        Util.showToast("取消成功");
                        // On success the refresh indicator is turned on; the list is not changed
                        // here.
                        swipeRefreshRecyclerView.setRefreshing(true);
                        break;
                    case 0://失败
                        Util.showToast("取消失败");
                        break;
                    case -1://参数为空
                        Util.showToast("参数为空");
                        break;
                    case -2://不存在
                        Util.showToast("该用户编号不存在或登录令牌错误");
                        break;
                    case -3:
                        Util.showToast("该问诊需求编号不存在");
                        break;
                    case -4:
                        Util.showToast("该用户编号与该问诊需求订单发布人不匹配");
                        break;
                    case -5:
                        Util.showToast("医生已回复，不能取消");

                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                //关闭弹出框
                if (cancelReleaseDialog != null)
                    cancelReleaseDialog.cancel();

                if(swipeRefreshRecyclerView == null)
                    return;


                OkHttpException exception = (OkHttpException) reasonObj;
                String code = exception.getEmsg().toString();
                int error = exception.getEcode();
                Util.showToast(code + error);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onListLoad() {
        // Moves to the next page before sending; request steps it back when the page fails or
        // comes back short.
        pageNow++;
        refreshingOrLoad = 2;
        request();
    }

    @Override
    public void onRefresh() {
        // Returns to page 1 in replace mode, so the reply replaces all current rows.
        refreshingOrLoad = 1;
        pageNow = 1;
        request();
        Log.e(TAG, "onRefresh: ");
    }

    //发布订单fragment销毁回调
    @Override
    public void onDestroyView() {
        // The binding is released, but the view field is kept, so onCreateView can reuse the
        // layout later.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration from initData lasts until the fragment itself is destroyed. The
        // isRegistered check keeps this step from failing when initData never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: ");
        // Becoming visible triggers a reload only when the arguments carry isOrderFormRequest =
        // true. Without that flag, showing or hiding never requests. The reload starts again from
        // page 1 and replaces the current rows.
        if(!bundle.getBoolean("isOrderFormRequest", false)){//如果不需要刷新
            return;
        }
        if (!hidden) { //切换到可见的界面
            refreshingOrLoad = 1;
            pageNow = 1;
            request();
        }
    }
}
