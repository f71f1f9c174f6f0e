/*
 * Shows the signed-in user's prescriptions as a paged list with pull-to-refresh and load-more,
 * plus per-row actions that depend on each prescription's type and status. onRefresh and
 * onListLoad set pageNow and refreshingOrLoad, then request() fetches one page and either replaces
 * or extends prescriptionBeanList before handing it to the adapter. Row buttons store the chosen
 * prescription in the shared prescriptId field, which later drives the cancel confirmation
 * (requestCancel) and the drug-code lookup (requestMedicineCode). Other actions open detail,
 * payment, express or drugstore-selection screens through the shared bundle field. onCreateView
 * must run initInterface, then initData, then initView, because each step uses state the earlier
 * one sets up.
 */
package com.briroren.suieya.user.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.activity.baseActivity.ConversationActivity;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.event.UserOrder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.module.bean02.PrescriptionBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.drugstore.fragment.LookExpressFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own load-more and pull-to-refresh listener, so the list widget calls back
 * into onListLoad and onRefresh here.
 */
public class MyPrescriptionListFragment extends BaseFragment implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    String TAG = "MyPrescriptionListFragment";
    //资源
    private View cancelDialogView, lookMedicineCodeView;

    //EditText控件
    EditText searchViewMyPrescriptionListFragment;
    /**
     * Bound by ButterKnife in onCreateView and unbound in onDestroyView. Network callbacks test it
     * for null so they do not touch the list after the view is gone.
     */
    @BindView(R.id.swipe_refresh_recycleView)
    public SwipeRefreshRecyclerView swipeRefreshRecyclerView;

    //TextView控件
    TextView backKeyMyPrescriptionListFragment;

    /**
     * Lives inside the drug-code dialog; requestMedicineCode writes the returned code here before
     * showing that dialog.
     */
    private TextView medicineCodeView;

    //bundle
    private Bundle bundle;
    /**
     * Holds the fragment arguments, which are read once in initData; the outgoing extras use the
     * separate bundle field.
     */
    private Bundle bundle1;

    /**
     * Taken from the recycler wrapper in initView, only so its indicator colour can be set.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    //Dialog
    private MyDialog myDialog, lookMedicineCodeDialog;


    //Adapter
    private PrescriptionAdapter prescriptionAdapter;

    //list
    private List<PrescriptionBean> prescriptionBeanList;

    //request
    private String token, userId;
    /**
     * prescriptId is written by row click handlers before a dialog opens or a request is sent.
     * requestCancel and requestMedicineCode read it, so it must be set before either runs.
     */
    private String prescriptId, interroNeedId;
    /**
     * One-based page number sent to the server. onListLoad adds one before requesting, and a short
     * or failed load-more page subtracts it again.
     */
    int pageNow = 1;
    /**
     * Copied once from the host BaseActivity in initData and forwarded to the drugstore list; both
     * stay 0.0 when there is no activity.
     */
    private double longitude;
    private double latitude;

    /**
     * Returned by ButterKnife.bind and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Shared by the buttons of both dialogs; it is built in initInterface so it exists before
     * initView attaches it.
     */
    private View.OnClickListener onClickListener;
    /**
     * Copied into a final local at request time, so a response is handled by the mode that
     * requested it even if another refresh or load starts meanwhile.
     */
    int refreshingOrLoad = 1;//1表示刷新，2表示加载更多

    /**
     * Set in initData from getActivity(), only to read the location.
     */
    private BaseActivity activity;
    /**
     * Stays -1 when there are no arguments. When the argument value is 1000011, back navigation
     * opens ConversationActivity instead of the normal back action.
     */
    private int activityType = -1;

    /**
     * Chosen from the tapped row's status in the item click handler and passed to the details
     * screen. A status outside 0 to 8 leaves the previous value in place.
     */
    private int portType;
    /**
     * Set only when an onDrugsType response arrives. The pay button reads it at click time, which
     * is before that click's own response comes back, so it carries the earlier value (0 at
     * first).
     */
    private int pharmacyType;


    /**
     * The two dialog layouts are inflated with no parent because they become dialog content views
     * in initView rather than part of this fragment's hierarchy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_my_prescription_list, container, false);
        cancelDialogView = inflater.inflate(R.layout.dialog_hint_cancel_confirm_item, null, false);
        lookMedicineCodeView = inflater.inflate(R.layout.dialog_look_medicine_code, null, false);

        // Binding must come first, since initView uses swipeRefreshRecyclerView straight away.
        unbinder = ButterKnife.bind(this, v);
        // The listener must exist before initView hands it to the dialog buttons; otherwise those
        // buttons would get a null listener.
        initInterface();
        // Runs before initView so that the list, the user credentials and the outgoing bundle
        // exist before the first refresh and the first item click.
        initData();
        initView();

        return v;
    }

    /**
     * One listener serves the cancel dialog and the drug-code dialog and routes by view id. Only
     * the confirm button of the cancel dialog goes on to the network call.
     */
    private void initInterface() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel_cancelReleaseDialogItem:
                        // Dismisses the confirmation without a request; prescriptId keeps the last
                        // chosen value but is only used on confirm.
                        myDialog.cancel();
                        break;
                    case R.id.commit_cancelReleaseDialogItem:
                        //取消
                        myDialog.dismiss();
                        // The dialog is closed before the request, so the confirmation is gone
                        // while the call is in flight.
                        requestCancel();
                        break;
                    case R.id.commit_OkDialogItem:
                        lookMedicineCodeDialog.dismiss();
                        break;
                }
            }
        };
    }

    /**
     * Asks the server to cancel the prescription held in prescriptId, which was set by the row
     * whose cancel action opened the confirmation dialog.
     */
    private void requestCancel() {
        // Null and empty ids are rejected locally with a toast, so no request is made for a row
        // that was never chosen.
        if (prescriptId == null || prescriptId.isEmpty()) {
            Util.showToast("处方单Id为空");
            return;
        }
        // Util.tanchu is called before the request, and both callbacks call Util.Cancel before
        // anything else.
        Util.tanchu(getContext(), "正在取消请求");
        RequestCenter.UserInfo_4a404(userId, token, prescriptId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // The callback ends here when this view field is null, before the response is
                // parsed.
                if (backKeyMyPrescriptionListFragment == null) {
                    return;
                }
                String result = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(result);
                // The msg code picks the outcome. Only 1 reloads the list, -4 does nothing, and
                // any code not listed is shown with its value appended, for example "网络忙，请重试：5".
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case 1://成功
                        //刷新
                        pageNow = 1;
                        // pageNow is set back to 1 just before this, so the reload starts from the
                        // first page instead of the last page loaded.
                        swipeRefreshRecyclerView.setRefreshing(true);
                        break;
                    case -1://参数为空
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -2://状态不对
                        Util.showToast(getContext(), "该处方单状态不对");
                        break;
                    case -3://取消失败
                        Util.showToast(getContext(), "取消失败");
                        break;
                    // The -4 code is handled on purpose with no toast and no reload.
                    case -4:
                        break;
                    case 0:
                        Util.showToast(getContext(), "参数错误或无此用户");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override

            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKeyMyPrescriptionListFragment == null) {
                    return;
                }
                // The failure object is cast to OkHttpException; the toast shows its message with
                // the error code appended directly.
                OkHttpException exception = (OkHttpException) reasonObj;
                String message = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), message + ecode);
            }
        });

    }

    /**
     * Wires the recycler, both dialogs and the item click. Ends by starting the first refresh, so
     * it must run after initData has created prescriptionBeanList and read the credentials.
     */
    private void initView() {
        // The adapter starts with null data; rows appear only once request() calls setData.
        prescriptionAdapter = new PrescriptionAdapter(getContext(), null, R.layout.item_card_drugstore_prescription);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));// 数据源需要填充item样式
        swipeRefreshRecyclerView.setEmptyText(getString(R.string.no_prescription_data));
        swipeRefreshRecyclerView.getLoadConfig().setLoadCompletedText(getString(R.string.no_more));
        // The SwipeRefreshLayout is reached through the wrapper so its colour scheme can be set.
        swipeRefreshLayout = swipeRefreshRecyclerView.getSwipeRefreshLayout();//拿到SwipeRefreshLayout
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        swipeRefreshRecyclerView.setAdapter(prescriptionAdapter);

        // Both dialogs are built once and reused for every row, so their text and listeners are
        // set here and not per click.
        myDialog = new MyDialog(getContext());
        myDialog.setContentView(cancelDialogView);

        lookMedicineCodeDialog = new MyDialog(getContext());
        lookMedicineCodeDialog.setContentView(lookMedicineCodeView);

        // These views are found in the inflated dialog layouts, not in the fragment's own view.
        TextView hintTextView = cancelDialogView.findViewById(R.id.hint_text_dialogItem);
        TextView cancelView = cancelDialogView.findViewById(R.id.cancel_cancelReleaseDialogItem);
        TextView commitView = cancelDialogView.findViewById(R.id.commit_cancelReleaseDialogItem);
        medicineCodeView = lookMedicineCodeView.findViewById(R.id.hint_text_OkDialogItem);
        TextView commitMedicineCodeView = lookMedicineCodeView.findViewById(R.id.commit_OkDialogItem);
        // The OK button of the drug-code dialog only dismisses it, through the commit_OkDialogItem
        // case.
        commitMedicineCodeView.setOnClickListener(onClickListener);
        hintTextView.setText(getString(R.string.cancel_send_prescription_to_drugstore_context));
        cancelView.setOnClickListener(onClickListener);
        commitView.setOnClickListener(onClickListener);

        // Registering both listeners before setRefreshing(true) lets that first refresh reach
        // onRefresh.
        swipeRefreshRecyclerView.setOnListLoadListener(this);//加载更多
        swipeRefreshRecyclerView.setOnRefreshListener(this);//下拉刷新
        swipeRefreshRecyclerView.setRefreshing(true);

        // A tap on a row opens its details screen, passing the id, pharmacy id and a portType
        // derived from the status.
        prescriptionAdapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View view, int position) {
                /**
                 * 点击处方单条目，进入处方单详情
                 * */

                PrescriptionBean prescriptionBean = prescriptionAdapter.getData().get(position);
                // The status is read from the adapter's current data at the tapped position, so it
                // matches the row as it is shown now.
                int status = prescriptionBean.getStatus();
                // 0,2,3 -->portType = 1
                // 1,4,5,8 -->portType = 2
                // 6,7-->portType = 3
                switch (status) {
                    // Status groups map to portType: for example status 5 gives 2 and status 7
                    // gives 3. Any other status skips every case.
                    case 0:
                    case 2:
                    case 3:
                        portType = 1;
                        break;
                    case 1:
                    case 4:
                    case 5:
                    case 8:
                        portType = 2;
                        break;
                    case 6:
                    case 7:
                        portType = 3;
                        break;
                }

                // The log uses the name prescriptionNum, but the value comes from
                // getPrescriptId().
                String prescriptionNum = prescriptionBean.getPrescriptId();
                String pharmacyId = prescriptionBean.getPharmacyId();
                Log.i(TAG, "prescriptId+pharmacyId: " + prescriptionNum + "  " + pharmacyId);
                // The shared bundle is reused, so keys put by earlier actions, such as longitude
                // or interroNeedId from JumpToDrugStoreList, are sent along with these.
                bundle.putString("prescriptId", prescriptionNum);
                bundle.putInt("portType", portType);
                bundle.putString("pharmacyId", pharmacyId);
                // The details fragment is placed in frameLayout_activity through this fragment's
                // manager.
                UserPrescriptionDetailsFragment.startFragment(R.id.frameLayout_activity, UserPrescriptionDetailsFragment.class, bundle, getFragmentManager());
            }
        });
    }


    /**
     * Asks for the pharmacy type of a prescription and broadcasts it. The call is asynchronous, so
     * the result is seen only by EventBus subscribers and by later reads of pharmacyType.
     */
    private void onDrugsType(String prescriptId, String pharmacyId) {
        RequestCenter.UserInfo_4a417(prescriptId, pharmacyId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                jsonObject.getIntValue("msg");
                // getIntValue gives 0 when the key is absent, so a reply without pharmacyType
                // resets the field to 0.
                pharmacyType = jsonObject.getIntValue("pharmacyType");
                //使用EventBus发送数据
                EventBus.getDefault().post(new UserOrder(pharmacyType));
                // The UserOrder event has already been posted on the default EventBus just above,
                // with the same value.
                Log.i("pharmacyType", pharmacyType + "");
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                OkHttpException exception = (OkHttpException) reasonObj;
                String message = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), message + ecode);
            }
        });
    }

    /**
     * Binds one row for each PrescriptionBean. What the row shows and which buttons act depends on
     * the prescription's type and status.
     */
    private class PrescriptionAdapter extends RecyclerCommonAdapter<PrescriptionBean> {


        /**
         * 适配器构造器
         *
         * @param context    上下文环境
         * @param datas      数据集
         * @param layoutResId 资源
         */
        public PrescriptionAdapter(Context context, List<PrescriptionBean> datas, int layoutResId) {
            super(context, datas, layoutResId);
        }


        /**
         * Rows are reused, so this method first hides both price layouts and shows the bottom
         * button, then each branch sets what it needs.
         */
        @Override
        protected void convert(ViewHolder holder, final PrescriptionBean item, int position) {
            //加载布局
            final View.OnClickListener[] onClickListener = new View.OnClickListener[1];
            // The one-element array is only a slot for building listeners. Each listener is
            // attached right after it is created, so overwriting the slot later does not change
            // buttons already set.
            final TextView prescriptionNum = holder.getView(R.id.prescriptionNum_tv);
            final TextView patientName = holder.getView(R.id.patientNameView_tv);
            final TextView createTime = holder.getView(R.id.createTimeView_tv);

            final TextView drugAmount = holder.getView(R.id.drugAmountView_tv);
            final TextView expressFee = holder.getView(R.id.expressFeeView_tv);

            LinearLayout drugAmountLayout = holder.getView(R.id.drugAmountLayout);
            LinearLayout expressFeeLayout = holder.getView(R.id.expressFeeLayout);

            // Both price rows start hidden. Statuses up to 3 return before they are shown, so
            // those rows never display prices.
            drugAmountLayout.setVisibility(View.GONE);
            expressFeeLayout.setVisibility(View.GONE);

            // This writes the fragment's interroNeedId field for each bound row, so it holds the
            // value of the last row bound.
            interroNeedId = item.getInterroNeedId();

            TextView bottomStatusButton = holder.getView(R.id.bottomStatusButton_tv);
            final TextView topStatusButton = holder.getView(R.id.topStatusButton_tv);
            final TextView cancelButton = holder.getView(R.id.tv_quxiao);

            prescriptionNum.setText(item.getPrescriptId());
            patientName.setText(item.getPatientName());
            createTime.setText(item.getCreateTime());

            int type = item.getType();
            int status = item.getStatus();
            int isHaoYaoShi = item.getIsHaoYaoShi();
            Log.i(TAG, "convert: " + isHaoYaoShi);

            // A previous binding may have hidden the bottom button (for example type 1, status 5),
            // so it is shown again here.
            bottomStatusButton.setVisibility(View.VISIBLE);

            // Statuses 0 to 3 are laid out the same for every type. 0, 2 and 3 offer drugstore
            // selection, and 1 offers cancel through the confirmation dialog.
            switch (status) {
                case 0:
                    topStatusButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    bottomStatusButton.setText(getString(R.string.select_drugstore));
                    // Each listener reads the id from the bound item at click time, so it sends
                    // this row's ids and not those of the last row bound.
                    onClickListener[0] = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpToDrugStoreList(item.getPrescriptId(), item.getInterroNeedId());
                        }
                    };
                    bottomStatusButton.setOnClickListener(onClickListener[0]);
                    break;
                // While waiting for an order, the bottom button acts as cancel: it stores this
                // row's id and opens the shared confirmation dialog.
                case 1:
                    cancelButton.setVisibility(View.GONE);
                    topStatusButton.setVisibility(View.VISIBLE);
                    topStatusButton.setText(getString(R.string.waiting_order));
                    bottomStatusButton.setText(getString(R.string.cancel));
                    onClickListener[0] = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // prescriptId must be set before the dialog is shown, because its
                            // confirm button calls requestCancel, which reads this field.
                            prescriptId = item.getPrescriptId();
                            myDialog.show();
                        }
                    };
                    bottomStatusButton.setOnClickListener(onClickListener[0]);
                    break;
                case 2:
                    topStatusButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    topStatusButton.setText(getString(R.string.have_refused));
                    bottomStatusButton.setText(getString(R.string.select_drugstore));
                    onClickListener[0] = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpToDrugStoreList(item.getPrescriptId(), item.getInterroNeedId());
                        }
                    };
                    bottomStatusButton.setOnClickListener(onClickListener[0]);
                    break;
                case 3:
                    cancelButton.setVisibility(View.GONE);
                    topStatusButton.setVisibility(View.VISIBLE);
                    topStatusButton.setText(getString(R.string.canceled));
                    bottomStatusButton.setText(getString(R.string.select_drugstore));
                    onClickListener[0] = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JumpToDrugStoreList(item.getPrescriptId(), item.getInterroNeedId());
                        }
                    };
                    bottomStatusButton.setOnClickListener(onClickListener[0]);
                    break;
                default:
                    break;
            }

            // Negative statuses also end here, after the first switch has matched no case.
            if (status <= 3) {
                return;
            }
            // Type 2 rows show only the drug price. Type 1 rows show the drug price and the
            // postage.
            if (type == 2) {
                drugAmountLayout.setVisibility(View.VISIBLE);
                drugAmount.setText(item.getDrugPrice() + "元");
                // In type 2, status 8 has no break and falls into case 5. The bottom button
                // therefore ends with the drug-code text and listener, and the cancel button is
                // shown.
                switch (status) {
                    // The text and listener set here are replaced by the case 5 code that follows;
                    // what is left is the cancel button being hidden before case 5 shows it again.
                    case 8:
                        cancelButton.setVisibility(View.GONE);
                        bottomStatusButton.setText(getString(R.string.cancel));
                        onClickListener[0] = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                prescriptId = item.getPrescriptId();
                                myDialog.show();
                            }
                        };
                        bottomStatusButton.setOnClickListener(onClickListener[0]);
                        // continues with the status 5 setup
                    case 5:
                        // For a type 2 order that has been accepted, the bottom button fetches the
                        // drug code and a separate cancel button opens the confirmation dialog.
                        topStatusButton.setVisibility(View.VISIBLE);
                        topStatusButton.setText(getString(R.string.have_order));
                        bottomStatusButton.setText(getString(R.string.look_drug_code));
                        onClickListener[0] = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                prescriptId = item.getPrescriptId();
                                requestMedicineCode();
                            }
                        };
                        bottomStatusButton.setOnClickListener(onClickListener[0]);
                        cancelButton.setVisibility(View.VISIBLE);
                        // The slot is reused for the cancel listener; the drug-code listener is
                        // already attached to the bottom button.
                        onClickListener[0] = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                prescriptId = item.getPrescriptId();
                                myDialog.show();
                            }
                        };
                        cancelButton.setOnClickListener(onClickListener[0]);
                        break;
                    // A type 2 order that has been collected has no actions, so both buttons are
                    // hidden.
                    case 7:
                        topStatusButton.setVisibility(View.VISIBLE);
                        topStatusButton.setText(getString(R.string.have_drug));
                        bottomStatusButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } else if (type == 1) {
                // Type 1 rows show both price rows; drugAmount and expressFee get the float values
                // with 元 appended.
                drugAmountLayout.setVisibility(View.VISIBLE);
                expressFeeLayout.setVisibility(View.VISIBLE);

                drugAmount.setText(item.getDrugPrice() + "元");
                expressFee.setText(item.getPostPrice() + "元");
                switch (status) {
                    // Status 4 means the order is accepted and awaiting payment: the bottom button
                    // pays and the cancel button opens the confirmation dialog.
                    case 4:
                        topStatusButton.setVisibility(View.VISIBLE);
                        topStatusButton.setText(getString(R.string.have_order));
                        bottomStatusButton.setText(getString(R.string.pay));
                        onClickListener[0] = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This starts the pharmacy-type request, then builds the payment
                                // bundle at once, without waiting for that reply.
                                onDrugsType(item.getPrescriptId(), item.getPharmacyId());
                                Bundle bundle = new Bundle();
                                // The float prices become decimal strings and are added as
                                // BigDecimal. For example, "12.5" plus "6.0" gives exactly 18.5
                                // before it is turned back into a float.
                                String drugPrice = Float.toString(item.getDrugPrice());
                                String postPrice = Float.toString(item.getPostPrice());
                                BigDecimal bigDecimal1 = new BigDecimal(drugPrice);
                                BigDecimal bigDecimal2 = new BigDecimal(postPrice);
                                // The float sum is what goes into the bundle as price; the two
                                // parts are not passed separately.
                                float price = bigDecimal1.add(bigDecimal2).floatValue();
                                Log.e(TAG, "onClick: drugPrice:" + drugPrice);
                                Log.e(TAG, "onClick: postPrice:" + postPrice);
                                Log.e(TAG, "onClick: price:" + price);
                                bundle.putFloat("price", price);
                                bundle.putString("payTradeNo", item.getPayTradeNo());
                                // Page type 202, together with payTradeNo and prescriptId, is what
                                // the payment screen receives for this order.
                                bundle.putInt("pageType", 202);
                                bundle.putString("prescriptId", item.getPrescriptId());
                                // This puts the field's current value, which comes from an earlier
                                // onDrugsType reply (0 if there was none); the reply to this click
                                // only updates the field and the EventBus event.
                                bundle.putInt("pharmacyType", pharmacyType);
                                // A fresh local Bundle is used here, so none of the shared
                                // bundle's keys reach the payment screen.
                                SelectPayTypeFragment.startFragment(R.id.frameLayout_activity, SelectPayTypeFragment.class, bundle, getFragmentManager());
                            }
                        };
                        bottomStatusButton.setOnClickListener(onClickListener[0]);
                        cancelButton.setText(getString(R.string.cancel));
                        cancelButton.setVisibility(View.VISIBLE);
                        // The same confirmation-dialog flow as the other cancel buttons, reached
                        // through cancelButton.
                        onClickListener[0] = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                prescriptId = item.getPrescriptId();
                                myDialog.show();
                            }
                        };
                        cancelButton.setOnClickListener(onClickListener[0]);
                        break;
                    // While a type 1 order waits to be shipped, there is no bottom action. A
                    // cancel button is shown only when isHaoYaoShi is 1.
                    case 5:
                        Log.i(TAG, "convert: 5555");
                        bottomStatusButton.setVisibility(View.GONE);
                        topStatusButton.setVisibility(View.VISIBLE);
                        topStatusButton.setText(getString(R.string.waiting_send_goods));

                        // With any other isHaoYaoShi value, for example 0, the else branch hides
                        // the cancel button.
                        if (isHaoYaoShi==1){
                            cancelButton.setVisibility(View.VISIBLE);
                            onClickListener[0] = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Util.showToast("取消弹窗");
                                    prescriptId = item.getPrescriptId();
                                    myDialog.show();
                                }
                            };
                            cancelButton.setOnClickListener(onClickListener[0]);
                        } else {
                            cancelButton.setVisibility(View.GONE);
                        }

                        break;
                    // Statuses 6 and 7 both open the express-tracking screen; they differ only in
                    // the top label.
                    case 6:
                        topStatusButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.GONE);
                        topStatusButton.setText(getString(R.string.sent_goods));
                        bottomStatusButton.setText(getString(R.string.look_express));
                        // The local prescriptId shadows the field, so the fragment's prescriptId
                        // is not changed by this click.
                        onClickListener[0] = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String prescriptId = item.getPrescriptId();
                                // The shared bundle is reused, so keys from earlier row clicks,
                                // such as portType or pharmacyId, go to LookExpressFragment as
                                // well.
                                bundle.putString("prescriptId", prescriptId);
                                LookExpressFragment.startFragment(R.id.frameLayout_activity, LookExpressFragment.class, bundle, getFragmentManager());
                            }
                        };
                        bottomStatusButton.setOnClickListener(onClickListener[0]);
                        break;
                    // Same tracking action as status 6; the label shows the goods as received.
                    case 7:
                        cancelButton.setVisibility(View.GONE);
                        topStatusButton.setVisibility(View.VISIBLE);
                        topStatusButton.setText(getString(R.string.received_goods));
                        bottomStatusButton.setText(getString(R.string.look_express));
                        onClickListener[0] = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String prescriptId = item.getPrescriptId();
                                bundle.putString("prescriptId", prescriptId);
                                LookExpressFragment.startFragment(R.id.frameLayout_activity, LookExpressFragment.class, bundle, getFragmentManager());
                            }
                        };
                        bottomStatusButton.setOnClickListener(onClickListener[0]);
                        break;
                    // Status 8 for type 1 shows only a label, with no action buttons.
                    case 8:
                        cancelButton.setVisibility(View.GONE);
                        topStatusButton.setVisibility(View.VISIBLE);
                        topStatusButton.setText(getString(R.string.waiting_qianming));
                        bottomStatusButton.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Fetches page pageNow for the current search text and merges it according to
     * refreshingOrLoad. Callers set both fields first, as onRefresh and onListLoad do.
     */
    private void request() {
        String patientName;
        // An empty search field sends an empty patient name, which the request passes as is.
        if (!searchViewMyPrescriptionListFragment.getText().toString().isEmpty()) {
            patientName = searchViewMyPrescriptionListFragment.getText().toString();
        } else {
            patientName = "";
        }
        // The mode is fixed when the request is made, so a response is applied as refresh or
        // load-more according to the request that produced it.
        final int loadType = refreshingOrLoad;
        // The page number is sent as a decimal string, for example "3".
        RequestCenter.UserInfo_4a401(userId, token, patientName, "" + pageNow, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
//处方单列表
                if (swipeRefreshRecyclerView == null) {
                    return;
                }
                // Both indicators are stopped before the msg code is checked, so they stop on
                // error codes as well.
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);

                String result = responseObj.toString();

                JSONObject jsonObject = JSONObject.parseObject(result);
                // getIntValue gives 0 for a missing key. A missing pageSize therefore makes every
                // non-null page count as full, since size < 0 is never true.
                int msg = jsonObject.getIntValue("msg");
                // The server supplies the page size; a page shorter than this counts as the last
                // page.
                int pageSize = jsonObject.getIntValue("pageSize");
                JSONArray data = jsonObject.getJSONArray("data");
                switch (msg) {
                    case 1:
                        // Example: on a load more from page 2 to 3 that returns 4 items with
                        // pageSize 10, loading is marked complete and pageNow drops back to 2.
                        if (data == null || data.size() < pageSize) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            // Only a load more decrements the page; a refresh leaves it at 1.
                            if (loadType == 2) {
                                //如果当前是加载更多且返回数据不够，则表示没有更多，故为防止导致下一次请求pageNow增加，应减1。
                                pageNow--;
                            }
                        }
                        // A null data array leaves the current list and adapter untouched, though
                        // loading was already marked complete above.
                        if (data != null) {
                            // fastjson turns each array element into a PrescriptionBean.
                            List<PrescriptionBean> prescriptionBeanListRequest = data.toJavaList(PrescriptionBean.class);

                            // On refresh the old list is emptied, then the field points at the new
                            // page, so later load-more pages are appended to that new list.
                            if (loadType == 1) {
                                prescriptionBeanList.clear();
                                prescriptionBeanList = prescriptionBeanListRequest;
                            } else if (loadType == 2) {
                                prescriptionBeanList.addAll(prescriptionBeanListRequest);
                            }
                            // The adapter gets the same list object the fragment keeps, so the
                            // next load more appends to what is on screen.
                            prescriptionAdapter.setData(prescriptionBeanList);
                        }
                        break;
                    // Codes 0 and -1 show a toast and pass null data to the adapter, but
                    // prescriptionBeanList keeps its contents for the next append.
                    case 0:
                        Util.showToast(getContext(), "参数错误或无此用户");
                        prescriptionAdapter.setData(null);
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        prescriptionAdapter.setData(null);
                        break;
                    // A -2 code marks loading as complete. A refresh of page 1 that already had
                    // items also clears the list.
                    case -2:
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        // For example, after a cancel on a list whose only row goes away, a page-1
                        // refresh that gets -2 empties the list instead of keeping the old rows.
                        if (loadType == 1 && prescriptionBeanList.size() > 0) {
                            if (pageNow == 1) {
                                //如果当前是下拉刷新，抬头请求，返回msg=-2，则清空数据。
                                prescriptionBeanList.clear();
                                prescriptionAdapter.setData(prescriptionBeanList);
                            }
                        }
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                // Util.Cancel is called on failure as well, matching the calls made after the
                // other requests.
                Util.Cancel();
                // A failed load more takes the page number back, so the next try asks for the same
                // page. This runs before the null check, so it still happens after the view is
                // destroyed.
                if (loadType == 2) {
                    pageNow--;
                }
                // After onDestroyView the bound view is null, so the UI updates below are skipped.
                if (swipeRefreshRecyclerView == null) {
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                OkHttpException exception = (OkHttpException) reasonObj;
                String message = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), message + ecode);
            }

        });
    }

    /**
     * Reads the arguments, the stored credentials and the host location, and creates the list and
     * the shared bundle that initView and the click handlers use.
     */
    private void initData() {
        // When arguments are absent, activityType keeps its -1 default.
        bundle1 = getArguments();
        if (bundle1 != null) {
            activityType = bundle1.getInt("ActivityType");
            Log.e(TAG, "initData: prescriptId:" + prescriptId);
        }

        // The outgoing bundle is created once and shared by detail, express and drugstore
        // navigation, so its keys build up across clicks.
        bundle = new Bundle();

        // userId and token come from the private "user_data" preferences; missing keys give null,
        // which request() then sends.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", null);
        token = sharedPreferences.getString("token", null);
        // This must exist before the first refresh, since a refresh calls clear() on it.
        prescriptionBeanList = new ArrayList<>();
        // The cast assumes the host is a BaseActivity; the null check only covers a missing
        // activity.
        activity = (BaseActivity) getActivity();
        if (activity != null) {
            longitude = activity.getLongitude();
            latitude = activity.getLatitude();
        }
    }

    /**
     * Unbinding sets the bound views to null, and request() checks for that in its callbacks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Back key in the layout: with activityType 1000011 it opens ConversationActivity and finishes
     * the host; otherwise it delegates to the activity's back handling.
     */
    @OnClick(R.id.backKey_activity_or_fragment)
    public void onViewClicked() {
        if (activityType == 1000011) {
            Intent intent = new Intent(getActivity(), ConversationActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else {
            getActivity().onBackPressed();
        }

    }

    /**
     * Pull-to-refresh always reloads from page 1 in replace mode.
     */
    @Override
    public void onRefresh() {
        refreshingOrLoad = 1;
        pageNow = 1;
        request();
    }

    /**
     * Load more moves to the next page in append mode. request() takes the increment back if the
     * page is short or fails.
     */
    @Override
    public void onListLoad() {
        pageNow = pageNow + 1;
        refreshingOrLoad = 2;
        request();
    }

    /**
     * Fetches the pickup drug code for prescriptId, which the clicked row set, and shows it in the
     * drug-code dialog.
     */
    private void requestMedicineCode() {
        if (isAdded() == false) {
            Util.tanchu(getContext());
        }
        // userId and token come from initData; prescriptId is the one the row stored just before
        // this call.
        RequestCenter.UserInfo_4a405(userId, token, prescriptId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                Util.Cancel();
                String result = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(result);
                int msg = jsonObject.getIntValue("msg");
                // Only msg 1 fills and shows the dialog; every other code shows a toast.
                switch (msg) {
                    case 1:
                        // The code is shown as returned, with no formatting.
                        String code = jsonObject.getString("drugCode");
                        medicineCodeView.setText(code);
                        lookMedicineCodeDialog.show();
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -2:
                        Util.showToast(getContext(), "状态和类型错误");
                        break;
                    case -3:
                        Util.showToast(getContext(), "该userId下没有该处方单号");
                        break;
                    case 0:
                        Util.showToast(getContext(), "参数错误或无此用户");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The failure toast shows the exception message and the code joined directly.
                OkHttpException exception = (OkHttpException) reasonObj;
                String message = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), message + ecode);
                Util.Cancel();
            }
        });
    }

    /**
     * Opens the drugstore selection, hosted by LoginActivity with pageType 112, with the
     * prescription, the question id and the stored location. The result comes back to
     * onActivityResult.
     */
    private void JumpToDrugStoreList(String prescriptId, String interroNeedId) {
        // The bundle is created here too if it is missing, so this path works even if initData has
        // not set it.
        if (bundle == null) bundle = new Bundle();
        bundle.putString("prescriptId", prescriptId);
        bundle.putDouble("longitude", longitude);
        bundle.putDouble("latitude", latitude);
        bundle.putString("interroNeedId", interroNeedId);
        // The shared bundle is added as extras, so keys put by earlier clicks are passed on as
        // well.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        intent.putExtra("pageType", 112);
        intent.putExtras(bundle);
        // Request code 1; onActivityResult refreshes for any request code and result code.
        startActivityForResult(intent, 1);
        Log.i(TAG, "MyToDrugStoreList: " + prescriptId + "  " + longitude + " " + latitude);

    }

    /**
     * When the base class does not handle back and activityType is 1000011, ConversationActivity
     * is opened and the host finished. The return value is taken from the base class.
     */
    @Override
    public boolean onBackPressed() {
        Log.e(TAG, "" + super.onBackPressed());
        if (super.onBackPressed() == false) {
            if (activityType == 1000011) {
                Intent intent = new Intent(getActivity(), ConversationActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        }
        return super.onBackPressed();
    }

    /**
     * Each time the fragment is shown again, the list restarts from page 1 with the refresh
     * indicator on.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e(TAG, "onHiddenChanged: " + hidden);
        bundle.getBoolean("isRefresh", false);
        // Hiding the fragment does nothing; only showing it triggers the reload.
        if (hidden == false) {
            pageNow = 1;
            swipeRefreshRecyclerView.setRefreshing(true);
        }
    }

    /**
     * Sets the list to refreshing; the next request reads the search field again, so the new text
     * is used.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        swipeRefreshRecyclerView.setRefreshing(true);
    }

    /**
     * Every result from a started activity, including the drugstore selection, resets paging and
     * sets the list refreshing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult: ");
        super.onActivityResult(requestCode, resultCode, data);
        // pageNow is reset before refreshing, so the reload starts from the first page.
        pageNow = 1;
        swipeRefreshRecyclerView.setRefreshing(true);
    }
}
