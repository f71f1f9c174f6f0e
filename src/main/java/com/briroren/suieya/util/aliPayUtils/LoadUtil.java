/*
 * Keeps at most one static, non-cancellable progress dialog. Each new one first closes the
 * previous one, and it must be closed explicitly.
 */
package com.briroren.suieya.util.aliPayUtils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The one "loading" dialog shown while a request runs. */
public class LoadUtil {

    private static Dialog dialog;

    public static void LoadingDialog(Context context) {
        closeDialog();
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back presses do not dismiss it, so every path that opens it must reach closeDialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void closeDialog() {
        // This does nothing when no dialog is held, so it can be called from both success and
        // failure paths.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
