/*
 * For each request, CommonOkHttpClient calls exactly one of these methods.
 */
package com.briroren.suieya.base.okhttp.listener;

/**
 * 网络请求的回调：成功时交回服务器的应答（或按给定类解析的对象），失败时交回 OkHttpException。
 * 两个方法都在主线程上调用。
 */
public interface DisposeDataListener {

    void onSuccess(Object responseObj);

    void onFailure(Object reasonObj);
}
