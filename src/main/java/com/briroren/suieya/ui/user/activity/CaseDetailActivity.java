/*
 * Read-only view of one case record. initEventAndData reads "Id" from the "all_value" bundle and
 * calls bingliDetail, which fills the text views and the photo grid from the first entity of the
 * response. The grid is set non-editable, so of the delegate callbacks only item taps act. A tap
 * opens PhotoDetailActivity with the tapped index, the advice text and the raw image list.
 */
package com.briroren.suieya.ui.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.BaseActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.entity.doctor.DoctorEntity;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.ui.activity.photo.PhotoDetailActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CaseDetailActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_fuzhen)
    TextView mTvFuZhen;
    @BindView(R.id.tv_kouqiang)
    TextView mTvKouQiang;
    @BindView(R.id.tv_zhenduan)
    TextView mTvZhenduan;
    @BindView(R.id.tv_yizhu)
    TextView mTvYizhu;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    private Bundle bundle;
    private int id;
    /**
     * Comma-separated image names from the record; kept as-is because the photo detail screen
     * receives this raw string.
     */
    String img;
    String[] stringList;
    /**
     * Full URLs built from img in the same order, shown in the grid.
     */
    ArrayList<String> imgList;

    @Override
    protected int getLayout() {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle.setText("病历详情");
        // Created before the request so onSuccess can append to it.
        imgList = new ArrayList<>();
        bundle = getIntent().getBundleExtra("all_value");
        // With no bundle no request is made and the grid is left without a delegate.
        if (bundle != null) {
            // -1 when the bundle lacks "Id".
            id = bundle.getInt("Id", -1);
            bingliDetail();
            mPhotosSnpl.setDelegate(this);
            mPhotosSnpl.setEditable(false);
        }
    }

    @OnClick({R.id.img_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }

    private void bingliDetail() {
        HttpHelper.bingliDetail(id, new SingleObserver<ApiResponse<List<DoctorEntity>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(ApiResponse<List<DoctorEntity>> response) {
                if (response.getMsg() == 1) {
                    // Only the first record in the list is shown; an empty list here makes get(0)
                    // throw.
                    img = response.getData().get(0).getFzbl();
                    // Example: "a.jpg,b.jpg" splits into two names, each prefixed with the fixed
                    // media address, giving two grid photos in that order.
                    stringList = img.split(",");
                    if (stringList.length > 0) {
                        for (int i = 0; i < stringList.length; i++) {
                            imgList.add("http://media.example/app/" + stringList[i]);
                        }
                        mPhotosSnpl.setData(imgList);
                    }
                    mTvDoctorName.setText(response.getData().get(0).getRealName());
                    mTvFuZhen.setText(response.getData().get(0).getFzContent());
                    mTvKouQiang.setText(response.getData().get(0).getOralExamContent());
                    mTvZhenduan.setText(response.getData().get(0).getDiagnosis());
                    mTvYizhu.setText(response.getData().get(0).getMedicalAdvice());
                } else {
                    ToastUtils.show("请重试");
                }
                Log.i("SimpleActivity", "onSuccess: " + response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("请重试");
                Log.i("SimpleActivity", "onError: " + e.getMessage());
            }
        });
    }

    /**
     * No action on add, delete or reorder, since the grid is shown read-only.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        Intent intent = new Intent(this, PhotoDetailActivity.class);
        Bundle bundle = new Bundle();
        // position matches the order of names in img, because imgList was built from that string
        // in order.
        bundle.putInt("record_index", position);
        bundle.putString("record_photo_text", mTvYizhu.getText().toString());
        bundle.putString("record_value", img);
        intent.putExtra("all_value", bundle);
        startActivity(intent);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }
}
