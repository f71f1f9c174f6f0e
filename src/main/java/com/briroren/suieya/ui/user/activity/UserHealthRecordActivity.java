/*
 * Shows the paged list of health records for the member id passed in the "all_value" bundle, and
 * lets the user delete a record or open the add screen. Pull-to-refresh resets pageNow to 1,
 * load-more increments it, and both call selArchivesByMemberId. That method replaces the adapter's
 * data for page 1 and appends it for later pages. A delete first asks for confirmation in a popup,
 * then calls delArchivesById, which starts a refresh on success. onResume also starts a refresh,
 * so the list is reloaded whenever the screen returns to the foreground.
 */
package com.briroren.suieya.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.user.adapter.UserRecordAdapter;
import com.briroren.suieya.util.RvLineUtil;
import com.briroren.suieya.util.popup.CancelPopup;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UserHealthRecordActivity extends SimpleActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    UserRecordAdapter mRecordPhotoAdapter;
    List<DoctorEntity> modelsList;

    private Bundle bundle;
    /**
     * Stays -1 when no bundle arrives; Bundle.getInt returns 0 when the "member_id" key is absent.
     */
    private int memberId = -1;
    /**
     * One-based page of the next request. Refresh sets it to 1, load-more adds one before
     * requesting, and a failed request takes one back off.
     */
    private int pageNow = 1;
    /**
     * Copied onto every loaded entity so the adapter can vary its rows. A value of 1009 also hides
     * the add button.
     */
    private int activityType = 0;
    private static final String TAG = "UserHealthRecord";

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("健康档案");
        mTvRight.setText("添加");
        modelsList = new ArrayList<>();

        // The list, request and refresh listener are set up only when the bundle is present.
        bundle = getIntent().getBundleExtra("all_value");
        if (bundle != null) {
            activityType = bundle.getInt("activity_type");
            if (activityType == 1009) {
                mTvRight.setVisibility(View.GONE);
            }
            memberId = bundle.getInt("member_id");
            rvInit();
            // Loads page 1 once during setup; later loads go through the refresh listener below.
            selArchivesByMemberId();
            mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    pageNow = 1;
                    selArchivesByMemberId();

                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    pageNow++;
                    selArchivesByMemberId();
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after leaving the add screen.
        mRefreshLayout.startRefresh();
    }

    private void rvInit() {
        mRecordPhotoAdapter = new UserRecordAdapter(modelsList);
        mRvPhoto.setLayoutManager(new LinearLayoutManager(this));
        mRvPhoto.setAdapter(mRecordPhotoAdapter);
        RvLineUtil.Line(mRvPhoto, this);

        // BaseQuickAdapter fires its child click listener only for view ids registered here.
        mRecordPhotoAdapter.addChildClickViewIds(R.id.img_delete);
        mRecordPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_delete) {
                    CancelPopup cancelPopup = new CancelPopup(UserHealthRecordActivity.this, "确定要删除吗？");
                    cancelPopup.setItemClickListener(new CancelPopup.onItemClickListener() {
                        @Override
                        public void onItemClick(View v) {
                            if (v.getId() == R.id.tv_confirm) {
                                // Reads the id from the adapter's current data at the position
                                // captured when the delete icon was clicked.
                                delArchivesById(mRecordPhotoAdapter.getData().get(position).getId());
                            }
                            // Dismisses the popup on any button, whether or not the delete was
                            // confirmed.
                            cancelPopup.dismiss();
                        }
                    });
                    cancelPopup.showPopupWindow();
                }
            }
        });
    }


    private void selArchivesByMemberId() {
        // Holds the page number used for this request, so the response is applied by the page it
        // asked for. If load-more asks for page 2 and a refresh resets pageNow to 1 before the
        // reply, the reply is still appended as page 2.
        final int page = pageNow;
        HttpHelper.selArchivesByMemberId(page, memberId, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Both loading indicators stop as soon as the request is subscribed, not when it
                // finishes.
                addSubscription(d);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> listApiResponse) {
                // The response code picks the action: 1 means data is present, 0 means nothing was
                // found and -1 means failure. Any other code is only logged.
                switch (listApiResponse.getMsg()) {
                    case 1:
                        // The field now holds the response list, while the adapter keeps whichever
                        // list it last received through setNewData or addData.
                        modelsList = listApiResponse.getData();
                        for (int i = 0; i < modelsList.size(); i++) {
                            modelsList.get(i).setActivityType(activityType);
                        }
                        if (page == 1) {
                            mRecordPhotoAdapter.setNewData(modelsList);
                        } else {
                            mRecordPhotoAdapter.addData(modelsList);
                        }
                        break;
                    case 0:
                        // An empty first page clears the list. An empty later page only reports
                        // that all records are shown, and pageNow is not rolled back.
                        if (page == 1) {
                            ToastUtils.show("暂无数据");
                            mRecordPhotoAdapter.setNewData(null);
                        } else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                }
                Log.i(TAG, "onSuccess: " + listApiResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Rolling back lets the next load-more ask for the same page again. A refresh
                // stays at page 1.
                if (pageNow > 1) pageNow--;
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, UserAddRecordActivity.class);
                // Replaces the received bundle with one that carries only the member id, which is
                // the key the add screen reads.
                bundle = new Bundle();
                bundle.putInt("member_id", memberId);
                intent.putExtra("all_value", bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * 删除健康档案
     */
    private void delArchivesById(int id) {
        HttpHelper.delArchivesById(id, new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onSuccess(ApiResponse<Integer> integerApiResponse) {
                // Code 1 means the record was deleted; the refresh reloads from page 1 so the
                // removed row disappears.
                if (integerApiResponse.getMsg() == 1) {
                    mRefreshLayout.startRefresh();
                    ToastUtils.show("删除成功");
                } else {
                    ToastUtils.show("删除失败");
                }
                Log.i(TAG, "onSuccess: " + integerApiResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("删除失败");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_health_record;
    }
}
