package com.briroren.suieya;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.briroren.suieya.server.BackendServer;

import java.util.function.BooleanSupplier;

/** The tests' side of the backend replacement. */
public final class TestBackend {
    private TestBackend() {
    }

    /** Starts the backend replacement once and points both backend settings at it. */
    public static BackendServer server() {
        try {
            return BackendServer.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds: answers come back from OkHttp's threads and
     * are handed to the main thread. A condition that throws (a view looked up while its screen
     * changes) is not met yet. Fails after thirty seconds (the machines are shared and slow),
     * with the condition's last exception.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException last = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s", last);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Waits until every request sent through the older generation's HTTP client (RequestCenter's)
     * is answered and the answers have run on the main looper: for answers that change nothing on
     * screen.
     */
    public static void awaitAnswers() {
        okhttp3.Dispatcher requests;
        try {
            java.lang.reflect.Field client = com.briroren.suieya.base.okhttp.CommonOkHttpClient.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            requests = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        await(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
