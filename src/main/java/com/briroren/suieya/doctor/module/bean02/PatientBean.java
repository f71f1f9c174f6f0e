/*
 * Holds one patient entry through plain getters and setters: identity, illness description, price,
 * a target id, two counters, a creation time and a fixed itemType. Unset ints and the float read 0
 * and unset Strings read null, and no value is checked or derived.
 */
package com.briroren.suieya.doctor.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

public class PatientBean extends BaseModule {
    private String userId;
    private String headUrl;
    private String realName;
    private String illnessDecri;
    /**
     * totalPrice is a float here, so it can carry fractions but is subject to float rounding,
     * unlike the int totalPrice in UserOrders.
     */
    private float totalPrice;
    private String targetId;
    private int sex;
    private String interroNeedId;

    /**
     * Stored exactly as given; nothing here increments these counts, so any change comes from a
     * caller using the setter.
     */
    private int lookCount;
    private int grabCount;

    private String createTime;
    /**
     * Has a getter but no setter, and no method here changes it, so getItemType returns 100201 for
     * every instance.
     */
    private int itemType = 100201;

    public int getItemType() {
        return itemType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIllnessDecri() {
        return illnessDecri;
    }

    public void setIllnessDecri(String illnessDecri) {
        this.illnessDecri = illnessDecri;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getInterroNeedId() {
        return interroNeedId;
    }

    public void setInterroNeedId(String interroNeedId) {
        this.interroNeedId = interroNeedId;
    }

    public int getLookCount() {
        return lookCount;
    }

    public void setLookCount(int lookCount) {
        this.lookCount = lookCount;
    }

    public int getGrabCount() {
        return grabCount;
    }

    public void setGrabCount(int grabCount) {
        this.grabCount = grabCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
