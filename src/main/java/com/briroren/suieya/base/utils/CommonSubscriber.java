/*
 * Base RxJava subscriber that turns stream errors into feedback on an optional BaseView.
 * Subclasses implement onNext. The constructors fix the view, an optional fixed error message and
 * whether the view should also enter its error state. onError uses these three values, and
 * onComplete does nothing.
 */
package com.briroren.suieya.base.utils;

import com.briroren.suieya.base.application.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * <p>Description 通用{@code Subscriber}</p>
 *
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {
    /**
     * Null when the no-argument constructor is used, and then onError does nothing at all.
     */
    private BaseView mView;
    /**
     * When null, onError shows the throwable's own message instead.
     */
    private String mErrorMsg;
    /**
     * Defaults to false, so only the two constructors that take this flag can make onError call
     * stateError.
     */
    private boolean isShowErrorState;

    protected CommonSubscriber() {
    }

    protected CommonSubscriber(BaseView view) {
        mView = view;
    }

    protected CommonSubscriber(BaseView view, String errorMsg) {
        mView = view;
        mErrorMsg = errorMsg;
    }

    protected CommonSubscriber(BaseView view, boolean isShowErrorState) {
        mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    protected CommonSubscriber(BaseView view, String errorMsg, boolean isShowErrorState) {
        mView = view;
        mErrorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onError(Throwable e) {
        // With no view there is nothing to show; else the given message, or the error's own.
        if(mView == null) {
            return;
        }
        mView.showErrorMsg(mErrorMsg != null ? mErrorMsg : e.getMessage());
        // The message is always shown first; the error state is shown in addition, never instead.
        if (isShowErrorState) {
            mView.stateError();
        }
    }

    @Override
    public void onComplete() {
    }

}
