/*
 * Wraps every backend answer. The caller picks T to match the payload. There are only getters, so
 * the deserializer must write the private fields directly. A field that a given answer lacks keeps
 * 0, 0.0 or null.
 */
package com.briroren.suieya.models.entity;

/**
 * The backend's answer: {@code msg} is the status (1 ok, 0 no data or failed, negative: errors),
 * {@code data} the payload; a few answers carry more top-level fields.
 */
public class ApiResponse<T> {

    private int msg;
    /**
     * Its type is whatever T the caller asked for; it is null when the answer carries no data.
     */
    private T data;
    /**
     * A double, so large counts or amounts arrive as floating point.
     */
    private double total;
    private int dentalChairNum;
    private int isBindPhone;
    private String access_token;
    private String openId;
    private String unionid;

    public int getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public double getTotal() {
        return total;
    }

    public int getDentalChairNum() {
        return dentalChairNum;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionid() {
        return unionid;
    }
}
