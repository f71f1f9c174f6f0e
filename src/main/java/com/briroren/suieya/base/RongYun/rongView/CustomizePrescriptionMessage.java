/*
 * Defines a chat message content tagged "app:customPrescription", counted and persisted, that
 * carries one prescription id. encode writes it as UTF-8 JSON under the key "prescriptionId" and
 * the byte-array constructor reads it back. writeToParcel and the Parcel constructor pass the same
 * single field through ParcelUtils, and obtain builds a new message for sending.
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

/**
 * 自定义处方消息
 */
@MessageTag(value = "app:customPrescription", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CustomizePrescriptionMessage extends MessageContent {
    private String  prescriptionId;


    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();

        try {
            json.put("prescriptionId", prescriptionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The bytes are the JSON text in UTF-8, e.g. {"prescriptionId":"P1"}; the null return
            // below is reached only if this throws.
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public CustomizePrescriptionMessage(byte[] data) {
        Log.e("Customize", "CustomizePrescriptionMessage:123 ");
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");

            Log.e(jsonStr, "CustomizePrescriptionMessage: ");
        } catch (UnsupportedEncodingException e1) {
        }

        // If the key is absent the id stays null, which makes the item provider's summary null;
        // JSON errors are logged and also leave it null.
        try {
            JSONObject jsonObj = JSONObject.parseObject(jsonStr);
            if (jsonObj.containsKey("prescriptionId")) {
                prescriptionId = jsonObj.getString("prescriptionId");
            }
        } catch (JSONException e) {
            RLog.e("", "JSONException" + e.getMessage());
        }
    }

    /**
     * Reads exactly one string, matching the single write in writeToParcel; both sides must keep
     * the same order if fields are added.
     */
    public CustomizePrescriptionMessage(Parcel in) {
        setPrescriptionId(ParcelUtils.readFromParcel(in));
    }

    protected CustomizePrescriptionMessage() {

    }

    /**
     * 自定义参数，构造自定义消息实体
     *
     * @param prescriptionId   处方ID
     * @return 自定义消息实体
     */
    public static CustomizePrescriptionMessage obtain(String prescriptionId) {
        CustomizePrescriptionMessage rtnMsg = new CustomizePrescriptionMessage();
        rtnMsg.setPrescriptionId(prescriptionId);
        return rtnMsg;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    /**
     * Parcelable requires this CREATOR to rebuild the message through the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizePrescriptionMessage> CREATOR = new Parcelable.Creator<CustomizePrescriptionMessage>() {
        @Override
        public CustomizePrescriptionMessage createFromParcel(Parcel source) {
            return new CustomizePrescriptionMessage(source);
        }

        @Override
        public CustomizePrescriptionMessage[] newArray(int size) {
            return new CustomizePrescriptionMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, prescriptionId);
        Log.e("Customize", "writeToParcel:flags " + flags);
    }




}
