/*
 * Passed as a value to onFailure rather than thrown.
 */
package com.briroren.suieya.base.okhttp.exception;

/**
 * 请求失败的原因：ecode 为 HTTP 状态码，或 NETWORK_ERROR / JSON_ERROR；emsg 为说明。
 */
public class OkHttpException extends Exception {

    /**
     * Both are negative, so they never collide with HTTP status codes.
     */
    public static final int NETWORK_ERROR = -1;
    public static final int JSON_ERROR = -2;

    private final int ecode;
    private final Object emsg;

    /**
     * Nothing is passed to super, so getMessage() returns null; read getEmsg instead.
     */
    public OkHttpException(int ecode, Object emsg) {
        this.ecode = ecode;
        this.emsg = emsg;
    }

    public int getEcode() {
        return ecode;
    }

    public Object getEmsg() {
        return emsg;
    }
}
