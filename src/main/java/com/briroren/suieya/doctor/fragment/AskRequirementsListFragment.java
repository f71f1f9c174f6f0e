/*
 * Shows a paged, pull-to-refresh list of patient enquiries and lets a verified doctor claim one.
 * Both refresh and load-more go through request, which sends the page number, price sort type, the
 * two checkbox filters and the search text. It then replaces or appends to patientBeanList,
 * depending on the mode captured when the call was made. onRefresh and onListLoad set the shared
 * pageNow and refreshingOrLoad fields just before each request. A row's button either sends the
 * user to login, shows a status toast, or opens a confirm dialog whose confirm button calls commit
 * with the enquiry id saved from that row.
 */
package com.briroren.suieya.doctor.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.module.bean02.PatientBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

//最新询价
public class AskRequirementsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshAdapterView.OnListLoadListener {
    Unbinder unbinder;
    CheckBox onlyNewest;
    CheckBox onlyOnline;
    CheckBox priceOrder;
    RecyclerView recyclerView;
    SwipeRefreshRecyclerView swipeRefreshLayoutRecyclerView;
    TextView backKey;
    TextView title;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initView with no data. Every successful response hands it patientBeanList again,
     * or null for an unexpected status code.
     */
    private ListAdapter latestEnquiriesAdapter;
    //记录选中的价格排序类型
    int priceSortType = 1;
    //记录刷新或加载标记：1为刷新，2为加载
    int refreshingOrLoad = 1;
    //当前页码
    int pageNow = 1;
    /**
     * The one list the adapter is given. A refresh clears and refills it, and a load-more appends
     * to it, so its order is page order.
     */
    private List<PatientBean> patientBeanList;
    private Bundle bundle;
    EditText searchView;
    private String userId;
    private String token;
    /**
     * Holds the id of the enquiry whose button was tapped last. commit sends whatever is here, so
     * it stays empty until a verified doctor taps a row button.
     */
    String InterroNeedId = "";
    private PatientBean itemPatientBean;
    private TextView contextView;
    private MyDialog commitDialog;
    /**
     * The dialog's content view, not the page view. In onCreateView a local of the same name
     * shadows it.
     */
    private View inflate;
    private View.OnClickListener onClickListener;
    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener;
    private SharedPreferences user_data;
    /**
     * Read from preferences with 0 as the default. The row button treats 0 as a plain or
     * logged-out user, 1 as verified, 2 as under review and 3 as rejected.
     */
    private int isDoctor;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ask_requirements_list, container, false);
        // The dialog layout has no parent because it becomes commitDialog's content rather than
        // part of the page.
        this.inflate=inflater.inflate(R.layout.dialog_hint_cancel_confirm_item, null, false);
        commitDialog = new MyDialog(getContext());
        // Binding must come before initView, which reads swipeRefreshLayoutRecyclerView.
        // initInterface and initData must also run first, because initView attaches their
        // listeners and its setRefreshing(true) starts a request that uses userId, token and
        // patientBeanList.
        unbinder = ButterKnife.bind(this, inflate);
        initInterface();
        initData();
        initView();
        return inflate;
    }

    private void initInterface() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both dialog buttons. Confirm starts commit and closes the
                // dialog at once, and commit's reply arrives later.
                switch (v.getId()) {
                    case R.id.cancel_cancelReleaseDialogItem:
                        if (commitDialog != null) {
                            commitDialog.cancel();
                        }
                        break;
                    case R.id.commit_cancelReleaseDialogItem:
                        commit();
                        if (commitDialog != null) {
                            commitDialog.cancel();
                        }
                        break;
                }
            }
        };
        onItemClickListener = new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View view, int position) {
                // position indexes the adapter's current data, which is patientBeanList after any
                // successful load.
                String interroNeedId = latestEnquiriesAdapter.getData().get(position).getInterroNeedId();
                // The same Bundle is reused for every tap. The key is overwritten each time, so
                // the detail fragment gets the latest id.
                bundle.putString("interroNeedId", interroNeedId);
                Log.e(TAG, "onItemClick: interroNeedId:"+interroNeedId );
                AskDetailsFragment.startFragment(R.id.frameLayout_activity, AskDetailsFragment.class, bundle, getFragmentManager());
            }
        };
    }

    private void initData() {
        // When the keys are absent, userId and token are null and isDoctor is 0.
        user_data = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = user_data.getString("userId", null);
        token = user_data.getString("token", null);
        isDoctor = user_data.getInt("isDoctor",0);
        patientBeanList = new ArrayList<>();
        bundle = new Bundle();
    }

    private void initView() {
        //取消或确认点击事件
        inflate.findViewById(R.id.cancel_cancelReleaseDialogItem).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.commit_cancelReleaseDialogItem).setOnClickListener(onClickListener);
        //内容改为自定义
        contextView = inflate.findViewById(R.id.hint_text_dialogItem);
        ((TextView) inflate.findViewById(R.id.title_dialogItem)).setText("提示");
        contextView.setText("你确认要抢单吗？");
        commitDialog.setContentView(inflate);

        // The inner RecyclerView and SwipeRefreshLayout come from the wrapper view rather than
        // from binding.
        recyclerView = swipeRefreshLayoutRecyclerView.getScrollView();
        swipeRefreshLayout = swipeRefreshLayoutRecyclerView.getSwipeRefreshLayout();
        //设置空布局提示
        swipeRefreshLayoutRecyclerView.setEmptyText("没有数据");
        //设置自定义加载布局
        swipeRefreshLayoutRecyclerView.setLoadLayoutResource(R.layout.swipe_refresh_footer);
        //使用 LoadAnimator 控制加载状态切换
        swipeRefreshLayoutRecyclerView.setLoadAnimator(true);

        //设置颜色方案
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        // Passing null data leaves the list empty until the first response calls setData.
        latestEnquiriesAdapter = new ListAdapter(getContext(), null, R.layout.item_latest_enquiries_layout);
        DividerItem01 adapterDivider = new DividerItem01(getContext(), RecyclerView.VERTICAL);
        adapterDivider.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_divider_02));
        recyclerView.addItemDecoration(adapterDivider);
        swipeRefreshLayoutRecyclerView.setAdapter(latestEnquiriesAdapter);
        swipeRefreshLayoutRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        //加载结束文案
        swipeRefreshLayoutRecyclerView.getLoadConfig().setLoadCompletedText("没有更多数据");
        //设置刷新提示监听器
        swipeRefreshLayoutRecyclerView.setOnRefreshListener(this);
        //设置加载监听器
        swipeRefreshLayoutRecyclerView.setOnListLoadListener(this);
        //手动调用刷新会触发onRefresh回调
        swipeRefreshLayoutRecyclerView.setRefreshing(true);

        //true表示打开加载更多功能
        swipeRefreshLayoutRecyclerView.setEnabledLoad(true);
        // Set after the adapter exists, because onItemClickListener itself reads
        // latestEnquiriesAdapter.getData().
        latestEnquiriesAdapter.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.backKey_askRequirementsListFragment, R.id.onlyNewest_askRequirementsListFragment, R.id.onlyOnline_askRequirementsListFragment, R.id.priceOrder_askRequirementsListFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backKey_askRequirementsListFragment:
                getActivity().onBackPressed();
                break;
            case R.id.onlyNewest_askRequirementsListFragment:
                // Filter changes restart from page 1 in replace mode, the same as a refresh.
                swipeRefreshLayoutRecyclerView.setRefreshing(true);
                onRefresh();
                break;
            case R.id.onlyOnline_askRequirementsListFragment:
                swipeRefreshLayoutRecyclerView.setRefreshing(true);
                onRefresh();
                break;
            case R.id.priceOrder_askRequirementsListFragment:
                // The sort type cycles 1 → 2 → 0 → 1. Starting from the default 1, the first tap
                // gives 2 (up icon, checked), the second gives 0 (up-down icon, unchecked) and the
                // third gives 1 again.
                if (priceSortType < 2) {
                    priceSortType++;
                } else {
                    priceSortType = 0;
                }
                swipeRefreshLayoutRecyclerView.setRefreshing(true);
                // The refresh starts after priceSortType has changed, so the request already sends
                // the new value. The icon update below only affects the checkbox's look.
                onRefresh();
                switch (priceSortType) {
                    case 0://没有
                        priceOrder.setChecked(false);
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_up_down_order);
                        drawable.setBounds(0, 0, Util.dp2px(12), Util.dp2px(15));
                        priceOrder.setCompoundDrawables(null, null, drawable, null);
                        break;
                    case 1://正序
                        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_down_order);
                        drawable2.setBounds(0, 0, Util.dp2px(12), Util.dp2px(15));
                        priceOrder.setCompoundDrawables(null, null, drawable2, null);
                        priceOrder.setChecked(true);
                        break;
                    case 2://反序
                        Drawable drawable3 = getResources().getDrawable(R.drawable.icon_up_order);
                        drawable3.setBounds(0, 0, Util.dp2px(12), Util.dp2px(15));
                        priceOrder.setCompoundDrawables(null, null, drawable3, null);
                        priceOrder.setChecked(true);
                        break;
                    // Only reached if priceSortType holds something other than 0, 1 or 2; the type
                    // then falls back to 0.
                    default:
                        priceSortType = 0;
                        priceOrder.setChecked(false);
                        priceOrder.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.icon_up_down_order), null);
                        break;
                }
                break;
        }
    }

    /**
     * 请求数据
     */
    public void request() {
        // Each checkbox becomes 1 when checked and 0 otherwise, and is sent as a string.
        int onlyNewest_askRequirementsListFragment = 0;
        if (onlyNewest.isChecked()) {
            onlyNewest_askRequirementsListFragment = 1;
        }
        int onlyOnline_askRequirementsListFragment = 0;
        if (onlyOnline.isChecked()) {
            onlyOnline_askRequirementsListFragment = 1;
        }
        String matter = searchView.getText().toString();
        // Copying the mode into a final local keeps this response's replace-or-append choice
        // fixed, even if another refresh or load changes refreshingOrLoad before the reply
        // arrives.
        final int loadType = refreshingOrLoad;
        RequestCenter.homeList_2B02(userId,token, "" + pageNow, "" + priceSortType, "" + onlyNewest_askRequirementsListFragment, "" + onlyOnline_askRequirementsListFragment, matter, new DisposeDataListener() {
            private List<PatientBean> patientBeans;

            @Override
            public void onSuccess(Object o) {
                // A null backKey is taken to mean the page views are gone, so the callback returns
                // before touching any view.
                if (backKey == null) {
                    return;
                }
                swipeRefreshLayoutRecyclerView.setRefreshing(false);
                swipeRefreshLayoutRecyclerView.setLoading(false);
                String doctorBeanJson = o.toString();
                JSONObject jsonObj = JSONObject.parseObject(doctorBeanJson);
                // fastjson's getIntValue gives 0 for a missing key. With pageSize 0, only a null
                // data array counts as the last page.
                int pageSize = jsonObj.getIntValue("pageSize");
                int msg = jsonObj.getIntValue("msg");
                switch (msg) {
                    case 1://success
                        JSONArray data = jsonObj.getJSONArray("data");
                        // A page shorter than pageSize is treated as the last one. For example,
                        // with pageSize 10, a load of page 3 returning 4 rows marks loading
                        // complete and moves pageNow back to 2.
                        if (data == null || data.size() < pageSize) {
                            swipeRefreshLayoutRecyclerView.setLoadCompleted(true);
                            if (loadType == 2) {
                                pageNow--;
                            }
                        } else {
                            swipeRefreshLayoutRecyclerView.setEnabledLoad(true);
                        }
                        if (data != null) {
                            patientBeans = data.toJavaList(PatientBean.class);
                            // Mode 1 replaces the list with this page and mode 2 appends it. The
                            // same list object is then given to the adapter.
                            if (loadType == 1) {
                                patientBeanList.clear();
                                patientBeanList.addAll(patientBeans);
                            } else if (loadType == 2) {
                                patientBeanList.addAll(patientBeans);
                            }
                            latestEnquiriesAdapter.setData(patientBeanList);
                        }
                        break;
                    case 0://没数据
                        // Status 0 means no rows. On a refresh it empties any shown list, and on a
                        // load-more the rows already shown stay.
                        if(loadType==1&&patientBeanList.size()>0){
                            patientBeanList.clear();
                            latestEnquiriesAdapter.setData(patientBeanList);
                        }
                        swipeRefreshLayoutRecyclerView.setLoadCompleted(true);
                        break;
                    default:
                        // Any other status clears the adapter and shows the code in a toast.
                        latestEnquiriesAdapter.setData(null);
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object o) {
                // The page counter is rolled back before the view check, so a failed load-more is
                // undone even when the view is gone.
                if (loadType == 2) {
                    pageNow--;
                }
                if (backKey == null) {
                    return;
                }
                swipeRefreshLayoutRecyclerView.setRefreshing(false);
                swipeRefreshLayoutRecyclerView.setLoading(false);
                // The failure object is cast to OkHttpException, and its message and code are
                // joined into the toast text.
                OkHttpException okHttpException = (OkHttpException) o;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    /**
     * Sends a claim for the enquiry in InterroNeedId. Util.tanchu is called with a progress text
     * before sending, and Util.Cancel is the first call in both callbacks, ahead of the view
     * check.
     */
    private void commit() {
        Util.tanchu(getContext(),"抢单中...");
        RequestCenter.homeList_2B03(userId,token, InterroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object o) {
                Util.Cancel();
                if (backKey == null) {
                    return;
                }
                Log.e(TAG, "onSuccess: 001");
                // Each reply that arrives while the view exists reloads from page 1 before its
                // status is shown, whether or not the claim succeeded.
                onRefresh();
                String doctorBeanJson = o.toString();
                JSONObject jsonObj = JSONObject.parseObject(doctorBeanJson);
                int msg = jsonObj.getIntValue("msg");
                // Negative codes and 0 each map to a fixed rejection message, and only 1 means the
                // claim went through.
                switch (msg) {
                    case -8:
                        Util.showToast(getContext(), "该医生不能抢自己发布的订单");
                        break;
                    case -7:
                        Util.showToast(getContext(), "该医生已抢单，不能重复抢单");
                        break;
                    case -6:
                        Util.showToast(getContext(), "该问诊需求订单已选择医生咨询");
                        break;
                    case -5:
                        Util.showToast(getContext(), "该问诊需求订单类型不能抢单");
                        break;
                    case -4:
                        Util.showToast(getContext(), "该问诊需求编号不存在");
                        break;
                    case -3:
                        Util.showToast(getContext(), "该医生身份未审核通过");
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
                    case 1://success
                        Util.showToast(getContext(), "抢单成功,等待用户确认");
                        // A successful claim also calls request, which uses the page 1 and refresh
                        // mode that onRefresh just set.
                        request();
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object o) {
                Util.Cancel();
                if (backKey == null) {
                    return;
                }
                OkHttpException okHttpException = (OkHttpException) o;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 in replace mode. The same path is used by pull-to-refresh, the filter
        // checkboxes and claim replies.
        pageNow = 1;
        refreshingOrLoad = 1;
        request();
        Log.e(TAG, "onRefresh: ");
    }

    //加载事件
    @Override
    public void onListLoad() {
        // Advances the page before requesting. request's callbacks move it back when the page
        // comes back short or the call fails.
        pageNow++;
        refreshingOrLoad = 2;
        request();
        Log.e(TAG, "onListLoad: ");
    }

    /**
     * The view fields do not belong to one row. They are re-pointed at the current row's views on
     * each convert call, so they are valid only during that call.
     */
    public class ListAdapter extends RecyclerCommonAdapter<PatientBean> {
        CircleImageView userheadView;
        TextView nameAndSexView;
        TextView illnessDecriView;
        Button commitButtonHotDoctorItem;
        TextView priceHotDoctorItem;
        TextView lookCountHotDoctorItem;
        TextView grabCountHotDoctorItem;
        TextView createTimeHotDoctorItem;

        public ListAdapter(Context mContext, List<PatientBean> mData, int mLayoutId) {
            super(mContext, mData, mLayoutId);
        }

        @Override
        protected void convert(final ViewHolder holder, final PatientBean item, int position) {
            // Rebinding on every call makes the fields refer to this holder's views before any of
            // them is written.
            ButterKnife.bind(this, holder.itemView);
            // A null item returns after binding, so the row keeps whatever content its views
            // already had.
            if (item == null) {
                return;
            }
            holder.setImageByUrl(userheadView, item.getHeadUrl());
            String realName = item.getRealName();
            // A sex of 0 shows 男; any other value shows 女.
            nameAndSexView.setText(realName + "\t\t" + (item.getSex() == 0 ? "男" : "女"));
            illnessDecriView.setText(getString(R.string.illness_description2) + item.getIllnessDecri());
            priceHotDoctorItem.setText(item.getTotalPrice() + "元/次");
            // The count is wrapped in a font tag so that Html.fromHtml colours just the number,
            // followed by the plain label.
            lookCountHotDoctorItem.setText(Html.fromHtml("<font color='#f04747'>" + item.getLookCount() + "</font>" + getString(R.string.looked)));
            grabCountHotDoctorItem.setText(Html.fromHtml("<font color='#23c7a2'>" + item.getGrabCount() + "</font>" + getString(R.string.grabbed)));
            createTimeHotDoctorItem.setText(item.getCreateTime());
            // A new listener is made for each convert and holds that call's item, so a tap acts on
            // the row's own enquiry.
            commitButtonHotDoctorItem.setOnClickListener(new View.OnClickListener() {
                private Intent intent;

                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    // isDoctor is read when the button is tapped. Values other than 0 to 3 do
                    // nothing.
                    switch (isDoctor) {
                        case 0://普通用户、未登录
                            //登录
                            intent = new Intent(context,LoginActivity.class);
                            // Both the 0 and 3 cases open login with the same pageType extra.
                            intent.putExtra("pageType",108);
                            startActivity(intent);
                            break;
                        case 1://医生已认证
                            // Saving the id here is what commit later sends once the dialog's
                            // confirm button is pressed.
                            InterroNeedId = item.getInterroNeedId();
                            contextView.setText("你确认要抢单吗？");
                            commitDialog.show();
                            break;
                        case 2://审核中
                            Util.showToast("您的认证正在审核中，暂不能抢单");
                            break;
                        case 3://审核失败
                            Util.showToast("您的认证审核未通过，请重新认证");
                            //登录
                            intent = new Intent(context,LoginActivity.class);
                            intent.putExtra("pageType",108);
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }
}
