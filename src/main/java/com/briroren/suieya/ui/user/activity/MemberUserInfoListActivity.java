/*
 * Lets the user pick one family member from a paged, pull-to-refresh list and returns the choice
 * to the calling screen as an activity result. The owner's id arrives as the "userId" string of
 * the "all_value" bundle extra and is used for every page request. Paging follows the same flow as
 * MemberFamilyActivity. A refresh resets pageNow to 1 and replaces the rows, a load-more advances
 * it and appends, and onResume forces a refresh. Tapping a row puts that member's id, sex, name,
 * address, phone and age in a Bundle under "all_value", sets RESULT_OK and finishes.
 */
package com.briroren.suieya.ui.user.activity;

import android.app.Activity;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.user.adapter.UserMemberUserInfoAdapter;
import com.briroren.suieya.util.RepeatClickUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class  MemberUserInfoListActivity extends SimpleActivity {
    private static final String TAG = "MemberUserInfo";
    @BindView(R.id.rv_member_family)
    RecyclerView mRvMember;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * Stays null when the launching intent carries no "all_value" bundle, and the requests are
     * then sent with null.
     */
    private String mUserId;
    /**
     * 1-based page index. Only onError rolls back a load-more raise; the -1 status branch keeps
     * pageNow as it is.
     */
    private int pageNow =1;
    private Bundle bundle;
    List<DoctorEntity> list;
    UserMemberUserInfoAdapter memberFamilyAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_member_userinfo;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("\u5bb6\u5ead\u6210\u5458");
        mTvRight.setText("\u6dfb\u52a0");
        // Read before the first request at the next call, so the id is set by the time
        // selMedicalRecordById logs and sends it.
        bundle=getIntent().getBundleExtra("all_value");
        if (bundle!=null) {
            mUserId=bundle.getString("userId");
        }
        list = new ArrayList<>();
        MemberData();
        selMedicalRecordById();
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNow=1;
                selMedicalRecordById();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageNow++;
                selMedicalRecordById();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume through the onRefresh listener, so a member added
        // through AddFamilyActivity shows up on return.
        mRefreshLayout.startRefresh();

    }

    private void MemberData() {
        memberFamilyAdapter = new UserMemberUserInfoAdapter(list);
        memberFamilyAdapter.setNewData(list);
        mRvMember.setLayoutManager(new LinearLayoutManager(this));
        mRvMember.setAdapter(memberFamilyAdapter);
        // Uses whole-row clicks rather than child views, so tapping anywhere on a row selects that
        // member.
        memberFamilyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection goes through only when isFastDoubleClick() returns true.
                if (RepeatClickUtil.isFastDoubleClick()) {
                    // Has no target component, because this Intent only carries the result back to
                    // the caller.
                    Intent intent =new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("member_id", memberFamilyAdapter.getData().get(position).getId());
                    bundle.putInt("sex",memberFamilyAdapter.getData().get(position).getSex());
                    bundle.putString("USER_NAME",memberFamilyAdapter.getData().get(position).getRealName());
                    bundle.putString("user_address",memberFamilyAdapter.getData().get(position).getAddress());
                    bundle.putString("user_phone",memberFamilyAdapter.getData().get(position).getPhone());
                    // Age is sent as a String, made by joining the int from getAge with an empty
                    // string.
                    bundle.putString("user_age",memberFamilyAdapter.getData().get(position).getAge()+"");
                    intent.putExtra("all_value", bundle);
                    // A result is set only on a row tap. Leaving with the back arrow finishes
                    // without setting one here.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
    private  void selMedicalRecordById(){
        Log.i(TAG, "selMedicalRecordById: "+mUserId);
        // Captures the requested page so the response is applied to it even if pageNow changes in
        // the meantime.
        final int page = pageNow;
        HttpHelper.selMedicalRecordById(page,mUserId, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered for dispose() in onDestroy. The indicators stop on subscription,
                // before the response arrives.
                addSubscription(d);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> apiResponse) {
                // Same status codes as in MemberFamilyActivity: -1 shows a failure toast, 0 means
                // no rows, and 1 means the rows are in getData.
                switch (apiResponse.getMsg()){
                    case -1:
                        ToastUtils.show("\u8bf7\u6c42\u5931\u8d25");
                        break;
                    case 0:
                        // An empty page 1 clears the list. An empty later page keeps the loaded
                        // rows and only shows a toast.
                        if (page==1){
                            ToastUtils.show("\u6682\u65e0\u6570\u636e");
                            memberFamilyAdapter.setNewData(null);
                        }else{
                            ToastUtils.show("\u5df2\u662f\u5168\u90e8\u5185\u5bb9");
                        }
                        break;
                    case 1:
                        list=apiResponse.getData();
                        // Page 1 replaces the rows, and later pages are appended after them.
                        if (page==1){
                            memberFamilyAdapter.setNewData(list);
                        }else{
                            memberFamilyAdapter.addData(list);
                        }
                        break;
                }
                Log.i(TAG, "onSuccess: "+apiResponse.getMsg());
            }
            @Override
            public void onError(Throwable e) {
                // Rolls back the load-more raise so the page that failed is requested again next
                // time.
                if (pageNow>1) pageNow--;
                ToastUtils.show("\u8bf7\u91cd\u8bd5");
                Log.i(TAG, "onError: "+e.getMessage());
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.img_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                //添加
                if (RepeatClickUtil.isFastDoubleClick()) {
                    // Opens AddFamilyActivity in add mode. The new member appears after onResume
                    // refreshes the list.
                    Intent intent = new Intent(MemberUserInfoListActivity.this, AddFamilyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_show_upd",false);
                    intent.putExtra("all_value",bundle);
                    startActivity(intent);}
                break;
            default:
                break;

        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the addSubscription call in onSubscribe.
        dispose();
    }
}
