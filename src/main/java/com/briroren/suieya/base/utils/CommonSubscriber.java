package com.briroren.suieya.base.utils;

import com.briroren.suieya.base.application.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * <p>Description 通用{@code Subscriber}</p>
 *
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {
    /**
     * Stays null with the no-argument constructor, in which case onError returns at once.
     */
    private BaseView mView;

    protected CommonSubscriber() {
    }

    protected CommonSubscriber(BaseView view) {
        mView = view;
    }

    /**
     * errorMsg is accepted but never stored.
     */
    protected CommonSubscriber(BaseView view, String errorMsg) {
        mView = view;
    }

    /**
     * isShowErrorState is accepted but never stored.
     */
    protected CommonSubscriber(BaseView view, boolean isShowErrorState) {
        mView = view;
    }

    protected CommonSubscriber(BaseView view, String errorMsg, boolean isShowErrorState) {
        mView = view;
    }

    @Override
    public void onError(Throwable e) {
        // Errors are swallowed in both cases; with no view there is nothing further to do.
        if(mView == null) {
            return;
        }
    }

    @Override
    public void onComplete() {
    }

}
