/*
 * Robolectric's Application for the tests: it switches ButterKnife's click debouncing back on,
 * then starts the app as usual.
 */
package com.briroren.suieya.app;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The Application Robolectric starts for each test (it looks for Test + the manifest's class):
 * App, with ButterKnife's click debouncing turned on again. That flag is turned back on by a
 * message on the main looper, which a test ending right after a click leaves unrun.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver is null. If the field is missing, the
            // application start fails with IllegalStateException.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
