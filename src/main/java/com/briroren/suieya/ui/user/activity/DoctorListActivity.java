/*
 * Shows a paged list of doctors that can be filtered by specialty area, and lets the user open a
 * doctor's details or start a consultation. initEventAndData builds both lists, asks for page 1
 * with no filter and fetches the specialty areas. Refresh, load more and taps on an area all go
 * through doctorList, and they share pageNow and goodAtArea with it. When the screen is opened
 * with activity_type 1011, tapping consult hands the chosen doctor's name and id back to the
 * caller instead of opening a consult screen.
 */
package com.briroren.suieya.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorGoodEntity;
import com.briroren.suieya.models.entity.user.UserEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.activity.ConsultDetailActivity;
import com.briroren.suieya.ui.doctor.activity.NewYuyueActivity;
import com.briroren.suieya.ui.user.adapter.GoodAtAdapter;
import com.briroren.suieya.ui.user.adapter.UserDoctorListAdapter;
import com.briroren.suieya.util.RvLineUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;
import java.util.List;

public class DoctorListActivity extends SimpleActivity {

    private static final String TAG = "DoctorListActivity";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.st_tab)
    CommonTabLayout mStTab;
    @BindView(R.id.rv_doctor_list)
    RecyclerView mRvDoctor;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_good_at)
    RecyclerView mRvGoodAt;
    @BindView(R.id.tv_good_at)
    TextView mTvGoodAt;
    @BindView(R.id.tv_level)
    TextView mTvLevel;

    /**
     * Holds the doctor list from the most recent response. onNext replaces it with each page, so
     * it never holds the whole list.
     */
    UserDoctorListAdapter userDoctorListAdapter;
    GoodAtAdapter mGoodAtAdapter;
    List<UserEntity> mDoctorList;
    /**
     * Starts empty and is replaced by goodsList with the server's areas plus a leading "全部" entry.
     */
    List<DoctorGoodEntity.GoodAtAreaClassB> mGoodAtList;

    /**
     * Pages are 1-based. A response to page 1 replaces the list, and any higher page appends.
     * The callbacks read the page that was requested, not this field.
     */
    int pageNow=1;

    ArrayList<CustomTabEntity> tabEntities;
    String[] TITLE = {"擅长", "级别"};
    private Bundle bundle;
    private Intent intent;
    /**
     * Read from the incoming "all_value" bundle and left at 0 when there is none. Only the value
     * 1011 changes what the consult button does.
     */
    private int mActivityType;
    /**
     * An empty string means no area filter. Refresh and load more reuse whatever was last picked.
     */
    private String goodAtArea="";
    private boolean isLevel = true;
    /**
     * True means the next tap on the specialty label shows the area row. False means the next tap
     * hides it.
     */
    private boolean isShowGoodAt = true;

    @Override
    protected void initEventAndData() {
        // The same bundle field is reused later for outgoing extras, so the incoming values are
        // read out at once.
        bundle =getIntent().getBundleExtra("all_value");
        if(bundle!=null){
            mActivityType = bundle.getInt("activity_type");
        }
        mTvTitle.setText("医生列表");
        mDoctorList=new ArrayList<>();
        mGoodAtList=new ArrayList<>();
        // Both adapters must exist before the requests start, since the callbacks write into them.
        // The doctor adapter is built here and the area adapter in goodAtData, ahead of goodsList.
        DoctorData();
        doctorList(1,"");
        goodAtData();
        goodsList();
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh goes back to page 1 so the response replaces the list. Both refresh and
                // load more keep the picked area.
                pageNow=1;
                doctorList(pageNow,goodAtArea);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page counter is advanced before the response arrives. A failed load rolls it
                // back.
                pageNow++;
                doctorList(pageNow,goodAtArea);
            }
        });

    }

    /**
     * Sets up the horizontal row of specialty areas. A tap restarts at page 1 and reloads the
     * doctors filtered by that area's name.
     */
    private void goodAtData() {
        mGoodAtAdapter=new GoodAtAdapter(mGoodAtList);
        LinearLayoutManager goodManager=new LinearLayoutManager(this);
        goodManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGoodAt.setLayoutManager(goodManager);
        mRvGoodAt.setAdapter(mGoodAtAdapter);
        RvLineUtil.Line(mRvGoodAt, this);
        mGoodAtAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resetting the page makes the response replace the list rather than append to a
                // list built under the old filter.
                pageNow=1;
                // The entry with id -1 is the "全部" entry that goodsList inserts, so picking it
                // clears the filter. Picking an area named "骨科" sends "骨科".
                if (mGoodAtAdapter.getData().get(position).getAreaId()==-1){
                    goodAtArea="";
                }else{
                    goodAtArea=mGoodAtAdapter.getData().get(position).getAreaName();
                }
                doctorList(pageNow,goodAtArea);
                Log.i(TAG, "goodAtArea: "+goodAtArea);
            }
        });
    }

    /**
     * Sets up the vertical doctor list. Taps on a row's ll_doctor or tv_consult child are told
     * apart by view id.
     */
    private void DoctorData() {
        userDoctorListAdapter = new UserDoctorListAdapter(mDoctorList);
        mRvDoctor.setLayoutManager(new LinearLayoutManager(this));
        mRvDoctor.setAdapter(userDoctorListAdapter);
        RvLineUtil.Line(mRvDoctor, this);
        // Only the child views registered here are passed to onItemChildClick.
        userDoctorListAdapter.addChildClickViewIds(R.id.ll_doctor, R.id.tv_consult);
        userDoctorListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_doctor:
                        // Opens the doctor detail screen with the row's id, name, sex, level and
                        // head image URL, packed under the same "all_value" key this screen reads.
                        intent=new Intent(DoctorListActivity.this, DoctorDetailActivity.class);
                        bundle=new Bundle();
                        bundle.putString("userId",userDoctorListAdapter.getData().get(position).getUserId());
                        bundle.putString("realName",userDoctorListAdapter.getData().get(position).getRealName());
                        bundle.putInt("sex",userDoctorListAdapter.getData().get(position).getSex());
                        bundle.putInt("level",userDoctorListAdapter.getData().get(position).getLevel());
                        bundle.putString("user_headUrl",userDoctorListAdapter.getData().get(position).getHeadUrl());
                        intent.putExtra("all_value",bundle);
                        startActivity(intent);
                        break;
                    case R.id.tv_consult:
                        // In 1011 mode nothing new is started. The doctor's name and id go back as
                        // the RESULT_OK result and this screen closes.
                        if (mActivityType==1011){
                            //返回所选医生的名称和ID
                            intent=new Intent(DoctorListActivity.this, NewYuyueActivity.class);
                            bundle=new Bundle();
                            bundle.putString("doctor_name",userDoctorListAdapter.getData().get(position).getRealName());
                            bundle.putString("doctor_id",userDoctorListAdapter.getData().get(position).getUserId());
                            intent.putExtra("all_value",bundle);
                            setResult(RESULT_OK,intent);
                            finish();
                        }else{
                            // In any other mode the consult screen is opened for this doctor, with
                            // is_go_consult set to true.
                            intent=new Intent(DoctorListActivity.this, ConsultDetailActivity.class);
                            bundle=new Bundle();
                            bundle.putBoolean("is_go_consult",true);
                            bundle.putString("doctor_id",userDoctorListAdapter.getData().get(position).getUserId());
                            intent.putExtra("all_value",bundle);
                            startActivity(intent);
                        }
                        break;
                }

            }
        });
    }

    /**
     * Requests one page of doctors for an area, where an empty area means no filter. The callbacks
     * use the page that was passed in, so the choice between replacing and appending does not
     * depend on later changes to pageNow.
     */
    private void doctorList(int page,String areaName) {
        HttpHelper.doctorList(page,areaName,new ResourceSubscriber<List<UserEntity>>() {
            @Override
            public void onNext(List<UserEntity> userEntities) {
                // Both the refresh and the load-more spinners are stopped on every outcome,
                // because the same call serves both gestures.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                mDoctorList=userEntities;
                Log.i(TAG, "pageNow: "+pageNow);
                // A refresh or a new filter asks for page 1 and replaces the rows. A load more
                // asking for page 3 appends that page's rows below the ones already shown.
                if (page==1){
                    userDoctorListAdapter.setNewData(mDoctorList);
                }else{
                    userDoctorListAdapter.addData(mDoctorList);
                }
            }

            @Override
            public void onError(Throwable t) {
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                // String.valueOf turns a null message into "null", so the switch never gets null.
                // A message of "0" means there were no rows: "暂无医生" (no doctors) on page 1,
                // otherwise "已加载全部医生" (all doctors loaded).
                switch (String.valueOf(t.getMessage())) {
                    case "0":
                        if (page==1)
                            ToastUtils.show("暂无医生");
                        else
                            ToastUtils.show("已加载全部医生");
                        break;
                    default:
                        ToastUtils.show("医生列表显示失败");
                        // For any other error the page counter steps back, so the next load more
                        // asks for the same page again. It never goes below 1.
                        if (pageNow>1) pageNow--;
                        break;
                }
                Log.i(TAG, "onError: " + t.getMessage());
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "onComplete: ");
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_doctor_list;
    }

    /**
     * Back closes the screen. The specialty label shows or hides the area row and turns blue while
     * the row is open. A tap on the level label falls through to default and does nothing.
     */
    @OnClick(value = {R.id.img_back, R.id.tv_good_at, R.id.tv_level})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_good_at:
                if (isShowGoodAt){
                    isShowGoodAt=false;
                    mTvGoodAt.setTextColor(ContextCompat.getColor(this,R.color.blue));
                    mRvGoodAt.setVisibility(View.VISIBLE);
                }else{
                    isShowGoodAt=true;
                    mTvGoodAt.setTextColor(ContextCompat.getColor(this,R.color.hui1));
                    mRvGoodAt.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求擅长领域
     */
    private void goodsList() {
        // Only a response with msg equal to 1 is used. Any other msg shows "暂无擅长数据" (no specialty
        // data), and a failed request shows "请求失败" (request failed).
        HttpHelper.doctorGoods(new SingleObserver<ApiResponse<List<DoctorGoodEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorGoodEntity>> goodsEntityApiResponse) {
                if (goodsEntityApiResponse.getMsg()==1) {
                    Log.i(TAG, "onSuccess: " + goodsEntityApiResponse.getData().size());
                    // Only the first element's area list is used, and it replaces mGoodAtList.
                    mGoodAtList = goodsEntityApiResponse.getData().get(0).getGoodAtAreaClassB();
                    // The id -1 here is the marker that goodAtData's tap handler turns into an
                    // empty filter.
                    mGoodAtList.add(0,new DoctorGoodEntity.GoodAtAreaClassB(-1,"全部"));
                    mGoodAtAdapter.setNewData(mGoodAtList);
                }else{
                    ToastUtils.show("暂无擅长数据");
                }
                Log.i(TAG, "onSuccess: "+goodsEntityApiResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("请求失败");
                Log.i(TAG, "onError: " + e.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
