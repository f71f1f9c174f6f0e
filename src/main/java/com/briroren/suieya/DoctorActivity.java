/*
 * Holds the two helpers all three role homes use. connectIm starts the IM session from the stored
 * token, and showTabs builds one radio tab per fragment and shows the fragment of the checked tab.
 * The doctor home calls both, after keeping the all_value bundle, which is null when no such extra
 * was passed.
 */
package com.briroren.suieya;

import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.briroren.suieya.app.App;
import com.briroren.suieya.base.SimpleActivity;
import com.briroren.suieya.ui.doctor.fragment.DoctorHomeFragment;
import com.briroren.suieya.ui.doctor.fragment.DoctorMineFragment;
import com.briroren.suieya.ui.doctor.fragment.MessageFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The doctor's home: tabs 首页, 消息, 我的, with the IM connected for the chats. Callers may pass
 * all_value{currentIdentity}.
 */
public class DoctorActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_role_home;
    }

    @Override
    protected void initEventAndData() {
        bundle = getIntent().getBundleExtra("all_value");
        connectIm();
        showTabs(this, new String[]{"首页", "消息", "我的"},
                new Fragment[]{new DoctorHomeFragment(), new MessageFragment(), new DoctorMineFragment()});
    }

    /** Connects the IM with the token the newer log-in stored, as the older homes do with theirs. */
    static void connectIm() {
        // Without a stored token nothing connects; the callbacks only log, so a failed connect is
        // not retried here.
        String token = App.kv.decodeString("userRongToken");
        if (token == null || token.isEmpty()) {
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e("DoctorActivity", "onTokenIncorrect: " + token);
            }

            @Override
            public void onSuccess(String userId) {
                Log.i("DoctorActivity", "IM connected: " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("DoctorActivity", "IM connect error: " + errorCode);
            }
        });
    }

    /** Puts the fragments under the bottom tabs of activity_role_home and shows the first. */
    static void showTabs(SimpleActivity activity, String[] titles, final Fragment[] fragments) {
        RadioGroup tabs = activity.findViewById(R.id.rg_tab);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            RadioButton tab = (RadioButton) activity.getLayoutInflater().inflate(R.layout.item_role_home_tab, tabs, false);
            // Ids start at 1: tab i gets i + 1, which the listener maps back, e.g. checking the
            // third tab (id 3) shows fragments[2]. titles needs at least as many entries as
            // fragments.
            tab.setId(i + 1);
            tab.setText(titles[i]);
            tabs.addView(tab);
            String tag = "tab" + i;
            // After a re-creation the fragment manager still holds the fragments under tab0, tab1
            // and so on. Reusing them and writing them back into the array keeps them from being
            // added twice and lets the listener show the live ones.
            Fragment restored = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                ft.add(R.id.fl_content, fragments[i], tag);
            }
            if (i > 0) {
                ft.hide(fragments[i]);
            } else {
                ft.show(fragments[i]);
            }
        }
        ft.commit();
        // The first tab is checked before the listener is set, so selecting it here starts no
        // second transaction.
        tabs.check(1);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction t = activity.getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                if (i == checkedId - 1) {
                    t.show(fragments[i]);
                } else {
                    t.hide(fragments[i]);
                }
            }
            t.commit();
        });
    }
}
