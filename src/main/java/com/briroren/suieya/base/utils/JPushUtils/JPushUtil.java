/*
 * Sets the push alias for this app through JPushInterface, always under the shared sequence
 * number, and sets the app icon badge count.
 */
package com.briroren.suieya.base.utils.JPushUtils;

import android.content.Context;

import com.briroren.suieya.base.application.MyApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：登录后把用户 id 设为推送别名（退出时以同一 sequence 删除），以及应用角标数。
 */
public class JPushUtil {

    /**
     * Public and mutable; every alias call passes its current value.
     */
    public static int sequence = 1;

    public static void setJPushTagAlias(String alias, int type) {
        JPushInterface.setAlias(MyApplication.getInstance(), sequence, alias);
    }

    public static void setBadgeNum(int num, Context context) {
        JPushInterface.setBadgeNumber(context, num);
    }
}
