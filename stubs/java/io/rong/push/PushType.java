package io.rong.push;

/** Stand-in for RongCloud push's channels (see RongPushClient). */
public enum PushType {
    /**
     * Fewer channels than RongCloud's PushType, which also names further vendor push services.
     */
    RONG, XIAOMI, HUAWEI
}
