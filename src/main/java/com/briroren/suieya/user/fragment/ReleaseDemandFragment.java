/*
 * Screen for publishing a consultation request for one family member. It loads the user's members
 * and their medical records and reports, then shows the images of the chosen record and report in
 * two horizontal picture rows. When opened, and on pull-to-refresh, it sends a request whose
 * success handler rebuilds the member lists and auto-selects the first member. That selection
 * fills the record and report pickers and their picture rows. On submit it checks the form, sends
 * it with the host activity's coordinates, and for a paid request opens a payment dialog that
 * leads to the pay-type screen.
 */
package com.briroren.suieya.user.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bm.library.PhotoView;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.baseActivity.BaseActivity;
import com.briroren.suieya.base.adapter.MultiItemInterface;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.PhotoViewPagerFragment;
import com.briroren.suieya.base.module.CaseReportBean;
import com.briroren.suieya.base.module.ReleaseDemandModule;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.JudgeRules;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.DividerItem01;
import com.briroren.suieya.base.view.MyDialog;

import java.util.ArrayList;
import java.util.List;

public class ReleaseDemandFragment extends BaseFragment {

    /**
     * Set from the shared bundle's "isRequest" entry in onHiddenChanged; when true and the
     * fragment becomes visible, the member data is requested again.
     */
    boolean isRequest = false;
    Unbinder unbinder;
    private String userId;
    private String token;
    private boolean isLogin;

    /**
     * One parsed module per member, in server order; index i matches memberList and memberIdList
     * at i, so picker positions can be used on all three.
     */
    private List<ReleaseDemandModule> releaseDemandModuleList;

    RecyclerView recyclerViewCase;
    RecyclerView recyclerViewReport;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private PictureAdapter pictureAdapter01;
    private PictureAdapter pictureAdapter02;
    /**
     * Holds a single empty string, which getLayoutId renders as the add-picture tile; both
     * adapters start from this same list and are reset to it after each successful refresh.
     */
    private List<String> urlList;
    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener01;
    private RecyclerCommonAdapter.OnItemClickListener onItemClickListener02;
    private MultiItemInterface<String> objectMultiItemInterface;
    @BindView(R.id.memberId_releaseFragment)
    TextView name;
    /**
     * Real names shown in the member picker; built by toSplitList in step with memberIdList.
     */
    List<String> memberList;
    private OnOptionsSelectListener onOptionsSelectListener;
    private JSONArray memberInfo;
    private BaseActivity activity;
    private double longitude;
    private double latitude;
    private MyDialog myDialog;

    private TextView hintContextView;
    @BindView(R.id.price_releaseFragment)
    EditText priceView;

    /**
     * Filled from a successful paid submission and passed on to the pay-type screen when the
     * dialog's confirm button is pressed.
     */
    private String payTradeNo;
    private String interroNeedId;
    private float price;
    private View.OnClickListener onClickListener;
    private TextWatcher textWatcher;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    /**
     * Selects the picker that showPickerView opens: 1 for members, 2 for records, 3 for reports;
     * other values open nothing.
     */
    int showPicker = 0;
    public String TAG="ReleaseDemandFragment";
    private List<String> caseList;
    private List<String> reportList;
    /**
     * Picker positions of the selected record and report, used by showRecyclerView01/02 to read
     * the label; set back to 0 whenever a member is chosen.
     */
    int caseOptions = 0;
    int reportOptions = 0;
    @BindView(R.id.caseSelectButton_releaseFragment)
    TextView caseSelectButton;
    @BindView(R.id.reportSelectButton_releaseFragment)
    TextView reportSelectButton;
    @BindView(R.id.description_releaseFragment)
    EditText description;
    @BindView(R.id.remarks_releaseFragment)
    EditText remarks;
    List<String> memberIdList;
    private String memberId;
    /**
     * Lists of the selected member, each with the shared caseReportBean appended at its end by the
     * member selection listener.
     */
    private List<CaseReportBean> medReport;
    private List<CaseReportBean> medRecord;
    private String imgUrls;
    private String imgUrls2;
    /**
     * Entry with description "无" that is appended to every selected member's record and report
     * lists, so each picker ends with a "none" choice.
     */
    private CaseReportBean caseReportBean;
    private String reportId;
    private String medRecId;
    @BindView(R.id.commitButton_releaseFragment)
    Button commit;
    /**
     * Shared between the click listeners and onHiddenChanged; the add-picture branch writes "type"
     * into it before opening AddReportFragment, and onHiddenChanged reads "isRequest" from it.
     */
    private Bundle bundle;
    /**
     * Counts the automatic re-requests made by showPickerView; it is only incremented, so at most
     * 10 such retries happen for the fragment's lifetime.
     */
    int isNullcounter ;
    private LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = this.inflater.inflate(R.layout.fragment_release_demand, container, false);
        unbinder = ButterKnife.bind(this, view);

        // initInterface must run first: initData registers the listeners and the layout rule it
        // creates, and with the order swapped they would be null when handed to the views and
        // adapters.
        initInterface();
        initData();

        return view;
    }

    private void initData() {
        bundle = new Bundle();

        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorAccent);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        // Login data is read once here; every later request uses these userId and token values.
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        isLogin = userData.getBoolean("isLogin", false);

        urlList = new ArrayList<>();
        urlList.add("");

        // Both adapters get the same layout rule and a cap of 12 items; they differ only in the
        // click listener, which decides whether AddReportFragment opens as type 1 (record) or type
        // 2 (report).
        pictureAdapter01 = new PictureAdapter(getContext(), urlList, objectMultiItemInterface);
        pictureAdapter01.setMaxCount(12);
        pictureAdapter02 = new PictureAdapter(getContext(), urlList, objectMultiItemInterface);
        pictureAdapter02.setMaxCount(12);
        pictureAdapter01.setOnItemClickListener(onItemClickListener01);
        pictureAdapter02.setOnItemClickListener(onItemClickListener02);

        // One row with horizontal orientation makes each picture list scroll sideways.
        recyclerViewCase.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
        recyclerViewReport.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));

        recyclerViewCase.setAdapter(pictureAdapter01);
        recyclerViewReport.setAdapter(pictureAdapter02);

        DividerItem01 divider01 = new DividerItem01(getContext(), RecyclerView.HORIZONTAL);
        DividerItem01 divider02 = new DividerItem01(getContext(), RecyclerView.HORIZONTAL);
        divider01.setDrawable(getResources().getDrawable(R.drawable.shape_divider_03));
        divider02.setDrawable(getResources().getDrawable(R.drawable.shape_divider_03));
        divider01.setHideLastCount(0);
        divider02.setHideLastCount(0);
        recyclerViewCase.addItemDecoration(divider01);
        recyclerViewReport.addItemDecoration(divider02);

        // Payment prompt; its text is set in commit just before it is shown, and its two buttons
        // go to onClickListener.
        myDialog = new MyDialog(getContext());
        View dialogView = inflater.inflate(R.layout.dialog_hint_cancel_confirm_item, null, false);
        myDialog.setContentView(dialogView);
        TextView title_dialogItem = dialogView.findViewById(R.id.title_dialogItem);
        title_dialogItem.setText("付费提示");
        hintContextView = dialogView.findViewById(R.id.hint_text_dialogItem);
        // Limits the price to two decimal places while the user types.
        priceView.addTextChangedListener(textWatcher);
        dialogView.findViewById(R.id.cancel_cancelReleaseDialogItem).setOnClickListener(onClickListener);
        dialogView.findViewById(R.id.commit_cancelReleaseDialogItem).setOnClickListener(onClickListener);

        // The same instance is appended to each member's lists, so the "无" choice is one shared
        // object.
        caseReportBean = new CaseReportBean();
        caseReportBean.setMedHistDes("无");


        myDialog.setContentView(dialogView);
        // Shows the spinner at once; the request's callbacks turn it off.
        swipeRefreshLayout.setRefreshing(true);
        request();
    }

    //  初始化接口
    private void initInterface() {

        // Pull-to-refresh runs the same request as the first load, which resets the form fields
        // and reselects the first member.
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                request();
            }
        };

        onItemClickListener01 = new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View c, int position) {

                PictureAdapter pictureAdapters = null;

                // The adapter is taken from the RecyclerView holding the tapped view, not from the
                // field.
                pictureAdapters = (PictureAdapter) ((RecyclerView) holder.itemView.getParent()).getAdapter();
                // The last position is the add tile (see getLayoutId), so tapping it opens the add
                // screen instead of the viewer.
                if (((RecyclerView) holder.itemView.getParent()).getAdapter().getItemCount() - 1 == position) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putInt("type", 1);
                    AddReportFragment.startFragment(R.id.frameLayout_activity, AddReportFragment.class, bundle, getFragmentManager());
                } else {
                    Log.e(TAG, "onItemClick: 你点击了查看大图" + position);
                    List<String> listData = pictureAdapters.getData();
                    // The shared bundle is emptied before the image list is stored, so a "type"
                    // left from an earlier add tap is dropped here.
                    bundle.clear();
                    // The adapter's list is cloned before the trailing empty add entry is removed,
                    // so the adapter keeps its tile; e.g. data ["a","b",""] gives ["a","b"] for
                    // the viewer.
                    ArrayList<String> dataList = (ArrayList<String>) ((ArrayList) listData).clone();
                    dataList.remove(dataList.size() - 1);
                    bundle.putStringArrayList("listData", dataList);

                    // 构建一个查看大图的视图
                    if (holder.imageView != null) {
                        PhotoView imageView = (PhotoView) holder.imageView;
                        imageView.getDrawingCache();
                        PhotoViewPagerFragment.startFragment(R.id.frameLayout_activity, PhotoViewPagerFragment.class, bundle, getFragmentManager());
                    }
                }

            }
        };

        onItemClickListener02 = new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewHolder holder, View c, int position) {

                PictureAdapter pictureAdapters = null;

                pictureAdapters = (PictureAdapter) ((RecyclerView) holder.itemView.getParent()).getAdapter();
                if (((RecyclerView) holder.itemView.getParent()).getAdapter().getItemCount() - 1 == position) {
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    // Same flow as the record listener, but the add screen is opened with type 2.
                    bundle.putInt("type", 2);
                    AddReportFragment.startFragment(R.id.frameLayout_activity, AddReportFragment.class, bundle, getFragmentManager());
                } else {
                    Log.e(TAG, "onItemClick: 你点击了查看大图" + position);
                    List<String> listData = pictureAdapters.getData();
                    bundle.clear();
                    ArrayList<String> dataList = (ArrayList<String>) ((ArrayList) listData).clone();
                    dataList.remove(dataList.size() - 1);
                    bundle.putStringArrayList("listData", dataList);

                    // 构建一个查看大图的视图
                    if (holder.imageView != null) {
                        PhotoView imageView = (PhotoView) holder.imageView;
                        PhotoViewPagerFragment.startFragment(R.id.frameLayout_activity, PhotoViewPagerFragment.class, bundle, getFragmentManager());
                    }
                }

            }
        };

        objectMultiItemInterface = new MultiItemInterface<String>() {
            @Override
            public int getLayoutId(List list, int position) {
                int i;
                // The last position is the add tile. An empty list also gets the add layout, so a
                // list reset to urlList shows only the tile.
                if (list == null || list.size() == 0 || list.size() - 1 == position) {
                    i = R.layout.item_add_picture;
                } else {
                    i = R.layout.item_picture;
                }
                return i;
            }


        };

        onOptionsSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 indexes memberIdList, memberList and releaseDemandModuleList alike,
                // since toSplitList fills them in the same order.
                memberId = memberIdList.get(options1);

                String tx = memberList.get(options1);
                name.setText(tx);

                // The label lists are created on first use and emptied for each new member, so
                // labels from the previous member never stay behind.
                if (caseList == null)
                    caseList = new ArrayList<>();
                if (reportList == null)
                    reportList = new ArrayList<>();

                caseList.clear();
                reportList.clear();

                medRecord = releaseDemandModuleList.get(options1).getMedRecord();
                medReport = releaseDemandModuleList.get(options1).getMedReport();
                // Picker positions restart at 0 so the labels shown by showRecyclerView point at
                // the new member's first entry.
                caseOptions = 0;
                reportOptions = 0;

                caseSelectButton.setText("请选择");

                if (medRecord != null) {
                    // The "无" entry goes at the end, so a member with records A and B yields
                    // caseList ["A desc", "B desc", "无"]; imgUrls and medRecId then default to A,
                    // matching caseOptions 0.
                    medRecord.add(caseReportBean);
                    if (medRecord.size() > 0) {
                        imgUrls = medRecord.get(0).getImgUrls();
                        medRecId = medRecord.get(0).getMedRecRepId();
                        caseList.clear();
                        for (int i = 0; i < medRecord.size(); i++) {
                            caseList.add(medRecord.get(i).getMedHistDes());
                        }

                    }
                }


                reportSelectButton.setText("请选择");
                if (medReport != null) {
                    // Same steps for reports: the "无" entry is appended, and imgUrls2 and reportId
                    // default to the first report.
                    medReport.add(caseReportBean);

                    if (medReport.size() > 0) {
                        imgUrls2 = medReport.get(0).getImgUrls();
                        reportId = medReport.get(0).getMedRecRepId();
                        reportList.clear();
                        for (int i = 0; i < medReport.size(); i++) {
                            reportList.add(medReport.get(i).getMedHistDes());
                        }
                    }


                }

                // Redraws both picture rows from the defaults just chosen.
                showRecyclerView();
            }
        };

        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.cancel_cancelReleaseDialogItem) {

                    if (myDialog != null)
                        myDialog.cancel();
                } else if (i == R.id.commit_cancelReleaseDialogItem) {
                    if (myDialog != null) {
                        myDialog.cancel();
                    }
                    // Price and the ids stored by commit's success handler go to the pay-type
                    // screen; pageType 201 is passed as-is.
                    Bundle bundle=new Bundle();
                    bundle.putFloat("price",price);
                    bundle.putString("payTradeNo",payTradeNo);
                    bundle.putString("interroNeedId",interroNeedId);
                    bundle.putInt("pageType", 201);
                    SelectPayTypeFragment.startFragment(R.id.frameLayout_activity, SelectPayTypeFragment.class, bundle, getFragmentManager());
                }
            }
        };

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // 价格最多保留两位小数
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point: "12.345" gives indexOf 2, so the cut
                // index is 5 and the text becomes "12.34". Setting the text fires this method
                // again, but then 5 is not below the length, so it stops. The cursor is put back
                // at the end.
                String s1 = s.toString();
                if (s1.contains(".")) {
                    int i = s1.indexOf(".") + 3;
                    if (i < s1.length()) {
                        s1 = s1.substring(0, i);
                        priceView.setText(s1);
                        priceView.setSelection(s1.length());
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

    }

    private void showRecyclerView() {
        showRecyclerView01();
        showRecyclerView02();
    }

    //    显示所选病例及其图片
    private void showRecyclerView01() {

        // strings stays null when the member has no records or imgUrls does not parse as a JSON
        // string array; the row then gets only the add entry.
        List<String> strings = null;
        if (medRecord != null && medRecord.size() > 0) {

            try {
                // caseOptions goes back to 0 when another member is picked; an out-of-range index
                // clears the label instead.
                caseSelectButton.setText(medRecord.get(caseOptions).getMedHistDes());
            } catch (Exception e) {
                caseSelectButton.setText("");
                e.printStackTrace();
            }

            try {
                // imgUrls holds a JSON array of image addresses for the selected record; a parse
                // error is caught and shown as a debug toast.
                strings = JSONArray.parseArray(imgUrls).toJavaList(String.class);
            } catch (Exception e) {
                Util.showDebugToast("病例图片集合地址有误");
                e.printStackTrace();
            }
        } else {
            caseSelectButton.setText("请选择");
        }

        // After the parsed images are set, one empty entry is added for the add tile; the index
        // passed to addData depends on whether parsing gave a list.
        pictureAdapter01.setData(strings);
        pictureAdapter01.addData(strings == null ? 0 : -1, "");

    }

    //    显示所选报告及其图片
    private void showRecyclerView02() {

        List<String> strings = null;
        if (medReport != null && medReport.size() > 0) {
            try {
                // reportOptions goes back to 0 when another member is picked; an out-of-range index
                // clears the label instead.
                reportSelectButton.setText(medReport.get(reportOptions).getMedHistDes());
            } catch (Exception e) {
                e.printStackTrace();
                reportSelectButton.setText("");
            }

            try {
                strings = JSONArray.parseArray(imgUrls2).toJavaList(String.class);
            } catch (Exception e) {
                Util.showDebugToast("检查报告图片集合地址有误");
                e.printStackTrace();
            }
        } else {
            reportSelectButton.setText("请选择");
        }

        pictureAdapter02.setData(strings);
        pictureAdapter02.addData(strings == null ? 0 : -1, "");
    }

    //    向后台请求数据
    private void request() {
        // On success the form is reset and the members are rebuilt, which ends with the first
        // member selected; on failure only the spinner stops and a toast shows.
        RequestCenter.release_2a_201(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // ButterKnife's unbind in onDestroyView nulls the bound views, so a null refresh
                // layout means the view is gone and the response is ignored.
                if (swipeRefreshLayout == null)
                    return;
                swipeRefreshLayout.setRefreshing(false);
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");

                // "msg" is the server status code; only 1 carries data, and the other codes just
                // show a toast.
                switch (msg) {
                    case 1:
                        Log.e(TAG, "onSuccess: 刷新成功");
                        JSONObject data = jsonObject.getJSONObject("data");
//                        初始化所有控件
                        memberId = "";
                        name.setText("");
                        caseSelectButton.setText("");
                        reportSelectButton.setText("");
                        // Both rows go back to the add tile alone before the first member is
                        // auto-selected and redraws them.
                        pictureAdapter01.setData(urlList);
                        pictureAdapter02.setData(urlList);
                        // The member array goes to toSplitList, which fills the pickers and
                        // selects index 0.
                        memberInfo = data.getJSONArray("memberInfo");
                        toSplitList(memberInfo);
                        break;
                    case -2:
                        Util.showToast(getContext(), "该成员编号不存在");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");

                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (swipeRefreshLayout == null)
                    return;
                swipeRefreshLayout.setRefreshing(false);
                // The failure object is cast to OkHttpException; its message and code are joined
                // into one toast.
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });

    }

    //    将解析后的数据分离为用于显示的数据
    private void toSplitList(JSONArray memberInfo) {
        // When memberInfo is null, the lists from an earlier response are kept and their first
        // member is selected again below.
        if (memberInfo != null) {
            if (memberList == null)
                memberList = new ArrayList<>();
            if (memberIdList == null)
                memberIdList = new ArrayList<>();
            memberList.clear();
            memberIdList.clear();

            try {
                // Each JSON member becomes a module; names and ids are copied out in the same
                // order. A parse error is shown as a debug toast, and entries added before it
                // stay.
                releaseDemandModuleList = memberInfo.toJavaList(ReleaseDemandModule.class);
                for (int i = 0; i < releaseDemandModuleList.size(); i++) {
                    memberList.add(releaseDemandModuleList.get(i).getRealName());
                    memberIdList.add(releaseDemandModuleList.get(i).getMemberId());
                }
            } catch (Exception e) {
                Util.showDebugToast("解析异常" + e.getMessage());
                e.printStackTrace();
            }
        }


        // Selects the first member through the picker listener, as if the user had picked index 0,
        // so memberId and the record and report defaults are set without user action.
        if (memberList != null && memberList.size() > 0) {
            onOptionsSelectListener.onOptionsSelect(0, 0, 0, name);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the network callbacks check before touching the
        // UI.
        unbinder.unbind();
    }

    /**
     * Taps on the member, record and report fields open pickers. The record and report pickers
     * need a member name and a non-empty label list, and the commit button submits the form.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_releaseFragment:
                showPicker = 1;
                showPickerView();
                break;
            case R.id.caseSelectButton_releaseFragment:

                // The record picker opens only after a member name is shown; an empty label list
                // does nothing.
                if (name.getText().toString().isEmpty()) {
                    Util.showToast("请先选择患者姓名");
                    return;
                }

                if (caseList != null && caseList.size() > 0) {
                    showPicker = 2;
                    showPickerView();
                }
                break;
            case R.id.reportSelect_releaseFragment:

                if (name.getText().toString().isEmpty()) {
                    Util.showToast("请先选择患者姓名");
                    return;
                }

                if (reportList != null && reportList.size() > 0) {
                    showPicker = 3;
                    showPickerView();
                }
                break;
            case R.id.commitButton_releaseFragment:
                commit();
                break;
        }
    }

    private void commit() {

        // Checks run in order: description, member, price text, then price parsing; the first
        // failure shows a toast and stops the submit.
        String description_s = description.getText().toString();
        String remarks_s = remarks.getText().toString();
        String priceStr = priceView.getText().toString();
        if (description_s == null || description_s.isEmpty()) {
            Util.showToast("请输入病情描述");
            return;
        }
        if (memberId == null || memberId.isEmpty()) {
            Util.showToast("请选择家庭成员");
            return;
        }
        if (priceStr == null || priceStr.isEmpty()) {
            Util.showToast("请输入问诊价格");
            return;
        }
        try {
            // Float parsing accepts the two-decimal text from the watcher; e.g. "15.5" gives 15.5,
            // and text such as "." is rejected with the format toast.
            price = Float.parseFloat(priceStr);
            Log.e(TAG, "commit: s:"+priceStr );
            Log.e(TAG, "commit: price:"+price );
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Util.showToast("问诊价格格式有误");
            return;
        }

        // 获取经纬度
        try {
            // If the host is not a BaseActivity the cast fails and activity keeps its earlier
            // value; with none, the coordinates stay at their default of 0.
            activity = (BaseActivity) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity != null) {
            latitude = activity.getLatitude();
            longitude = activity.getLongitude();
        }
//        提交数据
        if (isAdded())
            Util.tanchu(getContext());
        // The price is sent as text made from the float, e.g. 15.5 becomes "15.5". medRecId and
        // reportId are the ids of the record and report selected last.
        RequestCenter.release_2a_02_2(userId, token, memberId, description_s, medRecId, reportId, remarks_s, price + "", longitude, latitude, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // The loading indicator is dismissed before the view check, so it closes even when
                // the view is gone.
                Util.Cancel();
                if (swipeRefreshLayout == null)
                    return;

                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                int msg = jsonObject.getIntValue("msg");

                switch (msg) {

                    case 1:
                        // 价格大于0时需先付费
                        if (price > 0) {
                            // A paid request returns a trade number and request id, which are
                            // stored for the pay-type screen, and the dialog shows the amount,
                            // e.g. "…15.5元". A price of 0 needs no payment, so the screen just
                            // closes.
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            payTradeNo = jsonObject1.getString("payTradeNo");
                            interroNeedId = jsonObject1.getString("interroNeedId");
                            hintContextView.setText("发布问诊需求需付费" + price + "元");
                            myDialog.show();
                        }else {
                            Util.showToast("提交成功");
                            getActivity().onBackPressed();
                        }
                        break;
                    case 0:
                        Util.showToast(getContext(), "提交失败");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case -2:
                        Util.showToast(getContext(), "用户编号不存在或登录令牌错误");
                        break;
                    case -3:
                        Util.showToast(getContext(), "该病历编号不存在");
                        break;
                    case -4:
                        Util.showToast(getContext(), "该检验报告编号不存在");
                        break;
                    case -5:
                        Util.showToast(getContext(), "问诊价格不能低于0");
                        break;
                    case -6:
                        Util.showToast(getContext(), "该用户钱包余额不足");
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);

                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (swipeRefreshLayout == null)
                    return;
                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String emsg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    private void showPickerView() {

        // 尚无成员数据时重新请求，最多10次
        if (releaseDemandModuleList == null || releaseDemandModuleList.size() == 0) {
            // With no member data yet, a tap triggers a new request rather than a picker, up to 10
            // times in total.
            if (isNullcounter<10){
                isNullcounter++;
                request();
            }


            return;
        }

        switch (showPicker) {
            case 1:
                // This checks memberList for null but memberIdList for size; toSplitList fills
                // both together.
                if (memberList == null || memberIdList.size() == 0) {
                    Util.showToast("请添加家庭成员");
                    return;
                }
                Util.showPickerView(getContext(), memberList, onOptionsSelectListener);

                break;
            case 2:
                if (caseList == null || caseList.size() == 0) {
                    Util.showToast("请添加病例报告");
                    return;
                }

                // caseList was built from medRecord in the same order, so options1 indexes both.
                // Choosing the trailing "无" takes the shared bean's image and id fields, which
                // this class never sets.
                Util.showPickerView(getContext(), caseList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        Log.e(TAG, "onOptionsSelect1: caseList.get(options1):" + caseList.get(options1));
                        imgUrls = medRecord.get(options1).getImgUrls();
                        medRecId = medRecord.get(options1).getMedRecRepId();
                        // Storing the position lets showRecyclerView01 show the matching label
                        // after the redraw.
                        caseOptions = options1;
                        showRecyclerView01();
                    }
                });

                break;
            case 3:

                if (reportList == null || reportList.size() == 0) {
                    Util.showToast("请添加检验报告");
                    return;
                }

                Util.showPickerView(getContext(), reportList, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        // The label is set here and again by showRecyclerView02 from
                        // reportOptions; both use the same position.
                        reportSelectButton.setText(reportList.get(options1));
                        Log.e(TAG, "onOptionsSelect2: caseList.get(options1):" + reportList.get(options1));
                        imgUrls2 = medReport.get(options1).getImgUrls();
                        reportId = medReport.get(options1).getMedRecRepId();
                        reportOptions = options1;
                        showRecyclerView02();
                    }
                });

                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Read on every visibility change; the bundle is the shared one that the add screen is
        // opened with.
        isRequest = bundle.getBoolean("isRequest",false);
        // Refreshes only when shown again and flagged. Only the field is cleared afterward; the
        // bundle entry is not touched here.
        if (!hidden) {
            if (isRequest) {
                swipeRefreshLayout.setRefreshing(true);
                request();
                isRequest = false;
            }
        }
    }


    //    创建图片的适配器
    public class PictureAdapter extends RecyclerCommonAdapter<String> {
        Uri imageUri;
        List<Uri> uriList;
        String domainUrl;
        /**
         * Positions at or beyond this cap are hidden in convert; both adapters set it to 12.
         */
        private int maxCount = 12;

        public PictureAdapter(Context context, List<String> datas, MultiItemInterface<String> objectMultiItemInterface) {
            super(context, datas, objectMultiItemInterface);

        }

        private ImageLoadingListener imageLoadingListener;

        @Override
        protected void convert(ViewHolder holder, String s, int position) {
            // The last position is the add tile, so it gets no image. Other positions load their
            // address through JudgeRules.urlRranscode, and null or empty addresses are skipped.
            if (getItemCount() - 1 != position) {
                // The holder's imageView is assigned only for image rows; the click listeners
                // check it before opening the viewer.
                holder.imageView = (ImageView) holder.getView(R.id.picture_item);
                if (s != null && !s.toString().isEmpty()) {
                    String url = s.toString();
                    ImageLoaderManager.getInstance(holder.itemView.getContext())
                            .displayImage(holder.imageView, JudgeRules.urlRranscode(url), imageLoadingListener);

                }
            }


            // Hides rows past the cap instead of removing them: with 13 images plus the add tile,
            // positions 12 and 13 (the 13th image and the tile) are hidden.
            if (position >= maxCount) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }

        }

        /**
         * The listener goes to the image loader for each picture; it stays null unless this setter
         * is called.
         */
        public void setImageLoadingListener(ImageLoadingListener imageLoadingListener) {
            this.imageLoadingListener = imageLoadingListener;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

    }


}
