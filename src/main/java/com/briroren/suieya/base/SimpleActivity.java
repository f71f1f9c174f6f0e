/*
 * onCreate sets things up in a fixed order and then hands over to the subclass. Subscriptions
 * collected with addSubscription and the ButterKnife binding are released in onDestroy, which also
 * removes the screen from ActivityCollector.
 */
package com.briroren.suieya.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.briroren.suieya.app.App;
import com.briroren.suieya.util.ActivityCollector;
import com.briroren.suieya.util.ImgSelectUtil;
import com.briroren.suieya.util.PickerViewUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the newer generation's screens: sets the layout, binds the views, loads the logged-in
 * user's fields from App.kv, then calls initEventAndData().
 */
public abstract class SimpleActivity extends AppCompatActivity {

    /**
     * Each subclass gets its own class name here.
     */
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Bundle bundle;

    protected String userId;
    protected String userName;
    protected String userHeadUrl;
    protected String address;
    protected int sex;
    protected int age;
    protected int isPerfect;
    protected int isDoctor;
    protected int isPharmacy;

    protected PickerViewUtil mPickerViewUtil;
    protected ImgSelectUtil mImgSelectUtil;

    private Unbinder mUnbinder;
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife binds, and loadUser must run before
        // initEventAndData, so subclasses find their views and user fields ready.
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        ActivityCollector.addActivity(this, getClass());
        mPickerViewUtil = new PickerViewUtil(this);
        mImgSelectUtil = new ImgSelectUtil();
        loadUser();
        initEventAndData();
    }

    /**
     * Missing strings stay null, except address, which becomes ""; missing numbers read as 0.
     */
    private void loadUser() {
        userId = App.kv.decodeString("userId");
        userName = App.kv.decodeString("realName");
        userHeadUrl = App.kv.decodeString("user_headUrl");
        address = App.kv.decodeString("user_address");
        if (address == null) {
            address = "";
        }
        sex = App.kv.decodeInt("sex", 0);
        age = App.kv.decodeInt("user_age", 0);
        isPerfect = App.kv.decodeInt("isPerfect", 0);
        isDoctor = App.kv.decodeInt("is_doctor", 0);
        isPharmacy = App.kv.decodeInt("is_pharmacy", 0);
    }

    /** These screens close by the back key only; there is no swipe gesture to turn off. */
    public void setSwipeBackEnable(boolean enable) {
    }

    /**
     * The container is created on first use, so a screen with no subscriptions never allocates
     * one.
     */
    protected void addSubscription(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void dispose() {
        if (mCompositeDisposable != null) {
            // clear disposes the members but leaves the container usable for later additions.
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityCollector.removeActivity(this);
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
