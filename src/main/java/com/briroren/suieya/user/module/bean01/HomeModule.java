/*
 * Holds the home answer as three plain fields with getters and setters. Nothing is checked or
 * copied, so a part the answer leaves out stays null and callers must test for it.
 */
package com.briroren.suieya.user.module.bean01;

import com.briroren.suieya.base.module.BaseModule;
import com.briroren.suieya.user.module.bean02.ArticleBean;
import com.briroren.suieya.user.module.bean02.DoctorBean;
import com.briroren.suieya.user.module.bean02.HomeHeadItem;
import java.util.List;

/**
 * 首页数据: the whole answer of the patient home request (indexPage/userIndexPage.do).
 */
public class HomeModule extends BaseModule {
    private HomeHeadItem indexData;
    /**
     * The setters keep the given list itself, so later changes through either reference show up in
     * both.
     */
    private List<DoctorBean> doctor;
    private List<ArticleBean> article;

    public HomeHeadItem getIndexData() {
        return indexData;
    }

    public void setIndexData(HomeHeadItem indexData) {
        this.indexData = indexData;
    }

    public List<DoctorBean> getDoctor() {
        return doctor;
    }

    public void setDoctor(List<DoctorBean> doctor) {
        this.doctor = doctor;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBean> article) {
        this.article = article;
    }
}
