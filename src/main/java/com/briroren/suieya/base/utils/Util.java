/*
 * Static helpers for toasts, a single shared loading dialog, hiding the keyboard, notification
 * sounds, a one-column picker, unit conversion, and file size and version queries. The loading
 * dialog lives in the static loadingDialog field: tanchu always closes the previous one through
 * Cancel before showing a new one, so each tanchu should be paired with a later Cancel.
 */
package com.briroren.suieya.base.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.briroren.suieya.base.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 旧一代页面共用的小工具：提示、加载中弹窗、键盘、提示音、选择器、文件大小与版本号。
 */
public class Util {

    /**
     * Holds at most one loading dialog at a time, and keeps a reference to its Activity until
     * Cancel clears it.
     */
    private static ProgressDialog loadingDialog;

    public static void showToast(String text) {
        showToast(MyApplication.getInstance(), text);
    }

    public static void showToast(Context context, String text) {
        Context target = context != null ? context : MyApplication.getInstance();
        // A null context falls back to the application instance, and the toast always uses the
        // application context rather than the caller's Activity.
        Toast.makeText(target.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** 只在可调试的构建里显示的提示。 */
    public static void showDebugToast(String text) {
        showDebugToast(MyApplication.getInstance(), text);
    }

    public static void showDebugToast(Context context, String text) {
        Context target = context != null ? context : MyApplication.getInstance();
        // FLAG_DEBUGGABLE is set only in debuggable builds, so release builds drop these toasts
        // silently.
        if ((target.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            showToast(target, text);
        }
    }

    /** 显示加载中弹窗（同一时间只有一个）。 */
    public static void tanchu(Context context) {
        tanchu(context, "加载中...");
    }

    public static void tanchu(Context context, String text) {
        // Closing the old dialog first keeps the one-dialog rule; otherwise a dialog shown earlier
        // could never be dismissed.
        Cancel();
        // 弹窗要挂在一个还在的 Activity 上
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            // Peels off ContextWrapper layers until an Activity or a plain Context is reached; a
            // Service or the application context ends the loop, and nothing is shown.
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(text);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    /** 关闭加载中弹窗。 */
    public static void Cancel() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // 所在的 Activity 已销毁
                }
            }
            // Cleared even when the dialog was not showing, so a stale dialog is never reused.
            loadingDialog = null;
        }
    }

    public static void HideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 新消息提示音。 */
    public static void PlaySound2(Context context) {
        playNotificationSound(context);
    }

    /** 推送提示音。 */
    public static void PlayDiYSound(Context context) {
        playNotificationSound(context);
    }

    private static void playNotificationSound(Context context) {
        // Both PlaySound2 and PlayDiYSound end here and play the device's default notification
        // sound; a null ringtone means there is no sound to play, and playback is skipped.
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /** 单列选择器，选中后回调 listener。 */
    public static void showPickerView(Context context, List<String> items, OnOptionsSelectListener listener) {
        // The submit and cancel buttons are drawn black; items fills the single column, and the
        // listener receives the chosen index.
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(context, listener)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    public static int dp2px(int dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static byte[] bmp2byteArr(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /** 删除目录里的全部文件（目录本身保留）。 */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error or when the directory cannot be read.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory; delete failures are not reported.
                deleteDirWihtFile(file);
                file.delete();
            }
        }
    }

    /** 文件或目录（含子目录）的字节数。 */
    public static long getFileSizes(File file) {
        // A directory's size is the sum over its children; a path that does not exist is neither a
        // file nor listable, so it counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFileSizes(child);
            }
        }
        return size;
    }

    public static String getFileSize(File file) {
        return file == null ? "0B" : FormetFileSize(getFileSizes(file));
    }

    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Each unit band divides by its power of 1024 and prints two decimals: 1536 bytes gives
        // 1.50KB, and 512 bytes gives 512.00B.
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
