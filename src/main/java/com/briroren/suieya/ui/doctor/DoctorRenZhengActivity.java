/*
 * Lets a user submit or edit a doctor certification: role, title, ID number, price, years of
 * practice, hospital, profile, specialty tags and four photos. On start it requests the title list
 * and any saved certification in parallel, and the saved record fills the form and sets isPass.
 * Each tapped photo is picked, previewed and uploaded, and only a successful upload stores the
 * returned server path in the matching field. Specialty tags come back from GoodActivity through
 * onActivityResult. Submit checks the fields in a fixed order, then calls the create or the update
 * request depending on isDoctor and isPass.
 */
package com.briroren.suieya.ui.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.briroren.suieya.DoctorActivity;
import com.briroren.suieya.R;
import com.briroren.suieya.app.App;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.doctor.activity.GoodActivity;
import com.briroren.suieya.util.ActivityCollector;
import com.briroren.suieya.util.FormatUtil;
import com.briroren.suieya.util.GlideImage;
import com.briroren.suieya.util.ImgSelectUtil;
import com.briroren.suieya.util.KeyboardUtil;
import com.briroren.suieya.util.PickerViewUtil;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DoctorRenZhengActivity extends SimpleActivity {

    private static final String TAG = "DoctorRenZheng";

    /**
     * The title TextView id comes from the io.rong.imkit R class, not the app's R, so that id must
     * exist in the inflated layout.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;//标题
    @BindView(R.id.et_id_number)
    EditText mEtIdNumber;//身份证号
    @BindView(R.id.et_jiage)
    EditText mEtJiage;//价格
    @BindView(R.id.et_congye)
    EditText mEtCongYe;//从业时间
    @BindView(R.id.et_suoshu_yiyuan)
    EditText mEtYiYuan;//所属医院
    @BindView(R.id.et_shanchang)
    EditText mEtShanchang;//个人简介
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mTabLay;//擅长领域
    @BindView(R.id.img_id_num_z)
    ImageView mImgIdNumZ;//身份证正面照
    @BindView(R.id.img_id_num_b)
    ImageView mImgIdNumB;//身份证反面照
    @BindView(R.id.img_zy_01)
    ImageView mImgZy01;//职业资格证
    @BindView(R.id.img_zy_02)
    ImageView mImgZy02;//持证照
    @BindView(R.id.tv_juese)
    TextView mTvJuese;//角色
    @BindView(R.id.tv_zhicheng)
    TextView mTvZhiCheng;//职称
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;//提交

    /**
     * 角色 (选中下标 + 1)，-1 表示未选择
     */
    private int type = -1;
    /**
     * 职称 id，-1 表示未选择
     */
    private int mLevel = -1;
    /**
     * 擅长领域，逗号分隔
     */
    private String mSelected = "";

    String imgUrl = "";
    /**
     * Role labels in picker order; index i maps to role i + 1, so 医生 is role 1 and 医生助理 is role 2.
     */
    List<String> typeList;
    /**
     * Title names built in the same loop as mLevelList, so a picker index into lList addresses the
     * same entry in mLevelList.
     */
    List<String> lList;
    /**
     * Title entities from the server; null until levelData succeeds.
     */
    List<DoctorEntity> mLevelList;
    /**
     * Server paths of the four photos; null until loaded or uploaded, and submit refuses null or
     * empty values.
     */
    String idNumStr;  //身份证正面
    String idNum2Str; //身份证反面
    String ZiZhi1Str; //资质证照1
    String ZiZhi2Str; //资质证照2
    /**
     * Backing list of the specialty tags shown in mTabLay.
     */
    private List<String> mSelectedList;
    private String[] shanchangList;
    /**
     * Review status from the server: 0 under review, 1 passed, 2 failed, and -1 while no record is
     * loaded, which makes submit create instead of update.
     */
    private int isPass = -1;
    /**
     * Last picked local image, reassigned on every pick.
     */
    File nativeFile;
    Bundle bundle;

    @Override
    protected int getLayout() {
        return R.layout.activity_doctor_ren_zheng;
    }

    @Override
    protected void initEventAndData() {
        typeList = new ArrayList<>();
        typeList.add("医生");
        typeList.add("医生助理");
        mTvTitle.setText("医生认证");
        // Both requests are asynchronous and independent, so either reply may arrive first; the
        // log below runs before either reply and prints -1.
        levelData();
        selDoctorAuthenByUserId();
        Log.i(TAG, "isPass: " + isPass);
    }

    @OnClick({R.id.tv_juese, R.id.tv_zhicheng, R.id.img_id_num_z, R.id.img_id_num_b, R.id.img_zy_01, R.id.img_zy_02, R.id.tv_sanchang, R.id.img_back, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back://^_^ 退出
                finish();
                break;
            case R.id.tv_juese://^_^ 角色
                KeyboardUtil.hideKeyboard(this);
                mPickerViewUtil.selectedObj(typeList);
                // mPickerViewUtil serves both the role and the title picker, so its listener is
                // replaced on every tap and only the last one set receives the choice.
                mPickerViewUtil.setOnOptionsData(new PickerViewUtil.OnOptionsData() {
                    @Override
                    public void selectIndex(int index) {
                        // Worked example: picking 医生助理 at index 1 sets type to 2; type stays -1
                        // until a pick or a loaded record.
                        type = index + 1;
                    }

                    @Override
                    public void selectData(String data) {
                        mTvJuese.setText(data);
                    }
                });
                break;
            case R.id.tv_zhicheng://^_^ 职称
                KeyboardUtil.hideKeyboard(this);
                mPickerViewUtil.selectedObj(lList);
                mPickerViewUtil.setOnOptionsData(new PickerViewUtil.OnOptionsData() {
                    @Override
                    public void selectIndex(int index) {
                        // Stores the server id, not the index: picking index 0 stores
                        // mLevelList.get(0).getId(). This relies on lList and mLevelList being
                        // parallel.
                        mLevel = mLevelList.get(index).getId();
                    }

                    @Override
                    public void selectData(String data) {
                        mTvZhiCheng.setText(data);
                    }
                });
                break;
            case R.id.img_id_num_z://^_^ 身份证正面
                // The numbers 1 to 4 select which path field imgData fills once the upload
                // succeeds.
                imgFile(mImgIdNumZ, 1);
                KeyboardUtil.hideKeyboard(this);
                break;
            case R.id.img_id_num_b://^_^ 身份证反面
                imgFile(mImgIdNumB, 2);
                KeyboardUtil.hideKeyboard(this);
                break;
            case R.id.img_zy_01://^_^ 持证1
                imgFile(mImgZy01, 3);
                KeyboardUtil.hideKeyboard(this);
                break;
            case R.id.img_zy_02://^_^ 持证2
                imgFile(mImgZy02, 4);
                KeyboardUtil.hideKeyboard(this);
                break;
            case R.id.tv_sanchang://^_^ 擅长
                // Request code 1001 is matched in onActivityResult to read the chosen tags.
                startActivityForResult(new Intent(this, GoodActivity.class), 1001);
                break;
            case R.id.tv_submit://^_^ 提交
                // Checks run in this order and stop at the first failure with a toast, so only one
                // message shows per tap.
                if (type < 0) {
                    ToastUtils.show("角色未选择");
                    return;
                }
                if (mLevel < 0) {
                    ToastUtils.show("职称未选择");
                    return;
                }
                // The ID number goes through FormatUtil.isIdCardNo; price, years and hospital only
                // need to be non-empty, and the profile field is not checked.
                if (!FormatUtil.isIdCardNo(mEtIdNumber.getText().toString())) {
                    ToastUtils.show("身份证号不正确");
                    return;
                }
                if (mEtJiage.getText().toString().isEmpty()) {
                    ToastUtils.show("价格不能为空");
                    return;
                }
                if (mEtCongYe.getText().toString().isEmpty()) {
                    ToastUtils.show("从业年限不能为空");
                    return;
                }
                if (mEtYiYuan.getText().toString().isEmpty()) {
                    ToastUtils.show("所属医院不能为空");
                    return;
                }
                if (mSelected.isEmpty()) {
                    ToastUtils.show("擅长领域不能为空");
                    return;
                }

                // Photos are checked by their stored server paths, not by the previews, so a photo
                // whose upload failed still blocks submission even though its preview shows.
                if (idNumStr == null || idNumStr.isEmpty()) {
                    ToastUtils.show("身份证正面不能为空");
                    return;
                }

                if (idNum2Str == null || idNum2Str.isEmpty()) {
                    ToastUtils.show("身份证背面不能为空");
                    return;
                }

                if (ZiZhi1Str == null || ZiZhi1Str.isEmpty()) {
                    ToastUtils.show("职业资格证正面不能为空");
                    return;
                }

                if (ZiZhi2Str == null || ZiZhi2Str.isEmpty()) {
                    ToastUtils.show("职业资格证背面不能为空");
                    return;
                }

                // Routing: with isDoctor 0, isPass 0 only shows a toast, 1 or 2 sends an update,
                // and -1 creates a new record; isDoctor 1 or 2 always updates; any other isDoctor
                // value sends nothing.
                switch (isDoctor) {
                    case 0:
                        switch (isPass) {
                            case 0://^_^ 审核中
                                ToastUtils.show("审核中");
                                break;
                            case 1://^_^ 审核成功
                                doctorUdpAuthen();
                                break;
                            case 2://^_^ 审核失败
                                doctorUdpAuthen();
                                break;
                            default://^_^ 未审核
                                doctorAuthen();
                                break;
                        }
                        break;
                    case 1:
                    case 2:
                        doctorUdpAuthen();
                        break;
                }
                break;
        }
    }

    /**
     * @Description: ^_^ 通过用户ID查询医生认证信息，并回调取值，赋值，展示页面，修改状态
     */
    private void selDoctorAuthenByUserId() {
        // Loads the saved certification for userId and copies every field of it into the form and
        // the path fields.
        HttpHelper.selDoctorAuthenByUserId(userId, new SingleObserver<ApiResponse<DoctorEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<DoctorEntity> doctorEntityApiResponse) {
                // Only msg 1 fills the form; any other code leaves isPass at -1, so a later submit
                // creates rather than updates.
                if (doctorEntityApiResponse.getMsg() == 1) {
                    isPass = doctorEntityApiResponse.getData().getIsPass();
                    App.kv.putInt("is_doctor_rz", isPass);
                    // Status 0 relabels the submit button, 1 and 2 relabel the title, and other
                    // values change neither.
                    switch (isPass) {
                        case 0://^_^ 审核中
                            mTvSubmit.setText("审核中");
                            break;
                        case 1://^_^ 审核成功
                        case 2://^_^ 审核失败
                            mTvTitle.setText("修改认证信息");
                            break;
                    }
                    type = doctorEntityApiResponse.getData().getRole();
                    mLevel = doctorEntityApiResponse.getData().getLevel();
                    // Role is 1-based, so role 1 reads typeList index 0 (医生) and role 2 reads
                    // index 1.
                    mTvJuese.setText(typeList.get(doctorEntityApiResponse.getData().getRole() - 1));
                    // The title name is shown only if levelData has already filled the lists; if
                    // this reply arrives first, mLevel is still set for submission but the title
                    // label is left as it was.
                    if (lList != null) {
                        for (DoctorEntity level : mLevelList) if (level.getId() == mLevel) mTvZhiCheng.setText(level.getName());
                    }
                    mEtIdNumber.setText(doctorEntityApiResponse.getData().getiDCard());
                    mEtJiage.setText(doctorEntityApiResponse.getData().getInquiryPrice());
                    mEtCongYe.setText(doctorEntityApiResponse.getData().getWorkYears());
                    mEtYiYuan.setText(doctorEntityApiResponse.getData().getHospitalName());
                    mEtShanchang.setText(doctorEntityApiResponse.getData().getPersonalProfile());
                    // Restoring the four paths lets the user resubmit without uploading the photos
                    // again.
                    idNumStr = doctorEntityApiResponse.getData().getiDCaFulFaceUrl();
                    idNum2Str = doctorEntityApiResponse.getData().getiDCaReverseUrl();
                    ZiZhi1Str = doctorEntityApiResponse.getData().getQualiCertifUrl();
                    ZiZhi2Str = doctorEntityApiResponse.getData().getHoldQualiCertifUrl();
                    // Each preview URL is a fixed base string joined with the stored path.
                    GlideImage.roundImage(DoctorRenZhengActivity.this, "http://img-host.example/files/" + idNumStr, mImgIdNumZ);
                    GlideImage.roundImage(DoctorRenZhengActivity.this, "http://img-host.example/files/" + idNum2Str, mImgIdNumB);
                    GlideImage.roundImage(DoctorRenZhengActivity.this, "http://img-host.example/files/" + ZiZhi1Str, mImgZy01);
                    GlideImage.roundImage(DoctorRenZhengActivity.this, "http://img-host.example/files/" + ZiZhi2Str, mImgZy02);
                    // mSelected keeps the raw comma-separated string for submission, while the
                    // split parts feed the tag view; "a,b" gives two tags, and an empty string
                    // gives one empty tag.
                    mSelected = doctorEntityApiResponse.getData().getGoodAtArea();
                    mSelectedList = new ArrayList<>();
                    shanchangList = doctorEntityApiResponse.getData().getGoodAtArea().split(",");
                    if (shanchangList.length > 0) {
                        for (int i = 0; i < shanchangList.length; i++) {
                            mSelectedList.add(shanchangList[i]);
                        }
                    }
                    // Each tag is inflated from item_ungood with attachToRoot false, since the
                    // flow layout adds the returned view itself.
                    mTabLay.setAdapter(new TagAdapter<String>(mSelectedList) {

                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) LayoutInflater.from(DoctorRenZhengActivity.this)
                                    .inflate(R.layout.item_ungood, mTabLay, false);
                            tv.setText(o);
                            return tv;
                        }
                    });
                }
                Log.i(TAG, "onSuccess: " + doctorEntityApiResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Failure only logs and toasts; the form stays blank and isPass stays -1.
                Log.i(TAG, "onError: " + e.getMessage());
                ToastUtils.show("请重试");
            }
        });
    }

    /**
     * @Description: ^_^ 读取本地文件的图片
     */
    private void imgFile(ImageView imgView, int type) {
        // The type parameter shadows the role field, so the photo slot number, not the role,
        // reaches uploadImg.
        mImgSelectUtil.imgData(this);
        mImgSelectUtil.setOnOptionsData(new ImgSelectUtil.ImgDataSelect() {
            @Override
            public void dataList(List<LocalMedia> selectList) {
                // Only the first selected item is used; its real path gives the File to upload,
                // while getPath feeds the preview.
                nativeFile = new File(selectList.get(0).getRealPath());
                uploadImg(nativeFile, type);
                // The preview appears at once, before the upload result is known.
                GlideImage.roundImage(DoctorRenZhengActivity.this, selectList.get(0).getPath(), imgView);
                Log.i(TAG, "dataList: " + selectList.get(0).getPath());
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel: ");
            }
        });
    }

    /**
     * @Description: ^_^ 保存地址
     */
    private void imgData(String imgStr, int type) {
        // Types 1 and 2 are the ID card front and back, 3 and 4 the certificate photos; any other
        // value stores nothing.
        switch (type) {
            case 1:
                idNumStr = imgStr;
                break;
            case 2:
                idNum2Str = imgStr;
                break;
            case 3:
                ZiZhi1Str = imgStr;
                break;
            case 4:
                ZiZhi2Str = imgStr;
                break;
        }
    }

    /**
     * @Description: ^_^ 医生职称
     */
    private void levelData() {
        HttpHelper.doctorLevel(new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> listApiResponse) {
                // Codes -1 and 0 only toast and leave lList and mLevelList unset, so the title
                // picker has no names.
                switch (listApiResponse.getMsg()) {
                    case -1:
                        ToastUtils.show("网络忙");
                        break;
                    case 0:
                        ToastUtils.show("请求失败");
                        break;
                    case 1:
                        // Both lists are filled in one loop, so index i of lList is the name of
                        // entry i of mLevelList.
                        lList = new ArrayList<>();
                        mLevelList = new ArrayList<>();
                        mLevelList = listApiResponse.getData();
                        if (mLevelList.size() > 0) {
                            for (int i = 0; i < mLevelList.size(); i++) {
                                lList.add(mLevelList.get(i).getName());
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("网络忙");
                Log.i(TAG, e.getMessage());
            }
        });
    }

    /**
     * @Description: ^_^ 医生认证
     */
    private void doctorAuthen() {
        // Creates a new certification from the current form values and the stored photo paths; the
        // argument order must match HttpHelper.doctorAuthen.
        HttpHelper.doctorAuthen(
                userId,
                mEtCongYe.getText().toString(),
                mEtYiYuan.getText().toString(),
                mSelected, mLevel,
                idNumStr, idNum2Str, ZiZhi1Str, ZiZhi2Str,
                mEtShanchang.getText().toString(),
                mEtIdNumber.getText().toString(),
                mEtJiage.getText().toString(), type, new SingleObserver<ApiResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<Integer> integerApiResponse) {
                        Log.i(TAG, "onSuccess: " + integerApiResponse.getMsg());
                        // Only msg 1 counts as success; 0 and -1 toast, and other codes do nothing
                        // visible.
                        switch (integerApiResponse.getMsg()) {
                            case 0:
                                ToastUtils.show("提交失败");
                                break;
                            case -1:
                                ToastUtils.show("请重试");
                                break;
                            case 1:
                                ToastUtils.show("提交成功");
                                // On success every activity tracked by ActivityCollector is closed
                                // before DoctorActivity starts, so the user lands there without
                                // the earlier screens behind it.
                                ActivityCollector.removeAllActivity();
                                startActivity(new Intent(DoctorRenZhengActivity.this, DoctorActivity.class));
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("网络忙");
                        Log.i(TAG, "onError: " + e.getMessage());
                    }
                });
    }

    /**
     * @Description: ^_^ 医生认证修改
     */
    private void doctorUdpAuthen() {
        // Sends the same arguments as doctorAuthen to the update request; on success it only
        // finishes this screen and returns to the previous one.
        HttpHelper.doctorUdpAuthen(
                userId,
                mEtCongYe.getText().toString(),
                mEtYiYuan.getText().toString(),
                mSelected, mLevel,
                idNumStr, idNum2Str, ZiZhi1Str, ZiZhi2Str,
                mEtShanchang.getText().toString(),
                mEtIdNumber.getText().toString(),
                mEtJiage.getText().toString(), type, new SingleObserver<ApiResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<Integer> integerApiResponse) {
                        Log.i(TAG, "onSuccess: " + integerApiResponse.getMsg());
                        switch (integerApiResponse.getMsg()) {
                            case 0:
                                ToastUtils.show("提交失败");
                                break;
                            case -1:
                                ToastUtils.show("请重试");
                                break;
                            case 1:
                                ToastUtils.show("提交成功");
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("网络忙");
                        Log.i(TAG, "onError: " + e.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1001 changes the tags; cancelling GoodActivity keeps
        // the current selection.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                mSelectedList = new ArrayList<>();
                // The list comes from the DOCTOR_GOODS extra set by GoodActivity and replaces the
                // tags shown.
                mSelectedList = data.getStringArrayListExtra("DOCTOR_GOODS");
                // Joined by FormatUtil.listToString into mSelected, the string that submit checks
                // and sends.
                String selected = FormatUtil.listToString(mSelectedList);
                mSelected = selected;
                mTabLay.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(mSelectedList) {

                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(DoctorRenZhengActivity.this)
                                .inflate(R.layout.item_ungood, mTabLay, false);
                        tv.setText(o);
                        return tv;
                    }
                });
            }
        }
    }

    /**
     * @param file 本地图片
     * @param type 图片类型 (1-4)
     * @Description: ^_^ 上传图片
     */
    private void uploadImg(File file, int type) {
        HttpHelper.uploadImg(file, new SingleObserver<ApiResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog is closed as soon as the upload subscribes.
                LoadUtil.closeDialog();
            }

            @Override
            public void onSuccess(ApiResponse<String> stringApiResponse) {
                // Only msg 1 stores the returned path via imgData; otherwise the slot keeps its
                // earlier path, if it had one.
                if (stringApiResponse.getMsg() == 1) {
                    imgData(stringApiResponse.getData(), type);
                    Log.i(TAG, "onSuccess: " + imgUrl);
                } else {
                    ToastUtils.show("图片上传失败请重试");
                }
                Log.i(TAG, "onSuccess: " + stringApiResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // A network error also leaves the stored path for this slot unchanged.
                ToastUtils.show("网络忙");
                Log.i(TAG, "onSuccess: " + e.getMessage());
            }
        });
    }

}
