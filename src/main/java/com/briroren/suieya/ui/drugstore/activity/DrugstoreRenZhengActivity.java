/*
 * Runs the clinic certification screen. On start it loads the user's existing clinic record, fills
 * the form and the four licence previews from it, and keeps the review status in isPass and in
 * App.kv. Tapping a licence image picks a local photo, uploads it, and stores the returned server
 * path in the matching licence field through imgData. Submit checks every field in a fixed order,
 * then sends the dental chair count. Only after that call reports success does it create or update
 * the clinic record, chosen from isPharmacy and isPass. The four licence fields and isPass are
 * written by the load and upload callbacks and read at submit time.
 */
package com.briroren.suieya.ui.drugstore.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.briroren.suieya.DrugstoreActivity;
import com.briroren.suieya.R;
import com.briroren.suieya.app.App;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.ActivityCollector;
import com.briroren.suieya.util.FormatUtil;
import com.briroren.suieya.util.GlideImage;
import com.briroren.suieya.util.ImgSelectUtil;
import com.briroren.suieya.util.KeyboardUtil;
import com.briroren.suieya.util.PickerViewUtil;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class DrugstoreRenZhengActivity extends SimpleActivity {
    /**
     * The title id comes from io.rong.imkit.R rather than the app's R, and the binding class
     * resolves it from the same class.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_drugstore)
    EditText mEtDrugName;
    @BindView(R.id.et_fuzeren)
    EditText mEtFuzeren;
    @BindView(R.id.et_drugstore_phone)
    EditText mEtDrugPhone;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_drugstore_address)
    TextView mTvDrugAddress;
    @BindView(R.id.et_drugstore_address)
    EditText mEtDetailAddress;
    @BindView(R.id.et_yayi_num)
    EditText mEtYayiNum;
    @BindView(R.id.img_weishen)
    ImageView mImgWeiSheng;
    @BindView(R.id.img_zhiye)
    ImageView mImgZhiye;
    @BindView(R.id.img_yingye)
    ImageView mImgYingye;
    @BindView(R.id.img_yiliao)
    ImageView mImgYiliao;
    /**
     * Holds the most recently picked local file; each pick overwrites it before handing it to
     * uploadImg.
     */
    private File nativeFile;

    String imgUrl;
    /**
     * 卫生许可证
     */
    String weishengImg;
    /**
     * 口腔医疗机构执业许可证
     */
    String kouqiangImg;

    /**
     * 营业执照
     */
    String yingyeImg;
    /**
     * 职业执照
     */
    String zhiyeImg;

    /**
     * Review status from the server record. The -1 default stays when the load fails or returns
     * msg other than 1, and with isPharmacy 0 that sends a submit to insClinic. 0 means under
     * review; 1 and 2 put the screen in edit mode.
     */
    private int isPass = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_drugstore_ren_zheng;
    }

    @Override
    protected void initEventAndData() {
        // The record is fetched right away, so text typed before the response arrives is
        // overwritten by the server values in onSuccess.
        mTvTitle.setText("诊所认证");
        selClinicByUserId();

    }

    @OnClick({R.id.img_back, R.id.img_weishen, R.id.img_zhiye,
            R.id.img_yingye, R.id.img_yiliao, R.id.tv_submit, R.id.tv_drugstore_address})
    void onClick(View view) {
        // The keyboard is hidden first for every bound click, including back.
        KeyboardUtil.hideKeyboard(DrugstoreRenZhengActivity.this);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_weishen:
                // The numbers 1 to 4 must match the cases in imgData; the view passed in is where
                // the local preview is drawn.
                imgFile(mImgWeiSheng, 1);
                break;
            case R.id.img_zhiye:
                imgFile(mImgZhiye, 2);
                break;
            case R.id.img_yingye:
                imgFile(mImgYingye, 3);
                break;
            case R.id.img_yiliao:
                imgFile(mImgYiliao, 4);
                break;

            case R.id.tv_drugstore_address:
                // A new picker is built and stored on each tap. Only its text callback is used: it
                // writes the chosen text into the address view that submit later checks for
                // emptiness.
                mPickerViewUtil = new PickerViewUtil(DrugstoreRenZhengActivity.this);
                mPickerViewUtil.loadProCity();
                mPickerViewUtil.setOnOptionsData(new PickerViewUtil.OnOptionsData() {
                    @Override
                    public void selectData(String data) {
                        mTvDrugAddress.setText(data);
                    }

                    // The index callback is left empty, so only the text survives.
                    @Override
                    public void selectIndex(int index) {

                    }
                });
                break;

            // Validation runs top to bottom and returns at the first failure, so each tap shows at
            // most one toast. When every check passes, only the chair count is sent here; the
            // clinic insert or update starts from its success callback.
            case R.id.tv_submit:
                if (mEtDrugName.getText().toString().isEmpty()) {
                    ToastUtils.show("诊所名称不能为空");
                    return;
                }
                if(mEtYayiNum.getText().toString().isEmpty()){
                    ToastUtils.show("牙椅数量不能为空");
                    return;
                }
                if (mEtFuzeren.getText().toString().isEmpty()) {
                    ToastUtils.show("负责人不能为空");
                    return;
                }
                // The phone must pass FormatUtil.isMobileNO, which is a stricter test than
                // non-empty.
                if (!FormatUtil.isMobileNO(mEtDrugPhone.getText().toString())) {
                    ToastUtils.show("联系电话不正确");
                    return;
                }

                if (mTvDrugAddress.getText().toString().isEmpty()) {
                    ToastUtils.show("诊所地址不能为空");
                    return;
                }
                if (mEtDetailAddress.getText().toString().isEmpty()) {
                    ToastUtils.show("详细地址不能为空");
                    return;
                }
                // The image checks test only for null. A licence counts as present once it has
                // been uploaded or loaded from the server record, whatever string it holds.
                if (weishengImg == null) {
                    ToastUtils.show("卫生许可证不能为空");
                    return;
                }
                if (zhiyeImg == null) {
                    ToastUtils.show("职业执照不能为空");
                    return;
                }
                if (yingyeImg == null) {
                    ToastUtils.show("营业执照不能为空");
                    return;
                }
                if (kouqiangImg == null) {
                    ToastUtils.show("口腔医疗执业许可证不能为空");
                    return;
                }

                //修改牙椅数量

                updDentalChairNum();
                break;
        }
    }

    /**
     * Only msg 1 fills the form. Any other msg leaves the fields empty and isPass at -1, and only
     * the log line records that outcome.
     */
    private void selClinicByUserId() {
        HttpHelper.selClinicByUserId(userId, new SingleObserver<ApiResponse<DoctorEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ApiResponse<DoctorEntity> apiResponse) {
                if (apiResponse.getMsg() == 1) {
                    // The status goes to isPass, which updDentalChairNum reads at submit, and is
                    // also persisted in App.kv under is_drugstore_rz.
                    isPass = apiResponse.getData().getIsPass();
                    App.kv.putInt("is_drugstore_rz", isPass);
                    // Status 0 only relabels the submit button without disabling it. A later
                    // submit with isPharmacy 0 then ends at the under-review toast.
                    switch (isPass) {
                        case 0:
                            //审核中
                            mTvSubmit.setText("审核中");
                            break;
                        case 1:
                        case 2:
                            mTvTitle.setText("修改诊所信息");

                            break;

                    }
                    mEtDrugName.setText(apiResponse.getData().getClinicName());
                    mEtFuzeren.setText(apiResponse.getData().getChargeName());
                    mEtDrugPhone.setText(apiResponse.getData().getPhone());
                    mTvDrugAddress.setText(apiResponse.getData().getAddress());
                    mEtDetailAddress.setText(apiResponse.getData().getDetailAddress());
                    // Server paths are kept unprefixed, so a resubmit without new uploads sends
                    // them back unchanged. Only the previews below add the fixed upload base URL.
                    weishengImg = apiResponse.getData().getHygieneLicense();
                    zhiyeImg = apiResponse.getData().getProQuaCertificate();
                    yingyeImg = apiResponse.getData().getBusinessLicense();
                    kouqiangImg = apiResponse.getData().getOralMedPracLicense();
                    GlideImage.roundImage(DrugstoreRenZhengActivity.this,
                            "http://images.example/uploads/" +
                                    apiResponse.getData().getHygieneLicense(), mImgWeiSheng);
                    GlideImage.roundImage(DrugstoreRenZhengActivity.this,
                            "http://images.example/uploads/" +
                                    apiResponse.getData().getProQuaCertificate(), mImgZhiye);
                    GlideImage.roundImage(DrugstoreRenZhengActivity.this,
                            "http://images.example/uploads/" +
                                    apiResponse.getData().getBusinessLicense(), mImgYingye);
                    GlideImage.roundImage(DrugstoreRenZhengActivity.this,
                            "http://images.example/uploads/" +
                                    apiResponse.getData().getOralMedPracLicense(), mImgYiliao);
                }
                Log.i("SimpleActivity", "onSuccess: " + apiResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // On failure isPass stays -1, so a later submit with isPharmacy 0 takes the insert
                // branch.
                ToastUtils.show("诊所信息获取失败");
                Log.i("SimpleActivity", "onError: " + e.getMessage());

            }
        });
    }

    //修改牙椅数量
    private void updDentalChairNum() {
        // Integer.valueOf throws NumberFormatException on text that is not a plain int, such as
        // one too large for int; such text is refused here with a toast and nothing is sent.
        int num;
        try {
            num = Integer.valueOf(mEtYayiNum.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入有效的牙椅数量");
            return;
        }
        // The chair count call acts as a gate: the clinic data is sent only if it returns msg 1.
        HttpHelper.updDentalChairNum(userId, num, new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LoadUtil.closeDialog();
            }

            @Override
            public void onSuccess(ApiResponse<Integer> apiResponse) {
                if(apiResponse.getMsg()==1){
                    //修改牙椅数量成功
                    switch (isPharmacy) {
                        case 0:
                            switch (isPass) {
                                case 0:
                                    //审核中
                                    ToastUtils.show("审核中");
                                    break;
                                case 1:
                                    //修改
                                    updClinic();
                                    break;
                                case 2:
                                    //修改
                                    updClinic();
                                    break;

                                default:
                                    // 添加
                                    insClinic();
                                    break;

                            }
                            break;
                        case 1:
                        case 2:
                            //可进入修改诊所信息
                            updClinic();
                            break;
                    }
                }else {
                    // When the chair count fails, no clinic data is sent.
                    ToastUtils.show("牙椅数量设置失败");
                }
                Log.i("SimpleActivity", "onSuccess: " + apiResponse.getMsg());

            }

            @Override
            public void onError(Throwable e) {
                Log.i("SimpleActivity", "onError: " + e.getMessage());
                ToastUtils.show("请重试");

            }
        });
    }

    /**
     * Sends the current form text and the four stored image paths as a new clinic. On msg 1 it
     * clears the tracked activities through ActivityCollector, opens DrugstoreActivity and
     * finishes this screen. Msg values other than 1, 0 and -1 show nothing.
     */
    public void insClinic() {
        HttpHelper.insClinic(userId, mEtDrugName.getText().toString(), mEtFuzeren.getText().toString(),
                mEtDrugPhone.getText().toString(), mTvDrugAddress.getText().toString(), mEtDetailAddress.getText().toString(),
                weishengImg, zhiyeImg, yingyeImg, kouqiangImg, new SingleObserver<ApiResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadUtil.closeDialog();
                    }

                    @Override
                    public void onSuccess(ApiResponse<Integer> apiResponse) {
                        Log.i("SimpleActivity", "onSuccess: " + apiResponse.getMsg());
                        switch (apiResponse.getMsg()) {
                            case 1:
                                ToastUtils.show("提交成功");
                                ActivityCollector.removeAllActivity();
                                startActivity(new Intent(DrugstoreRenZhengActivity.this, DrugstoreActivity.class));
                                finish();
                                break;
                            case 0:
                                ToastUtils.show("提交失败");
                                break;
                            case -1:
                                ToastUtils.show("请重试");
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("请重试");

                        Log.i("SimpleActivity", "onError: " + e.getMessage());
                    }
                });
    }

    /**
     * Sends the same payload as insClinic to the update call, but on success it only finishes this
     * screen and leaves the back stack as it was.
     */
    public void updClinic() {
        HttpHelper.updClinic(userId, mEtDrugName.getText().toString(), mEtFuzeren.getText().toString(),
                mEtDrugPhone.getText().toString(), mTvDrugAddress.getText().toString(), mEtDetailAddress.getText().toString(),
                weishengImg, zhiyeImg, yingyeImg, kouqiangImg, new SingleObserver<ApiResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadUtil.closeDialog();
                    }

                    @Override
                    public void onSuccess(ApiResponse<Integer> apiResponse) {
                        Log.i("SimpleActivity", "onSuccess: " + apiResponse.getMsg());
                        switch (apiResponse.getMsg()) {
                            case 1:
                                ToastUtils.show("提交成功");
                                finish();
                                break;
                            case 0:
                                ToastUtils.show("提交失败");
                                break;
                            case -1:
                                ToastUtils.show("请重试");
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("请重试");

                        Log.i("SimpleActivity", "onError: " + e.getMessage());
                    }
                });
    }

    //图片选择
    private void imgFile(ImageView imgView, int type) {
        // mImgSelectUtil is reused and its listener replaced on each tap, so the type and imgView
        // captured in the callback belong to the image tapped last.
        mImgSelectUtil.imgData(DrugstoreRenZhengActivity.this);
        mImgSelectUtil.setOnOptionsData(new ImgSelectUtil.ImgDataSelect() {
            @Override
            public void dataList(List<LocalMedia> localMedia) {
                // Only the first selected item is used: its real path feeds the upload, while
                // getPath drives the preview. The preview is drawn at once, before the upload
                // result. A failed upload therefore leaves a new preview but the licence field
                // unchanged, which is still null for a new record, and submit then refuses the
                // form.
                nativeFile = new File(localMedia.get(0).getRealPath());
                uploadImg(nativeFile, type);
                GlideImage.roundImage(DrugstoreRenZhengActivity.this, localMedia.get(0).getPath(), imgView);
                Log.i("SimpleActivity", "dataList: " + localMedia.get(0).getPath());
            }

            @Override
            public void onCancel() {
                Log.i("SimpleActivity", "onCancel: ");
            }
        });
    }

    //图片上传
    private void uploadImg(File file, int type) {
        // On msg 1 the returned string is stored as the server path for this type. That path is
        // later sent with the clinic record, and a failure leaves the previous value in place.
        HttpHelper.uploadImg(file, new SingleObserver<ApiResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LoadUtil.closeDialog();
            }

            @Override
            public void onSuccess(ApiResponse<String> apiResponse) {
                if (apiResponse.getMsg() == 1) {
                    imgData(apiResponse.getData(), type);
                    Log.i("SimpleActivity", "onSuccess: " + imgUrl);
                } else {
                    ToastUtils.show("图片上传失败请重试");
                }

                Log.i("SimpleActivity", "onSuccess: " + apiResponse.getMsg());

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("网络忙");
                Log.i("SimpleActivity", "onSuccess: " + e.getMessage());
            }
        });
    }

    /**
     * 按类型保存上传后的图片地址
     *
     * @param data 图片地址
     * @param type 1 卫生许可证，2 职业执照，3 营业执照，4 口腔医疗执业许可证
     */
    private void imgData(String data, int type) {
        // An unknown type matches no case, so nothing is stored.
        switch (type) {
            case 1:
                weishengImg = data;
                break;
            case 2:
                zhiyeImg = data;
                break;
            case 3:
                yingyeImg = data;
                break;
            case 4:
                kouqiangImg = data;
                break;
        }
    }
}
