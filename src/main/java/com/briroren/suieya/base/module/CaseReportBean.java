/*
 * Serializable holder for one record or report entry, listed in ReleaseDemandModule and
 * AskDetailsBean; the accessors do no checking.
 */
package com.briroren.suieya.base.module;

import java.io.Serializable;

/**
 * 病历或检查报告：说明、图片地址（JSON 数组文本）。
 */
public class CaseReportBean implements Serializable {

    private String medRecRepId;
    private String realName;
    private String medHistDes;
    /**
     * Stored as raw text; nothing here parses the array, so each caller must split it into
     * separate addresses itself.
     */
    private String imgUrls;

    public String getMedRecRepId() {
        return medRecRepId;
    }

    public void setMedRecRepId(String medRecRepId) {
        this.medRecRepId = medRecRepId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMedHistDes() {
        return medHistDes;
    }

    public void setMedHistDes(String medHistDes) {
        this.medHistDes = medHistDes;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
}
