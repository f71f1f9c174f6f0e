/*
 * Shows a searchable, paged list of pharmacies below a grid of common-drug checkboxes, and fills
 * both from one server call. Pull-to-refresh and scroll-to-end go through onRefresh and
 * onListLoad, which set pageNow and refreshingOrLoad before calling request. request reads the
 * search box and the comma-joined drugId, sends them, and then either replaces or extends
 * pharmacyBeanList. The drug grid is filled only while isRefresh is true, so replies that come
 * after it has been filled leave it alone. Ticking a drug rebuilds drugId and calls request again,
 * and a pharmacy's button adds its id to the fragment arguments and opens the drug-selection
 * screen.
 */
package com.briroren.suieya.doctor.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.briroren.suieya.base.view.GridDividerItemDecoration;
import com.briroren.suieya.doctor.module.bean02.CommonDrugBean;
import com.briroren.suieya.doctor.module.bean02.PharmacyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both the refresh listener and the load-more listener of
 * swipeRefreshRecyclerView, so the two callbacks share pageNow and refreshingOrLoad.
 */
public class KuaiPharmacyListFragment extends BaseFragment implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    String TAG = "PharmacyListFragment";
    @BindView(R.id.back_key_pharmacyListFragment)
    TextView backKeyPharmacyListFragment;
    @BindView(R.id.title_pharmacyListFragment)
    TextView titlePharmacyListFragment;
    @BindView(R.id.searchView_pharmacyListFragment)
    EditText searchViewPharmacyListFragment;
    @BindView(R.id.recyclerView_pharmacyListFragment)
    RecyclerView recyclerViewPharmacyListFragment;
    @BindView(R.id.swipeRefreshLayout_pharmacyListFragment)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    Unbinder unbinder;
    private PharmacyListAdapter pharmacyListAdapter;
    private CommonDrugAdapter commonDrugAdapter;
    private String token;
    private String userId;
    private List<CommonDrugBean> commonDrugBeanList;
    private List<PharmacyBean> pharmacyBeanList;
    private RecyclerView scrollView;
    private String pharmacyName2;
    private String pharmacyAddress2;
    /**
     * Sent unchanged with every request as the last query value.
     */
    private String interroNeedId = "I201909271451007062";
    // 1 = refresh, 2 = load next page
    int refreshingOrLoad = 1;
    /**
     * Page number sent to the server. It starts at 1, is reset to 1 on refresh and is raised by
     * one before each load-more. It is lowered again when that load fails or returns a short page,
     * so the next load asks for the same page.
     */
    int pageNow = 1;
    /**
     * Comma-separated ids of the ticked common drugs, or empty when none are ticked.
     */
    String drugId = "";
    /**
     * True until a reply has filled the drug grid. Ticking a checkbox also clears it, so the grid
     * is not rebuilt from a filtered reply and the existing beans keep their ticks.
     */
    boolean isRefresh = true;
    String searchContent = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pharmacy_list, container, false);
        // Binding must happen before the init methods, because all of them use the bound views.
        // The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initInterFace();
        initData();
        initView();
        return view;
    }

    private void initInterFace() {
        searchViewPharmacyListFragment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change switches the refresh indicator on. The typed text is not stored
                // here; request reads it from the box.
                swipeRefreshRecyclerView.setRefreshing(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initData() {
        // userId and token come from the private "user_data" preferences and are null if they were
        // never saved. Both are sent with every request.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", null);
        token = sharedPreferences.getString("token", null);
        Log.i(TAG, "userId: " + userId);

        new ArrayList<>();
        getArguments();
        // Label prefixes that PharmacyListAdapter puts in front of each pharmacy's name and
        // address.
        pharmacyName2 = getContext().getString(R.string.pharmacy_name_2);
        pharmacyAddress2 = getContext().getString(R.string.pharmacy_address_2);
    }

    private void initView() {
        pharmacyBeanList = new ArrayList<>();

        swipeRefreshRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);
        // Spacing of 15dp converted to pixels, used for the drug grid.
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(Util.dp2px(15), -1);
        DividerItem01 dividerItem01 = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        dividerItem01.setDrawable(getResources().getDrawable(R.drawable.shape_divider_02));
        // Both adapters start with no data; setData fills them from server replies.
        commonDrugAdapter = new CommonDrugAdapter(getContext(), null, R.layout.item_check_box_03);
        // The drug grid does not scroll by itself; the layout manager below sets its height.
        recyclerViewPharmacyListFragment.setNestedScrollingEnabled(false);
        scrollView = swipeRefreshRecyclerView.getScrollView();
        recyclerViewPharmacyListFragment.addItemDecoration(gridDividerItemDecoration);
        // The vertical divider goes on the pharmacy list's inner RecyclerView, taken from the
        // refresh wrapper.
        scrollView.addItemDecoration(dividerItem01);
        swipeRefreshRecyclerView.setEmptyText(getString(R.string.no_order_data));
        swipeRefreshRecyclerView.setLoadLayoutResource(R.layout.swipe_refresh_footer);
        swipeRefreshRecyclerView.setLoadAnimator(true);
        LoadConfig loadConfig = swipeRefreshRecyclerView.getLoadConfig();
        loadConfig.setLoadText(getString(R.string.load_more));
        loadConfig.setLoadCompletedText(getString(R.string.load_complete));
        pharmacyListAdapter = new PharmacyListAdapter(getContext(), null, R.layout.item_pharmacy_list);
        recyclerViewPharmacyListFragment.setAdapter(commonDrugAdapter);
        swipeRefreshRecyclerView.setAdapter(pharmacyListAdapter);
        // Four columns. onMeasure replaces the measured height according to the number of drugs:
        // more than 8 gives 212, fewer than 4 gives 100, and 4 to 8 gives 180. For example, 6
        // drugs give 180. The heights are raw pixel values.
        recyclerViewPharmacyListFragment.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                if (commonDrugBeanList.size() > 8) {
                    setMeasuredDimension(widthSpec, 212);
                } else if(commonDrugBeanList.size() < 4) {
                    setMeasuredDimension(widthSpec, 100);
                } else {
                    setMeasuredDimension(widthSpec, 180);
                }
            }
        });
        recyclerViewPharmacyListFragment.setHasFixedSize(false);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The grid stays hidden until a reply with status 1 brings at least one common drug.
        recyclerViewPharmacyListFragment.setVisibility(View.GONE);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setEnabledLoad(true);
        // Shows the refresh indicator as setup ends; initView itself does not call request.
        swipeRefreshRecyclerView.setRefreshing(true);
    }

    /**
     * Sends the current page, drug filter and search text, and handles the reply in the listener.
     * loadType copies refreshingOrLoad at call time, so a reply is handled according to the kind
     * of call that sent it, even if a later refresh or load has changed the field.
     */
    private void request() {
        searchContent = searchViewPharmacyListFragment.getText().toString();
        final int loadType = refreshingOrLoad;
        RequestCenter.UserInfo_5B02(userId, token, pageNow + "", drugId, searchContent, interroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // unbind sets the back-key field to null, so null here means the view is gone and
                // no widget may be touched.
                if (backKeyPharmacyListFragment == null) {
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                String response = responseObj.toString();
                JSONObject responseObject = JSONObject.parseObject(response);
                // The status code is read from the "msg" field; a missing field reads as 0.
                int code = responseObject.getIntValue("msg");
                int pageSize = responseObject.getIntValue("pageSize");
                // A missing or zero page size is taken as 10 for the full-page test below.
                if (pageSize == 0) pageSize = 10;
                switch (code) {
                    case -2:
                        Util.showToast(getContext(), "医生编号不存在或登录令牌错误");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    // Status 0 means no pharmacies. The drug grid may still be filled, a refresh
                    // empties the list, and loading more is marked complete.
                    case 0: {
                        JSONObject dataJsonObject = responseObject.getJSONObject("data");
                        if (isRefresh && dataJsonObject != null) {
                            JSONArray jsonArray = dataJsonObject.getJSONArray("commDrug");
                            commonDrugBeanList = jsonArray.toJavaList(CommonDrugBean.class);
                            commonDrugAdapter.setData(commonDrugBeanList);
                            isRefresh = false;
                        }
                        Log.e(TAG, "onSuccess: refreshingOrLoad" + loadType);
                        if (loadType == 1) {
                            Log.e(TAG, "onSuccess: 45454");
                            pharmacyBeanList.clear();
                            pharmacyListAdapter.setData(pharmacyBeanList);
                            Util.showToast(getContext(), "无药店信息");
                        }
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        break;
                    }
                    // Status 1 means pharmacies were returned under "pharmacyAuthen".
                    case 1: {
                        JSONObject dataJsonObject = responseObject.getJSONObject("data");
                        if (isRefresh) {
                            JSONArray jsonArray = dataJsonObject.getJSONArray("commDrug");
                            commonDrugBeanList = jsonArray.toJavaList(CommonDrugBean.class);
                            if(commonDrugBeanList != null && commonDrugBeanList.size() > 0) {
                                recyclerViewPharmacyListFragment.setVisibility(View.VISIBLE);
                            }
                            commonDrugAdapter.setData(commonDrugBeanList);
                            isRefresh = false;
                        }
                        JSONArray jsonArray = dataJsonObject.getJSONArray("pharmacyAuthen");
                        // A full page means more may follow, so load-more stays on. A short page
                        // marks loading as complete and, for a load-more, undoes the page
                        // increase. With pageSize 10, 10 items keep load-more on, while 7 items
                        // end it and step pageNow back, for example from 3 to 2.
                        if (jsonArray != null && jsonArray.size() >= pageSize) {
                            swipeRefreshRecyclerView.setEnabledLoad(true);
                        } else {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            if (loadType == 2) {
                                pageNow--;
                            }
                        }
                        if (jsonArray != null) {
                            List<PharmacyBean> pharmacyBeanTempList = jsonArray.toJavaList(PharmacyBean.class);
                            // A refresh replaces the list and a load-more appends to it; the same
                            // list object stays in the adapter.
                            if (loadType == 1) {
                                pharmacyBeanList.clear();
                                pharmacyBeanList.addAll(pharmacyBeanTempList);
                            } else if (loadType == 2) {
                                pharmacyBeanList.addAll(pharmacyBeanTempList);
                            }
                            pharmacyListAdapter.setData(pharmacyBeanList);
                        }
                        break;
                    }
                    default:
                        // Any other status shows a busy message followed by the code.
                        Util.showToast(getContext(), "网络忙，请重试：" + code);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                // A failed load-more undoes its page increase before the view check, so pageNow is
                // corrected even when the view is gone.
                if (loadType == 2) {
                    pageNow--;
                }
                if (backKeyPharmacyListFragment == null) {
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                // The failure object is cast to OkHttpException, and its message and code are
                // shown together.
                OkHttpException exception = (OkHttpException) reasonObj;
                String msg = exception.getEmsg().toString();
                int code = exception.getEcode();
                Util.showToast(getContext(), msg + code);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null; the reply callbacks test one of them before
        // touching views.
        unbinder.unbind();
    }

    @OnClick(R.id.back_key_pharmacyListFragment)
    public void onViewClicked() {
        // The back key hands off to the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        Log.e(TAG, "onBackPressed: ");
        return super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 and marks the reply to replace the list.
        pageNow = 1;
        refreshingOrLoad = 1;
        request();
        Log.e(TAG, "onRefresh: ");
    }

    @Override
    public void onListLoad() {
        // Load-more asks for the next page and marks the reply to append. request's handlers step
        // pageNow back on failure or on a short page.
        pageNow = pageNow + 1;
        refreshingOrLoad = 2;
        request();
        Log.e(TAG, "onListLoad:refreshingOrLoad " + refreshingOrLoad);
    }

    /**
     * Binds one pharmacy row: the name and address with their label prefixes, and a button that
     * opens the drug-selection screen for that pharmacy.
     */
    public class PharmacyListAdapter extends RecyclerCommonAdapter<PharmacyBean> {

        public PharmacyListAdapter(Context context, List<PharmacyBean> dataList, int layoutId) {
            super(context, dataList, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, final PharmacyBean item, int position) {
            TextView pharmacyName = holder.getView(R.id.pharmacy_name_pharmacyListItem);
            TextView pharmacyAddress = holder.getView(R.id.pharmacy_address_pharmacyListItem);
            Button button = holder.getView(R.id.select_drug_pharmacyListItem);
            pharmacyName.setText(pharmacyName2 + item.getPharmacyName());
            pharmacyAddress.setText(pharmacyAddress2 + item.getPharmacyAddr());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pharmacy id is written into the fragment's own argument bundle, which is
                    // then passed on. If the fragment has no arguments, the click does nothing.
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        bundle.putString("pharmacyId", item.getPharmacyId());
                        KuaiDoctorSelectDrugListFragment.startFragment(R.id.frameLayout_prescription_activity, KuaiDoctorSelectDrugListFragment.class, bundle, getFragmentManager());
                    }
                }
            });
        }
    }

    /**
     * Binds one drug checkbox. Its tick is stored in the bean's selected flag, so binding the row
     * again restores it.
     */
    public class CommonDrugAdapter extends RecyclerCommonAdapter<CommonDrugBean> {

        public CommonDrugAdapter(Context context, List<CommonDrugBean> dataList, int layoutId) {
            super(context, dataList, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, final CommonDrugBean item, int position) {
            final CheckBox checkBox = holder.getView(R.id.commonDrug_checkBoxItem);
            checkBox.setChecked(item.isSelected());
            checkBox.setText(item.getDrugName());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = ((CheckBox) v).isChecked();
                    item.setSelected(checked);
                    // drugId is rebuilt in list order from every ticked bean, not just the clicked
                    // one. For example, ticked ids 5 and 9 give "5,9". If none are ticked, it
                    // stays empty.
                    List<CommonDrugBean> data = commonDrugAdapter.getData();
                    drugId = "";
                    boolean isFirst = false;
                    if (data != null && data.size() != 0) {
                        for (int i = 0; i < data.size(); i++) {
                            CommonDrugBean drugListItem = data.get(i);
                            if (drugListItem.isSelected()) {
                                if (!isFirst) {
                                    drugId = drugListItem.getDrugId();
                                    isFirst = true;
                                } else {
                                    drugId = drugId + "," + drugListItem.getDrugId();
                                }
                            }
                        }
                    }
                    // Fetches again with the new filter. pageNow and refreshingOrLoad keep their
                    // values, so the reply replaces or extends the list as the last refresh or
                    // load did.
                    swipeRefreshRecyclerView.setRefreshing(true);
                    isRefresh = false;
                    request();
                }
            });
        }
    }
}
