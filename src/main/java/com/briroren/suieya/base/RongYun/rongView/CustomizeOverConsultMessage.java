/*
 * Defines a custom chat message that carries four strings: interroNeedId, doctorId, targetId and
 * overConsult. Encode and the byte-array constructor turn it into and out of UTF-8 JSON for
 * sending. WriteToParcel, the Parcel constructor and CREATOR move it between Android components as
 * a string map. Both paths use the same four keys, so a new field must be added to the JSON encode
 * and decode and to the parcel write and read.
 */
package com.briroren.suieya.base.RongYun.rongView;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 第一步：自定义消息名称继承 MessageContent。
 * 第二步：通过注解定义消息名称和存储策略。
 * 第三步：通过实现 Parcelable 来序列化消息。
 */

@MessageTag(value = "app:customOverConsultMessage",
        flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizeOverConsultMessage extends MessageContent {

    private String interroNeedId;//问诊单Id
    private String doctorId;//医生ID
    private String targetId;//用户ID
    private String overConsult;

    public String getOverConsult() {
        return overConsult;
    }

    public void setOverConsult(String overConsult) {
        this.overConsult = overConsult;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setInterroNeedId(String interroNeedId) {
        this.interroNeedId = interroNeedId;
    }

    public String getInterroNeedId() {
        return interroNeedId;
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("interroNeedId", interroNeedId);
            jsonObj.put("doctorId", doctorId);
            jsonObj.put("targetId", targetId);
            jsonObj.put("overConsult", overConsult);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // If UTF-8 is unsupported, the exception is printed and control falls through to
            // return null, so callers get null instead of bytes.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    // 自定义的消息在构造 MessageContent 对象时需要一个包含 byte[] 参数的构造函数，
    // 在此函数中解析 byte[] 参数，并且将解析结果赋值给对应的消息属性。
    public CustomizeOverConsultMessage(byte[] data) {
        Log.e("Customize", "CustomizePrescriptionMessage:123 ");
        String jsonStr = null;
        try {
            // Decoded with the same UTF-8 charset that encode uses, so a round trip restores the
            // same JSON text.
            jsonStr = new String(data, "UTF-8");
            Log.e(jsonStr, "CustomizePrescriptionMessage: ");
        } catch (UnsupportedEncodingException e1) {
        }
        try {
            JSONObject jsonObj = null;
            jsonObj = JSONObject.parseObject(jsonStr);
            // Any key absent from the payload leaves the matching field null.
            interroNeedId = jsonObj.getString("interroNeedId");
            doctorId = jsonObj.getString("doctorId");
            targetId = jsonObj.getString("targetId");
            overConsult = jsonObj.getString("overConsult");

        } catch (JSONException e) {
            // If the text fails to parse, the error is logged and the object is still constructed,
            // with every field left null, since parsing happens before any assignment.
            RLog.e("", "JSONException" + e.getMessage());
        }
    }

    /**
     * Used by obtain to create an empty message before its fields are set.
     */
    protected CustomizeOverConsultMessage() {

    }

    public CustomizeOverConsultMessage(Parcel in) {
        // Reads back the map that writeToParcel writes; the keys here must match the ones used
        // there.
        Map<String, String> in_map = ParcelUtils.readMapFromParcel(in);
        interroNeedId = in_map.get("interroNeedId");
        doctorId = in_map.get("doctorId");
        targetId = in_map.get("targetId");
        overConsult = in_map.get("overConsult");
    }

    /**
     * Sets only interroNeedId; doctorId, targetId and overConsult stay null until their setters
     * are called.
     */
    public static CustomizeOverConsultMessage obtain(String interroNeedId) {
        CustomizeOverConsultMessage msg = new CustomizeOverConsultMessage();
        msg.setInterroNeedId(interroNeedId);
        return msg;
    }


    /**
     * 将类中的成员序列化成Parcel。
     *
     * @param dest  Parcel。
     * @param flags 系统标记。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Map<String, String> out_map = new HashMap<>();
        out_map.put("interroNeedId", interroNeedId);
        out_map.put("doctorId", doctorId);
        out_map.put("targetId", targetId);
        out_map.put("overConsult", overConsult);
        // The four entries are written together as one map and read back by key, so the order of
        // the puts above does not matter.
        ParcelUtils.writeToParcel(dest, out_map);
        Log.e("Customize", "writeToParcel:flags " + flags);
    }

    /**
     * 从 Parcel 还原消息对象。
     */
    public static final Parcelable.Creator<CustomizeOverConsultMessage> CREATOR =
            new Parcelable.Creator<CustomizeOverConsultMessage>() {

                @Override
                public CustomizeOverConsultMessage createFromParcel(Parcel source) {
                    // Delegates to the Parcel constructor, which reads the same four keys.
                    return new CustomizeOverConsultMessage(source);
                }

                @Override
                public CustomizeOverConsultMessage[] newArray(int size) {
                    return new CustomizeOverConsultMessage[size];
                }

            };

    @Override
    public int describeContents() {
        // The parcel holds only a string map with no file descriptors, so no special content flags
        // are reported.
        return 0;
    }
}
