/*
 * Shows the family members for userId in a paged, pull-to-refresh list and sends each row's action
 * buttons either to other screens or to a delete request. initEventAndData builds the adapter and
 * fetches the first page. After that, the refresh layout's listener resets or advances pageNow and
 * calls selMedicalRecordById, whose response replaces the rows for page 1 and appends them for
 * later pages. onResume and a successful delete both call startRefresh, so the list reloads from
 * page 1 through the same path. Every screen opened from a row gets the member's id as "member_id"
 * inside a Bundle stored under the "all_value" extra.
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
import com.briroren.suieya.ui.user.adapter.UserMemberFamilyAdapter;
import com.briroren.suieya.util.RepeatClickUtil;
import com.briroren.suieya.util.popup.CancelPopup;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MemberFamilyActivity extends SimpleActivity {
    private static final String TAG = "MemberFamilyActivity";
    @BindView(R.id.rv_member_family)
    RecyclerView mRvMember;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * 1-based index of the page to request. Refresh sets it back to 1, load-more raises it before
     * fetching, and failures undo that raise so the same page is asked for again.
     */
    private int pageNow =1;
    /**
     * Shared by all row-button branches. Each click creates a new Intent and Bundle and overwrites
     * these fields.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Holds the last page of rows received. A successful response replaces it with the response
     * data rather than merging into it.
     */
    List<DoctorEntity> list;
    UserMemberFamilyAdapter memberFamilyAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_member_family;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("\u5bb6\u5ead\u6210\u5458");
        mTvRight.setText("\u6dfb\u52a0");
        // Must exist before MemberData, which hands it to the adapter as the initial empty data.
        list = new ArrayList<>();
        MemberData();
        // Fetches page 1 directly. The refresh listener is attached after this call, so later
        // loads go through onRefresh and onLoadMore.
        selMedicalRecordById();
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down always starts again at page 1, so the response replaces the whole
                // list.
                pageNow=1;
                selMedicalRecordById();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advance first. For example, with pages 1 and 2 shown, pageNow becomes 3, and
                // page 3 is requested and then appended.
                pageNow++;
                selMedicalRecordById();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startRefresh fires the onRefresh listener above, so the list reloads from page 1 each
        // time the screen resumes, such as after returning from AddFamilyActivity.
        mRefreshLayout.startRefresh();

    }

    /**
     * Creates the adapter, attaches it to the RecyclerView, and sets up click handling for the six
     * action views inside each row.
     */
    private void MemberData() {
        memberFamilyAdapter = new UserMemberFamilyAdapter(list);
        memberFamilyAdapter.setNewData(list);
        mRvMember.setLayoutManager(new LinearLayoutManager(this));
        mRvMember.setAdapter(memberFamilyAdapter);
        // Only the views listed here reach onItemChildClick. A new button in the row layout does
        // nothing until its id is added to this list.
        memberFamilyAdapter.addChildClickViewIds(R.id.ll_jiaofei, R.id.ll_delete, R.id.ll_upd_bingli, R.id.ll_photo, R.id.ll_bingli, R.id.ll_record);
        memberFamilyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is acted on only when RepeatClickUtil.isFastDoubleClick() returns
                // true; otherwise it is ignored.
                if (RepeatClickUtil.isFastDoubleClick()) {
                    switch (view.getId()) {
                        case R.id.ll_jiaofei:
                            intent = new Intent(MemberFamilyActivity.this, PayStayListActivity.class);
                            bundle = new Bundle();
                            // position indexes the adapter's current data, which holds every page
                            // loaded since the last refresh.
                            bundle.putInt("member_id", memberFamilyAdapter.getData().get(position).getId());
                            intent.putExtra("all_value", bundle);
                            startActivity(intent);
                            break;
                        case R.id.ll_delete:
                            //删除
                            CancelPopup cancelPopup = new CancelPopup(MemberFamilyActivity.this,"\u786e\u5b9a\u8981\u5220\u9664\u5417\uff1f");
                            cancelPopup.setItemClickListener(new CancelPopup.onItemClickListener() {
                                @Override
                                public void onItemClick(View popup_view) {
                                    // Only the confirm view triggers deletion, and any other view
                                    // that reports a click closes the popup. The member id is read
                                    // when confirm is tapped, using the position captured from the
                                    // row click.
                                    if (popup_view.getId()==R.id.tv_confirm){
                                        delMemberInfoById(memberFamilyAdapter.getData().get(position).getId());
                                    }
                                    cancelPopup.dismiss();
                                }
                            });
                            cancelPopup.showPopupWindow();
                            break;
                        case R.id.ll_upd_bingli:
                            intent = new Intent(MemberFamilyActivity.this, AddFamilyActivity.class);
                            bundle = new Bundle();
                            // true opens AddFamilyActivity in edit mode for this member. onClick
                            // passes false and no id when adding a new member.
                            bundle.putBoolean("is_show_upd",true);
                            bundle.putInt("member_id", memberFamilyAdapter.getData().get(position).getId());
                            intent.putExtra("all_value", bundle);
                            startActivity(intent);
                            break;
                        case R.id.ll_photo:
                            intent = new Intent(MemberFamilyActivity.this, PhotologgingActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("member_id", memberFamilyAdapter.getData().get(position).getId());
                            intent.putExtra("all_value", bundle);
                            startActivity(intent);
                            break;
                        case R.id.ll_bingli:
                            intent = new Intent(MemberFamilyActivity.this, CaseHistoryActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("member_id", memberFamilyAdapter.getData().get(position).getId());
                            intent.putExtra("all_value", bundle);
                            startActivity(intent);
                            break;
                        case R.id.ll_record:
                            intent = new Intent(MemberFamilyActivity.this, UserHealthRecordActivity.class);
                            bundle = new Bundle();
                            bundle.putInt("member_id", memberFamilyAdapter.getData().get(position).getId());
                            intent.putExtra("all_value", bundle);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    private  void selMedicalRecordById(){
        // userId selects whose family members are fetched, and it is logged before every page
        // request.
        Log.i(TAG, "selMedicalRecordById: "+userId);
        // Captures the page this request is for, so the response is applied to that page even if
        // pageNow changes while it is in flight. For example, a refresh could reset pageNow to 1
        // during a page 3 load.
        final int page = pageNow;
        HttpHelper.selMedicalRecordById(page,userId, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered so the subscription can be released through dispose() in onDestroy.
                // Both refresh indicators stop here, at subscription time, not when the response
                // arrives.
                addSubscription(d);
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
            }
            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> apiResponse) {
                // getMsg is treated as a status code. -1 means a failure (toast and page
                // rollback), 0 means no rows for this page, and 1 means the rows are in getData.
                // Any other value is only logged.
                switch (apiResponse.getMsg()){
                    case -1:
                        ToastUtils.show("\u8bf7\u6c42\u5931\u8d25");
                        // Undo the load-more raise so the next load-more asks for the same page.
                        // Page 1 is never lowered.
                        if (pageNow>1){
                            pageNow--;
                        }
                        break;
                    case 0:
                        // On page 1, an empty result clears the rows still shown. On later pages,
                        // the loaded rows stay and only a toast appears.
                        if (page==1){
                            ToastUtils.show("\u6682\u65e0\u6570\u636e");
                            memberFamilyAdapter.setNewData(null);
                        }else{
                            ToastUtils.show("\u5df2\u662f\u5168\u90e8\u5185\u5bb9");
                        }
                        break;
                    case 1:
                        list=apiResponse.getData();
                        // Page 1 replaces the adapter's data, and later pages are appended after
                        // the existing rows.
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
                ToastUtils.show("\u8bf7\u91cd\u8bd5");
                // Same rollback as the -1 status, so any error reaching onError leaves pageNow on
                // the page that failed.
                if (pageNow>1){
                    pageNow--;
                }
                Log.i(TAG, "onError: "+e.getMessage());
            }
        });
    }

    /**
     * Wired up by MemberFamilyActivity_ViewBinding through a debouncing listener. Handles the back
     * arrow and the right-hand add label.
     */
    @OnClick({R.id.tv_right, R.id.img_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                //添加
                if (RepeatClickUtil.isFastDoubleClick()) {
                    Intent intent = new Intent(MemberFamilyActivity.this, AddFamilyActivity.class);
                    Bundle bundle = new Bundle();
                    // false opens AddFamilyActivity for a new member, and no member_id is passed.
                    bundle.putBoolean("is_show_upd",false);
                    intent.putExtra("all_value",bundle);
                    startActivity(intent);}
                break;
            default:
                break;

        }

    }

    /**
     * Deletes the member with this id on the server. When the status is 1, it reloads the list
     * from page 1 through startRefresh.
     */
    private  void delMemberInfoById(int id){
        Log.i(TAG, "delMemberInfoById: "+id);
        HttpHelper.delMemberInfoById(id, new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
            @Override
            public void onSuccess(ApiResponse<Integer> apiResponse) {
                // Only status 1 counts as success. Every other status, like onError, shows the
                // failure toast and leaves the list unchanged.
                switch (apiResponse.getMsg()) {
                    case 1:
                        mRefreshLayout.startRefresh();
                        ToastUtils.show("\u5220\u9664\u6210\u529f");
                        break;
                    default:
                        ToastUtils.show("\u5220\u9664\u5931\u8d25");
                        break;
                }
                Log.i(TAG, "onSuccess: "+apiResponse.getMsg());
            }
            @Override
            public void onError(Throwable e) {
                ToastUtils.show("\u5220\u9664\u5931\u8d25");
                Log.i(TAG, "onError: "+e.getMessage());
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy() and paired with the addSubscription calls made in each
        // onSubscribe.
        dispose();
    }
}
