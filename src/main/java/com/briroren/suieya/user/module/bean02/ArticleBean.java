/*
 * Holds one article as five strings with getters and setters. Nothing is parsed or checked, so
 * createTime is whatever text was set and any field may be null.
 */
package com.briroren.suieya.user.module.bean02;

import com.briroren.suieya.base.module.BaseModule;

/**
 * 资讯文章: picture, title, tag, date and the page it opens.
 */
public class ArticleBean extends BaseModule {
    private String imgUrl;
    private String title;
    private String tag;
    private String createTime;
    /**
     * clickUrl is stored untouched; a caller that opens it has to deal with a null value itself.
     */
    private String clickUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
