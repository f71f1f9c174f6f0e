/*
 * Display-state contract: main, empty, error and loading states plus an error message.
 */
package com.briroren.suieya.base.application;

/**
 * 基本视图View层的呈现
 */
public interface BaseView {

    void stateMain();

    void stateEmpty();

    void stateError();

    void stateLoading();

    void showErrorMsg(String msg);

}
