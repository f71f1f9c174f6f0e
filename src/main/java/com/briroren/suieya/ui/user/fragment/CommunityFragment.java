/*
 * Shows the paged community feed inside a TwinklingRefreshLayout and lets the user open
 * ReleaseActivity to post. Every load goes through selCommunity, which requests the page held in
 * pageNow. Pull-to-refresh resets pageNow to 1 and replaces the list; load-more raises it and
 * appends. Returning from ReleaseActivity with RESULT_OK starts a refresh, so a new post shows up
 * from page 1.
 */
package com.briroren.suieya.ui.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleFragment;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.user.activity.ReleaseActivity;
import com.briroren.suieya.ui.user.adapter.UserSheQuAdapter;
import com.briroren.suieya.util.RvLineUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends SimpleFragment  {
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    UserSheQuAdapter mRecordPhotoAdapter;
    /**
     * Handed to the adapter at start, then reassigned to each successful page's data.
     */
    List<DoctorEntity> mCommunityList;
    private static final String TAG = "CommunityFragment";
    private int pageNow = 1; //当前页码

    @Override
    protected void initEventAndData() {
        // The adapter starts with an empty list. The first page is requested at once, before the
        // refresh listener is installed.
        mCommunityList=new ArrayList<>();
        mRecordPhotoAdapter=new UserSheQuAdapter(mCommunityList);
        mRvPhoto.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvPhoto.setAdapter(mRecordPhotoAdapter);
        RvLineUtil.Line(mRvPhoto,getActivity());
        selCommunity();
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNow = 1;
                selCommunity();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // pageNow is raised before the request and is lowered again on error, not on an
                // empty page.
                pageNow++;
                selCommunity();
            }
        });
    }

    /**
     * Nothing reloads here, so the feed changes only through refresh, load-more or the release
     * result.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }
    /*
     * 加载用户社区接口
     * */
    private void selCommunity(){
        // The callbacks decide between replace and append by the page that was actually requested,
        // even if pageNow changes before the response arrives.
        final int page = pageNow;
        HttpHelper.selcommunity(page, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                // Both spinners are stopped as soon as the request is subscribed, not when it
                // completes.
                mRefreshLayout.finishLoadmore();
                mRefreshLayout.finishRefreshing();
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> t) {
                Log.i(TAG, "t.getMsg(): "+t.getMsg());
                // Code 1 carries data, 0 means no data and -1 a failed request, as the toasts
                // show. Any other code matches no case and changes nothing.
                switch (t.getMsg()) {
                    case 1:
                        // Page 1 returning 10 items replaces the list with those 10. Page 2
                        // returning 10 more appends them, for 20 rows.
                        mCommunityList = t.getData();
                        if (page == 1) {
                            mRecordPhotoAdapter.setNewData(mCommunityList);  //下啦刷新 显示最新数据
                        } else {
                            mRecordPhotoAdapter.addData(mCommunityList);  //上啦加载
                        }
                        break;
                    case 0:
                        // An empty first page clears the list. An empty later page keeps the rows
                        // already shown and only toasts.
                        if (page == 1) {
                            ToastUtils.show("暂无数据");
                            mRecordPhotoAdapter.setNewData(null);
                        }else {
                            ToastUtils.show("已是全部内容");
                        }
                        break;
                    case -1:
                        ToastUtils.show("请求失败");
                        break;
                }
                Log.i(TAG, "onSuccess: " + t.getMsg());

            }

            @Override
            public void onError(Throwable e) {
                // Undoes the load-more increment so the next attempt asks for the same page. A
                // failed request for page 3 sets pageNow back to 2. pageNow never drops below 1.
                if (pageNow > 1) pageNow--;
                Log.i(TAG, "onError: " + e.getMessage());
                ToastUtils.show("请重试");
            }
        });
    }
    /**
     * The release icon starts ReleaseActivity with request code 0, the code onActivityResult
     * matches.
     */
    @OnClick({R.id.img_shequ_release})
    void onClick(View view){
        switch (view.getId()){
            case R.id.img_shequ_release:
                //发布社区
                Intent  intentRelease=new Intent(getActivity(), ReleaseActivity.class);
                startActivityForResult(intentRelease,0);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK){
            switch(requestCode){
               case 0:
                    // Starting the refresh runs the listener's onRefresh, which reloads page 1.
                    mRefreshLayout.startRefresh();
                   break;
            }
        }
    }
}
