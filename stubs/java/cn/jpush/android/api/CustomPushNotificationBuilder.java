package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for a JPush notification style with the app's own layout (see JPushInterface). */
public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
    public int layoutIconDrawable;
    public String developerArg0;
    private final int layout;
    private final int iconId;
    private final int titleId;
    private final int textId;

    /**
     * The layout and ids are only kept; JPush builds notifications from that layout.
     */
    public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
        super(context);
        this.layout = layout;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
    }
}
