/*
 * Shows a searchable, paged list of pharmacies for one consultation request, with a grid of common
 * drugs above it whose check boxes filter that list. Pull-to-refresh, load-more and check-box
 * changes all end in request(). It sends the user id, token, page number, the comma-joined checked
 * drug ids, the search text and the consultation id, then fills both adapters from the reply. The
 * fields pageNow, refreshingOrLoad, drugId and isRefresh carry state between these triggers and
 * the response callback. A pharmacy's button opens the drug selection screen, with the pharmacy id
 * added to this fragment's arguments.
 */
package com.briroren.suieya.doctor.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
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

public class PharmacyListFragment extends BaseFragment
        implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    String TAG = "PharmacyListFragment";

    /**
     * 列表数据
     */
    private List<PharmacyBean> pharmacyBeanList;
    @BindView(R.id.back_key_pharmacyListFragment)
    TextView backKeyPharmacyListFragment;
    /**
     * Set in onCreateView and released in onDestroyView. After release the bound view fields are
     * null, and the response callbacks check backKeyPharmacyListFragment for that before touching
     * any view.
     */
    Unbinder unbinder;
    /**
     * Filled only from a successful reply handled while isRefresh is true; the grid layout
     * manager's onMeasure picks the grid height from its size.
     */
    private List<CommonDrugBean> commonDrugBeanList;
    private PharmacyListAdapter pharmacyListAdapter;
    private String userId;
    private String token;
    /**
     * Sent with every request; keeps its empty default when the fragment has no arguments.
     */
    private String interroNeedId = "";
    /**
     * Label prefixes that each pharmacy row puts before the pharmacy's name and address.
     */
    private String pharmacyName2;
    private String pharmacyAddress2;
    /**
     * 1：正在刷新
     * 2：正在加载
     */
    int refreshingOrLoad = 1;

    /**
     * 当前页数
     */
    int pageNow = 1;
    /**
     * 常用数据适配器
     */
    private CommonDrugAdapter commonDrugAdapter;
    /**
     * Comma-joined ids of the checked common drugs in grid order, for example "a,c"; empty when
     * none are checked.
     */
    String drugId = "";

    /**
     * 为 true 时刷新数据并重新加载常用药品数据
     */
    boolean isRefresh = true;

    String searchContent = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pharmacy_list, container, false);
        // Binding must come first, because the init steps below use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initInterFace();
        initData();
        initView();
        return view;
    }

    /**
     * 实现接口
     */
    private void initInterFace() {
        // Each edit of the search box only shows the refresh indicator; request() reads the box
        // text each time it sends.
        searchViewPharmacyListFragment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                swipeRefreshRecyclerView.setRefreshing(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Credentials come from the "user_data" preferences and are null when not stored; they are
        // passed as they are to every request.
        SharedPreferences user_data = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = user_data.getString("userId", null);
        token = user_data.getString("token", null);
        List<PharmacyBean> pharmacyBeanList = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            interroNeedId = arguments.getString("interroNeedId");   //接收问诊需求id
        }
        pharmacyName2 = getContext().getString(R.string.pharmacy_name_2);
        pharmacyAddress2 = getContext().getString(R.string.pharmacy_address_2);


    }

    @BindView(R.id.title_pharmacyListFragment)
    TextView titlePharmacyListFragment;
    @BindView(R.id.searchView_pharmacyListFragment)
    EditText searchViewPharmacyListFragment;
    @BindView(R.id.recyclerView_pharmacyListFragment)
    RecyclerView recyclerViewPharmacyListFragment;
    @BindView(R.id.swipeRefreshLayout_pharmacyListFragment)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    private RecyclerView scrollView;

    /**
     * 初始化控件
     */
    private void initView() {
        // This fragment owns the list and mutates it in place (clear/addAll), then hands it to the
        // adapter again after each reply.
        pharmacyBeanList = new ArrayList<>();
        swipeRefreshRecyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary);

        // Common-drug grid cells get 15dp white gaps, while the pharmacy list gets a vertical
        // drawable divider on the swipe layout's inner RecyclerView.
        GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(Util.dp2px(15), Color.WHITE);
        DividerItem01 dividerItem01 = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        dividerItem01.setDrawable(getResources().getDrawable(R.drawable.shape_divider_02));
        // Both adapters start with no data; the first successful reply fills them.
        commonDrugAdapter = new CommonDrugAdapter(getContext(), null, R.layout.item_check_box_03);
        recyclerViewPharmacyListFragment.setNestedScrollingEnabled(false);
        scrollView = swipeRefreshRecyclerView.getScrollView();
        recyclerViewPharmacyListFragment.addItemDecoration(gridDividerItemDecoration);
        scrollView.addItemDecoration(dividerItem01);
        swipeRefreshRecyclerView.setEmptyText(getString(R.string.no_order_data));
        swipeRefreshRecyclerView.setLoadLayoutResource(R.layout.swipe_refresh_footer);
        swipeRefreshRecyclerView.setLoadAnimator(true);
        LoadConfig loadConfig = swipeRefreshRecyclerView.getLoadConfig();
        loadConfig.setLoadText(getString(R.string.load_more));
        loadConfig.setLoadCompletedText(getString(R.string.load_complete));

        pharmacyListAdapter = new PharmacyListAdapter(getContext(), null, R.layout.item_pharmacy_list);
        // The plain RecyclerView shows the common drugs and the swipe layout shows the pharmacies.
        recyclerViewPharmacyListFragment.setAdapter(commonDrugAdapter);
        swipeRefreshRecyclerView.setAdapter(pharmacyListAdapter);
        // Four columns. onMeasure replaces the measured height by item count: more than 8 gives
        // 212, fewer than 4 gives 100, and 4 to 8 gives 180. For example, 6 drugs give 180.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                if (commonDrugBeanList.size() > 8) {
                    //解决recyclerview高度问题
                    setMeasuredDimension(widthSpec, 212);
                } else if (commonDrugBeanList.size() < 4) {
                    setMeasuredDimension(widthSpec, 100);
                } else {
                    setMeasuredDimension(widthSpec, 180);
                }
            }
        };
        recyclerViewPharmacyListFragment.setLayoutManager(gridLayoutManager);
        recyclerViewPharmacyListFragment.setHasFixedSize(false);
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Stays hidden until a code-1 reply brings at least one common drug.
        recyclerViewPharmacyListFragment.setVisibility(View.GONE);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setEnabledLoad(true);
        swipeRefreshRecyclerView.setRefreshing(true);
    }

    /**
     * 常用用药资源
     */
    public class CommonDrugAdapter extends RecyclerCommonAdapter<CommonDrugBean> {

        public CommonDrugAdapter(Context context, List<CommonDrugBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        /**
         * Binds the check box to the item's selected flag. A click stores the new state, rebuilds
         * drugId from every checked item in the adapter, and sends a new request. That request
         * uses the current pageNow and refreshingOrLoad.
         */
        @Override
        protected void convert(ViewHolder holder, final CommonDrugBean item, int position) {
            final CheckBox checkBox = holder.getView(R.id.commonDrug_checkBoxItem);
            checkBox.setChecked(item.isSelected());
            checkBox.setText(item.getDrugName());
            /**
             * 判断是否选中
             */

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = ((CheckBox) v).isChecked();
                    item.setSelected(checked);
                    //==  若点击是常用药品列表
                    List<CommonDrugBean> selectedList = commonDrugAdapter.getData();
                    // Marks that the first id is written without a leading comma. For example,
                    // checked A and C with unchecked B give "idA,idC".
                    boolean isFirst = false;
                    // Cleared before rebuilding, so an unchecked drug drops out and unchecking all
                    // leaves it empty.
                    drugId = "";
                    if (selectedList == null || selectedList.size() == 0) {
                    } else {
                        for (int i = 0; i < selectedList.size(); i++) {
                            CommonDrugBean commonDrugBean = selectedList.get(i);
                            if (commonDrugBean.isSelected()) {
                                if (!isFirst) {
                                    isFirst = true;
                                    drugId = commonDrugBean.getDrugId();
                                } else {
                                    drugId = drugId + "," + commonDrugBean.getDrugId();
                                }
                            }
                        }
                    }
                    //==  若点击是常用药品列表  ====
                    swipeRefreshRecyclerView.setRefreshing(true);
                    // Stops the reply from replacing the common-drug list, which would reset the
                    // check states just set.
                    isRefresh = false;
                    request();
                }
            });

        }
    }

    /**
     * 药店列表资源
     */
    public class PharmacyListAdapter extends RecyclerCommonAdapter<PharmacyBean> {

        public PharmacyListAdapter(Context context, List<PharmacyBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        /**
         * Puts the prefixed name and address on the row. The button writes the pharmacyId into
         * this fragment's own arguments Bundle, so interroNeedId travels along, and starts
         * DoctorSelectDrugListFragment in the prescription frame. Without arguments the click does
         * nothing.
         */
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
                    Bundle arguments = getArguments();
                    if (arguments != null) {
                        arguments.putString("pharmacyId", item.getPharmacyId());
                        DoctorSelectDrugListFragment.startFragment(R.id.frameLayout_prescription_activity, DoctorSelectDrugListFragment.class, arguments, getFragmentManager());
                    }
                }
            });
        }
    }


    private void request() {
        searchContent = searchViewPharmacyListFragment.getText().toString();
        // Snapshot of the mode for this call; the callbacks use it instead of the field.
        final int loadType = refreshingOrLoad;
        // The page number is sent as a decimal string.
        RequestCenter.UserInfo_5B02(userId, token, pageNow + "", drugId, searchContent, interroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Runs before the view check, so it happens even when the view is already
                // destroyed.
                Util.Cancel();
                // The bound views are null after onDestroyView; returning here avoids touching
                // them.
                if (backKeyPharmacyListFragment == null) {
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // msg 1 carries data, 0 means no pharmacies, -1 and -2 are parameter and
                // credential errors, and anything else is shown with its code.
                int msg = jsonObject.getIntValue("msg");
                int pageSize = jsonObject.getIntValue("pageSize");
                // getIntValue gives 0 for a missing key, so a reply without pageSize is treated as
                // pages of 10.
                pageSize = pageSize == 0 ? 10 : pageSize;
                switch (msg) {
                    case 1:
                        JSONObject data = jsonObject.getJSONObject("data");
                        // The common drugs are read only while isRefresh is true, and the grid is
                        // shown only when there is at least one.
                        if (isRefresh) {
                            JSONArray commDrugs = data.getJSONArray("commDrug");
                            commonDrugBeanList = commDrugs.toJavaList(CommonDrugBean.class);
                            if (commonDrugBeanList != null && commonDrugBeanList.size() > 0) {
                                recyclerViewPharmacyListFragment.setVisibility(View.VISIBLE);
                            }
                            commonDrugAdapter.setData(commonDrugBeanList);
                            isRefresh = false;
                        }
                        JSONArray authen = data.getJSONArray("pharmacyAuthen");
                        // A missing or short page ends loading. For load-more, the page is also
                        // rolled back: with pageSize 10, page 3 returning 4 items sets pageNow
                        // back to 2.
                        if (authen == null || authen.size() < pageSize) {
                            swipeRefreshRecyclerView.setLoadCompleted(true);
                            if (loadType == 2) {
                                pageNow--;
                            }
                        } else {
                            swipeRefreshRecyclerView.setEnabledLoad(true);

                        }
                        if (authen != null) {
                            List<PharmacyBean> pharmacyBeans = authen.toJavaList(PharmacyBean.class);
                            // Refresh replaces the list and load-more appends to it; the adapter
                            // then gets the same list object.
                            if (loadType == 1) {
                                pharmacyBeanList.clear();
                                pharmacyBeanList.addAll(pharmacyBeans);

                            } else if (loadType == 2) {
                                pharmacyBeanList.addAll(pharmacyBeans);
                            }
                            pharmacyListAdapter.setData(pharmacyBeanList);
                        }
                        break;
                    // No pharmacies. The common drugs may still be loaded. On a refresh the
                    // pharmacy list is emptied and a toast shown, and in either mode loading is
                    // marked completed.
                    case 0:
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        if (isRefresh) {
                            JSONArray commDrugs = data1.getJSONArray("commDrug");
                            commonDrugBeanList = commDrugs.toJavaList(CommonDrugBean.class);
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
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -2:
                        Util.showToast(getContext(), "医生编号不存在或登录令牌错误");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                // The page is rolled back before the view check, so the counter stays in step even
                // when the reply arrives after the view is gone.
                if (loadType == 2) {
                    pageNow--;
                }
                if (backKeyPharmacyListFragment == null) {
                    return;
                }
                swipeRefreshRecyclerView.setRefreshing(false);
                swipeRefreshRecyclerView.setLoading(false);
                // The failure reason is cast to OkHttpException, and the toast shows its message
                // followed by its code.
                OkHttpException reasonException = (OkHttpException) reasonObj;
                String emsg = reasonException.getEmsg().toString();
                int eCode = reasonException.getEcode();
                Util.showToast(getContext(), emsg + eCode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields that the response callbacks test.
        unbinder.unbind();
    }

    @OnClick(R.id.back_key_pharmacyListFragment)
    public void onViewClicked() {
        this.onBackPressed();
    }

    /**
     * Restarts at page 1 in refresh mode. isRefresh is left as it is, so the common-drug grid is
     * reloaded only while it is still true.
     */
    @Override
    public void onRefresh() {
        pageNow = 1;
        refreshingOrLoad = 1;
        request();
        Log.e(TAG, "onRefresh: ");
    }

    /**
     * The page is raised before sending, and the callbacks lower it again when the load fails or
     * the page is short.
     */
    @Override
    public void onListLoad() {
        pageNow += 1;
        refreshingOrLoad = 2;
        request();
        Log.e(TAG, "onListLoad:refreshingOrLoad " + refreshingOrLoad);
    }

    @Override
    public boolean onBackPressed() {
        Log.e(TAG, "onBackPressed: ");
        getFragmentManager().popBackStack();
        return true;
    }
}
