/*
 * Shows a bottom sheet of share targets and reports the chosen one to a PopCallBack. onCreate
 * inflates the layout and sends four clickable views to onClick. onClick passes code 1, 2 or 3 to
 * the callback and dismisses, or only dismisses for cancel. show() then stretches the window along
 * the bottom of the screen.
 */
package com.briroren.suieya.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briroren.suieya.R;
import com.briroren.suieya.base.interface1.PopCallBack;

public class ShareDialog extends Dialog implements View.OnClickListener {
    String TAG = "ShareDialog";
    private Context mContext;
    private RelativeLayout mWeixinLayout;
    private RelativeLayout mWeixinMomentLayout;
    private RelativeLayout mWeixinFavoriteLayout;
    private TextView mCancelView;
    private DisplayMetrics dm;
    PopCallBack popCallBack;

    /**
     * The SheetDialogStyle theme is applied by the Dialog constructor; the callback may be null.
     */
    public ShareDialog(@NonNull Context context,PopCallBack popCallBack) {
        super(context, R.style.SheetDialogStyle);
        mContext = context;
        dm = mContext.getResources().getDisplayMetrics();
        this.popCallBack = popCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_layout);
        initView();
    }

    private void initView() {
        findViewById(R.id.image_weixin_view).setOnClickListener(this);
        findViewById(R.id.image_weixin_moment_view).setOnClickListener(this);
        findViewById(R.id.image_qq_view).setOnClickListener(this);
        findViewById(R.id.cancel_view_dialog).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a callback a click only shows a toast, and the dialog stays open.
        if (popCallBack == null) {
            Toast.makeText(mContext, "popCallBack==null", Toast.LENGTH_SHORT).show();
            return;
        }
        // Codes are 1 for the Weixin view, 2 for the moment view and 3 for the QQ view; cancel
        // dismisses without calling back.
        switch (v.getId()) {
            case R.id.image_weixin_view:
                popCallBack.onClick(1);
                dismiss();
                break;
            case R.id.image_weixin_moment_view:
                popCallBack.onClick(2);
                dismiss();
                break;
            case R.id.image_qq_view:
                popCallBack.onClick(3);
                dismiss();
                break;
            case R.id.cancel_view_dialog:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show(), once the window is showing, and written back
        // with setAttributes so they take effect.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;  //设置dialog 在底部
        params.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度撑满全屏
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Zero padding and a transparent decor background let the content layout reach the screen
        // edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT); //设置window背景
        getWindow().setAttributes(params);
    }
}
