/*
 * Adds a conversation-extension plugin that offers a picker of preset phrases and puts the chosen
 * one into the input box. Its icon, title and click action all depend on the "currentIdentity"
 * value in the "user_data" preferences. Only when that value equals 2 does it supply a drawable, a
 * title and the picker. Otherwise it yields a null drawable and an empty title, and its click does
 * nothing.
 */
package com.briroren.suieya.base.RongYun.rongView;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.briroren.suieya.R;
import com.briroren.suieya.base.utils.Util;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用语插件
 */

public class CommonLanguagePlugin implements IPluginModule {
    String TAG = "CommonLanguagePlugin";
    /**
     * Set on each qualifying click from the "targetId" query parameter of the host activity's
     * intent; nothing else in this class reads it.
     */
    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_data",
                Context.MODE_PRIVATE);
        // A missing key reads as 0, which is handled like any identity other than 2.
        int currentIdentity = sp.getInt("currentIdentity", 0);
        if (currentIdentity == 2) {
            return ContextCompat.getDrawable(context, R.drawable.ic_common_language);
        }

        return null;
    }

    @Override
    public String obtainTitle(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_data",
                Context.MODE_PRIVATE);
        int currentIdentity = sp.getInt("currentIdentity", 0);
        if (currentIdentity == 2) {
            return "常用语";
        }
        return "";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Held in a final local so the picker callback can write into this same input box after
        // the user chooses.
        final EditText editText = extension.getInputEditText();
        Bundle args = currentFragment.getArguments();
        if (args != null) {
            String tag = currentFragment.getTag();
        }

        Context context = currentFragment.getContext();
        SharedPreferences sp = context.getSharedPreferences("user_data",
                Context.MODE_PRIVATE);
        int currentIdentity = sp.getInt("currentIdentity", 0);
        if (currentIdentity == 2) {
            FragmentActivity activity = currentFragment.getActivity();
            Intent intent = activity.getIntent();
            Uri data = intent.getData();
            // When this branch runs, the host activity's intent must carry a data URI; the
            // "targetId" parameter is read straight from it.
            targetId = data.getQueryParameter("targetId");
            final List<String> mOptionsItems = new ArrayList<>();
            mOptionsItems.add("您好，请问有什么可以帮您？");
            mOptionsItems.add("是有性功能勃起障碍症状吗？");
            mOptionsItems.add("以前是否服用过？");
            mOptionsItems.add("服用期间有无不良反应？");
            mOptionsItems.add("说明一下有哪些不良反应？");
            mOptionsItems.add("确认需要服用吗？如出现不良反应建议停止服用，并尽快就医！");
            mOptionsItems.add("请问您需要开几颗？");
            mOptionsItems.add("请问有什么症状需要服用此药，以前是否服用过？");
            mOptionsItems.add("用药期间有无过敏等不良反应？");
            mOptionsItems.add("确认需要服用吗？如出现不良反应建议停止服用，并尽快就医，由于此药属于抗生素药品，需要有相关检查报告。如您自己确认需要服用此药，服用后出现一切责任由您自己承担，请理解！");
            mOptionsItems.add("请问您现在是在哪个药房？");
            mOptionsItems.add("服药后一周内禁止饮酒。祝您早日康复");
            Util.showPickerView(activity, mOptionsItems,new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {//返回的分别是三个级别的选中位置
                    // Only the first-level index is used because the list is flat; picking index
                    // 2, for example, sets the text to the third phrase and replaces anything
                    // already typed.
                    editText.setText(mOptionsItems.get(options1));
                }
            });
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs; the phrase choice is handled in the picker callback in onClick.
        Log.e(TAG, "onActivityResult: ");
    }
}
