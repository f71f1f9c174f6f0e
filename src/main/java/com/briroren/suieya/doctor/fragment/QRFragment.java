/*
 * Shows a QR code that encodes an OAuth authorization URL carrying the signed-in doctor's id, and
 * lets the user save that code as an image. The id and the avatar URL come from the "user_data"
 * preferences. The code is drawn at once, then drawn again with the avatar as its center logo when
 * Glide delivers it. The save button goes through a storage permission check, and both the direct
 * path and the path after a granted request (code 4) write whatever the bitmap field holds at that
 * moment.
 */
package com.briroren.suieya.doctor.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.fragment.BaseFragment;
import com.briroren.suieya.base.utils.Util;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QRFragment extends BaseFragment {

    /**
     * Set by the ButterKnife binding in onCreateView and set back to null by unbind in
     * onDestroyView.
     */
    @BindView(R.id.img_QR)
    ImageView mImgQRCodes;
    Unbinder unbinder;
    String userId;
    String userHead;
    /**
     * Avatar bitmap used as the code's center logo; null until the Glide request completes.
     */
    Bitmap logo;
    /**
     * Most recently drawn code, replaced on each redraw; this is the bitmap the save flow writes
     * out.
     */
    Bitmap bitmap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_qr, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after bind, so mImgQRCodes is already set when the first code is drawn.
        initData();
        return view;
    }

    private void initData() {
        // Either key may be absent, in which case the field stays null and string concatenation
        // puts the text "null" into the URL as the doctor id.
        SharedPreferences userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        userHead = userData.getString("userHead", null);
        Log.i(TAG, "initData: " + userHead);
        String url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=YOUR_WECHAT_APP_ID" +
                "&redirect_uri=http://doctor-site.example/suieya/doctorinfo_OfficialAccounts.html?doctorId=" +
                userId +
                "&response_type=code" +
                "&scope=snsapi_userinfo&state=1" +
                "#wechat_redirect";
        //获取头像
        Glide.with(getActivity()).asBitmap().load(userHead).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                logo = resource;
                // The avatar arrives after the first code was drawn: draw it again with the logo.
                bitmap = CodeCreator.createQRCode(url, 600, 600, logo);
                // The view may already be unbound when the avatar arrives late, because unbind
                // sets mImgQRCodes to null, so the redraw is only shown while the view is bound.
                if (bitmap != null && mImgQRCodes != null) {
                    mImgQRCodes.setImageBitmap(bitmap);
                }
            }
        });

        //生成二维码
        bitmap = CodeCreator.createQRCode(url, 600, 600, logo);
        if (bitmap != null) {
            mImgQRCodes.setImageBitmap(bitmap);
        }
    }

    @OnClick({R.id.backKey_myWalletFragment, R.id.tv_save_photo})
    void onClick(View view) {
        // Back closes this screen through the activity's back handling; save goes through the
        // permission check rather than writing directly.
        switch (view.getId()) {
            case R.id.backKey_myWalletFragment:
                getActivity().onBackPressed();
                break;
            case R.id.tv_save_photo:
                autoObtainStoragePermission();
                break;
            default:
                break;
        }
    }

    public void saveImageToGallery(Bitmap bmp) {
        // 保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "";
        File appDir = new File(storePath, "QRCodes");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long currentTime = System.currentTimeMillis();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = sdf.format(new Date(currentTime));
        // The file is named by the current time to the second in the pattern above, plus .jpg, so
        // two saves within the same second use the same name and the later one replaces the
        // earlier.
        String fileName = dateStr + ".jpg";


        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Writes a JPEG at quality 100. The success toast appears only if opening and flushing
            // the stream did not throw. Failures are only printed, and the stream is closed in
            // finally either way.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            ToastUtils.showShortToast(getActivity(), "保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void autoObtainStoragePermission() {
        // When the permission is missing, the result arrives in onRequestPermissionsResult under
        // request code 4, and that method performs the save.
        if (ContextCompat.checkSelfPermission(this.getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
        } else {
            saveImageToGallery(bitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 4:
                // The result arrays can be empty when the request is interrupted, so the length is
                // checked before reading the first entry; any outcome other than a grant shows a
                // toast instead of saving.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImageToGallery(bitmap);
                } else {
                    Util.showToast(getActivity(), "请允许打操作SDCard！");
                }

                break;
            default:

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mImgQRCodes and the click listeners; the Glide callback relies on this null to
        // skip drawing into a removed view.
        unbinder.unbind();
    }
}
