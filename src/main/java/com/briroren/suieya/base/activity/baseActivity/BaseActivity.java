/*
 * Gives every subclass a location client that writes each fix into public fields, helpers for
 * permission and notification checks, and a back-key rule for pages stacked as fragments.
 * Subclasses must call super.onCreate before reading location, and the client is stopped in
 * onDestroy. Back handling asks the topmost visible page first and only then pops or finishes.
 */
package com.briroren.suieya.base.activity.baseActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.briroren.suieya.base.interface1.HandleBackInterface;

import java.util.List;

/**
 * 旧一代 Activity 的基类：定位（latitude、longitude、city 由定位回调填入），
 * 权限与通知的查询，以及把返回键先交给最上面的页面处理。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * These stay 0, and city stays null, until the first fix arrives, and they keep those values
     * if location never starts.
     */
    public double latitude;
    public double longitude;
    public String city;
    public LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the application context, so the client does not hold this activity.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Each fix overwrites the previous values.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                city = location.getCity();
            }
        });
        // Starts only when both location permissions are already granted; otherwise the client
        // exists but stays idle, and this class does not start it later.
        if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mLocationClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        mLocationClient.stop();
        super.onDestroy();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public LocationClient getmLocationClient() {
        return mLocationClient;
    }

    /**
     * True only when every listed permission is granted; it stops at the first denied one, and an
     * empty list returns true.
     */
    public boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The user's answer arrives later, asynchronously, in onRequestPermissionsResult with this
     * requestCode.
     */
    public void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** 打开本应用的系统设置页（开启通知）。 */
    public void toSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /** 先让最上面显示的页面处理返回（退回一层）；它不处理时退栈，只剩一页时结束。 */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Walks from the last fragment toward the first, so the most recently added visible page
        // decides; once such a page returns false, lower pages are not asked.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && !fragment.isHidden() && fragment instanceof HandleBackInterface) {
                if (((HandleBackInterface) fragment).onBackPressed()) {
                    return;
                }
                break;
            }
        }
        // With only one entry left the activity finishes instead of popping, so the container is
        // never left empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }
}
