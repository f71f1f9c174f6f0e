/*
 * Shows a pharmacy's paged list of prescription orders, loaded from the server through
 * RequestCenter.UserInfo_3C200, with pull-to-refresh, load-more, a search box and filter values.
 * Refresh and load share the paging state (pageNow and refreshingOrLoad) and one backing list,
 * prescriptionBeanList, which the response callback clears or appends to before passing it to the
 * adapter. The shared arguments Bundle carries values to the fragments opened from here: the
 * filter screen, prescription details, and the express entry and view screens. Coming back to this
 * fragment, onHiddenChanged reads values put in that Bundle and may re-run the query. A dialog,
 * built once per view, collects a drug code for a chosen item and submits it with UserInfo_3C201,
 * then refreshes the list on success.
 */
package com.briroren.suieya.drugstore.mainView;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.PrescriptionDetailsFragment;
import com.briroren.suieya.base.module.bean02.PrescriptionBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.drugstore.fragment.FillInExpressFragment;
import com.briroren.suieya.drugstore.fragment.FiltrateWithDrugCodeFragment002;
import com.briroren.suieya.drugstore.fragment.LookExpressFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both list callbacks, so the SwipeRefreshRecyclerView calls onRefresh for a pull-down
 * and onListLoad when the user scrolls to the end.
 */
public class DrugstoreWaitingDrugFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        SwipeRefreshAdapterView.OnListLoadListener {
    /**
     * 1-based page number sent with each request; a refresh resets it to 1, a load adds 1 first,
     * and a failed or short load takes that 1 back.
     */
    int pageNow = 1;
    /**
     * Mode of the next request: 1 replaces the list (refresh) and 2 appends to it (load more);
     * request() and its callbacks only act on these two values.
     */
    int refreshingOrLoad = 1;
    /**
     * Filter values sent with each list request; onRefresh clears all three to empty strings, and
     * onHiddenChanged sets them from the arguments Bundle.
     */
    String startTime = "";
    String endTime = "";
    String drugCode = "";
    @BindView(R.id.swipe_refresh_recycler_view)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.filtrate_drugstoreWaitingDrugFragment)
    TextView filtrateButton;
    @BindView(R.id.searchView)
    EditText searchView;
    /**
     * Backing list that request() fills; it is created in initData before initView hands it to the
     * adapter, and it is the list passed back to the adapter after each successful page.
     */
    private List<PrescriptionBean> prescriptionBeanList;
    private Adapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String userId;
    private String token;
    private String prescriptId;
    /**
     * Bundle from getArguments(), or a new one if there were none, so putting values into it never
     * meets null; the same object is passed to each fragment started from here and is read again
     * in onHiddenChanged.
     */
    private Bundle arguments;
    private TextWatcher textWatcher;
    private int type;
    private View.OnClickListener onClickListener;
    private MyDialog drugCodeDialog;
    private View inputDrugCodeDialogLayout;
    private EditText drugCodeView;
    /**
     * Prescription id of the item whose button was tapped last; commitMedicineCode sends it with
     * the typed code, and onHiddenChanged may overwrite it from the Bundle.
     */
    private String itemPrescriptId;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog layout is inflated here, alongside the main view, so it exists before
        // initView wires its buttons and puts it into the dialog.
        View view = inflater.inflate(R.layout.fragment_drugstore_waiting_drug, container, false);
        inputDrugCodeDialogLayout = inflater.inflate(R.layout.dialog_input_drug_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Order matters: the listeners must exist before initView attaches them, and initData must
        // create prescriptionBeanList and arguments before initView builds the adapter and click
        // handlers that use them.
        initInterface();
        initData();
        initView();

        return view;
    }

    /**
     * Builds the two listeners that initView attaches: a search-box watcher and one click handler
     * shared by the two dialog buttons.
     */
    private void initInterface() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each finished edit of the search text starts a full refresh, so every keystroke
            // sends a page-1 request; as onRefresh clears the date and drug-code filters, typing
            // also drops any filter chosen earlier.
            @Override
            public void afterTextChanged(Editable s) {
                onRefresh();
            }
        };
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // The close button only hides the soft keyboard for the dialog layout; the
                    // dialog is dismissed only on a successful submit in commitMedicineCode.
                    case R.id.closeButton_setInquiryPriceDialogItem: {
                        Util.HideKeyboard(inputDrugCodeDialogLayout);
                    }
                    break;
                    case R.id.quoteButton_setInquiryPriceDialogItem: {
                        commitMedicineCode();
                    }
                    break;
                }

            }
        };
    }

    /**
     * Wires the drug-code dialog, the search box and the list view, then starts the first load.
     */
    private void initView() {
        // Both dialog buttons share onClickListener, which tells them apart by view id.
        inputDrugCodeDialogLayout.findViewById(R.id.closeButton_setInquiryPriceDialogItem).setOnClickListener(onClickListener);
        inputDrugCodeDialogLayout.findViewById(R.id.quoteButton_setInquiryPriceDialogItem).setOnClickListener(onClickListener);
        drugCodeView = inputDrugCodeDialogLayout.findViewById(R.id.inputView);
        drugCodeDialog = new MyDialog(getContext());
        drugCodeDialog.setContentView(inputDrugCodeDialogLayout);

        searchView.addTextChangedListener(textWatcher);
        // The adapter gets prescriptionBeanList from initData, which is why initData runs first in
        // onCreateView.
        adapter = new Adapter(getContext(), prescriptionBeanList, R.layout.item_card_drugstore_prescription);

        swipeRefreshRecyclerView.setEmptyText(getString(R.string.no_order_data));
        swipeRefreshRecyclerView.getLoadConfig().setLoadCompletedText(getString(R.string.no_more));

        recyclerView = swipeRefreshRecyclerView.getScrollView();
        swipeRefreshLayout = swipeRefreshRecyclerView.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshRecyclerView.setAdapter(adapter);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        // Shows the refresh spinner at once; the first request comes from onRefresh, by way of the
        // refresh listener set just above.
        swipeRefreshRecyclerView.setRefreshing(true);

        // Tapping a row opens the prescription details for that row's bean, passing its id, status
        // and type in the shared Bundle.
        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View view, int position) {
                Util.HideKeyboard(view);
                List<PrescriptionBean> data = adapter.getData();
                // adapter.getData() may be null after an error response, since request() passes
                // null to setData for those codes; then a tap does nothing.
                if (data != null) {
                    PrescriptionBean prescriptionBean = data.get(position);
                    int status = prescriptionBean.getStatus();
                    type = prescriptionBean.getType();
                    prescriptId = prescriptionBean.getPrescriptId();
                    arguments.putString("prescriptId", prescriptId);
                    arguments.putInt("status", status);
                    arguments.putInt("type", type);
                    PrescriptionDetailsFragment.startFragment(R.id.frameLayout_activity, PrescriptionDetailsFragment.class, arguments, getFragmentManager());
                }
            }
        });
        // A tap on the empty-list placeholder only hides the keyboard.
        swipeRefreshRecyclerView.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.HideKeyboard(view);
            }
        });

    }

    /**
     * Reads the saved user id and token from the "user_data" preferences; both are null if they
     * were never stored, and they are sent as they are with each request.
     */
    private void initData() {
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        prescriptionBeanList = new ArrayList<>();


    }

    /**
     * Sends one list request using the current search text, page and filters, then updates the
     * list in the callback according to the mode in force when the call was made.
     */
    private void request() {
        String encoadeUtf = searchView.getText().toString();

        // The mode is copied into a final local so the callback uses the mode of this call, even
        // if another refresh or load changes refreshingOrLoad before the response comes back.
        final int loadType = refreshingOrLoad;
        RequestCenter.UserInfo_3C200(userId, token, pageNow + "", encoadeUtf, startTime, endTime, drugCode, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // ButterKnife sets bound fields to null on unbind, so a response that arrives
                // after onDestroyView is dropped here instead of touching views that are gone.
                if (swipeRefreshRecyclerView == null) return;
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                // getIntValue gives 0 for a missing key, so a response with no "msg" goes to the 0
                // branch, and a missing "pageSize" makes the short-page test below never true
                // unless data is null.
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                int pageSize = jsonObject.getIntValue("pageSize");
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                switch (msg) {
                    // Any msg not listed below shows a toast with the code and clears the
                    // adapter's data; -1 and -2 do the same with their own messages.
                    default: {
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        adapter.setData(null);
                    }
                    break;
                    case 1: {
                        // A page shorter than pageSize counts as the last one. For example, with
                        // pageSize 10, a load of page 3 that returns 4 rows marks loading
                        // complete, moves pageNow back from 3 to 2 and appends the 4 rows.
                        if (jsonArray == null || jsonArray.size() < pageSize) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            if (loadType == 2) {
                                pageNow--;
                            }
                        }
                        if (jsonArray != null) {
                            List<PrescriptionBean> list = jsonArray.toJavaList(PrescriptionBean.class);
                            // Mode 1 swaps the list contents for the new page and mode 2 appends
                            // to them; in both cases the same list object goes back to the
                            // adapter.
                            if (loadType == 1) {
                                prescriptionBeanList.clear();
                                prescriptionBeanList.addAll(list);
                            } else if (loadType == 2) {
                                prescriptionBeanList.addAll(list);
                            }
                            adapter.setData(prescriptionBeanList);
                        }
                    }
                    break;
                    case 0: {
                        // Code 0 marks loading complete; on a refresh it also empties a non-empty
                        // list so that old rows are not left on screen. On a load, pageNow is not
                        // moved back here.
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        if (loadType == 1) {
                            if (prescriptionBeanList.size() > 0) {
                                prescriptionBeanList.clear();
                                adapter.setData(prescriptionBeanList);
                            }
                        }
                    }
                    break;
                    case -1: {
                        Util.showToast(getContext(), "参数为空");
                        adapter.setData(null);
                    }
                    break;
                    case -2: {
                        Util.showToast(getContext(), "该药店编号不存在");
                        adapter.setData(null);
                    }
                    break;
                }
            }

            // Turns off both spinners; for a load it undoes the pageNow increment, so the next
            // load asks for the same page again.
            @Override
            public void onFailure(Object reasonObj) {
                if (swipeRefreshRecyclerView == null) return;
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                if (loadType == 2) {
                    pageNow--;
                }
                // Assumes the failure object is an OkHttpException and shows its message followed
                // by its code.
                String emsg = ((OkHttpException) reasonObj).getEmsg().toString();
                int ecode = ((OkHttpException) reasonObj).getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * Pull-down refresh: clears all filters, goes back to page 1 in replace mode and requests
     * again.
     */
    @Override
    public void onRefresh() {
        refreshingOrLoad = 1;
        startTime = "";
        endTime = "";
        drugCode = "";
        pageNow = 1;
        request();
        Log.e(TAG, "onRefresh: ");
    }

    /**
     * Load more: moves to the next page in append mode; request() moves pageNow back if that page
     * fails or is short.
     */
    @Override
    public void onListLoad() {
        pageNow++;
        refreshingOrLoad = 2;
        request();
    }

    /**
     * Unbinding nulls the bound views, which the null checks in request()'s callbacks rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Opens the filter screen with the shared Bundle, marked with isWithDrugCode; the filter
     * values come back through onHiddenChanged.
     */
    @OnClick(R.id.filtrate_drugstoreWaitingDrugFragment)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filtrate_drugstoreWaitingDrugFragment: {
                if (arguments == null) {
                    arguments = new Bundle();
                }
                arguments.putBoolean("isWithDrugCode", true);
                FiltrateWithDrugCodeFragment002.startFragment(R.id.frameLayout_activity, FiltrateWithDrugCodeFragment002.class, arguments, getFragmentManager());
            }
            break;
        }
    }

    /**
     * Taps on the top bar hide the soft keyboard.
     */
    @OnClick(R.id.top_layout)
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.top_layout: {
                Util.HideKeyboard(view);
            }
            break;
        }
    }

    /**
     * Runs when this fragment is shown again after another screen covered it, and reads two flags
     * that the other screen may have put in the shared Bundle.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            if (arguments != null) {
                // With isRequest set, the list reloads from page 1 using the startTime, endTime
                // and drugCode in the Bundle, each defaulting to an empty string. The flag is then
                // cleared so that showing the fragment again does not repeat the query.
                if (arguments.getBoolean("isRequest", false)) {
                    refreshingOrLoad = 1;
                    startTime = arguments.getString("startTime", "");
                    endTime = arguments.getString("endTime", "");
                    drugCode = arguments.getString("drugCode", "");
                    pageNow = 1;
                    request();
                    arguments.putBoolean("isRequest", false);
                    Log.e(TAG, "onHiddenChanged: startTime:" + startTime);
                    Log.e(TAG, "onHiddenChanged: endTime:" + endTime);
                    Log.e(TAG, "onHiddenChanged: drugCode:" + drugCode);
                }
            }
        }
        if (!hidden) {
            if (arguments != null) {
                // With isAllSignature set, the prescriptId in the Bundle becomes the current item
                // id, and the flag is cleared so it is read only once.
                if (arguments.getBoolean("isAllSignature", false)) {
                    Log.e(TAG, "onHiddenChanged: isAllSignature");
                    Log.e(TAG, "onHiddenChanged: type=" + type);
                    itemPrescriptId = arguments.getString("prescriptId");
                    arguments.putBoolean("isAllSignature", false);


                }
            }


        }

    }

    /**
     * Submits the typed drug code for itemPrescriptId and refreshes the list when the server
     * answers with 1.
     */
    private void commitMedicineCode() {
        String code = drugCodeView.getText().toString();
        // Codes shorter than 4 characters are refused here without a request; for example, "123"
        // shows a toast and "1234" is sent.
        if (code.length() < 4) {
            Util.showToast("取药码格式有误");
            return;
        }
        RequestCenter.UserInfo_3C201(userId, token, code, itemPrescriptId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    // Every code other than 1 only shows a toast, so the dialog stays open and the
                    // typed code can be corrected.
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                        break;
                    case 1:
                        drugCodeDialog.dismiss();
                        Util.showToast("提交成功");
                        // The qualified call reaches the fragment's onRefresh from inside the
                        // anonymous listener, reloading page 1 with filters cleared so that the
                        // list shows the item's new state.
                        DrugstoreWaitingDrugFragment.this.onRefresh();
                        break;
                    case 0:
                        Util.showToast("提交失败");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -2:
                        Util.showToast("该药店编号不存在或登录令牌错误");
                        break;
                    case -3:
                        Util.showToast("该药店未审核通过");
                        break;
                    case -4:
                        Util.showToast("取药码不正确");
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // As in request(), the failure object is cast to OkHttpException, and its message
                // and code are shown.
                String emsg = ((OkHttpException) reasonObj).getEmsg().toString();
                int ecode = ((OkHttpException) reasonObj).getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * Binds each PrescriptionBean to a card, choosing the status label, the bottom button text and
     * that button's action from the bean's type and status.
     */
    private class Adapter extends RecyclerCommonAdapter<PrescriptionBean> {

        public Adapter(Context context, List<PrescriptionBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(final ViewHolder holder, final PrescriptionBean item, int position) {
            TextView prescriptionNum_tv = (TextView) holder.getView(R.id.prescriptionNum_tv);
            TextView patientNameView_tv = (TextView) holder.getView(R.id.patientNameView_tv);
            TextView createTimeView_tv = (TextView) holder.getView(R.id.createTimeView_tv);
            TextView drugAmountView_tv = (TextView) holder.getView(R.id.drugAmountView_tv);
            TextView expressFeeView_tv = (TextView) holder.getView(R.id.expressFeeView_tv);
            TextView bottomStatusButton_tv = (TextView) holder.getView(R.id.bottomStatusButton_tv);
            TextView topStatusButton_tv = (TextView) holder.getView(R.id.topStatusButton_tv);

            prescriptionNum_tv.setText(item.getPrescriptId());
            patientNameView_tv.setText(item.getRealName());
            createTimeView_tv.setText(item.getCreateTime());
            drugAmountView_tv.setText(item.getDrugPrice()+"元");
            int type = item.getType();
            int status = item.getStatus();
            // For type 2 the express fee view is hidden in both handled statuses.
            if (type == 2) {
                switch (status) {
                    case 8: {
                        expressFeeView_tv.setVisibility(View.GONE);
                        topStatusButton_tv.setVisibility(View.VISIBLE);
                        topStatusButton_tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_button_wait_state));
                        topStatusButton_tv.setText(getString(R.string.wait_signature));
                        bottomStatusButton_tv.setText(getString(R.string.go_signature));
                        // The go-signature button opens the details screen with this item's id,
                        // status and type, as a row tap does, and also records the id in
                        // itemPrescriptId.
                        bottomStatusButton_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                itemPrescriptId = item.getPrescriptId();
                                arguments.putString("prescriptId", itemPrescriptId);
                                arguments.putInt("status", item.getStatus());
                                arguments.putInt("type", item.getType());
                                PrescriptionDetailsFragment.startFragment(R.id.frameLayout_activity, PrescriptionDetailsFragment.class, arguments, getFragmentManager());
                            }
                        });
                    }
                    break;
                    case 5: {
                        expressFeeView_tv.setVisibility(View.GONE);
                        topStatusButton_tv.setVisibility(View.VISIBLE);
                        topStatusButton_tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_button_wait_state));
                        topStatusButton_tv.setText(getString(R.string.wait_get_the_drug));
                        bottomStatusButton_tv.setText(getString(R.string.input_drug_code));
                        // Status 5 for type 2 records the item's id and opens the drug-code
                        // dialog; commitMedicineCode then sends the code with that id.
                        bottomStatusButton_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                itemPrescriptId = item.getPrescriptId();
                                if (drugCodeDialog != null) {
                                    drugCodeDialog.show();
                                }
                            }
                        });
                    }
                    break;
                }
            } else if (type == 1) {
                // For type 1 the express fee is shown whatever the status, before the switch.
                expressFeeView_tv.setVisibility(View.VISIBLE);
                expressFeeView_tv.setText(item.getPostPrice()+"元");
                switch (status) {
                    case 5: {
                        topStatusButton_tv.setVisibility(View.VISIBLE);
                        topStatusButton_tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_button_wait_state));
                        topStatusButton_tv.setText(getString(R.string.waiting_send_goods));
                        bottomStatusButton_tv.setText(getString(R.string.fill_in_express));
                        // Opens the express entry screen; only the prescription id is put in the
                        // Bundle, so status and type keep whatever values they held before.
                        bottomStatusButton_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                itemPrescriptId = item.getPrescriptId();
                                arguments.putString("prescriptId", itemPrescriptId);
                                FillInExpressFragment.startFragment(R.id.frameLayout_activity, FillInExpressFragment.class, arguments, getFragmentManager());
                            }
                        });
                    }
                    break;
                    case 6: {
                        topStatusButton_tv.setVisibility(View.VISIBLE);
                        topStatusButton_tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_button_pass_state));
                        topStatusButton_tv.setText(getString(R.string.sent_goods));
                        bottomStatusButton_tv.setText(getString(R.string.look_express));
                        // Opens the express view screen for this item, passing only its id in the
                        // Bundle.
                        bottomStatusButton_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                itemPrescriptId = item.getPrescriptId();
                                arguments.putString("prescriptId", itemPrescriptId);
                                LookExpressFragment.startFragment(R.id.frameLayout_activity, LookExpressFragment.class, arguments, getFragmentManager());
                            }
                        });
                    }
                    break;
                    // Type 1 with status 8 is handled the same way as type 2 with status 8, except
                    // that the express fee stays visible.
                    case 8: {
                        topStatusButton_tv.setVisibility(View.VISIBLE);
                        topStatusButton_tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_button_wait_state));
                        topStatusButton_tv.setText(getString(R.string.wait_signature));
                        bottomStatusButton_tv.setText(getString(R.string.go_signature));
                        bottomStatusButton_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                itemPrescriptId = item.getPrescriptId();
                                arguments.putString("prescriptId", itemPrescriptId);
                                arguments.putInt("status", item.getStatus());
                                arguments.putInt("type", item.getType());
                                PrescriptionDetailsFragment.startFragment(R.id.frameLayout_activity, PrescriptionDetailsFragment.class, arguments, getFragmentManager());
                            }
                        });
                    }
                    break;
                }
            }
        }
    }

}
