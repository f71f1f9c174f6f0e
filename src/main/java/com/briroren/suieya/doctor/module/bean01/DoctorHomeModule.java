/*
 * Holds the doctor home page answer as three independent parts. Each setter stores the reference
 * it is given, and each getter returns that same reference. A part that was never set stays null,
 * so callers must check each part before use.
 */
package com.briroren.suieya.doctor.module.bean01;

import com.briroren.suieya.base.module.BaseModule;
import com.briroren.suieya.doctor.module.bean02.PatientBean;
import com.briroren.suieya.user.module.bean02.ArticleBean;
import com.briroren.suieya.user.module.bean02.HomeHeadItem;

import java.util.List;

/**
 * The doctor home page body: head counts and banners, the latest patient demands and the articles.
 */
public class DoctorHomeModule extends BaseModule {
    private HomeHeadItem indexData;
    /**
     * A list of PatientBean entries; it is null, not empty, when never set.
     */
    private List<PatientBean> inteNeeds;
    private List<ArticleBean> article;

    public HomeHeadItem getIndexData() {
        return indexData;
    }

    public void setIndexData(HomeHeadItem indexData) {
        this.indexData = indexData;
    }

    public List<PatientBean> getInteNeeds() {
        return inteNeeds;
    }

    public void setInteNeeds(List<PatientBean> inteNeeds) {
        this.inteNeeds = inteNeeds;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBean> article) {
        this.article = article;
    }
}
