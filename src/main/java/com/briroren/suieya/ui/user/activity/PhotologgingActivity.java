/*
 * Lists image records in one of two modes, picked by the "activity_type" extra. With 1007 it loads
 * records by consult number, shows a "新建" action that opens UpdImageActivity with the user id,
 * member id and consult number, and reloads from page 1 on every resume. With any other value it
 * loads records by member id. Both loaders share pageNow, modelsList and one adapter, and
 * pull-to-refresh and load-more go to whichever loader the mode selects. Each loader replaces the
 * rows for page 1, appends later pages, and steps pageNow back when a request fails.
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

import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.activity.UpdImageActivity;
import com.briroren.suieya.ui.user.adapter.UserPhotologgingAdapter;
import com.briroren.suieya.util.RvLineUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PhotologgingActivity extends SimpleActivity {

    private static final String TAG = "Photologging";
    private Bundle bundle;
    /**
     * Read from the bundle; it is the query key outside mode 1007 and is passed on to the upload
     * screen in that mode.
     */
    private int memberId;

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;

    UserPhotologgingAdapter mUserPhotologgingAdapter;
    List<DoctorEntity> modelsList;

    private int pageNow=1;
    /**
     * Stays -1 when no bundle arrived, which selects the member-id loader in every branch below.
     */
    private int activityType=-1;
    /**
     * Both come from the launching bundle; mConsultNo keys the mode-1007 query, and the "新建"
     * action passes both on.
     */
    private String mConsultNo,mUserId;

    @Override
    protected int getLayout() {
        return R.layout.activity_photologging;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("影像记录");
        modelsList=new ArrayList<>();
        bundle=getIntent().getBundleExtra("all_value");
        if (bundle!=null)
        {
            activityType=bundle.getInt("activity_type");
            mConsultNo=bundle.getString("consult_no");
            mUserId=bundle.getString("userId");

            memberId=bundle.getInt("member_id");
            // Builds the adapter before either loader runs, since their callbacks write straight
            // into it.
            yingxiangInit();
            if (activityType==1007)//在线看诊的影像记录
            {
                mTvRight.setText("新建");
                imageRecordList();//在线看诊的影像记录
            }else {  //代替就诊历史影像记录
                selImageRecordBymMemberId();
            }
        }

        //刷新
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh always restarts from page 1, in either mode.
                pageNow = 1;
                if (activityType==1007)//在线看诊的影像记录
                {
                    imageRecordList();
                }else {
                    selImageRecordBymMemberId();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before the request; the loader's onError undoes this if the page fails.
                pageNow++;
                if (activityType==1007)//在线看诊的影像记录
                {
                    imageRecordList();
                }else {
                    selImageRecordBymMemberId();
                }
            }
        });

    }

    private void yingxiangInit() {
        mUserPhotologgingAdapter=new UserPhotologgingAdapter(modelsList);
        mRvPhoto.setLayoutManager(new LinearLayoutManager(this));
        mRvPhoto.setAdapter(mUserPhotologgingAdapter);
        RvLineUtil.Line(mRvPhoto,this);

        // Starts the list on the same empty modelsList the adapter was built with.
        mUserPhotologgingAdapter.setNewData(modelsList);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after creation, so in mode 1007 the first page is requested
        // both by initEventAndData and by this refresh. The refresh listener resets pageNow to 1
        // before reloading, which also picks up records added on the upload screen.
        if (activityType==1007) {
            mRefreshLayout.startRefresh();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent=new Intent(this,UpdImageActivity.class);
                // Reuses the bundle field, replacing the received extras with a new bundle that
                // holds the three values passed on under "all_value".
                bundle=new Bundle();
                bundle.putString("userId",mUserId);
                bundle.putInt("member_id",memberId);
                bundle.putString("consult_no",mConsultNo);
                intent.putExtra("all_value",bundle);
                startActivity(intent);
                break;
        }
    }

    private void imageRecordList() {
        // Captured so the callback tests the page it asked for, not a pageNow that may have moved
        // since.
        final int page = pageNow;
        HttpHelper.imageRecordList(page, mConsultNo, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> response) {
                // Code 1 brings rows, 0 an empty page and -1 a server failure; other codes only
                // reach the log.
                switch (response.getMsg())
                {
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                    case 0:
                        // An empty first page clears the list; an empty later page keeps the rows
                        // shown and reports the end.
                        if (page==1)
                        {
                            ToastUtils.show("暂无数据");
                            mUserPhotologgingAdapter.setNewData(null);
                        }else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case 1:
                        modelsList=response.getData();
                        if (page==1)
                        {
                            mUserPhotologgingAdapter.setNewData(modelsList);
                        }else{
                            mUserPhotologgingAdapter.addData(modelsList);
                        }

                        break;
                }

                Log.i(TAG, "onSuccess: "+response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Steps back a failed load-more so it is retried: failing page 4 leaves pageNow at
                // 3, and the next load-more asks for 4 again.
                if (pageNow>1) pageNow--;
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: "+e.getMessage());
            }
        });
    }

    private void selImageRecordBymMemberId() {
        // Same flow as imageRecordList, but keyed by memberId instead of the consult number.
        final int page = pageNow;
        HttpHelper.selImageRecordBymMemberId(page, memberId, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> response) {
                switch (response.getMsg())
                {
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                    case 0:
                        if (page==1)
                        {
                            ToastUtils.show("暂无数据");
                            mUserPhotologgingAdapter.setNewData(null);
                        }else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case 1:
                        modelsList=response.getData();
                        if (page==1)
                        {
                            mUserPhotologgingAdapter.setNewData(modelsList);
                        }else{
                            mUserPhotologgingAdapter.addData(modelsList);
                        }

                        break;
                }

                Log.i(TAG, "onSuccess: "+response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                if (pageNow>1) pageNow--;
                ToastUtils.show("请重试");
                Log.i(TAG, "onError: "+e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addSubscription calls made in each loader's onSubscribe.
        dispose();
    }

}
