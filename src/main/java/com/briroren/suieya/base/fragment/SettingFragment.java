/*
 * Builds the settings screen, binding its views with ButterKnife, reading account and notification
 * choices from two SharedPreferences files, and talking to the server through RequestCenter.
 * onCreateView first binds and loads stored data, then shapes the layout by the stored identity,
 * then fetches order-receiving state and consultation price from the server. Switch changes pass
 * through onCheckedChanged. The three notification switches are only saved locally, but the order
 * switch is sent to the server and flipped back on any refusal. Clicks open other fragments or
 * activities, clear the image cache on a worker thread, log out, or open a price dialog that has
 * its own inflated view.
 */
package com.briroren.suieya.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.briroren.suieya.R;
import com.briroren.suieya.base.activity.LoginActivity;
import com.briroren.suieya.base.activity.PrivacyActivity;
import com.briroren.suieya.base.fragment.login.ResetPassFragment;
import com.briroren.suieya.base.fragment.mine.ChangePhoneFragment;
import com.briroren.suieya.base.fragment.mine.ForUsFragment;
import com.briroren.suieya.base.fragment.mine.TermsOfServiceFragment;
import com.briroren.suieya.base.interface1.TextChangedListener;
import com.briroren.suieya.base.network.http.RequestCenter;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataListener;
import com.briroren.suieya.base.utils.JPushUtils.JPushUtil;
import com.briroren.suieya.base.utils.Util;
import com.briroren.suieya.base.view.MyDialog;
import com.tencent.bugly.beta.Beta;

import io.rong.imkit.RongIM;

import java.io.File;

public class SettingFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.set_password_settingFragment)
    TextView setPasswordSettingFragment;
    @BindView(R.id.for_us_settingFragment)
    TextView forUsSettingFragment;
    @BindView(R.id.terms_of_service_settingFragment)
    TextView termsOfServiceSettingFragment;
    @BindView(R.id.clear_cache_settingFragment)
    TextView clearCacheSettingFragment;
    @BindView(R.id.shake_hint_settingFragment)
    Switch shakeHintSettingFragment;
    @BindView(R.id.voice_prompt_settingFragment)
    Switch voicePromptSettingFragment;
    @BindView(R.id.messageHint_settingFragment)
    Switch messageHintSettingFragment;
    Unbinder unbinder;
    @BindView(R.id.binding_phone_settingFragment)
    TextView bindingPhoneSettingFragment;
    @BindView(R.id.commit_button_settingFragment)
    Button commitButtonSettingFragment;
    @BindView(R.id.switch_id_settingFragment)
    TextView switchIdSettingFragment;
    @BindView(R.id.inquiring_price_setInquiryPriceDialogView)
    TextView InquiringPriceView;
    @BindView(R.id.setInquiringPrice_settingFragment)
    TextView setInquiringPriceSettingFragment;
    @BindView(R.id.cacheSize_settingFragment)
    TextView cacheSizeView;
    @BindView(R.id.InquiringPrice_settingFragment)
    FrameLayout InquiringPriceLayout;
    @BindView(R.id.want_to_order_settingFragment)
    Switch wantToOrderSettingFragment;
    @BindView(R.id.line_01)
    View line01;
    @BindView(R.id.line_02)
    View line02;
    @BindView(R.id.line_03)
    View line03;
    @BindView(R.id.layout_01)
    LinearLayout layout01;
    @BindView(R.id.call_number)
    TextView mVersionCode;
    @BindView(R.id.current_version_settingFragment)
    TextView currentVersionSettingFragment;
    @BindView(R.id.rl_latest_version)
    RelativeLayout mRlLatestVersion;
    private Intent intent;
    private MyDialog myDialog;
    private EditText priceView;
    /**
     * Read from user_data with default 0. It picks which rows initView hides and whether the order
     * switch talks to the server, which it does only for 2 or more.
     */
    private int currentIdentity;
    private Bundle bundle;
    private String userId;
    private String token;
    /**
     * Byte count of the image cache. It stays 0 when the cache path is not a directory or
     * Util.getFileSizes throws.
     */
    private long fileSizes;
    /**
     * Content of the price dialog, inflated apart from the fragment layout. Its views are found by
     * findViewById, not by ButterKnife.
     */
    private View inquiryPriceView;
    /**
     * Receives only the message sent after the cache-clearing thread finishes. It runs on the
     * handler's thread, so view updates happen there and not on the worker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Util.Cancel();
                Util.showToast("清空缓存成功");

                // After onDestroyView, ButterKnife's unbind sets bound fields to null. A late
                // message then skips the label update.
                if (cacheSizeView != null) {
                    cacheSizeView.setText("0M");
                }
            }
        }
    };

    /**
     * The order is required. Binding must come before initData, which checks switches. settingData
     * must be set before those checks, since they can fire onCheckedChanged. initView needs
     * fileSize and currentIdentity from initData, and request needs userId and token.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Inflated with no parent before initView, which looks up the price input and dialog
        // buttons inside it.
        inquiryPriceView = inflater.inflate(R.layout.dialog_set_inquiry_price_item, null, false);
        unbinder = ButterKnife.bind(this, view);
        bundle = getArguments();
        initData();
        initView();

        request();
        return view;
    }

    /**
     * 获取用户消息接收以及咨询价格
     */
    private void request() {
        // The server answers with an integer msg code. Only 1 carries data; -1, 0 and any other
        // value show a toast and change nothing.
        RequestCenter.UserInfo_4B906(userId, token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                String s = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(s);
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast("该用户不存在");
                        break;
                    case 1:
                        // A value of 0 means not receiving, and any other value means receiving.
                        // Setting the switch fires onCheckedChanged only if its state changes, and
                        // for identity 2 or more that sends the value back to the server.
                        int isReceive = jsonObject.getIntValue("isReceive");
                        if (wantToOrderSettingFragment != null) {
                            if (isReceive == 0) {
                                wantToOrderSettingFragment.setChecked(false);

                            } else {
                                wantToOrderSettingFragment.setChecked(true);
                            }
                        }

                        float inquiryPrice = jsonObject.getFloatValue("inquiryPrice");

                        if (InquiringPriceView != null) {
                            // A positive price is shown as the float's string plus the yuan sign,
                            // so 30 appears as "30.0元". Zero or a negative price shows the free
                            // label.
                            InquiringPriceView.setText(inquiryPrice > 0 ? inquiryPrice + "元" : "免费");
                        }
                        break;
                    default:
                        Util.showToast("网络忙，请重试：" + msg);
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The failure object is cast to OkHttpException, and its message and code are
                // shown together in one toast.
                OkHttpException o = (OkHttpException) reasonObj;
                String emsg = o.getEmsg().toString();
                int ecode = o.getEcode();
                Util.showToast(emsg + ecode);
            }
        });
    }

    /**
     * 获取SharedPreference，
     * 获取设置的提示音，震动，通知
     */
    private void initData() {
        // userId and token may be null when not stored. They are passed unchanged to every
        // request.
        userData = getContext().getSharedPreferences("user_data", Context.MODE_PRIVATE);
        userId = userData.getString("userId", null);
        token = userData.getString("token", null);
        currentIdentity = userData.getInt("currentIdentity", 0);


        // The cache lives under the app's own cache directory path "imageloader/Cache". The same
        // File is deleted later by the clear-cache click.
        cacheDir = StorageUtils.getOwnCacheDirectory(getContext().getApplicationContext(), "imageloader/Cache");
        length = cacheDir.length();

        if (cacheDir.isDirectory()) {
            try {
                fileSizes = Util.getFileSizes(cacheDir);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        Log.e(TAG, "initData: 缓存大小：" + fileSizes);

        // Only fileSize is shown on screen. The free, usable and total space strings are only
        // logged.
        fileSize = Util.FormetFileSize(fileSizes);
        String s = Util.FormetFileSize(cacheDir.getFreeSpace());
        String s1 = Util.FormetFileSize(cacheDir.getUsableSpace());
        String s2 = Util.FormetFileSize(cacheDir.getTotalSpace());

        Log.e(TAG, "initData: 缓存大小：" + fileSize);
        Log.e(TAG, "initData:   cacheDir.getFreeSpace()：" + s);
        Log.e(TAG, "initData:   cacheDir.getUsableSpace()：" + s1);
        Log.e(TAG, "initData:   cacheDir.getTotalSpace()：" + s2);


        settingData = getContext().getSharedPreferences("setting_data", Context.MODE_PRIVATE);

        boolean isShake = settingData.getBoolean("isShake", true);
        boolean isRing = settingData.getBoolean("isRing", true);
        boolean isInform = settingData.getBoolean("isInform", true);

        // All three switches default to on when nothing is stored. Writes from onCheckedChanged
        // during this setup store the same values back.
        messageHintSettingFragment.setChecked(isInform);
        voicePromptSettingFragment.setChecked(isRing);
        shakeHintSettingFragment.setChecked(isShake);
    }

    /**
     * Shared between initData, which measures it, and the clear-cache worker thread, which deletes
     * it.
     */
    private File cacheDir;
    private long length;
    private String fileSize;

    private SharedPreferences settingData;

    /**
     * Identities 0 and 1 hide the order-receiving block, two divider lines and the price row.
     * Identity 2 keeps everything. Identity 3 hides the price row, the switch-identity entry and
     * two lines. Other values change nothing.
     */
    private void initView() {
        String versionName = Util.getLocalVersionName(getActivity());
        mVersionCode.setText(versionName);
        cacheSizeView.setText(fileSize);
        switch (currentIdentity) {
            case 0:
            case 1:
                layout01.setVisibility(View.GONE);
                line01.setVisibility(View.GONE);
                line02.setVisibility(View.GONE);
                InquiringPriceLayout.setVisibility(View.GONE);
                break;
            case 2:
                break;
            case 3:
                line02.setVisibility(View.GONE);
                InquiringPriceLayout.setVisibility(View.GONE);
                switchIdSettingFragment.setVisibility(View.GONE);
                line03.setVisibility(View.GONE);
                break;
            default:

                break;
        }


        // Cuts input to at most two digits after the first dot. For "12.345" the dot is at 2, so i
        // is 5, and 5 is less than 6, so the text becomes "12.34". The nested change then sees i
        // equal to the length and stops.
        priceView = inquiryPriceView.findViewById(R.id.inquiring_price_setInquiryPriceDialogItem);
//        限制价格输入
        priceView.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s2 = s.toString();
                if (s2.contains(".")) {
                    int i = s2.indexOf(".") + 3;
                    if (i < s2.length()) {
                        String substring = s2.substring(0, i);
                        priceView.setText(substring);
                        priceView.setSelection(substring.length());
                    }
                }
            }
        });
        // Both dialog buttons report to this fragment's onClick, not to the ButterKnife handler.
        inquiryPriceView.findViewById(R.id.commitButton_setInquiryPriceDialogItem).setOnClickListener(this);
        inquiryPriceView.findViewById(R.id.closeButton_setInquiryPriceDialogItem).setOnClickListener(this);

        // The dialog is built once per view creation and reused each time the price row is
        // clicked.
        myDialog = new MyDialog(getContext());
        myDialog.setContentView(inquiryPriceView);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields. Async callbacks test those fields for null to detect
        // a destroyed view.
        unbinder.unbind();
    }

    private SharedPreferences userData;

    /**
     * True only while revertOrderSwitch calls setChecked. The onCheckedChanged call that this
     * nests inside captures it as resend.
     */
    private boolean revertingOrderSwitch;

    // A refused re-send leaves the switch as it is, so the flips end after one re-send.
    private void revertOrderSwitch(Switch view, boolean checked, boolean resend) {
        if (resend) return;
        // The flag is set before setChecked, because setChecked calls onCheckedChanged at once on
        // this thread when the state changes.
        revertingOrderSwitch = true;
        view.setChecked(checked);
        revertingOrderSwitch = false;
    }

    /**
     * One handler serves all four bound switches and sorts them by id. Each call opens an editor
     * and commits it at the end, even for the order switch, whose server reply comes later.
     */
    @OnCheckedChanged({R.id.want_to_order_settingFragment, R.id.shake_hint_settingFragment, R.id.voice_prompt_settingFragment, R.id.messageHint_settingFragment})
    public void onCheckedChanged(View button) {
        final Switch view = (Switch) button;
        final boolean b = view.isChecked();
        final SharedPreferences.Editor edit = settingData.edit();
        Log.e(TAG, "onCheckedChanged: b--" + b);
        switch ((view.getId())) {
            case R.id.shake_hint_settingFragment:
                edit.putBoolean("isShake", b);
                break;
            case R.id.voice_prompt_settingFragment:
                edit.putBoolean("isRing", b);
                break;
            case R.id.messageHint_settingFragment:
                Log.e(TAG, "isChecked()" + messageHintSettingFragment.isChecked());
                edit.putBoolean("isInform", b);
                break;
            case R.id.want_to_order_settingFragment:

                // Below identity 2 the order switch only changes locally and sends nothing.
                if (currentIdentity >= 2) {
                    // Captured now, because the callback runs later when the flag is already back
                    // to false.
                    final boolean resend = revertingOrderSwitch;
                    // workType is "1" for identity 2 and "2" for any identity above 2. isReceiving
                    // is "1" when checked and "0" when unchecked.
                    int workType = 2;
                    if (currentIdentity == 2) {
                        workType = 1;
                    }
                    String isReceiving = b ? "1" : "0";

                    if (!isAdded()) {
                        Util.tanchu(getContext());
                    }
                    RequestCenter.UserInfo_4B905(userId, token, isReceiving, workType + "", new DisposeDataListener() {
                        @Override
                        public void onSuccess(Object responseObj) {
                            Util.Cancel();
                            // Returns early once the view is unbound, so no switch or toast is
                            // touched after onDestroyView.
                            if (messageHintSettingFragment == null) return;
                            String s = responseObj.toString();
                            // Bad JSON leaves msg at 0, so it is handled like a refusal from the
                            // server.
                            int msg = 0;
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(s);
                                msg = jsonObject.getIntValue("msg");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // On every outcome except 1 the switch is flipped back to !b. That
                            // flip goes through @OnCheckedChanged again and re-sends the old
                            // value once; a refused re-send does not flip the switch.
                            switch (msg) {
                                case -1:
                                    Util.showToast("参数为空");
                                    revertOrderSwitch(view, !b, resend);
                                    break;
                                case 0:
                                    Util.showToast("设置失败");
                                    revertOrderSwitch(view, !b, resend);
                                    break;
                                case -2:
                                    Util.showToast("该医生编号不存在或登录令牌错误");
                                    revertOrderSwitch(view, !b, resend);
                                    break;
                                case 1:
                                    // The switch already holds b, so this does not fire
                                    // onCheckedChanged again. request then reloads the server
                                    // state.
                                    view.setChecked(b);
                                    edit.putBoolean("isOrderReceiving", b);
                                    request();
                                    break;
                                default:
                                    Util.showToast("网络忙，请重试：" + msg);
                                    revertOrderSwitch(view, !b, resend);
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Object reasonObj) {
                            // A transport failure reverts the switch the same way as a refused
                            // reply, and the same one-re-send limit holds.
                            Util.Cancel();
                            if (messageHintSettingFragment == null) return;
                            revertOrderSwitch(view, !b, resend);
                            OkHttpException o = (OkHttpException) reasonObj;
                            String emsg = o.getEmsg().toString();
                            int ecode = o.getEcode();
                            Util.showToast(getContext(), emsg + ecode);
                        }
                    });
                }
                break;
        }

        // Writes the notification choices synchronously. For the order switch, only what was put
        // before the request is in this commit.
        edit.commit();
    }

    @OnClick({R.id.set_password_settingFragment, R.id.for_us_settingFragment,
            R.id.terms_of_service_settingFragment, R.id.clear_cache_settingFragment,
             R.id.binding_phone_settingFragment,
            R.id.commit_button_settingFragment, R.id.switch_id_settingFragment,
            R.id.setInquiringPrice_settingFragment,
            R.id.rl_latest_version, R.id.tv_privacy
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.set_password_settingFragment:
                // The next four entries put a fragment in R.id.frameLayout_activity and pass it
                // this fragment's arguments.
                ResetPassFragment.startFragment(R.id.frameLayout_activity, ResetPassFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.for_us_settingFragment:
                ForUsFragment.startFragment(R.id.frameLayout_activity, ForUsFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.terms_of_service_settingFragment:
                TermsOfServiceFragment.startFragment(R.id.frameLayout_activity, TermsOfServiceFragment.class, this.getArguments(), getFragmentManager());

                break;

            case R.id.clear_cache_settingFragment:
                Util.tanchu(getContext(), "删除中");
                // Deletion runs off the main thread. After it, a one-second sleep comes before
                // message 1, which closes the progress dialog and shows "0M".
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Util.deleteDirWihtFile(cacheDir);
                        try {
                            Thread.sleep(1000);

                            mHandler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case R.id.binding_phone_settingFragment:
                ChangePhoneFragment.startFragment(R.id.frameLayout_activity, ChangePhoneFragment.class, getArguments(), getFragmentManager());
                break;
            case R.id.commit_button_settingFragment:
                // Logging out opens LoginActivity with pageType 100, leaves RongIM, removes the
                // JPush alias by JPushUtil.sequence, clears all of user_data, and finishes the
                // host activity.
                intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("pageType", 100);

                getActivity().startActivity(intent);
                RongIM.getInstance().logout();
                JPushInterface.deleteAlias(getActivity(), JPushUtil.sequence);
                userData = getActivity().getSharedPreferences("user_data", Context.MODE_PRIVATE);
                userData.edit().clear().commit();
                getActivity().finish();
                break;
            case R.id.switch_id_settingFragment:
                // Switching identity opens LoginActivity with pageType 106 and keeps the current
                // activity and stored data.
                intent = new Intent(getContext(), LoginActivity.class);
                intent.putExtra("pageType", 106);
                getActivity().startActivity(intent);
                break;
            case R.id.setInquiringPrice_settingFragment:
                // Sets the same inflated view again before each show. Whatever text the price
                // field held last time is kept.
                myDialog.setContentView(inquiryPriceView);
                myDialog.show();

                break;
            case R.id.rl_latest_version:
                // Starts a Bugly upgrade check and shows a "checking" toast at once, without
                // waiting for its result.
                Beta.checkUpgrade();
                Util.showToast("正在检测,请稍候...");
                break;

            case R.id.tv_privacy:
                startActivity(new Intent(getActivity(), PrivacyActivity.class));
                break;
        }
    }

    /**
     * 设置问诊费用
     */
    private void setInquiringPrice() {
        // The only check here is that the field is not empty. The input filter in initView has
        // already limited decimals to two places.
        String s = priceView.getText().toString();

        if (s.isEmpty()) {
            Util.showToast("请输入问诊价格");
            return;
        }
        RequestCenter.UserInfo_4B904(userId, token, s, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                String s1 = responseObj.toString();
                JSONObject jsonObject = JSONObject.parseObject(s1);
                int msg = jsonObject.getIntValue("msg");
                switch (msg) {
                    case -2:
                        Util.showToast("设置失败");
                        break;
                    case -1:
                        Util.showToast("参数为空");
                        break;
                    case 0:
                        Util.showToast(" 不存在此用户");
                        break;
                    case 1:
                        // Only on success is the dialog closed and the shown price reloaded
                        // through request. Every other code keeps the dialog open for another try.
                        myDialog.cancel();
                        Util.showToast("设置成功");
                        request();
                        break;
                    default: {
                        Util.showToast("网络忙，请重试：" + msg);
                        break;
                    }

                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                OkHttpException o = (OkHttpException) reasonObj;
                String emsg = o.getEmsg().toString();
                int ecode = o.getEcode();
                Util.showToast(emsg + ecode);
            }
        });
    }

    /**
     * Handles only the two dialog buttons wired up in initView. Confirm sends the price, and close
     * cancels the dialog without saving.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commitButton_setInquiryPriceDialogItem:

                setInquiringPrice();
                break;
            case R.id.closeButton_setInquiryPriceDialogItem:
                myDialog.cancel();
                break;
        }
    }
}
