/*
 * Shows a paged, searchable list of pharmacies for one prescription, fetched with the stored user
 * id and token plus the coordinates and ids from the fragment arguments. Pull-to-refresh resets to
 * page one and replaces the list, while load-more asks for the next page and appends it; both go
 * through request(), which reads the shared pageNow and refreshingOrLoad fields. A row's send
 * button checks the pharmacy through onDrugsType(), which leads either to the address list or to a
 * home-delivery dialog. Declining delivery sends the prescription through commit().
 */
package com.briroren.suieya.base.fragment.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import android.widget.LinearLayout;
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
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.module.bean02.PharmacyBean;
import com.briroren.suieya.user.fragment.MapDrugstoreListFragment;
import com.briroren.suieya.user.fragment.MyPrescriptionListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for both pull-to-refresh and load-more events of its SwipeRefreshRecyclerView; the view
 * fields without modifiers are filled by the matching _ViewBinding class and set back to null when
 * it is unbound.
 */
public class UserSelectDrugstoreFragment extends BaseFragment implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    String TAG = "UserSelectDrugstoreFragment";
    Unbinder unbinder;
    TextView backKeyView;
    TextView findOnTheMapView;
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    EditText mEtSearch;
    SharedPreferences userData;
    private String userId;
    /**
     * Pharmacy chosen through a send button, kept in a field only so the delivery dialog's buttons
     * know which pharmacy to use.
     */
    private String pharmacyId;
    private String token;
    private PharmacyListAdapter pharmacyListAdapter;
    /**
     * Last page as parsed from the server; pharmacyBeanList below is the accumulated list handed
     * to the adapter.
     */
    private List<PharmacyBean> pharmacyBeans;
    private List<PharmacyBean> pharmacyBeanList;
    private Bundle arguments;
    private String prescriptId;
    private String interroNeedId;
    private Double longitude;
    private Double latitude;
    private MyDialog isExpressDialog;
    private View.OnClickListener onClickListener;
    /**
     * pharmacyType and isRX come from the last onDrugsType() reply and are forwarded through
     * arguments.
     */
    private int pharmacyType;
    private int isRX;
    /**
     * Stays -1 when the fragment has no arguments; with arguments but no ActivityType key, getInt
     * gives 0.
     */
    private int activityType = -1;
    //页面
    int refreshingOrLoad = 1;
    /**
     * refreshingOrLoad is 1 for a refresh and 2 for a load-more; pageNow is the 1-based page
     * number sent to the server.
     */
    int pageNow = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_user_select_drug_store, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Order matters: initInterface() must create onClickListener before initView() attaches it
        // to the dialog buttons, and initData() must load the user id, token and arguments before
        // request() sends them.
        initInterface();
        initData();
        initView();
        request();
        return inflate;
    }

    /**
     * Builds the shared click listener for the delivery dialog once and watches the search box.
     * The confirm button hands the chosen pharmacy and its type on to the address list; the
     * decline button sends the prescription to that pharmacy directly.
     */
    private void initInterface() {
        if (onClickListener == null) {
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.commit_OkDialogItem:
                            isExpressDialog.cancel();
                            // arguments is the fragment's own argument Bundle, so these keys
                            // travel on to the next fragment.
                            arguments.putString("pharmacyId", pharmacyId);
                            arguments.putInt("pharmacyType", pharmacyType);
                            arguments.putInt("isRX", isRX);
                            arguments.putInt("ActivityType", activityType);
                            AddressListFragment.startFragment(R.id.frameLayout_activity, AddressListFragment.class, arguments, getFragmentManager());
                            break;
                        case R.id.cancel_OkDialogItem:
                            commit(pharmacyId);
                            isExpressDialog.cancel();
                            break;
                    }
                }
            };
        }
        //edittext
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit only turns the refresh spinner on; the search text itself is read from
                // mEtSearch the next time request() runs.
                swipeRefreshRecyclerView.setRefreshing(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sets up the list, its divider, empty text and load-more footer, then builds the delivery
     * dialog once so later taps only need to show it.
     */
    private void initView() {
        DividerItem01 dividerItem01 = new DividerItem01(this.getContext(), LinearLayout.VERTICAL);
        dividerItem01.setDrawable(getResources().getDrawable(R.drawable.shape_divider_02));
        RecyclerView scrollView = swipeRefreshRecyclerView.getScrollView();
        SwipeRefreshLayout swipeRefreshLayout = swipeRefreshRecyclerView.getSwipeRefreshLayout();
        swipeRefreshRecyclerView.setEmptyText(this.getString(R.string.no_order_data));
        swipeRefreshRecyclerView.setLoadLayoutResource(R.layout.swipe_refresh_footer);
        swipeRefreshRecyclerView.setLoadAnimator(true);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        scrollView.addItemDecoration(dividerItem01);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Starts with no data; request() fills it through setData().
        pharmacyListAdapter = new PharmacyListAdapter(this.getContext(), null, R.layout.item_user_select_drugstore);
        swipeRefreshRecyclerView.setAdapter(pharmacyListAdapter);
        swipeRefreshRecyclerView.getLoadConfig().setLoadCompletedText("没有更多数据");
        //send选择发货方式dialog
        isExpressDialog = new MyDialog(this.getContext());
        View inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_hint_ok_item_02, null, false);
        isExpressDialog.setContentView(inflate);
        //绑定控件
        TextView title_dialogItem = inflate.findViewById(R.id.title_dialogItem);
        TextView hint_text_hintOkItem02 = inflate.findViewById(R.id.hint_text_hintOkItem02);
        TextView commit_OkDialogItem = inflate.findViewById(R.id.commit_OkDialogItem);
        TextView cancel_OkDialogItem = inflate.findViewById(R.id.cancel_OkDialogItem);
        //设置控件
        title_dialogItem.setText(this.getString(R.string.express_to_home));
        hint_text_hintOkItem02.setText(this.getString(R.string.is_need_express_demo));
        commit_OkDialogItem.setText(this.getString(R.string.is_need));
        cancel_OkDialogItem.setText(this.getString(R.string.no_need));
        //设置监听
        cancel_OkDialogItem.setOnClickListener(onClickListener);
        commit_OkDialogItem.setOnClickListener(onClickListener);

        //设置监听
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        // The spinner is turned on here because onCreateView() calls request() right after,
        // without going through onRefresh().
        swipeRefreshRecyclerView.setRefreshing(true);
        swipeRefreshRecyclerView.setEnabledLoad(true);
    }

    private void initData() {
        // userId and token are null when nothing is stored under these keys, and are then sent as
        // they are.
        userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        arguments = getArguments();
        pharmacyBeanList = new ArrayList<>();
        Log.e(TAG, "initData: " + arguments);
        if (arguments != null) {
            prescriptId = arguments.getString("prescriptId");
            // getDouble gives 0.0 for a missing key; with no arguments at all, longitude and
            // latitude stay null and request() sends them as the text "null".
            longitude = arguments.getDouble("longitude");
            latitude = arguments.getDouble("latitude");
            interroNeedId = arguments.getString("interroNeedId");
            activityType = arguments.getInt("ActivityType");
            Log.e(TAG, "initData: prescriptId:" + prescriptId);
        }

    }

    /**
     * Fetches page pageNow with the current search text. loadType is captured before the call so
     * the reply is handled as the refresh or load-more that started it, even if refreshingOrLoad
     * changes while the request is in flight.
     */
    private void request() {
        Log.i(TAG, "request: " + interroNeedId + "  " + longitude + "  " + latitude);
        String searchKey = mEtSearch.getText().toString();
        final int loadType = refreshingOrLoad;
        RequestCenter.UserInfo_4a402(userId, token, pageNow + "", interroNeedId, prescriptId, longitude + "", latitude + "", searchKey, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // backKeyView is nulled by unbind() in onDestroyView(), so a reply arriving after
                // the view is gone is dropped here.
                if (backKeyView == null) {
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                JSONObject obj = JSONObject.parseObject(responseObj.toString());
                int msg = obj.getIntValue("msg");//0参数错误或无此用户，1正确
                // getIntValue returns 0 when the key is missing, so a missing or zero page size
                // falls back to 10.
                int pageSize = obj.getIntValue("pageSize");
                if (pageSize == 0) {
                    pageSize = 10;
                }
                switch (msg) {
                    case 1:
                        JSONArray jsonArray = obj.getJSONArray("data");
                        // A page shorter than pageSize ends loading. Example: pageSize 10 and a
                        // load-more of page 3 returns 4 rows, so load is marked completed and
                        // pageNow goes back to 2, while the 4 rows are still appended below.
                        if (jsonArray == null || jsonArray.size() < pageSize) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            if (loadType == 2) {
                                pageNow--;
                            }
                        } else {
                            swipeRefreshRecyclerView.setEnabledLoad(true);
                        }
                        if (jsonArray != null) {
                            pharmacyBeans = jsonArray.toJavaList(PharmacyBean.class);
                            // A refresh replaces the whole list; a load-more appends to it.
                            if (loadType == 1) {
                                pharmacyBeanList.clear();
                                pharmacyBeanList.addAll(pharmacyBeans);
                            } else if (loadType == 2) {
                                Log.i(TAG, "onSuccess: " + pharmacyBeans);
                                pharmacyBeanList.addAll(pharmacyBeans);
                            }
                            pharmacyListAdapter.setData(pharmacyBeanList);
                        }
                        break;
                    // -2 is handled as no results: a refresh empties the list, and loading is
                    // marked completed in both modes.
                    case -2:
                        if (loadType == 1) {
                            pharmacyBeanList.clear();
                            pharmacyListAdapter.setData(pharmacyBeanList);
                        }
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        break;
                    // For 0, -1 and any other code the adapter data is set to null after the
                    // toast, whatever the load mode.
                    case 0:
                        Util.showToast(getContext(), "参数错误或无此用户");
                        pharmacyListAdapter.setData(null);
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        pharmacyListAdapter.setData(null);
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        pharmacyListAdapter.setData(null);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                // A failed load-more rolls pageNow back before the view check, so the counter is
                // restored even when the view is already gone.
                if (loadType == 2) {
                    pageNow--;
                }
                if (backKeyView == null) {
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                // The cast requires the network layer to report failures as OkHttpException.
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * Asks the server how this pharmacy can fill the prescription. pharmacyType and isRX are
     * stored and written into arguments before msg is checked. With msg 1, type 1 goes straight to
     * the address list and any other type opens the delivery dialog. Every other msg gives the
     * same incomplete-stock toast.
     */
    private void onDrugsType(final String pharmacyId) {
        RequestCenter.UserInfo_4a417(prescriptId, pharmacyId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                JSONObject obj = JSONObject.parseObject(responseObj.toString());
                int msg = obj.getIntValue("msg");
                // Missing keys read as 0, so a reply without pharmacyType never takes the direct
                // address-list path.
                pharmacyType = obj.getIntValue("pharmacyType");
                isRX = obj.getIntValue("isRX");
                Log.i("pharmacyType", pharmacyType + "" + isRX);
                arguments.putString("pharmacyId", pharmacyId);
                arguments.putInt("pharmacyType", pharmacyType);
                arguments.putInt("isRX", isRX);
                arguments.putInt("ActivityType", activityType);
                switch (msg) {
                    case 1:
                        if (pharmacyType == 1) {
                            AddressListFragment.startFragment(R.id.frameLayout_activity, AddressListFragment.class, arguments, getFragmentManager());
                        } else {
                            // The dialog's listener reads this field, so it must be set before
                            // show().
                            UserSelectDrugstoreFragment.this.pharmacyId = pharmacyId;
                            isExpressDialog.show();
                        }
                        break;
                    case 0:
                        Util.showToast(getContext(), "该药店药品不齐全");
                        break;
                    default:
                        Util.showToast(getContext(), "该药店药品不齐全");
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    //发送
    private void commit(String pharmacyId) {
        Util.tanchu(getContext(), "正在发送");
        RequestCenter.UserInfo_4a403(userId, token, pharmacyId, prescriptId, pharmacyType, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                if (backKeyView == null) {
                    return;
                }
                JSONObject obj = JSONObject.parseObject(responseObj.toString());
                int msg = obj.getIntValue("msg");//0参数错误或无此用户，1正确
                switch (msg) {
                    case 1:
                        Util.showToast(getContext(), "发送成功");
                        // Activity type 1000011 opens the prescription list with the same
                        // arguments; any other type returns to the previous screen.
                        if (activityType == 1000011) {
                            MyPrescriptionListFragment.startFragment(R.id.frameLayout_activity, MyPrescriptionListFragment.class, arguments, getFragmentManager());
                        } else {
                            getActivity().onBackPressed();
                        }
                        break;
                    case 0:
                        Util.showToast(getContext(), "参数错误或无此用户");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -2:
                        Util.showToast(getContext(), "创建失败");
                        break;
                    case -3:
                        Util.showToast(getContext(), "不存在此处方单");
                        break;
                    case -4:
                        Util.showToast(getContext(), "该药店不存在或者未通过审核");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKeyView == null) {
                    return;
                }
                // After a failure the delivery dialog is shown again, so the user can repeat the
                // choice.
                isExpressDialog.show();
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
        // Unbinding nulls the bound views, and the backKeyView checks in the network callbacks
        // rely on that.
        unbinder.unbind();
    }

    /**
     * Wired by the _ViewBinding class to the back and map buttons.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_userSelectDrugstoreFragment:
                getActivity().onBackPressed();
                break;
            case R.id.findOnTheMap_userSelectDrugstoreFragment:
                // getArguments() returns the same Bundle as arguments, so any pharmacy keys
                // already written by onDrugsType() are passed along too.
                MapDrugstoreListFragment.startFragment(R.id.frameLayout_activity, MapDrugstoreListFragment.class, this.getArguments(), getFragmentManager());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets to the first page before requesting, so the reply replaces the list.
        pageNow = 1;
        refreshingOrLoad = 1;
        request();
        Log.e(TAG, "onRefresh: ");
    }

    @Override
    public void onListLoad() {
        // Advances the page first; request() moves it back if that load-more fails or comes back
        // shorter than a full page.
        pageNow++;
        refreshingOrLoad = 2;
        request();
        Log.e(TAG, "onListLoad: ");
    }

    /**
     * Renders one row per pharmacy, with a send button whose look and action depend on the
     * pharmacy's stock.
     */
    private class PharmacyListAdapter extends RecyclerCommonAdapter<PharmacyBean> {

        public PharmacyListAdapter(Context context, List<PharmacyBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, final PharmacyBean item, int position) {
            final TextView pharmacyName = (TextView) holder.getView(R.id.pharmacyName);
            TextView pharmacyAddress = (TextView) holder.getView(R.id.pharmacyAddress);
            TextView sendButton = (TextView) holder.getView(R.id.sendButton);

            pharmacyName.setText(item.getPharmacyName());
            pharmacyAddress.setText(item.getPharmacyAddr());
            // Rows are recycled, so the button style and listener are set on every bind and
            // nothing carries over from a previous item.
            sendButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_stroke02));
            sendButton.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            Log.i(TAG, "getIsFull: "+ item.getIsFull());
            // isFull 0 marks the pharmacy as out of stock: the button turns gray and only shows a
            // restocking toast.
            if (item.getIsFull() == 0) {
                sendButton.setText("缺货");
                sendButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray_01));
                sendButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gray_stroke));
                sendButton.setOnClickListener(new View.OnClickListener() {
                    private View.OnClickListener onClickListener;

                    @Override
                    public void onClick(View view) {
                        Util.showToast("补货中。。。");
                    }
                });

            } else {
                sendButton.setText("发送");
                sendButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_green_stroke02));
                sendButton.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
                sendButton.setOnClickListener(new View.OnClickListener() {
                    private View.OnClickListener onClickListener;

                    @Override
                    public void onClick(View view) {
                        // Any other isFull value starts the type check for this pharmacy.
                        onDrugsType(item.getPharmacyId());
                    }
                });

            }
        }
    }
}
