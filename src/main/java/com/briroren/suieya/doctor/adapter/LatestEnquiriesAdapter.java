/*
 * Shows patient enquiries as recycler rows and lets a doctor grab one. The constructor builds a
 * single confirm dialog and its click listener, shared by every row. Each row's button re-reads
 * the stored verification status: unverified or rejected users are sent to LoginActivity, and a
 * verified doctor has that row's item remembered and the dialog shown. Confirming calls commit,
 * which sends the grab request and turns the server's "msg" code into a toast; on success it asks
 * the topmost DoctorHomeFragment to reload. Because the dialog and the remembered item are shared,
 * the last row tapped decides which enquiry is submitted.
 */
package com.briroren.suieya.doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.adapter.RecyclerCommonAdapter;
import com.briroren.suieya.base.adapter.ViewHolder;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.doctor.mianView.DoctorHomeFragment;
import com.briroren.suieya.doctor.module.bean02.PatientBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LatestEnquiriesAdapter extends RecyclerCommonAdapter<PatientBean> {
    private final Context context ;
    private final View inflate;
    private final MyDialog commitDialog;
    private SharedPreferences userData;
    private String token;
    private String userId;
    private View.OnClickListener onClickListener;
    /**
     * The enquiry whose button was last tapped by a verified doctor; commit reads its
     * interrogation-need id.
     */
    private PatientBean itemPatientBean;
    private TextView contextView;
    /**
     * Verification status last read from preferences: 0 unverified, 1 verified, 2 under review, 3
     * rejected.
     */
    private int isDoctor;
    private FragmentManager fragmentManager;
    @BindView(R.id.head_latest_enquiries_item)
    CircleImageView userheadView;
    @BindView(R.id.nameAndSex_latest_enquiries_item)
    TextView nameAndSexView;
    @BindView(R.id.illnessDecri_latest_enquiries_item)
    TextView illnessDecriView;
    @BindView(R.id.commit_button_latest_enquiries_item)
    Button commitButtonHotDoctorItem;
    @BindView(R.id.price_latest_enquiries_item)
    TextView priceHotDoctorItem;
    @BindView(R.id.lookCount_latest_enquiries_item)
    TextView lookCountHotDoctorItem;
    @BindView(R.id.grabCount_latest_enquiries_item)
    TextView grabCountHotDoctorItem;
    @BindView(R.id.createTime_latest_enquiries_item)
    TextView createTimeHotDoctorItem;

    public LatestEnquiriesAdapter(Context context, List<PatientBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
        this.inflate = LayoutInflater.from(context).inflate(R.layout.dialog_hint_cancel_confirm_item, null, false);
        commitDialog = new MyDialog(context);

        // The cast throws when mContext is not a DoctorActivity; the catch leaves fragmentManager
        // null, and requestHomePage then does nothing.
        try {
            DoctorActivity doctorActivity = (DoctorActivity) (mContext);
            if(doctorActivity != null){
                fragmentManager = doctorActivity.getSupportFragmentManager();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // initInterface must run before initView, because initView attaches onClickListener to the
        // dialog buttons and would otherwise attach null.
        initInterface();
        initData();
        initView();
    }

    private void initData() {
        // userId and token are read once, at construction, and are null if never saved; commit
        // sends whatever was stored then.
        userData = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
    }

    private void initView() {
        inflate.findViewById(R.id.cancel_cancelReleaseDialogItem).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.commit_cancelReleaseDialogItem).setOnClickListener(onClickListener);
        contextView = inflate.findViewById(R.id.hint_text_dialogItem);
        TextView titleView = inflate.findViewById(R.id.title_dialogItem);
        titleView.setText("提示");
        contextView.setText("你确认要抢单吗？");
        // The inflated layout has no parent, so the dialog becomes its only owner and is reused
        // for every row.
        commitDialog.setContentView(inflate);
    }

    private void initInterface() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.cancel_cancelReleaseDialogItem:
                        if (commitDialog != null) {
                            commitDialog.cancel();
                        }
                        break;
                    case R.id.commit_cancelReleaseDialogItem:
                        // commit only starts an asynchronous request, so the dialog is closed
                        // before any response arrives.
                        commit();
                        if (commitDialog != null) {
                            commitDialog.cancel();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /* 向服务器提交抢单请求*/
    private void commit() {
        Util.tanchu(context);
        // itemPatientBean must already be set; the only path here is the dialog, which row case 1
        // shows after assigning it. Util.tanchu is paired with Util.Cancel at the start of both
        // callbacks.
        RequestCenter.homeList_2B03(userId, token, itemPatientBean.getInterroNeedId(), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // Results that arrive after mContext is gone are dropped without parsing.
                if (mContext == null) return;
                JSONObject jsonObject = JSONObject.parseObject(responseObj.toString());
                // fastjson's getIntValue yields 0 when "msg" is absent, so such a response shows
                // the failure toast.
                int code = jsonObject.getIntValue("msg");
                switch (code) {
                    case 1:
                        Util.showToast(context, "提交成功,等待用户确认");
                        requestHomePage();
                        break;
                    case 0:
                        Util.showToast(context, "提交失败");
                        break;
                    case -1:
                        Util.showToast(context, "参数为空");
                        break;
                    case -2:
                        Util.showToast(context, "该医生编号不存在");
                        break;
                    case -3:
                        Util.showToast(context, "该医生身份未审核通过");
                        break;
                    case -4:
                        Util.showToast(context, "该问诊需求编号不存在");
                        break;
                    case -5:
                        Util.showToast(context, "该问诊需求订单类型不能抢单");
                        break;
                    case -6:
                        // Like success, this code refreshes the home list because the enquiry's
                        // state has changed on the server.
                        Util.showToast(context, "该问诊需求订单已选择医生咨询");
                        requestHomePage();
                        break;
                    case -7:
                        Util.showToast(context, "该医生已抢单，不能重复抢单");
                        break;
                    case -8:
                        Util.showToast(context, "该医生不能抢自己发布的订单");
                        break;
                    default:
                        // Unknown codes append the number to the toast; for example, a code of 5
                        // shows the retry message followed by 5.
                        Util.showToast(context,"网络忙，请重试："+code);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (mContext == null) return;
                // The failure object is assumed to be an OkHttpException; the toast is its message
                // with the error code appended.
                OkHttpException reason = (OkHttpException) reasonObj;
                String emsg = reason.getEmsg().toString();
                int ecode = reason.getEcode();
                Util.showToast(context, emsg + ecode);
            }
        });
    }

    private void requestHomePage() {
        if(fragmentManager != null){
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                // Only the last fragment in the manager's list is checked. If another fragment
                // sits above the home fragment, no reload happens.
                Fragment fragment = fragmentList.get(fragmentList.size()-1);
                if(DoctorHomeFragment.class.isInstance(fragment)){
                    ((DoctorHomeFragment)fragment).request();
                }
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, final PatientBean item, int position) {
        // Rebinds the adapter's @BindView fields to this row's views on every call, so those
        // fields always point at the most recently converted row. The listener below uses the
        // captured item, not those fields.
        ButterKnife.bind(this, holder.itemView);
        // A null item returns after binding, leaving whatever the recycled row showed before.
        if (item == null) return;
        /*加载头像*/
        holder.setImageByUrl(userheadView, item.getHeadUrl());
        String realName = item.getRealName();
        // A sex value of 0 shows 男; any other value shows 女.
        nameAndSexView.setText(realName + "\t\t" + (item.getSex() == 0 ? "男" : "女"));
        illnessDecriView.setText(context.getString(R.string.illness_description2) + item.getIllnessDecri());
        priceHotDoctorItem.setText(item.getTotalPrice() + "元/次");
        // The count and "人" are coloured through an HTML font tag, followed by the plain label
        // from resources.
        lookCountHotDoctorItem.setText(Html.fromHtml("<font color='#f04747'>" + item.getLookCount() + "人</font>" + context.getString(R.string.looked)));
        grabCountHotDoctorItem.setText(Html.fromHtml("<font color='#23c7a2'>" + item.getGrabCount() + "人</font>" + context.getString(R.string.grabbed)));
        createTimeHotDoctorItem.setText(item.getCreateTime());

        commitButtonHotDoctorItem.setOnClickListener(new View.OnClickListener() {
            private Intent intent;

            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                /*0未认证，1已认证，2正在审核中，3未通过*/
                isDoctor = userData.getInt("isDoctor", 0);
                switch (isDoctor) {
                    case 0:
                        intent = new Intent(context, LoginActivity.class);
                        // Statuses 0 and 3 both open LoginActivity with the same pageType, 3
                        // adding a toast first; any status outside 0 to 3 does nothing.
                        intent.putExtra("pageType", 108);
                        context.startActivity(intent);
                        break;
                    case 3:
                        Util.showToast("您的认证审核未通过，请重新认证");
                        intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("pageType", 108);
                        context.startActivity(intent);
                        break;
                    case 2:
                        Util.showToast("您的认证正在审核中，暂不能抢单");
                        break;
                    case 1:
                        itemPatientBean = item ;
                        // Reset on each show so the dialog always asks the grab question.
                        contextView.setText("你确认要抢单吗？");
                        commitDialog.show();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
