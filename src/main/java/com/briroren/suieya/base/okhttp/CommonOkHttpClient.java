/*
 * Runs requests asynchronously on one shared OkHttpClient and hands each outcome to the listener
 * on the main thread. send enqueues the call. onResponse reads and closes the body, and turns a
 * non-2xx status into an OkHttpException carrying that code. Otherwise it parses the body as a
 * JSON object, converts it when a class is given, and deliver posts the single result.
 */
package com.briroren.suieya.base.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briroren.suieya.base.okhttp.exception.OkHttpException;
import com.briroren.suieya.base.okhttp.listener.DisposeDataHandle;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发送请求并把结果交回主线程：应答为 JSON 时 onSuccess 收到 JSONObject（给了类时为该类的对象），
 * 网络错误、非 2xx 状态与无法解析的应答都以 OkHttpException 交给 onFailure。
 */
public class CommonOkHttpClient {

    /**
     * Seconds, applied to connect, read and write alike.
     */
    private static final int TIME_OUT = 30;
    /**
     * Built once and shared by every call, so all requests use the same connection pool and
     * timeouts.
     */
    private static final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .followRedirects(true)
            .build();
    private static final Handler mDeliveryHandler = new Handler(Looper.getMainLooper());

    /**
     * get and post both just enqueue; the HTTP method comes from the Request built by
     * CommonRequest, not from which of these two is called.
     */
    public static Call get(Request request, DisposeDataHandle handle) {
        return send(request, handle);
    }

    public static Call post(Request request, DisposeDataHandle handle) {
        return send(request, handle);
    }

    private static Call send(Request request, final DisposeDataHandle handle) {
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handle, false, new OkHttpException(OkHttpException.NETWORK_ERROR, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                // The body is read in full before the status check, so the response is closed on
                // every path; a missing body becomes an empty string.
                try {
                    body = response.body() == null ? "" : response.body().string();
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    deliver(handle, false, new OkHttpException(response.code(), response.message()));
                    return;
                }
                Object result;
                try {
                    JSONObject json = JSON.parseObject(body);
                    // An empty body makes parseObject return null; turning that into an exception
                    // sends it to JSON_ERROR like any other parse failure.
                    if (json == null) {
                        throw new IllegalStateException("empty response");
                    }
                    result = handle.mClass == null ? json : json.toJavaObject(handle.mClass);
                } catch (RuntimeException e) {
                    deliver(handle, false, new OkHttpException(OkHttpException.JSON_ERROR, e.getMessage()));
                    return;
                }
                deliver(handle, true, result);
            }
        });
        return call;
    }

    private static void deliver(final DisposeDataHandle handle, final boolean success, final Object obj) {
        // With no listener, the result is dropped and nothing is posted.
        if (handle.mListener == null) {
            return;
        }
        mDeliveryHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    handle.mListener.onSuccess(obj);
                } else {
                    handle.mListener.onFailure(obj);
                }
            }
        });
    }
}
