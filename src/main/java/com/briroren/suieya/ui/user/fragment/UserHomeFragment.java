package com.briroren.suieya.ui.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleFragment;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.entity.user.BannerEntity;
import com.briroren.suieya.models.entity.user.UserEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.activity.ConsultDetailActivity;
import com.briroren.suieya.ui.user.activity.DoctorDetailActivity;
import com.briroren.suieya.ui.user.activity.DoctorListActivity;
import com.briroren.suieya.ui.user.activity.MemberFamilyActivity;
import com.briroren.suieya.ui.user.activity.MyDentistActivity;
import com.briroren.suieya.ui.user.activity.NewsDetailActivity;
import com.briroren.suieya.ui.user.activity.ReleaseInquiryActivity;
import com.briroren.suieya.ui.user.activity.UserForWardActivity;
import com.briroren.suieya.ui.user.activity.UserMessageActivity;
import com.briroren.suieya.ui.user.adapter.BannerNetAdapter;
import com.briroren.suieya.ui.user.adapter.UserDoctorListAdapter;
import com.briroren.suieya.ui.user.adapter.UserNewsAdapter;
import com.briroren.suieya.util.RepeatClickUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class UserHomeFragment extends SimpleFragment {

    @BindView(R.id.ns_view)
    NestedScrollView mNsView;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_news_list)
    RecyclerView mRvNews;
    @BindView(R.id.rv_doctor_list)
    RecyclerView mRvDoctor;
    @BindView(R.id.tv_message_num)
    TextView mTvMessageNum;
    @BindView(R.id.ll_news_list)
    LinearLayout mLlNewsList;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    private static final String TAG = "UserHomeFragment";

    private Intent intent;
    private Bundle bundle;
    private IUnReadMessageObserver iUnReadMessageObserver;

    List<DoctorEntity> mNewsList;
    List<UserEntity> mDoctorList;
    UserNewsAdapter userNewsAdapter;
    UserDoctorListAdapter userDoctorListAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_home;
    }

    @Override
    protected void initEventAndData() {
        mNewsList = new ArrayList<>();
        mDoctorList = new ArrayList<>();

        initInterface();
        mBannerData();
        DoctorData();
        newsData();
        newsList();
        doctorList(1);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doctorList(1);
            }
        });
    }

    private void mBannerData() {
        mBanner.setAdapter(new BannerNetAdapter(BannerEntity.getTestData3()))
                .setIndicator(new CircleIndicator(getActivity())).start();

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Log.i(TAG, "OnBannerClick: " + position);
            }
        });
    }


    private void initInterface() {
        //未读消息
        iUnReadMessageObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                if (mTvMessageNum != null) {
                    if (count == 0) {
                        mTvMessageNum.setVisibility(View.GONE);
                    } else {
                        mTvMessageNum.setText(count + "");
                        mTvMessageNum.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        RongIM.getInstance().addUnReadMessageCountChangedObserver(iUnReadMessageObserver, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(iUnReadMessageObserver);
    }

    private void DoctorData() {
        userDoctorListAdapter = new UserDoctorListAdapter(mDoctorList);
        mRvDoctor.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDoctor.setAdapter(userDoctorListAdapter);

        userDoctorListAdapter.addChildClickViewIds(R.id.ll_doctor, R.id.tv_consult);
        userDoctorListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_doctor:
                        intent = new Intent(getActivity(), DoctorDetailActivity.class);
                        bundle = new Bundle();
                        bundle.putString("userId", mDoctorList.get(position).getUserId());
                        bundle.putString("realName", mDoctorList.get(position).getRealName());
                        bundle.putInt("sex", mDoctorList.get(position).getSex());
                        bundle.putInt("level", mDoctorList.get(position).getLevel());
                        bundle.putString("user_headUrl", mDoctorList.get(position).getHeadUrl());
                        intent.putExtra("all_value", bundle);
                        startActivity(intent);
                        break;
                    case R.id.tv_consult:
                        intent = new Intent(getActivity(), ConsultDetailActivity.class);
                        bundle = new Bundle();
                        bundle.putBoolean("is_go_consult", true);
                        bundle.putString("doctor_id", mDoctorList.get(position).getUserId());
                        intent.putExtra("all_value", bundle);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void doctorList(int page) {
        //医生列表显示
        HttpHelper.doctorList(page, new ResourceSubscriber<List<UserEntity>>() {
            @Override
            public void onNext(List<UserEntity> doctorList) {
                mDoctorList = doctorList;
                userDoctorListAdapter.setNewData(mDoctorList);
            }

            @Override
            public void onError(Throwable e) {
                switch (String.valueOf(e.getMessage())) {
                    case "0":
                        ToastUtils.show("暂无医生");
                        break;
                    default:
                        ToastUtils.show("医生列表显示失败");
                        break;
                }
                Log.i(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                mRefreshLayout.setRefreshing(false);
            }
        });
    }


    private void newsList() {
        //资讯列表显示
        HttpHelper.newsList(new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> response) {
                switch (response.getMsg()) {
                    case 1:
                        mNewsList = response.getData();
                        userNewsAdapter.setNewData(mNewsList);
                        break;
                    case -1:
                    case 0:
                        mLlNewsList.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                Log.i(TAG, "onSuccess: " + response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                mLlNewsList.setVisibility(View.GONE);
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }

    private void newsData() {
        userNewsAdapter = new UserNewsAdapter(mNewsList);
        mRvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvNews.setAdapter(userNewsAdapter);

        userNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (RepeatClickUtil.isFastDoubleClick()) {
                    intent = new Intent(getActivity(), NewsDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putInt("Id", userNewsAdapter.getData().get(position).getId());
                    intent.putExtra("all_value", bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.ll_doctor_list, R.id.ll_service, R.id.ll_family,
            R.id.ll_yuyue, R.id.tv_go_consult, R.id.ll_yayi_list, R.id.ll_message})
    void onClick(View view) {
        if (RepeatClickUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.ll_doctor_list:
                    startActivity(new Intent(getActivity(), DoctorListActivity.class));
                    break;
                case R.id.ll_service:
                    Uri uri = Uri.parse("tel:" + "4001234567");
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                    break;
                case R.id.ll_family:
                    startActivity(new Intent(getActivity(), MemberFamilyActivity.class));
                    break;
                case R.id.ll_message:
                    startActivity(new Intent(getActivity(), UserMessageActivity.class));
                    break;
                case R.id.ll_yuyue:
                    startActivity(new Intent(getActivity(), UserForWardActivity.class));
                    break;
                case R.id.tv_go_consult:
                    startActivity(new Intent(getActivity(), ReleaseInquiryActivity.class));
                    break;
                case R.id.ll_yayi_list:
                    startActivity(new Intent(getActivity(), MyDentistActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

}
