/*
 * Shows the details of one consultation request and the patient behind it. When the view is
 * created, initData reads a user id and token from the "user_data" preferences and an
 * interroNeedId from the arguments, and only when that id is present does it start the refresh
 * indicator and call onRefresh. Both that first call and the pull-to-refresh gesture go through
 * request, whose callback checks the "msg" code, converts "data" into an AskDetailsBean and hands
 * it to setData. setData fills the text views, colours part of each label and loads report images
 * into the banner, where a tap opens PhotoViewPagerFragment. The view fields are set by
 * ButterKnife.bind and nulled by unbind in onDestroyView, which is why both network callbacks
 * check swipeRefreshLayout for null.
 */
package com.briroren.suieya.doctor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.fragment.PhotoViewPagerFragment;
import com.briroren.suieya.base.module.CaseReportBean;
import com.briroren.suieya.base.module.bean01.AskDetailsBean;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.view.BannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生问答详情
 */
public class AskDetailsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private String TAG = "AskDetailsFragment";
    TextView titleAskview;

    CircleImageView headView;
    TextView nameView;
    TextView sexAndAgeView;
    TextView reputationView;
    TextView totalPriceView;
    TextView consultinCountView;

    BannerView bannerView;
    /**
     * Image URLs shown in the banner; the same instance is kept across refreshes and cleared
     * instead of replaced, so the banner and the click handler always see the current list.
     */
    List<String> imgUrlList;

    TextView realNameView;
    TextView sexView;
    TextView ageView;
    TextView illnessDescriptionView;
    TextView remarkView;
    NestedScrollView nestedScrollView;

    SwipeRefreshLayout swipeRefreshLayout;
    private String userId;
    private String token;

    private String interroNeedId;
    /**
     * Format templates from string resources that setData fills with the reputation word, price
     * and consultation count.
     */
    private String user_reputation, user_inquiring_price, consultation_count;
    Unbinder unbinder;
    /**
     * Kept as a field because the banner click handler writes the image list and position into
     * this same bundle before passing it on.
     */
    private Bundle arguments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ask_details, container, false);
        // Binding must happen before initData, which uses swipeRefreshLayout and nestedScrollView
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        //触发数据更新的事件监听器
        swipeRefreshLayout.setOnRefreshListener(this);
        nestedScrollView.setFillViewport(true);

        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        // Either value is null when its key is absent; both are passed to the request unchanged.
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);

        arguments = getArguments();
        user_reputation = getString(R.string.user_reputation_demo);
        user_inquiring_price = getString(R.string.inquiring_price_demo);
        consultation_count = getString(R.string.consultation_count_demo);

        if (arguments != null) {
            interroNeedId = arguments.getString("interroNeedId");
        }
        // Without an id no request is made and the views keep their layout contents.
        if (interroNeedId != null) {

            Log.e(TAG, "initData:interroNeedId:" + interroNeedId);
            // Calling onRefresh directly does not show the spinner, so it is switched on here to
            // match the gesture-driven path.
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }

    }

    /**
     * Wired to the back key by the view binding.
     */
    public void onViewClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; the network callbacks depend on this to detect a response that
        // arrives after the view is gone.
        unbinder.unbind();
    }

    private void request() {

        // The result arrives later on the listener, not on return from this call.
        RequestCenter.UserInfo_2a_012(userId, token, interroNeedId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                // After onDestroyView the bound views are null, so a late response is dropped
                // instead of touching a destroyed layout.
                if (swipeRefreshLayout == null) {//没有初始化
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);

                //处理数据
                JSONObject json_msg = JSONObject.parseObject(responseObj.toString());
                // Codes: -1 empty parameters, 0 request not found, 1 success, anything else a
                // retry toast with the code. getIntValue yields 0 when "msg" is missing, so such a
                // reply shows the not-found toast.
                int msgInt = json_msg.getIntValue("msg");
                if (msgInt == -1) {
                    Util.showToast("参数为空");
                    return;
                } else if (msgInt == 0) {
                    Util.showToast("该问诊需求不存在");
                    return;
                } else if (msgInt == 1) {
                    // Parsing and display errors are only logged, so a malformed payload leaves
                    // the previous content on screen.
                    try {
                        JSONObject obj_data = json_msg.getJSONObject("data");
                        String jsonString = obj_data.toJSONString();
                        float totalPrice = obj_data.getFloatValue("totalPrice");
                        Log.e(TAG, "onSuccess: " + totalPrice);
                        Log.e(TAG, "onSuccess: " + jsonString);
                        AskDetailsBean bean = obj_data.toJavaObject(AskDetailsBean.class);
                        bean.toString();
                        Log.e(TAG, "onSuccess: " + bean.toString());
                        setData(bean);
                    } catch (Exception e) {
                        Log.e(TAG, "onSuccess: " + e.getMessage(), e);
                        e.printStackTrace();
                    }
                } else {
                    Util.showToast("网络忙，请重试：" + msgInt);
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                if (swipeRefreshLayout == null) {//没有初始化
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);

                OkHttpException okHttpException = (OkHttpException) reasonObj;
                String msg = okHttpException.getEmsg().toString();
                int ecode = okHttpException.getEcode();
                // Message and code are joined with no separator, e.g. "timeout" and -1 give
                // "timeout-1".
                Util.showToast(getContext(), msg + ecode);
            }
        });
    }

    /**
     * 界面刷新
     */
    @Override
    public void onRefresh() {
        request();
    }

    public void setData(AskDetailsBean bean) {

        String beanString = JSONObject.toJSONString(bean);
        Log.e(TAG, "setData: " + beanString);
        // Templates are reloaded on every call, so each refresh formats from the unfilled resource
        // strings.
        user_reputation = getString(R.string.user_reputation_demo);
        user_inquiring_price = getString(R.string.inquiring_price_demo);
        consultation_count = getString(R.string.consultation_count_demo);

        int color = getResources().getColor(R.color.text_color_01);
        // One span object is applied to three separate strings below.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);

        ImageLoaderManager.getInstance(getContext()).displayImage(headView, bean.getHeadUrl());
        nameView.setText(bean.getUserRealName());
        String sex;
        // 0 maps to 男 and any other value to 女; sex 0 with age 35 shows "男35岁".
        sex = bean.getUserSex() == 0 ? "男" : "女";
        int age = bean.getUserAge();
        sexAndAgeView.setText(sex + age + "岁");

        String reputationString;
        int reputation = bean.getReputation();
        // 1 gives 良好, 3 gives 优秀, and 2 or any other value gives 一般.
        if (reputation == 1) {
            reputationString = "良好";
        } else if (bean.getReputation() == 2) {
            reputationString = "一般";
        } else if (bean.getReputation() == 3) {
            reputationString = "优秀";
        } else {
            reputationString = "一般";
        }

        String userReputationString = String.format(user_reputation, reputationString);
        SpannableString spannableString01 = new SpannableString(userReputationString);
        // The colour covers the first reputationString.length() characters of the formatted text,
        // e.g. the first 2 for 优秀.
        spannableString01.setSpan(colorSpan, 0, reputationString.length(), spannableString01.SPAN_INCLUSIVE_EXCLUSIVE);
        reputationView.setText(spannableString01);//信誉

        String money01 = Float.toString(bean.getTotalPrice());
        String money02 = "" + bean.getTotalPrice();
        Log.e(TAG, "setData: " + money01);
        Log.e(TAG, "setData: " + money02);
        String user_inquiring_price01 = String.format(user_inquiring_price, bean.getTotalPrice());
        SpannableString spannableString02 = new SpannableString(user_inquiring_price01);
        // The coloured length comes from the price's string form: 25.5 gives "25.5", so the first
        // 4 characters are coloured.
        spannableString02.setSpan(colorSpan, 0, money02.length(), spannableString02.SPAN_INCLUSIVE_EXCLUSIVE);
        totalPriceView.setText(spannableString02);//接单价格

        String consultinCount = "" + bean.getConsultinCount();
        String consultation_count01 = String.format(consultation_count, bean.getConsultinCount());
        SpannableString spannableString03 = new SpannableString(consultation_count01);
        // Same scheme for the count: 12 gives "12" and colours the first 2 characters.
        spannableString03.setSpan(colorSpan, 0, consultinCount.length(), spannableString03.SPAN_INCLUSIVE_EXCLUSIVE);
        consultinCountView.setText(spannableString03);//接诊数量

        //简要病情描述
        realNameView.setText(bean.getRealName());
        sexView.setText(bean.getSex() == 0 ? "男" : "女");
        ageView.setText("" + bean.getAge());
        illnessDescriptionView.setText(bean.getIllnessDecri());
        remarkView.setText(bean.getRemark());

        List<CaseReportBean> medRecRep = bean.getMedRecRep();
        // With no case reports the banner is hidden and no images are loaded.
        if (medRecRep == null || medRecRep.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            if (imgUrlList == null) {
                imgUrlList = new ArrayList<>();
            } else {
                imgUrlList.clear();
            }
            Log.e(TAG, "medRecRep.size():" + medRecRep.size());
            for (int i = 0; i < medRecRep.size(); i++) {
                try {
                    // Each report's imgUrls is a JSON array string parsed into URLs. The loop
                    // stops at the third report, or at the first report with more than 12 URLs, so
                    // only the first two reports can contribute; a report that fails to parse is
                    // logged and skipped.
                    List<String> imgUrlListTemp = JSONArray.parseArray(medRecRep.get(i).getImgUrls(), String.class);
                    if (i >= 2 || imgUrlListTemp.size() > 12) {
                        break;
                    }
                    imgUrlList.addAll(imgUrlListTemp);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "setData: " + e.getMessage());
                }
            }
            // Builds one ImageView per URL, stretched with FIT_XY to fill the banner slot.
            bannerView.setViewFactory(new BannerView.ViewFactory<String>() {
                @Override
                public View create(String item, int position, ViewGroup container) {
                    Log.e(TAG, "BannerViewFactory  create:item " + item);
                    ImageView imageView = new ImageView(container.getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Log.e("BannerViewFactory", "create: " + position);

                    ImageLoaderManager.getInstance(getContext()).displayImage(imageView, item);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Puts the full list and the tapped index into the fragment's own
                            // arguments and opens the photo pager inside frameLayout_activity with
                            // that same bundle; the cast holds because imgUrlList is always
                            // created as an ArrayList.
                            if (arguments != null && imgUrlList != null && imgUrlList.size() > 0) {
                                arguments.putStringArrayList("listData", (ArrayList) imgUrlList);
                                arguments.putInt("position", position);
                                Bundle bundle = AskDetailsFragment.this.arguments;
                                PhotoViewPagerFragment.startFragment(R.id.frameLayout_activity, PhotoViewPagerFragment.class, bundle, getFragmentManager());
                            }
                        }
                    });
                    return imageView;
                }
            });
            bannerView.setDataList(imgUrlList);
            // Called only after the factory and data list are set, so every page can build its
            // view.
            bannerView.start();
        }
    }
}
