/*
 * Serializable entry in a GroupFriendBean list, describing one contact with ids, display name,
 * avatar and link.
 */
package com.briroren.suieya.base.module.bean02;

import java.io.Serializable;

/**
 * 好友（医生或用户）。
 */
public class FriendBean implements Serializable {

    /**
     * docUserId and targetId are separate identifiers; UserDataModule carries a targetId of its
     * own, so match like with like when linking.
     */
    private String docUserId;
    private String targetId;
    private String realName;
    private String headUrl;
    /**
     * goodAtArea and clickUrl are unchecked strings that stay null when the reply omits them.
     */
    private String goodAtArea;
    private String clickUrl;

    public String getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(String docUserId) {
        this.docUserId = docUserId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getGoodAtArea() {
        return goodAtArea;
    }

    public void setGoodAtArea(String goodAtArea) {
        this.goodAtArea = goodAtArea;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
