/*
 * Immutable event carrying one int type, set once at construction.
 */
package com.briroren.suieya.base.event;

/**
 * 收到新消息时通知订单列表刷新；type 为来源（1：新消息）。
 */
public class DoctorEvent {

    private final int type;

    public DoctorEvent(int type) {
        this.type = type;
    }
}
