/*
 * A Dialog, in the MyDialog theme by default, whose window is widened to the screen width each
 * time it is shown, with a settable gravity and a hook that can stop the back key from closing it.
 */
package com.briroren.suieya.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.briroren.suieya.R;
import com.briroren.suieya.base.interface1.BackPressedListener;

/**
 * 应用里的弹窗：无标题、与屏幕同宽，可设置在屏幕上的位置（Gravity）；
 * 返回键先交给 BackPressedListener，它返回 true 时弹窗不关闭。
 */
public class MyDialog extends Dialog {

    private BackPressedListener backPressedListener;

    public MyDialog(Context context) {
        this(context, R.style.MyDialog);
    }

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // The layout is set on every show, after the window exists, so the width matches the
        // parent while the height follows the content.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void setBackPressedListener(BackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    @Override
    public void onBackPressed() {
        // With no listener, or when onBack returns false, the default back handling closes the
        // dialog.
        if (backPressedListener == null || !backPressedListener.onBack()) {
            super.onBackPressed();
        }
    }
}
