/*
 * Shows a searchable, filterable list of doctors and takes the user from a chosen doctor to a paid
 * or free consultation. Three grid pages in a tab pager hold filter check boxes; the selected box
 * sets num, areaId or priceSection. Those filters, the search text and pageNow go into request(),
 * which replaces or appends to doctorBeanList according to refreshingOrLoad; request runs only
 * from onRefresh and onListLoad. A row's button records the doctor and price and opens a confirm
 * dialog. Confirming either shows the phone-binding form, whose success runs memberInfo, or calls
 * consultPay directly, which opens the pay or order screen.
 */
package com.briroren.suieya.user.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.application.MyApplication;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.WebFragment;
import com.briroren.suieya.base.interface1.ClickInterFace;
import com.briroren.suieya.base.interface1.HomeAdapterInterface;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.GridDividerItemDecoration;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.user.mianView.OrderFormFragment;
import com.briroren.suieya.user.module.bean02.CheckBoxBean;
import com.briroren.suieya.user.module.bean02.DoctorBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门医生列表
 */

public class HotDoctorListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {
    @BindView(R.id.tabLayout_doctorListFragment)
    TabLayout loginTabLayout;
    @BindView(R.id.viewPager_doctorListFragment)
    ViewPager viewPagerDoctorListFragment;
    @BindView(R.id.swipeRefreshRecyclerView)
    SwipeRefreshRecyclerView swipeRefreshRecyclerView;
    @BindView(R.id.back_key_doctorListFragment)
    TextView backKeyDoctorListFragment;
    @BindView(R.id.search_view_doctorListFragment)
    EditText searchViewDoctorListFragment;
    @BindView(R.id.title_doctorListFragment)
    TextView titleDoctorListFragment;
    Unbinder unbinder;
    /**
     * The location is read once from the hosting BaseActivity in initData and is sent with every
     * list request.
     */
    private double latitude;
    private double longitude;
    private String token;
    private List<DoctorBean> doctorBeanList;
    private HotDoctorAdapter hotDoctorAdapter;
    /**
     * These are the initial, empty backing lists of the three filter adapters. toTopList later
     * replaces the adapters' data with lists parsed from the server.
     */
    private List<CheckBoxBean> levelList;
    private List<CheckBoxBean> beGoodAtList;
    private List<CheckBoxBean> priceList;
    /**
     * These are the filter adapters for the level, good-at-area and price pages, in that order.
     * Tab index 0, 1 or 2 in tabSelectedPosition picks the matching adapter in listener01.
     */
    private CheckBoxAdapter checkBoxListAdapter;
    private CheckBoxAdapter checkBoxListAdapter02;
    private CheckBoxAdapter checkBoxListAdapter03;
    private List<RecyclerView> rViewList;
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    /**
     * Updated only by onTabSelectedListener and starts at 0. Until a tab change is reported,
     * filter taps are handled by the level branch.
     */
    private int tabSelectedPosition;
    /**
     * Holds the fragment's own arguments, or a new Bundle when there are none. It is mutated on
     * every doctor click, so keys put in for one doctor stay until they are overwritten.
     */
    private Bundle arguments;
    private GridDividerItemDecoration gridDividerItemDecoration;
    /**
     * The page sent to the server. onRefresh sets it to 1 and onListLoad raises it before
     * requesting; a failed load-more lowers it again.
     */
    int pageNow = 1;
    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener;
    private String userId;
    private SharedPreferences userData;
    private View cancelDialogView;
    private MyDialog myDialog;
    /**
     * Taken from the last list response. A returned page shorter than this marks the list as
     * complete.
     */
    private int pageSize;
    /**
     * 0 means no phone is bound. The value is re-read from prefs in onResume and set to 1 after
     * memberInfo succeeds. It decides whether confirming the dialog shows the phone form or goes
     * straight to consultPay.
     */
    private int isBindPhone;
    private int isMan;
    /**
     * num, areaId and priceSection are the current filter values sent with each request.
     * Unchecking a box sets them back to 0 or an empty string; areaId and priceSection start as
     * null.
     */
    int num;
    String areaId;
    String priceSection;
    int mPosition;
    /**
     * These are the price and doctor id of the row whose button was tapped last. consultPay reads
     * them after the dialog is confirmed or the phone is bound, so a row tap must come first.
     */
    float mInquiryPrice;
    String doctorId;

    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;
    @BindView(R.id.rb_api)
    LinearLayout mLlAcquirePhone;
    @BindView(R.id.et_phone_number)
    EditText mEtPhone;
    @BindView(R.id.et_vertify_code)
    EditText mEtCode;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.et_age)
    EditText mEtAge;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.iv_close)
    ImageView mImgClose;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initInterface must run before initView, because initView passes listener01,
        // onTabSelectedListener and onItemClickListener to the adapters and tab layout. In the
        // other order those adapters would receive null.
        View inflate = inflater.inflate(R.layout.fragment_doctor_list, container, false);
        // The dialog content is inflated without a parent so that initView can set it as
        // MyDialog's content view.
        cancelDialogView = inflater.inflate(R.layout.item_confirm, null, false);
        unbinder = ButterKnife.bind(this, inflate);
        userData = this.getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        initInterface();
        initData();
        initView();
        return inflate;
    }
    /**
     * 1 means refresh, which replaces the list; 2 means load-more, which appends to it.
     */
    int refreshingOrLoad = 1;

    private void request() {
        Log.e(TAG, "request: 001");
        String search = searchViewDoctorListFragment.getText().toString();
        // The mode is copied when the request starts. A later refresh or load then cannot change
        // how this response is applied.
        final int loadType = refreshingOrLoad;
        RequestCenter.UserInfo_2a_03(userId, token, search + "", pageNow + "", num, areaId, priceSection, longitude, latitude, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // A null view means the fragment's view was destroyed while the request was
                // pending, so the response is dropped.
                if (swipeRefreshRecyclerView == null) return;

                swipeRefreshRecyclerView.setLoading(false);
                swipeRefreshRecyclerView.setRefreshing(false);
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // "msg" carries the status code. fastjson's getIntValue returns 0 when the key is
                // absent, so such a response is handled like status 0.
                int state = jsonObject.getIntValue("msg");
                pageSize = jsonObject.getIntValue("pageSize");
                JSONObject data = jsonObject.getJSONObject("data");
                switch (state) {
                    case 1:
                        // The filter pages are filled from a response only while the level adapter
                        // is still empty. In practice the first successful response fills them and
                        // later ones leave the user's choices alone.
                        if (checkBoxListAdapter.getData() == null || checkBoxListAdapter.getData().size() == 0) {
                            toTopList(data);
                        }
                        if (data != null) {
                            JSONArray listJsonArray = data.getJSONArray("doctorInfo");
                            // With pageSize 10, a reply of 7 doctors or no array marks loading as
                            // completed. A reply of exactly 10 keeps load-more enabled.
                            if (listJsonArray == null || listJsonArray.size() < pageSize) {
                                swipeRefreshRecyclerView.setLoadCompleted(true);
                                if (pageNow == 2) {
                                    pageNow -= 1;
                                }
                            } else {
                                swipeRefreshRecyclerView.setEnabledLoad(true);
                            }
                            if (listJsonArray != null) {
                                List<DoctorBean> javaList = listJsonArray.toJavaList(DoctorBean.class);
                                // A refresh replaces the rows and a load-more appends them. The
                                // same list instance is then handed to the adapter.
                                if (loadType == 1) {
                                    doctorBeanList.clear();
                                    doctorBeanList.addAll(javaList);
                                } else if (loadType == 2) {
                                    doctorBeanList.addAll(javaList);
                                }
                            }
                        }
                        hotDoctorAdapter.setData(doctorBeanList);
                        break;
                    case 0:
                        if (checkBoxListAdapter.getData() == null || checkBoxListAdapter.getData().size() == 0) {
                            toTopList(data);
                        }
                        // Status 0 on a refresh empties a non-empty list. On a load-more, the rows
                        // already shown are kept and only the end-of-list state is set.
                        if (loadType == 1) {
                            int size = doctorBeanList.size();
                            if (size > 0) {
                                doctorBeanList.clear();
                                hotDoctorAdapter.setData(doctorBeanList);
                            }
                        }
                        swipeRefreshRecyclerView.setLoadCompleted(true);
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -2:
                        Util.showToast("参数为空");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + state);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // This undo runs before the view check, so pageNow returns to the last loaded page
                // even when the view is already gone. The next load-more then asks for the same
                // page again.
                if (loadType == 2) {
                    pageNow--;
                }
                if (swipeRefreshRecyclerView == null) return;

                swipeRefreshRecyclerView.setLoading(false);
                swipeRefreshRecyclerView.setRefreshing(false);
                // The failure object is cast directly to OkHttpException, and its message and code
                // are shown together in one toast.
                OkHttpException exception = (OkHttpException) reasonObj;
                String errorMsg = exception.getEmsg().toString();
                int errorCode = exception.getEcode();
                Util.showToast(errorMsg + errorCode);
            }
        });
    }

    /**
     * Reads the level, doctorPrice and goodAtArea arrays from the list response into the three
     * filter adapters. Each type is set before setData, so convert already picks the right label
     * field when the rows are drawn.
     */
    private void toTopList(JSONObject data) {
        JSONArray levelJson = data.getJSONArray("level");
        JSONArray doctorPriceJson = data.getJSONArray("doctorPrice");
        JSONArray goodAreaJson = data.getJSONArray("goodAtArea");
        List<CheckBoxBean> levelBeans = levelJson.toJavaList(CheckBoxBean.class);
        List<CheckBoxBean> doctorPriceBeans = doctorPriceJson.toJavaList(CheckBoxBean.class);
        List<CheckBoxBean> goodAreaBeans = goodAreaJson.toJavaList(CheckBoxBean.class);

        checkBoxListAdapter.type = 0;
        checkBoxListAdapter02.type = 1;
        checkBoxListAdapter03.type = 2;
        checkBoxListAdapter.setData(levelBeans);
        checkBoxListAdapter02.setData(goodAreaBeans);
        checkBoxListAdapter03.setData(doctorPriceBeans);

    }

    /**
     * These track the last tapped position and check box on each filter page. Together they make
     * each page single-choice.
     */
    int lastPosition01, lastPosition02, lastPosition03;
    CheckBox checkBox01, checkBox02, checkBox03;

    ClickInterFace listener01;

    private void initInterface() {
        // Example on the level page, with lastPosition01 at its start value 0: tapping position 2
        // marks bean 0 unclicked, unchecks the previous box if one exists and sets num to bean 2's
        // num. Tapping 2 again while it is checked clears it and sets num to 0. Every tap then
        // sets the refresh state for a new page-1 load.
        listener01 = new ClickInterFace() {
            @Override
            public void OnClickItem(View v, int position) {
                Log.e(TAG, "onItemClick:tabSelectedPosition " + tabSelectedPosition);
                Log.e(TAG, "onItemClick:position " + position);
                CheckBox checkBox = (CheckBox) v;
                List<CheckBoxBean> beans;
                if (tabSelectedPosition == 0) {
                    beans = checkBoxListAdapter.getData();
                    // The bean mirrors the box's state after the click, so a recycled row redraws
                    // correctly in convert.
                    beans.get(position).setClicked(checkBox.isChecked());
                    if (lastPosition01 == position) {
                        if (checkBox.isChecked()) {
                            num = beans.get(position).getNum();
                        } else {
                            num = 0;
                        }
                    } else {
                        // The previous bean is cleared even when it is the untouched default at
                        // position 0. checkBox01 is null before the first tap, so no box needs to
                        // be unchecked then.
                        beans.get(lastPosition01).setClicked(false);
                        num = beans.get(position).getNum();
                        if (checkBox01 != null) {
                            checkBox01.setChecked(false);
                        }
                    }
                    checkBox01 = (CheckBox) v;
                    lastPosition01 = position;
                } else if (tabSelectedPosition == 1) {
                    beans = checkBoxListAdapter02.getData();
                    beans.get(position).setClicked(checkBox.isChecked());
                    if (lastPosition02 == position) {
                        if (checkBox.isChecked()) {
                            areaId = beans.get(position).getAreaId();
                        } else {
                            areaId = "";
                        }
                    } else {
                        beans.get(lastPosition02).setClicked(false);
                        areaId = beans.get(position).getAreaId();
                        if (checkBox02 != null) {
                            checkBox02.setChecked(false);
                        }
                    }
                    checkBox02 = (CheckBox) v;
                    lastPosition02 = position;
                } else if (tabSelectedPosition == 2) {
                    beans = checkBoxListAdapter03.getData();
                    beans.get(position).setClicked(checkBox.isChecked());
                    if (lastPosition03 == position) {
                        if (checkBox.isChecked()) {
                            priceSection = beans.get(position).getPriceSection();
                        } else {
                            priceSection = "";
                        }
                    } else {
                        beans.get(lastPosition03).setClicked(false);
                        priceSection = beans.get(position).getPriceSection();
                        if (checkBox03 != null) {
                            checkBox03.setChecked(false);
                        }
                    }
                    checkBox03 = (CheckBox) v;
                    lastPosition03 = position;
                }
                swipeRefreshRecyclerView.setRefreshing(true);
            }
        };

        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the selected index is needed. The unselect and reselect callbacks are left
                // empty.
                tabSelectedPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        onItemClickListener = new RecyclerCommonAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ViewHolder holder, View view, int position) {
                // The tapped doctor's fields are written into the shared arguments bundle, which
                // then opens WebFragment in frameLayout_activity.
                DoctorBean bean = hotDoctorAdapter.getData().get(position);
                arguments.putString("clickUrl", bean.getClickUrl());
                arguments.putString("targetId", bean.getDoctorTargetId());
                arguments.putString("realName", bean.getRealName());
                arguments.putString("headUrl", bean.getHeadUrl());
                arguments.putString("goodAtArea", bean.getGoodAtArea());
                arguments.putString("doctorId", bean.getUserId());
                WebFragment.startFragment(R.id.frameLayout_activity, WebFragment.class, arguments, getFragmentManager());
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read here so that a phone bound while this fragment was paused is picked up before
        // the next confirm.
        isBindPhone = userData.getInt("isBindPhone", 0);
    }

    private void initData() {
        // The host must be a BaseActivity; the cast supplies the coordinates used by every
        // request.
        BaseActivity activity = (BaseActivity) this.getActivity();
        latitude = activity.getLatitude();
        longitude = activity.getLongitude();
        // Both values are null when not stored and are passed to the requests as they are.
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        isBindPhone = userData.getInt("isBindPhone", 0);
        doctorBeanList = new ArrayList<>();
        arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
    }

    private void initView() {
        levelList = new ArrayList<CheckBoxBean>();
        beGoodAtList = new ArrayList<CheckBoxBean>();
        priceList = new ArrayList<CheckBoxBean>();
        swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        SwipeRefreshLayout swipeRefreshLayout = swipeRefreshRecyclerView.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshRecyclerView.setLoadLayoutResource(R.layout.swipe_refresh_footer);
        swipeRefreshRecyclerView.setEmptyText("没有列表信息");
        swipeRefreshRecyclerView.getLoadConfig().setLoadCompletedText("亲，没有更多数据了");

        // The three adapters share one row layout but get separate lists. Their type field, set in
        // toTopList, decides which text is shown.
        checkBoxListAdapter = new CheckBoxAdapter(getContext(), levelList, R.layout.item_check_box_02);
        checkBoxListAdapter02 = new CheckBoxAdapter(getContext(), beGoodAtList, R.layout.item_check_box_02);
        checkBoxListAdapter03 = new CheckBoxAdapter(getContext(), priceList, R.layout.item_check_box_02);

        // The filter pages are built in code. Their order rv1, rv2, rv3 must match the titles in
        // getPageTitle and the tab indexes used in listener01.
        RecyclerView rv1 = new RecyclerView(this.getContext());
        rv1.setBackgroundResource(R.color.color_white_01);
        RecyclerView rv2 = new RecyclerView(this.getContext());
        rv2.setBackgroundResource(R.color.color_white_01);
        RecyclerView rv3 = new RecyclerView(this.getContext());
        rv3.setBackgroundResource(R.color.color_white_01);

        rv1.setAdapter(checkBoxListAdapter);
        rv2.setAdapter(checkBoxListAdapter02);
        rv3.setAdapter(checkBoxListAdapter03);

        checkBoxListAdapter.setOnClickListener(listener01);
        checkBoxListAdapter02.setOnClickListener(listener01);
        checkBoxListAdapter03.setOnClickListener(listener01);

        // A single decoration with 15dp spacing is shared by all three four-column grids.
        gridDividerItemDecoration = new GridDividerItemDecoration(Util.dp2px(15), getResources().getColor(R.color.color_white_01));

        rv1.setLayoutManager(new GridLayoutManager(getContext(), 4, OrientationHelper.VERTICAL, false));
        rv2.setLayoutManager(new GridLayoutManager(getContext(), 4, OrientationHelper.VERTICAL, false));
        rv3.setLayoutManager(new GridLayoutManager(getContext(), 4, OrientationHelper.VERTICAL, false));

        rv1.addItemDecoration(gridDividerItemDecoration);
        rv2.addItemDecoration(gridDividerItemDecoration);
        rv3.addItemDecoration(gridDividerItemDecoration);

        rViewList = new ArrayList<>();
        rViewList.add(rv1);
        rViewList.add(rv2);
        rViewList.add(rv3);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        viewPagerDoctorListFragment.setAdapter(myViewPagerAdapter);
        // setupWithViewPager keeps the tabs and pages in step, so swiping between pages also
        // reports a tab selection to the listener.
        loginTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        loginTabLayout.setupWithViewPager(viewPagerDoctorListFragment);

        // The adapter starts with no data; request fills it through setData.
        hotDoctorAdapter = new HotDoctorAdapter(getContext(), null, R.layout.item_hot_doctor_layout);
        hotDoctorAdapter.setOnItemClickListener(onItemClickListener);
        swipeRefreshRecyclerView.setAdapter(hotDoctorAdapter);
        RecyclerView scrollView = swipeRefreshRecyclerView.getScrollView();
        DividerItem01 recyclerViewDivider = new DividerItem01(this.getContext(), RecyclerView.VERTICAL);
        recyclerViewDivider.setDrawable(this.getResources().getDrawable(R.drawable.shape_divider_02));
        // The divider is added to the inner RecyclerView of SwipeRefreshRecyclerView, not to the
        // wrapper.
        scrollView.addItemDecoration(recyclerViewDivider);
        swipeRefreshRecyclerView.setOnListLoadListener(this);
        swipeRefreshRecyclerView.setOnRefreshListener(this);
        // The list starts in the refreshing state. No request is sent from here directly, because
        // request runs only from onRefresh and onListLoad.
        swipeRefreshRecyclerView.setRefreshing(true);

        myDialog = new MyDialog(this.getContext());
        myDialog.setContentView(cancelDialogView);
        TextView tv = cancelDialogView.findViewById(R.id.hint_text_dialogItem);
        TextView textViewNo = cancelDialogView.findViewById(R.id.cancel_cancelReleaseDialogItem);
        TextView textViewYes = cancelDialogView.findViewById(R.id.commit_cancelReleaseDialogItem);
        textViewNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.cancel();
            }
        });

        textViewYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.cancel();
                // Without a bound phone, the binding form is shown and memberInfo continues to
                // consultPay later. Otherwise payment starts at once with the stored doctor and
                // price.
                if (isBindPhone == 0) {
                    mLlAcquirePhone.setVisibility(View.VISIBLE);
                }else {
                    mLlAcquirePhone.setVisibility(View.GONE);
                    consultPay(doctorId,mInquiryPrice);
                }
            }
        });

    }

    @OnClick(R.id.iv_close)
    void phoneClose() {
        mLlAcquirePhone.setVisibility(View.GONE);
    }

    void ap() {

    }

    @OnClick(R.id.tv_acquire_code)
    void phoneCode() {
        // The number is validated before sendCode is called. An empty number or a failed
        // JudgeRules.isMobile check stops with a toast, and the server's reply only produces a
        // toast.
        String phone = mEtPhone.getText().toString();
        if (phone.isEmpty()) {
            Util.showToast("手机号码不能为空");
            return;
        }
        if (!JudgeRules.isMobile(phone)) {
            Util.showToast(MyApplication.getInstance(), getString(R.string.the_phone_format_is_wrong));
            return;
        }
        RequestCenter.sendCode(phone, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int state = jsonObject.getIntValue("msg");
                switch (state) {
                    case 1:
                        Util.showToast("发送成功");
                        break;
                    case 0:
                        Util.showToast("发送失败");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -4:
                        Util.showToast("非法手机号");
                        break;
                    case -5:
                        Util.showToast("操作太频繁了");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + state);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }


    @OnClick(R.id.tv_confirm)
    void phoneConfirm() {
        String phone = mEtPhone.getText().toString();
        String code = mEtCode.getText().toString();
        String realName = mEtRealName.getText().toString();
        int age;
        // An empty age field counts as 18, which passes the 18–110 range check below.
        if (mEtAge.getText().toString().isEmpty()) {
            age = 18;
        } else {
            age = Integer.parseInt(mEtAge.getText().toString());
        }
        // The checks run in order: name, age, phone, phone format, code. The first failure shows
        // its toast and returns without sending anything.
        if (realName.isEmpty()) {
            Util.showToast("姓名不能为空");
            return;
        }
        if (age < 18 || age > 110) {
            Util.showToast("年龄不能小于18大于110岁");
            return;
        }
        if (phone.isEmpty()) {
            Util.showToast("手机号不能为空");
            return;
        }
        if (!JudgeRules.isMobile(phone)) {
            Util.showToast(MyApplication.getInstance(), getString(R.string.the_phone_format_is_wrong));
            return;
        }
        if (code.isEmpty()) {
            Util.showToast("验证码不能为空");
            return;
        }
        // The value sent as sex is 0 when the man button is checked and 1 in every other case.
        if (mRbMan.isChecked()) {
            isMan = 0;
        } else {
            isMan = 1;
        }
        Log.i(TAG, "isMan: "+isMan);
        memberInfo(realName,age,isMan,phone,code);
    }

    /**
     * Sends the user's details with the code. Status 1 stores the bound flag, hides the form and
     * calls consultPay with the doctorId and mInquiryPrice recorded from the last row tap; every
     * other status only shows a toast.
     */
    private void memberInfo(String realName, int age, int sex, String phone, String code){
        RequestCenter.memberInfo(userId, realName, age, sex, phone, code, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int state = jsonObject.getIntValue("msg");
                switch (state) {
                    case 1:
                        isBindPhone = 1;
                        // commit writes synchronously, so a later onResume reads 1.
                        userData.edit().putInt("isBindPhone", isBindPhone).commit();
                        mLlAcquirePhone.setVisibility(View.GONE);
                        consultPay(doctorId,mInquiryPrice);
                        Util.showToast("提交成功");
                        break;
                    case 2:
                        Util.showToast("2");
                        break;
                    case 0:
                        Util.showToast("提交失败");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case -2:
                        Util.showToast("验证码错误");
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + state);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings. Any callback arriving after this sees null views, which the
        // null checks in request and consultPay rely on.
        unbinder.unbind();
    }

    @OnClick(R.id.back_key_doctorListFragment)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }

    @OnTextChanged(value = {R.id.search_view_doctorListFragment}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextchanged(CharSequence s, int l, int x, int y) {
        // Each change to the search text sets the refresh state, so the list is searched again
        // with the full current text.
        swipeRefreshRecyclerView.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        pageNow = 1;
        refreshingOrLoad = 1;
        request();
    }

    @Override
    public void onListLoad() {
        // The page counter is raised before the request, and onFailure lowers it if the load
        // fails.
        pageNow++;
        refreshingOrLoad = 2;
        request();
    }

    /**
     * 医生适配器
     */
    public class HotDoctorAdapter extends RecyclerCommonAdapter<DoctorBean> {
        /**
         * These fields are re-bound to the row currently being drawn each time convert runs. They
         * are only valid for that row during that call.
         */
        @BindView(R.id.head_hot_doctor_item)
        CircleImageView headHotDoctorItem;
        @BindView(R.id.doctor_name_hot_doctor_item)
        TextView doctorNameHotDoctorItem;
        @BindView(R.id.be_good_hot_doctor_item)
        TextView beGoodHotDoctorItem;
        @BindView(R.id.experienced_hot_doctor_item)
        TextView experiencedHotDoctorItem;
        @BindView(R.id.queuing_number_hot_doctor_item)
        TextView queuingNumberHotDoctorItem;
        @BindView(R.id.queuing_number_text_hot_doctor_item)
        TextView queuingNumberTextHotDoctorItem;
        @BindView(R.id.be_good_text_hot_doctor_item)
        TextView beGoodTextHotDoctorItem;
        @BindView(R.id.sex_hot_doctor_item)
        TextView sexHotDoctorItem;
        @BindView(R.id.level_hot_doctor_item)
        TextView levelHotDoctorItem;
        @BindView(R.id.commit_button_hot_doctor_item)
        Button commitButtonHotDoctorItem;
        @BindView(R.id.price_hot_doctor_item)
        TextView priceHotDoctorItem;
        /**
         * Read when the adapter is built, so the fragment must already be attached. The price is
         * passed as text from Float.toString; 25.0f, for example, becomes "25.0".
         */
        String inquiryPriceFormat = getString(R.string.inquiry_price_format);
        private DoctorBean item;
        private HomeAdapterInterface onItemClickListener;

        public HotDoctorAdapter(Context context, List<DoctorBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, final DoctorBean item, final int position) {
            // Binding runs before the null check, so even a null item refreshes the adapter's
            // fields.
            ButterKnife.bind(this, holder.itemView);

            this.item = item;
            if (item == null) {
                return;
            }
            holder.setImageByUrl(headHotDoctorItem, item.getHeadUrl());
            String realName = item.getRealName();
            doctorNameHotDoctorItem.setText(realName + "医生");
            beGoodTextHotDoctorItem.setText(item.getGoodAtArea());
            sexHotDoctorItem.setText(item.getSex() == 0 ? "男" : "女");
            levelHotDoctorItem.setText(item.getLevel() + "");
            final float inquiryPrice = item.getInquiryPrice();
            // A price of 0 or below shows the free label instead of the formatted price.
            if (inquiryPrice > 0) {
                priceHotDoctorItem.setText(String.format(inquiryPriceFormat, Float.toString(inquiryPrice)));
            } else {
                priceHotDoctorItem.setText("免费");
            }
            queuingNumberTextHotDoctorItem.setText(item.getLineUpCount() + "");
            commitButtonHotDoctorItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is notified with type 100203 and the row's click URL. The
                    // doctor's target and ids are then saved to prefs and to arguments, and the
                    // price is kept for consultPay.
                    myDialog.show();
                    if (onItemClickListener != null) {
                        onItemClickListener.OnClickType(v, position, 100203, item.getClickUrl());
                    }

                    // The doctor is looked up again by the position captured when the row was
                    // bound.
                    DoctorBean doctorBean = getData().get(position);
                    String targetId = doctorBean.getDoctorTargetId();
                    doctorId = doctorBean.getUserId();
                    userData.edit().putString("targetId", targetId).commit();
                    userData.edit().putString("doctorId", doctorId).commit();
                    String headUrl = doctorBean.getHeadUrl();
                    Log.e(TAG, "onItemClick:targetId: " + targetId);
                    arguments.putString("targetId", targetId);
                    arguments.putString("realName", doctorBean.getRealName());
                    arguments.putString("headUrl", headUrl);

                    mInquiryPrice=inquiryPrice;
                }
            });

        }

        public HomeAdapterInterface getOnItemClickListener() {
            return onItemClickListener;
        }

        public void setOnItemClickListener(HomeAdapterInterface onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    /**
     * Shows the loading indicator only while the fragment is attached, and both callbacks call
     * Util.Cancel. On status 1 the returned ids, price and doctor go into a new bundle for the
     * next screen.
     */
    private void consultPay(final String doctorId,final float price) {
        if (isAdded()) {
            Util.tanchu(getContext());
        }
        // 咨询支付
        RequestCenter.pay_2a_011(userId, token, doctorId, price + "", new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // backKeyDoctorListFragment is null once the view is unbound, so results arriving
                // after that are ignored.
                if (backKeyDoctorListFragment == null) return;
                final JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int state = jsonObject.getIntValue("msg");
                switch (state) {
                    case 1:
                        JSONObject data = jsonObject.getJSONObject("data");
                        String interroNeedId = data.getString("interroNeedId");
                        String payTradeNo = data.getString("payTradeNo");
                        Bundle bundle = new Bundle();
                        bundle.putString("interroNeedId", interroNeedId);
                        bundle.putString("payTradeNo", payTradeNo);
                        bundle.putInt("pageType", 2011);
                        bundle.putFloat("price", price);
                        bundle.putString("doctorId",doctorId);
                        // A price above 0, such as 30.0f, opens SelectPayTypeFragment. A price of
                        // 0 skips payment and opens OrderFormFragment.
                        if (price > 0) {
                            SelectPayTypeFragment.startFragment(R.id.frameLayout_activity, SelectPayTypeFragment.class, bundle, getFragmentManager());
                        } else {
                            OrderFormFragment.startFragment(R.id.frameLayout_activity, OrderFormFragment.class, bundle, getFragmentManager(), 1);
                        }
                        break;
                    case 0:
                        Util.showToast(getContext(), "提交失败");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -4:
                        Util.showToast(getContext(), "该医生编号不存在");
                        break;
                    case -2:
                        Util.showToast(getContext(), "该用户编号不存在或登录令牌错误");
                        break;
                    case -6:
                        Util.showToast("请耐心等待接单，无须重复咨询");
                        break;
                    // Every status not listed above shows this same toast.
                    default:
                        Util.showToast(getContext(), "不能找自己哦");
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (backKeyDoctorListFragment == null) return;
                OkHttpException exception = (OkHttpException) reasonObj;
                String msg = exception.getEmsg().toString();
                int code = exception.getEcode();
                Util.showToast(getContext(), msg + code);
            }
        });

    }

    /**
     * @describe check适配器
     */
    private class CheckBoxAdapter extends RecyclerCommonAdapter<CheckBoxBean> {

        /**
         * The listener is shared by all three filter adapters.
         */
        private ClickInterFace onClickListener;
        /**
         * Chooses the label field: 0 uses name, 1 uses areaName and 2 uses priceSection. Any other
         * value leaves the box text unchanged.
         */
        public  int type;

        public CheckBoxAdapter(Context context, List<CheckBoxBean> data, int layoutId) {
            super(context, data, layoutId);
        }

        public ClickInterFace getOnClickListener() {
            return onClickListener;
        }

        public void setOnClickListener(ClickInterFace onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        protected void convert(ViewHolder holder, CheckBoxBean item, final int position) {
            CheckBox checkBox = (CheckBox) holder.getView(R.id.good_at_checkBoxItem);
            Log.e(TAG, "convert: item.getName()" + item.getName());
            Log.e(TAG, "convert: item.getAreaName()" + item.getAreaName());
            Log.e(TAG, "convert: item.getPriceSection()" + item.getPriceSection());
            if (type == 0) {
                checkBox.setText(item.getName());
            } else if (type == 1) {
                checkBox.setText(item.getAreaName());
            } else if (type == 2) {
                checkBox.setText(item.getPriceSection());
            }
            // The checked state is restored from the bean, so recycled rows do not carry over
            // another item's state.
            checkBox.setChecked(item.isClicked());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // The box itself is passed on, so the listener reads its isChecked after
                        // the click has already toggled it.
                        onClickListener.OnClickItem(v, position);
                    }
                }
            });
        }
    }

    /*
        tab实现
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page per filter RecyclerView, which is three after initView.
            return rViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same RecyclerView instances are reused. destroyItem removes one from the
            // container and instantiateItem adds it back.
            RecyclerView recyclerView = rViewList.get(position);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RecyclerView) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is titled level, 1 good-at and any other position price, matching the
            // order of rViewList.
            return position == 0 ? getString(R.string.level)
                    : (position == 1 ? getString(R.string.be_good_at02):getString(R.string.price));
        }
    }
}
