/*
 * Builds a full-screen popup that shows a message with two buttons. Both buttons share one click
 * handler. With no listener set, any tap closes the popup; with a listener, the listener decides
 * by the view's id and must call dismiss itself.
 */
package com.briroren.suieya.util.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briroren.suieya.R;

/** A question with 取消 and 确定 (R.id.tv_cancel, R.id.tv_confirm); the listener gets the tapped view. */
public class CancelPopup {

    public interface onItemClickListener {
        void onItemClick(View view);
    }

    private final Context context;
    private final PopupWindow window;
    private onItemClickListener listener;

    public CancelPopup(Context context, String message) {
        this.context = context;
        // With a null root, the layout's root params are ignored. The PopupWindow's MATCH_PARENT
        // size decides the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_cancel, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(message);
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onItemClick(v);
            } else {
                dismiss();
            }
        };
        view.findViewById(R.id.tv_cancel).setOnClickListener(click);
        view.findViewById(R.id.tv_confirm).setOnClickListener(click);
        // The last argument makes the window focusable, so it takes key events such as back.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The colour drawable fills the full-screen window behind the dialog content.
        window.setBackgroundDrawable(new ColorDrawable(0x66000000));
    }

    public void setItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow() {
        // The context must be an Activity, or the cast throws ClassCastException.
        window.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        window.dismiss();
    }
}
