package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for Android-PickerView's BasePickerView (not served): shows the picker as a plain
 * dialog with the title, the picker's content and the submit and cancel buttons. The view given to
 * show(View, boolean) is handed back to the select listener.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    protected View clickView;
    private AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
    }

    protected abstract View createContent();

    protected abstract void onSubmit();

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(options.context)
                .setView(createContent())
                .setPositiveButton(options.textContentConfirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onSubmit();
                    }
                })
                .setNegativeButton(options.textContentCancel, null);
        if (options.textContentTitle != null && !options.textContentTitle.isEmpty()) {
            builder.setTitle(options.textContentTitle);
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.show();
    }

    /**
     * The withAnim flag is ignored; the library animates the picker in when it is set.
     */
    public void show(View v, boolean withAnim) {
        clickView = v;
        show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
