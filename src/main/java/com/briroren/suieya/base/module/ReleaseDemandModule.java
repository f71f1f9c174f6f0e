/*
 * Describes one selectable family member together with that member's records and reports, each
 * list holding CaseReportBean entries.
 */
package com.briroren.suieya.base.module;

import java.io.Serializable;
import java.util.List;

/**
 * 发布问诊需求时可选的家庭成员及其病历、检查报告。
 */
public class ReleaseDemandModule implements Serializable {

    private String realName;
    private String memberId;
    /**
     * Records and reports share one element type, so the list an entry sits in is the only thing
     * that tells them apart; either list is null when never set.
     */
    private List<CaseReportBean> medRecord;
    private List<CaseReportBean> medReport;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public List<CaseReportBean> getMedRecord() {
        return medRecord;
    }

    public void setMedRecord(List<CaseReportBean> medRecord) {
        this.medRecord = medRecord;
    }

    public List<CaseReportBean> getMedReport() {
        return medReport;
    }

    public void setMedReport(List<CaseReportBean> medReport) {
        this.medReport = medReport;
    }
}
