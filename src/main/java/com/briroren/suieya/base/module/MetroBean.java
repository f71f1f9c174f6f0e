package com.briroren.suieya.base.module;

/**
 * 地铁线路（DataUtil 只用到这个类型）。
 */
public class MetroBean extends BaseModule {
}
