/*
 * The view is inflated and bound in onCreateView. The user id, picker helper and initEventAndData
 * follow in onViewCreated, so they run again each time the fragment gets a new view. Subscriptions
 * and the binding last only as long as that view.
 */
package com.briroren.suieya.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.briroren.suieya.app.App;
import com.briroren.suieya.util.PickerViewUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the newer generation's tab fragments: inflates the layout, binds the views, loads the
 * user id from App.kv, then calls initEventAndData().
 */
public abstract class SimpleFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();
    protected String userId;
    protected PickerViewUtil mPickerViewUtil;

    private Unbinder mUnbinder;
    private CompositeDisposable mCompositeDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read on every new view, so a changed login shows up the next time the view is built.
        userId = App.kv.decodeString("userId");
        mPickerViewUtil = new PickerViewUtil(getActivity());
        initEventAndData();
    }

    /** Reloads the user's profile; the "mine" tabs override it. */
    public void userInfoData() {
    }

    protected void addSubscription(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        // Uses clear rather than dispose, so subscriptions added for a later view are still
        // tracked.
        super.onDestroyView();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
