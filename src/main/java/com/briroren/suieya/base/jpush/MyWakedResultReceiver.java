/*
 * Empty subclass of JPush's WakedResultReceiver; every behavior comes from the base class.
 */
package com.briroren.suieya.base.jpush;

import cn.jpush.android.service.WakedResultReceiver;

public class MyWakedResultReceiver extends WakedResultReceiver {
    /*
    如果 APP 所遇的厂商限制无法正常唤醒，需处理此类广播接收器
    */
}
