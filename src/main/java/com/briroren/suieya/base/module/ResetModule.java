/*
 * Wraps the integer msg of a password-reset reply; it reads 0 when never set.
 */
package com.briroren.suieya.base.module;

/**
 * 重置密码的应答（msg）。
 */
public class ResetModule extends BaseModule {

    private int msg;

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }
}
