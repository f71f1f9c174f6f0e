/*
 * Base for pages that stack inside one container of a host activity. startFragment creates a page
 * by reflection, hides whatever is showing and adds the new page with a back-stack entry, while
 * its tab variant first clears the stack and the container. onBackPressed pops one entry while
 * more than one remains, matching BaseActivity, which finishes when only one is left. It also
 * offers permission and notification checks.
 */
package com.briroren.suieya.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.view.animation.Animation;

import com.briroren.suieya.base.interface1.HandleBackInterface;

/**
 * 旧一代页面的基类：页面由 startFragment 叠放在宿主 Activity 的容器里，
 * 返回键由宿主交给最上面的页面（onBackPressed 退回一层）。
 */
public class BaseFragment extends Fragment implements HandleBackInterface {

    protected static String TAG = "BaseFragment";
    protected SharedPreferences userData;
    protected Animation mShakeAnim;
    /**
     * Set in onAttach, so it is null before the page is attached.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 打开一个新页面：把 args（同一个 Bundle，页面间借它传回结果）交给它，
     * 隐藏容器里当前显示的页面，新页面加进容器并记入回退栈。
     */
    public static void startFragment(int containerViewId, Class<? extends Fragment> cls, Bundle args,
                                     FragmentManager fragmentManager) {
        Fragment fragment = newFragment(cls, args);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only visible pages in this container are hidden, and pages in other containers stay as
        // they are.
        for (Fragment shown : fragmentManager.getFragments()) {
            if (shown != null && shown.getId() == containerViewId && !shown.isHidden()) {
                transaction.hide(shown);
            }
        }
        // Adding rather than replacing keeps the hidden page and its views alive, so popping this
        // entry shows that page again.
        transaction.add(containerViewId, fragment);
        transaction.addToBackStack(cls.getName());
        // Commits even after the host saved its state, without throwing, but the change may then
        // be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * type 1：回到一个主页标签：退出所有叠放的页面，清空容器，再放入该标签页。
     */
    public static void startFragment(int containerViewId, Class<? extends Fragment> cls, Bundle args,
                                     FragmentManager fragmentManager, int type) {
        if (type != 1) {
            startFragment(containerViewId, cls, args, fragmentManager);
            return;
        }
        // popBackStackImmediate would throw after the state is saved, so in that case the old
        // entries stay on the stack.
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment old : fragmentManager.getFragments()) {
            // Removes every page in the container, hidden ones included.
            if (old != null && old.getId() == containerViewId) {
                transaction.remove(old);
            }
        }
        transaction.add(containerViewId, newFragment(cls, args));
        // After a full pop the tab is the only entry, so pressing back on it finishes the
        // activity.
        transaction.addToBackStack(cls.getName());
        transaction.commitAllowingStateLoss();
    }

    private static Fragment newFragment(Class<? extends Fragment> cls, Bundle args) {
        try {
            // Needs a public no-argument constructor; any reflection failure is rethrown as
            // IllegalArgumentException.
            Fragment fragment = cls.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + cls.getName(), e);
        }
    }

    /**
     * 退回一层：本页之下还有页面时弹出本页并返回 true；已是最后一页时返回 false（由宿主处理）。
     */
    @Override
    public boolean onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        // Example: with three entries this pops to two and returns true, and with one it returns
        // false so BaseActivity finishes. popBackStack is queued, not run at once.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            // getContext is null while the page is detached, so call this only while it is
            // attached.
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** 打开本应用的系统设置页（开启通知）。 */
    public void toSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        startActivity(intent);
    }
}
