/*
 * Shows a drugstore's submitted identification data read-only and lets the user move on to the
 * editable form. onCreateView binds the views, reads the saved userId and token, sets up a photo
 * dialog and calls request(). request() fetches the record through UserInfo_4C102 and, on msg 1,
 * fills the views in adaptationData. The status flags stored from that reply later decide in
 * onViewClicked whether the commit button opens DrugstoreIdentificationFragment02. request() runs
 * again whenever the fragment is shown after being hidden, so the data is fetched anew each time.
 */
package com.briroren.suieya.drugstore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.ImageLoaderManager;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;
import com.briroren.suieya.drugstore.module.DrugstoreDataBean;

public class DrugstoreIdentificationShowFragment extends BaseFragment {

    /**
     * These fields are package-private so DrugstoreIdentificationShowFragment_ViewBinding can
     * assign them; unbind sets them back to null, so they hold views only between onCreateView and
     * onDestroyView.
     */
    TextView IdCardPhotoTextDoctorIdentificationFragment;
    TextView drugstoreNameView;
    TextView leaderNameView;
    TextView telephoneView;
    TextView addressView;
    ImageView IdCardPhoto01;
    ImageView IdCardPhoto02;
    TextView certificationText;
    ImageView certificationPhoto01;
    ImageView certificationPhoto02;
    TextView commitButton;

    Unbinder unbinder;
    MyDialog selectPhotoDialog;
    private View.OnClickListener onClickListener;
    private LayoutInflater inflater;
    private String userId;
    private String token;
    /**
     * isHasPassing is read from the top level of the reply, and the three fields below from the
     * pharmacyAuthen object; all stay 0 until a successful reply arrives.
     */
    private int isHasPassing;
    private int isPharmacyAgain;
    private int isPharmacy;
    private int isPass;
    int ClickType = 0;

    String TAG = "DrugstoreIdentificationShowFragment";

    /**
     * initData must run before initView, because initView calls request(), which sends the userId
     * and token read in initData.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View root = inflater.inflate(R.layout.fragment_drugstore_data_show, container, false);
        unbinder = ButterKnife.bind(this, root);
        initInterface();
        initData();
        initView();
        return root;
    }

    private void initInterface() {
    }

    private void initData() {
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
    }

    private void initView() {
        //请求照片弹窗
        View selectPhotoDialogView = inflater.inflate(R.layout.dialog_take_photo_item, null, false);
        // The dialog is created once per fragment instance and reused when the view is recreated,
        // but its content view is replaced each time.
        if (selectPhotoDialog == null) {
            selectPhotoDialog = new MyDialog(getContext());
        }
        selectPhotoDialog.setContentView(selectPhotoDialogView);
        selectPhotoDialog.setGravity(Gravity.BOTTOM);
        View cancel = selectPhotoDialogView.findViewById(R.id.cancel_dialog_item);
        cancel.setOnClickListener(onClickListener);
        View change_photo_album = selectPhotoDialogView.findViewById(R.id.local_upload_dialog_item);
        change_photo_album.setOnClickListener(onClickListener);
        View change_camera = selectPhotoDialogView.findViewById(R.id.photo_upload_dialog_item);
        change_camera.setOnClickListener(onClickListener);


        request();

    }

    public void request() {
        if (!isAdded()) {
            Util.tanchu(getContext());
        }

        RequestCenter.UserInfo_4C102(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                Util.Cancel();
                // The reply may arrive after onDestroyView, when unbind has already set
                // commitButton to null; returning here keeps the callback from writing to views
                // that are gone.
                if (commitButton == null) return;
                JSONObject responseObject = JSONObject.parseObject(responseObj.toString());
                int msg = responseObject.getIntValue("msg");
                isHasPassing = responseObject.getIntValue("isHasPassing");
                // Only msg 1 carries data. The codes -2, -1 and 0 each get their own toast, and
                // any other code is shown with its number appended, so 5 yields the generic
                // message followed by 5.
                switch (msg) {
                    case -2:
                        Util.showToast(getContext(), "药店id不存在或登录令牌错误");
                        break;
                    case -1:
                        Util.showToast(getContext(), "参数为空");
                        break;
                    case 0:
                        Util.showToast(getContext(), "该药店未提交审核信息");
                        break;
                    case 1:
                        JSONObject dataObj = responseObject.getJSONObject("data");
                        DrugstoreDataBean bean = dataObj.getJSONObject("pharmacyAuthen").toJavaObject(DrugstoreDataBean.class);
                        adaptationData(bean);
                        break;
                    default:
                        Util.showToast(getContext(), "网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Util.Cancel();
                if (commitButton == null) return;
                // The failure object is cast to OkHttpException, and its message and code are
                // shown joined with no separator, such as a message followed directly by 404.
                OkHttpException exception = (OkHttpException) reasonObj;
                String emsg = exception.getEmsg().toString();
                int ecode = exception.getEcode();
                Util.showToast(getContext(), emsg + ecode);
            }
        });
    }

    private void adaptationData(DrugstoreDataBean bean) {
        drugstoreNameView.setText(bean.getPharmacyName());
        leaderNameView.setText(bean.getChargeName());
        telephoneView.setText(bean.getPhone());
        addressView.setText(bean.getPharmacyAddr());
        ImageLoaderManager imageLoader = ImageLoaderManager.getInstance(getContext());
        imageLoader.displayImage(IdCardPhoto01, bean.getIDCaFulFaceUrl());
        imageLoader.displayImage(IdCardPhoto02, bean.getIDCaReverseUrl());
        imageLoader.displayImage(certificationPhoto01, bean.getBusiLicenseUrl());
        imageLoader.displayImage(certificationPhoto02, bean.getHoldBusiLicenseUrl());

        isPharmacyAgain = bean.getIsPharmacyAgain();
        isPharmacy = bean.getIsPharmacy();
        isPass = bean.getIsPass();
        // isPass picks the button label: 0, 1 and 2 each have their own text, and any other value
        // leaves the current label unchanged.
        switch (isPass) {
            case 0:
                commitButton.setText("审核中");
                break;
            case 1:
                commitButton.setText("已认证");
                break;
            case 2:
                commitButton.setText("未通过");
                break;
            default:
                break;

        }
        // When isHasPassing is 1 the button stops taking clicks, so onViewClicked cannot reach
        // commit. Any other value makes it clickable again, which matters because a later request
        // can change the flag.
        if (isHasPassing == 1) {
            commitButton.setClickable(false);
        } else {
            commitButton.setClickable(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commitButton_drugstoreDataShowFragment:
                // Opening the edit form is refused with a toast when either review flag equals 2
                // or isHasPassing is 1; for example, isPharmacy 2 with isHasPassing 0 still blocks
                // it.
                if (isPharmacyAgain == 2 || isPharmacy == 2 || isHasPassing == 1)
                    Util.showToast(getString(R.string.can_not_change_in_review));
                else
                commit();
                break;
            case R.id.backKey_drugstoreDataShowFragment:
                getActivity().onBackPressed();
                break;
            // Clicks on the four photo views also arrive here and fall through to this branch,
            // doing nothing.
            default:
                break;
        }
    }

    private void commit() {
        DrugstoreIdentificationFragment02.startFragment(R.id.frameLayout_activity, DrugstoreIdentificationFragment02.class, getArguments(), getFragmentManager());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e(TAG, "onHiddenChanged: " + hidden);
        // Only becoming visible triggers a new request; hiding does nothing beyond the log line.
        if (!hidden) {
            request();
        }
    }


    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }


}
