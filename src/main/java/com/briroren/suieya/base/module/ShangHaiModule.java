/*
 * Same empty nesting as AllCitysModule; its AreasBean is a distinct type with no fields.
 */
package com.briroren.suieya.base.module;

/**
 * 地区数据（DataUtil 只用到其中的区县类型）。
 */
public class ShangHaiModule extends BaseModule {

    public static class DataBean {

        public static class AreasBean {
        }
    }
}
