/*
 * Collects a new medical record for one member and consultation, checks that the diagnosis is
 * filled in, and hands off to the photo-form flow of PhotoFormActivity through send. submit
 * receives the fzbl string and posts it with all four text fields through insBingli. The server's
 * reply code decides whether the screen closes or stays open for another try.
 */
package com.briroren.suieya.ui.doctor.activity;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.base.PhotoFormActivity;
import com.briroren.suieya.models.entity.ApiResponse;
import com.briroren.suieya.models.http.HttpHelper;
import com.briroren.suieya.util.aliPayUtils.LoadUtil;
import com.hjq.toast.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 新建病历: the doctor writes a medical record for a consultation (复诊, 口腔检查, 诊断, 医嘱) with
 * photos; the photos are uploaded first and their paths stored as the record's fzbl.
 */
public class NewCaseHistoryActivity extends PhotoFormActivity {

    private static final String TAG = "NewCaseHistoryActivity";
    private EditText mEtFuzhen;
    private EditText mEtKouqiang;
    private EditText mEtZhenduan;
    private EditText mEtYizhu;
    /**
     * The -1 and the empty string stay in place when the intent has no all_value bundle or lacks
     * these keys, and are then sent as they are.
     */
    private int memberId = -1;
    private String mConsultNo = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_new_case_history;
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.tv_title)).setText("新建病历");
        ((TextView) findViewById(R.id.tv_right)).setText("保存");
        // Assigns the inherited bundle field from the all_value extra, the key under which callers
        // pass their arguments.
        bundle = getIntent().getBundleExtra("all_value");
        if (bundle != null) {
            memberId = bundle.getInt("member_id", -1);
            mConsultNo = bundle.getString("consult_no", "");
        }
        mEtFuzhen = findViewById(R.id.et_fuzhen);
        mEtKouqiang = findViewById(R.id.et_kouqiang);
        mEtZhenduan = findViewById(R.id.et_zhenduan);
        mEtYizhu = findViewById(R.id.et_yizhu);
        initPhotos();
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> save());
    }

    private void save() {
        // Only the diagnosis is required, and an empty 复诊, 口腔检查 or 医嘱 is sent as an empty string.
        // The text is not trimmed, so whitespace alone counts as filled in.
        if (mEtZhenduan.getText().toString().isEmpty()) {
            ToastUtils.show("诊断不能为空");
            return;
        }
        send();
    }

    @Override
    protected void submit(String fzbl) {
        // The four texts are read when submit runs, not at the moment save was tapped.
        HttpHelper.insBingli(memberId, mConsultNo, mEtFuzhen.getText().toString(), mEtKouqiang.getText().toString(),
                mEtZhenduan.getText().toString(), mEtYizhu.getText().toString(), fzbl, new SingleObserver<ApiResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Integer> response) {
                        // Closes the loading dialog on every reply before the code is checked.
                        LoadUtil.closeDialog();
                        // getMsg carries a status code: 1 saves and closes the screen, 0 reports
                        // failure and keeps the form, and any other value asks the user to retry.
                        switch (response.getMsg()) {
                            case 1:
                                ToastUtils.show("提交成功");
                                finish();
                                break;
                            case 0:
                                ToastUtils.show("提交失败");
                                break;
                            default:
                                ToastUtils.show("请重试");
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadUtil.closeDialog();
                        ToastUtils.show("请重试");
                        Log.i(TAG, "onError: " + e.getMessage());
                    }
                });
    }
}
