/*
 * Shows either medical-history or test-report entries in a pull-to-refresh list, lets the user
 * switch between the two kinds, filter by family member, add an entry or open one. onCreateView
 * binds the views, builds the refresh listener, then initData reads the saved user id and token,
 * wires the RecyclerView and makes the first request. Swiping, switching tabs, picking a member
 * and the fragment being shown again all call request(), which sends userId, token, memberId and
 * type and on success rebuilds the member picker lists and hands the entries to the adapter. The
 * adapter fills each row with its description and up to two images, and opens a details screen
 * when the description is tapped, reusing the fragment's shared bundle.
 */
package com.briroren.suieya.user.fragment;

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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.briroren.suieya.R;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.module.CaseReportBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例(检验)报告列表
 */
public class CaseReportListFragment extends BaseFragment {
    /**
     * Assigned by CaseReportListFragment_ViewBinding when ButterKnife.bind runs in onCreateView,
     * and set back to null by its unbind in onDestroyView.
     */
    TextView backKey;
    TextView addButton;
    RadioButton caseList;
    RadioButton reportList;
    RecyclerView recyclerView;
    TextView filtrate;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 1 病史  2 检验
     */
    private int type = 1;
    private CaseReportListAdapter caseReportListAdapter;
    /**
     * Null until a member is chosen in the filter picker; it is sent as is, so requests made
     * before any pick carry null.
     */
    private String memberId;
    /**
     * Empty list created in initData and only read in the msg 0 branch, where it clears the rows
     * shown before.
     */
    private ArrayList<CaseReportBean> list;
    /**
     * Null when the adapter is built; replaced by the parsed medRecRepList on each msg 1 response.
     */
    private List<CaseReportBean> caseReportBeans;
    private String userId;
    private String token;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Shared arguments: the add button puts the current type in it, and each row tap clears it and
     * fills name, description and image URLs before opening the details screen.
     */
    private Bundle bundle;

    /**
     * Parallel lists rebuilt together by toList, so index i of nameList and idList describe the
     * same member; both stay null until the first response that reaches toList.
     */
    private List<String> nameList;
    private List<String> idList;

    Unbinder unbinder;
    String TAG = "CaseReportListFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_report, container, false);

        // Binding must come before initData, which uses recyclerView and swipeRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        // Must run before initData so the listener handed to swipeRefreshLayout is not null.
        initInterface();
        initData();
        return view;
    }

    private void initInterface() {
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        };
    }

    private void initData() {
        bundle = new Bundle();
        // Both values are null when nothing has been stored under these keys; they are passed to
        // every request unchanged.
        SharedPreferences spf = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = spf.getString("userId", null);
        token = spf.getString("token", null);


        // Built with caseReportBeans still null; rows arrive later through setData in request's
        // callback.
        caseReportListAdapter = new CaseReportListAdapter(getContext(), caseReportBeans, R.layout.item_case_report_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItem01 dividerItem = new DividerItem01(getContext(), LinearLayoutManager.VERTICAL);
        dividerItem.setDrawable(getContext().getResources().getDrawable(R.drawable.shape_divider_01));
        recyclerView.addItemDecoration(dividerItem);

        recyclerView.setAdapter(caseReportListAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);


        list = new ArrayList<>();

        // First load uses type 1 and a null memberId.
        request();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; request's callbacks check swipeRefreshLayout for null to notice
        // this.
        unbinder.unbind();
    }

    /**
     * Invoked by the debounced click listeners set up in CaseReportListFragment_ViewBinding for
     * the five clickable views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_key_caseReport_fragment:
                CaseReportListFragment.this.getActivity().onBackPressed();
                break;

            case R.id.add_button_caseReport_fragment:
                // Tells the add screen which kind of entry to create, 1 or 2 as for type.
                bundle.putInt("type", type);
                AddReportFragment.startFragment(R.id.frameLayout_activity, AddReportFragment.class, bundle, this.getFragmentManager());

                break;

            case R.id.caseList_caseReport_fragment:
                // Switching tabs keeps the chosen memberId and only changes the kind of entry
                // requested.
                type = 1;
                addButton.setText(this.getString(R.string.add_new_case));
                request();
                break;

            case R.id.reportList_caseReport_fragment:
                type = 2;
                addButton.setText(this.getString(R.string.add_new_report));
                request();
                break;

            case R.id.filtrate_caseReport_fragment:


                // Shows the names from the last toList; the selected index is mapped back through
                // idList.
                Util.showPickerView(getContext(), nameList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (nameList == null || nameList.size() == 0) return;

                        // Because both lists share indexes, picking the second name (options1 = 1)
                        // sends idList.get(1).
                        memberId = idList.get(options1);
                        request();

                    }
                });
                break;
        }
    }

    /**
     * Shows a loading dialog, then sends the request; both callbacks dismiss the dialog first and
     * then stop if the view has already been unbound.
     */
    private void request() {
        Util.tanchu(getContext(),"正在刷新");

        // type + "" sends the kind as text, "1" or "2".
        RequestCenter.UserInfo_4a301(userId, token, memberId, type + "", new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                Util.Cancel();
                // After onDestroyView the field is null, so the response is dropped rather than
                // touching views that are gone.
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);

                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");
                // 1 carries entries, 0 means none of this kind, -1 and -2 are reported errors, and
                // any other code is shown with its value.
                switch (msg) {
                    case 1:

                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray memeberList = data.getJSONArray("memeberList");
                        // The member list is rebuilt on every success so the filter picker matches
                        // the latest response.
                        toList(memeberList);
                        JSONArray medRecRepList = data.getJSONArray("medRecRepList");
                        caseReportBeans = medRecRepList.toJavaList(CaseReportBean.class);
                        caseReportListAdapter.setData(caseReportBeans);

                        break;
                    case 0:
                        // The empty message depends on type: 1 reports no case list, 2 no test
                        // report.
                        Util.showToast(CaseReportListFragment.this.getContext(), (type == 1 ? "无病历列表信息":"无检验报告信息"));
                        JSONArray memeberList2 = jsonObject.getJSONObject("data").getJSONArray("memeberList");
                        toList(memeberList2);
                        // Setting the empty list clears rows left from the previous tab or member.
                        caseReportListAdapter.setData(list);

                        break;

                    case -1:
                        Util.showToast(CaseReportListFragment.this.getContext(), "参数为空");

                        break;
                    case -2:
                        Util.showToast(CaseReportListFragment.this.getContext(), "该用户编号不存在或登录令牌错误");

                        break;
                    default:
                        Util.showToast(CaseReportListFragment.this.getContext(), "网络忙，请重试："+msg);
                }


            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);

                // Message text and code are shown joined with no separator, e.g. "abc" and 500
                // give "abc500".
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String emsg = okHttpException.getEmsg().toString();
                String ecode = okHttpException.getEcode() + "";


                Util.showToast(CaseReportListFragment.this.getContext(), emsg + ecode);

            }
        });
    }

    /**
     * Replaces both lists with new ones holding one entry per array element, in array order;
     * duplicate names are kept, each with its own memberId.
     */
    private void toList(JSONArray jsonArray) {
        nameList = new ArrayList<>();
        idList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
            String name = jsonObject1.getString("realName");
            nameList.add(jsonObject1.getString("realName"));
            idList.add(jsonObject1.getString("memberId"));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(TAG, "onHiddenChanged: "+hidden);
        // Reloads every time the fragment becomes visible again through show/hide.
        if (!hidden)
            request();
    }

    /**
     * Inner (non-static) class so row taps can reach the fragment's bundle and fragment manager.
     */
    public class CaseReportListAdapter extends RecyclerCommonAdapter<CaseReportBean> {
        String TAG = "CaseReportListAdapter";

        public CaseReportListAdapter(Context context, List<CaseReportBean> mDatas, int layoutId) {
            super(context, mDatas, layoutId);
        }

        @Override
        protected void convert(ViewHolder holder, CaseReportBean item, int position) {
            TextView TV2 = holder.getView(R.id.description_caseReport_item);

            // Set on every bind, replacing the listener of a recycled row so a tap opens the item
            // now shown.
            TV2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing drops the type left by the add button, so the details screen gets
                    // only these three values.
                    bundle.clear();
                    String realName = item.getRealName();
                    String medHistDes = item.getMedHistDes();
                    String imgUrls = item.getImgUrls();
                    bundle.putString("realName", realName);
                    bundle.putString("medHistDes", medHistDes);
                    bundle.putString("imgUrls", imgUrls);

                    CaseReportDetailsFragment.startFragment(R.id.frameLayout_activity, CaseReportDetailsFragment.class, bundle, CaseReportListFragment.this.getFragmentManager());


                }
            });

            ImageView iv = holder.getView(R.id.image_caseReport_item);
            ImageView iv2 = holder.getView(R.id.image2_caseReport_item);

            TV2.setText(item.getMedHistDes());

            String imgUrls = item.getImgUrls();
            // Both images are hidden before parsing so a recycled row never keeps old pictures;
            // every early return below leaves them hidden.
            iv.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            try {
                // imgUrls is read as JSON array text; a null result or an empty array returns with
                // both images hidden.
                JSONArray ja = JSONArray.parseArray(imgUrls);
                if (ja == null) return;

                String url;
                String url2;
                if (ja.size() == 0) return;
                switch (ja.size()) {
                    // With one URL only the first view is shown, even when that URL is empty and
                    // nothing is loaded into it.
                    case 1:

                        url = ja.getString(0);

                        if (url != null && !url.isEmpty()) {
                            ImageLoaderManager.getInstance(holder.itemView.getContext()).displayImage(iv, url);
                        }
                        iv.setVisibility(View.VISIBLE);
                        return;
                    // Extra URLs are ignored, e.g. ["a","b","c"] loads a and b only.
                    default:
                        // two or more images: show the first two

                        iv.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);

                        url = ja.getString(0);
                        url2 = ja.getString(1);
                        if (url != null && !url.isEmpty()) {
                            ImageLoaderManager.getInstance(holder.itemView.getContext()).displayImage(iv, url);
                        }
                        if (url2 != null && !url2.isEmpty()) {
                            ImageLoaderManager.getInstance(holder.itemView.getContext()).displayImage(iv2, url2);
                        }

                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
