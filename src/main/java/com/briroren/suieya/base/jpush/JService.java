/*
 * Subclass of JPush's JCommonService with no overrides, so every behavior is inherited.
 */
package com.briroren.suieya.base.jpush;

import cn.jpush.android.service.JCommonService;

public class JService extends JCommonService {
    /* 处理Service onCreate/onStart/onConfigurationChanged/onLowMemory/onTrimMemory/onDestroy
    方法，需要在对应的生命周期内加入相应逻辑代码，设置服务组件保活。
    */
}
