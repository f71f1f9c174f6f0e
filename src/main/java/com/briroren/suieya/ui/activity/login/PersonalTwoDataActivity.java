/*
 * Profile-completion screen that fills a form with the stored sex, userName, age, address and
 * userHeadUrl values, lets the user pick a region and a new avatar, and sends the edited profile
 * to the server. initEventAndData seeds the form and sets is_first_loading in App.kv. onClick
 * dispatches every tap by view id. Picking an image calls uploadImg, whose result sets errImg and
 * userHeadUrl. Confirming checks the form and, when errImg is 1, calls updUserInfo, which closes
 * the screen when the server answers with msg 1. The view fields and onClick are package-private
 * so the matching binding class can assign and call them.
 */
package com.briroren.suieya.ui.activity.login;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.briroren.suieya.R;
import com.briroren.suieya.app.App;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.http.HttpHelper;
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

public class PersonalTwoDataActivity extends SimpleActivity {
    private final static String TAG = "PersonalDataActivity";

    /**
     * tv_title comes from io.rong.imkit.R, while every other id comes from this app's R.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_age)
    EditText mEtAge;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoMan;
    @BindView(R.id.rl_tip)
    RelativeLayout mRlTip;

  /**
   * The two parts of address split at the comma: the region first, then the street address.
   */
  private String[] addressList;
  int sexType = 0;//0：男士，1：女士
  /**
   * Avatar state checked on confirm: 1 lets the profile be sent, -1 blocks it with a toast. It is
   * set to 1 at start when mImgHead is bound. Each upload result then sets it: 1 on msg 1, -1 on
   * any other msg or an error.
   */
  int errImg= -1;
  /**
   * Full avatar URL used only to show the avatar at start; the profile update sends userHeadUrl
   * instead.
   */
  String headUrl;

  /**
   * The picked image file that uploadImg sends.
   */
  File nativeFile;
  Uri imageUri;
  Bundle bundle;

  @Override
  protected int getLayout() {
    return R.layout.activity_personal_data;
  }

  @Override
  protected void initEventAndData() {
    mTvTitle.setText("完善个人资料");
    // Written on every opening of this screen, not only on the first.
    App.kv.putBoolean("is_first_loading", true);
    Log.i(TAG, "CURRENT_IDENTITY: " + App.kv.decodeInt("currentIdentity"));
    // Any value other than 0 checks the woman button.
    sexType = sex;
    Log.i(TAG, "sexType: " + sex);
    if (sex == 0) {
      mRbMan.setChecked(true);
    } else mRbWoMan.setChecked(true);

    // A value containing http is used as it is, any other non-null value is appended to the fixed
    // media base, and null leaves headUrl null.
    if (userHeadUrl != null && userHeadUrl.contains("http")) {
      headUrl = userHeadUrl;
    }
    if (userHeadUrl != null && !userHeadUrl.contains("http")) {
      headUrl = "http://media.example/files/" + userHeadUrl;
    }

    if (userName != null) mEtName.setText(userName);

    // An age of 0 or below leaves the field empty, so the confirm check will ask for it.
    if (age > 0) mEtAge.setText(age + "");

    if (address != null) {
      // For example, "Region A,12 Main St" puts "Region A" in the region view and "12 Main St" in
      // the street field. A value without a comma goes whole into the street field. With more
      // commas, only the first two parts are shown.
      addressList = address.split(",");
      if (addressList != null && addressList.length > 1) {
        mTvAddress.setText(addressList[0]);
        mEtAddress.setText(addressList[1]);
      } else mEtAddress.setText(address + "");
    }
    Log.i(TAG, "initEventAndData: " + headUrl);
    GlideImage.CircleCrop(this, headUrl,mImgHead);
    if (mImgHead != null) errImg = 1;
  }

  @OnClick({R.id.tv_address, R.id.img_head, R.id.img_close, R.id.img_back, R.id.tv_confirm, R.id.rb_man, R.id.rb_woman, R.id.tv_right})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_close:
        mRlTip.setVisibility(View.GONE);
        break;
      case R.id.img_back:
        finish();
        break;
      case R.id.tv_confirm:
        // Checks run in order and stop at the first failure with a toast: name, sex, age, region,
        // street address. The age check tests only for empty text, not the number.
        if (mEtName.getText().toString().isEmpty()) {
          ToastUtils.show("姓名不能为空");
        } else if (!mRbMan.isChecked() && !mRbWoMan.isChecked()) {
          ToastUtils.show("请选择性别");
        } else if (mEtAge.getText().toString().isEmpty()) {
          ToastUtils.show("年龄不能小于1岁");
        } else if (mTvAddress.getText().toString().isEmpty()) {
          ToastUtils.show("地区不能为空");
        } else if (mEtAddress.getText().toString().isEmpty()) {
          ToastUtils.show("详细地址不能为空");
        } else {
          if (errImg == 1) {
            // The loading dialog is shown before the request starts.
            LoadUtil.LoadingDialog(this);
            updUserInfo();
          } else
            ToastUtils.show("头像获取失败");
        }
        break;
      case R.id.rb_man:
        // The radio buttons only set sexType, and updUserInfo sends sexType rather than reading
        // the buttons.
        sexType = 0;
        break;
      case R.id.rb_woman:
        sexType = 1;
        break;
      case R.id.tv_address:
        // A new picker is made on each tap; the selected item string replaces the region text, and
        // selectIndex is ignored.
        mPickerViewUtil = new PickerViewUtil(this);
        mPickerViewUtil.loadProCity();
        mPickerViewUtil.setOnOptionsData(new PickerViewUtil.OnOptionsData() {
          @Override
          public void selectIndex(int index) {
          }

          @Override
          public void selectData(String items) {
            mTvAddress.setText(items);
          }
        });
        break;
      case R.id.img_head:
        KeyboardUtil.hideKeyboard(this);
        Log.i(TAG, "onClick: ");
        Log.i(TAG, "hasPermission: ");
        mImgSelectUtil.imgData(this);
        mImgSelectUtil.setOnOptionsData(new ImgSelectUtil.ImgDataSelect() {
          @Override
          public void dataList(List<LocalMedia> list) {
            // Only the first picked item is used: its real path becomes the upload file, and its
            // path is shown in the avatar at once, before the upload result is known.
            nativeFile = new File(list.get(0).getRealPath());
            uploadImg();
            GlideImage.CircleCrop(PersonalTwoDataActivity.this,list.get(0).getPath(),mImgHead);
            Log.i(TAG, "dataList: " + list.get(0).getPath());
          }

          @Override
          public void onCancel() {
            Log.i(TAG, "onCancel: ");
          }
        });
        break;
    }
  }

  private void uploadImg() {
    // msg 1 means success, and data holds the stored image path, which becomes userHeadUrl for the
    // next profile update.
    HttpHelper.uploadImg(nativeFile, new SingleObserver<ApiResponse<String>>() {
      @Override
      public void onSubscribe(Disposable d) {
        LoadUtil.closeDialog();
      }

      @Override
      public void onSuccess(ApiResponse<String> s) {
        if (s.getMsg() == 1) {
          errImg = 1;
          userHeadUrl = s.getData();
          Log.i(TAG, "onSuccess: " + userHeadUrl);
        } else {
          errImg = -1;
          ToastUtils.show("图片上传失败请重试");
        }
        Log.i(TAG, "onSuccess: " + s.getMsg());
      }

      @Override
      public void onError(Throwable e) {
        ToastUtils.show("网络忙");
        errImg = -1;
        Log.i(TAG, "onSuccess: " + e.getMessage());
      }
    });
  }

  /** A saved profile closes the screen (the first-login form goes on to the home instead). */
  void saved() {
    finish();
  }

  private void updUserInfo() {
    // Sends age, name and the combined region and street address with blanks removed by
    // FormatUtil.replaceBlank, plus sexType and the last uploaded userHeadUrl. Region "X" with
    // street "Y" is sent as "X,Y", the form that initEventAndData splits again.
    HttpHelper.updUserInfo(userId, sexType, FormatUtil.replaceBlank(mEtAge.getText().toString()),
        FormatUtil.replaceBlank(mEtName.getText().toString()),
        FormatUtil.replaceBlank(mTvAddress.getText().toString()+","+mEtAddress.getText().toString()),
        userHeadUrl,
        new SingleObserver<ApiResponse<Integer>>() {
          @Override
          public void onSubscribe(Disposable d) {
            LoadUtil.closeDialog();
          }

          @Override
          public void onSuccess(ApiResponse<Integer> loginBeanApiResponse) {
            Log.i(TAG, mRbMan.isChecked()+"onRbSelect: "+mRbWoMan.isChecked());
            Log.i(TAG, "sexType: " + sexType);
            // Only msg 1 closes the screen; any other msg leaves the form open without a message.
            if (loginBeanApiResponse.getMsg() == 1) {
              saved();
            }
            Log.i(TAG, "onSuccess: " + loginBeanApiResponse.getMsg());
          }

          @Override
          public void onError(Throwable e) {
            // A failed request keeps the form open, so confirm can be tapped again.
            ToastUtils.show("网络忙");
            Log.i(TAG, "onError: " + e.getMessage());
          }
        });
  }
}
