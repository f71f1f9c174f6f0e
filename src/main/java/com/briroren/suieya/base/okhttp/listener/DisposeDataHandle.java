/*
 * CommonOkHttpClient reads both public fields directly, and a null listener discards the result.
 */
package com.briroren.suieya.base.okhttp.listener;

/**
 * 一次请求的回调与应答要解析成的类（为 null 时交回 JSON 对象）。
 */
public class DisposeDataHandle {

    public DisposeDataListener mListener;
    public Class<?> mClass;

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        mListener = listener;
        mClass = clazz;
    }
}
