/*
 * Lets the user enter a number on a save screen and send it to the server with
 * HttpHelper.updDentalChairNum. The back image closes the screen. The right-hand "保存" text runs a
 * two-step check: onClick rejects empty input, and updDentalChairNum rejects text that does not
 * parse. Only then is the request sent, together with the inherited userId. The screen closes only
 * when the server answers with msg equal to 1; any other answer or an error shows a toast and
 * keeps the input so the user can retry.
 */
package com.briroren.suieya.ui.drugstore.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 功能描述: 设置牙椅
 **/
public class DrugstoreYayiNumActivity extends SimpleActivity {

    /**
     * DrugstoreYayiNumActivity_ViewBinding assigns these three views, and its unbind() sets them
     * back to null.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.et_yayi)
    EditText mEtYaYi;

    @Override
    protected int getLayout() {
        return R.layout.activity_drugstore_yayi_num;
    }


    @Override
    protected void initEventAndData() {
        mTvTitle.setText("设置牙椅数量");
        mTvRight.setText("保存");
    }

    @OnClick({R.id.img_back, R.id.tv_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                // Only fully empty text stops here. Text such as " " or "abc" passes this check
                // and is then refused by the parse in updDentalChairNum.
                if (mEtYaYi.getText().toString().isEmpty()) {
                    ToastUtils.show("牙椅数量不能为空");
                    return;
                }
                updDentalChairNum();
                break;
        }
    }

    /**
     * 修改诊所牙椅数量
     */
    private void updDentalChairNum() {
        // Integer.valueOf throws NumberFormatException on text that is not a whole number within
        // int range, such as "abc" or "99999999999"; such text is refused here with a toast and
        // nothing is sent.
        int num;
        try {
            num = Integer.valueOf(mEtYaYi.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtils.show("请输入有效的牙椅数量");
            return;
        }
        // A value that parses, including a negative one such as "-3", is sent unchanged together
        // with the inherited userId field.
        HttpHelper.updDentalChairNum(userId, num, new SingleObserver<ApiResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LoadUtil.closeDialog();
            }

            @Override
            public void onSuccess(ApiResponse<Integer> ipResponse) {
                // Only msg == 1 counts as success and closes the screen. Any other value, for
                // example 0, leaves the activity open for another attempt.
                if(ipResponse.getMsg()==1) {
                    ToastUtils.show("设置成功");
                    finish();
                }else {
                    ToastUtils.show("设置失败");
                }
                Log.i("SimpleActivity", "onSuccess: " + ipResponse.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                Log.i("SimpleActivity", "onError: " + e.getMessage());
                ToastUtils.show("请重试");
            }
        });
    }
}
