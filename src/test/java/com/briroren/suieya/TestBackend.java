/*
 * Lets Robolectric tests talk to a replacement backend and wait until its answers have been
 * handled. server() puts a counting wrapper around RxJava's IO scheduler, once, before it starts
 * BackendServer. From then on CountedScheduler keeps the shared ioTasks count: each task adds one
 * when it is scheduled and takes one away when it ends or is dropped. await() runs the main looper
 * and polls a condition. awaitAnswers() calls await() with a condition that needs OkHttp's
 * dispatcher empty, ioTasks at zero and the main looper idle.
 */
package com.briroren.suieya;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.briroren.suieya.server.BackendServer;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The tests' side of the backend replacement. */
public final class TestBackend {
    /** The newer generation's calls (HttpHelper's subscribeOn(Schedulers.io())) scheduled and not yet ended. */
    private static final AtomicInteger ioTasks = new AtomicInteger();

    private TestBackend() {
    }

    /**
     * Starts the backend replacement once and points both backend settings at it; from then on the
     * IO scheduler's tasks are counted for awaitAnswers.
     */
    public static BackendServer server() {
        // The wrapper is installed only while no handler is registered, so later calls in the same
        // run keep the first wrapper and its count.
        if (RxJavaPlugins.getIoSchedulerHandler() == null) {
            RxJavaPlugins.setIoSchedulerHandler(CountedScheduler::new);
        }
        try {
            // The checked IOException is rethrown unchecked, so callers such as field initialisers
            // and @Before methods need no throws clause.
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
            // Posted main-looper messages run before every check, so an answer that was handed
            // back since the last pass is applied before the condition looks.
            shadowOf(Looper.getMainLooper()).idle();
            // This is reset on every pass, so the final AssertionError carries only the exception
            // from the last check, or null if that check just returned false.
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
                // The 20 ms pause gives the OkHttp and IO threads time to progress, so thirty
                // seconds allow about 1500 checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Waits until every request sent through the older generation's HTTP client (RequestCenter's)
     * or the newer one's (HttpHelper's IO tasks) is answered and the answers have run on the main
     * looper: for answers that change nothing on screen. Both hand their answer to the main looper
     * before they count as ended, so no answer falls between the counts and the looper.
     */
    public static void awaitAnswers() {
        okhttp3.Dispatcher requests;
        try {
            // The client is read from a static field (hence get(null)). If the field is renamed,
            // every caller fails with IllegalStateException.
            java.lang.reflect.Field client = com.briroren.suieya.base.okhttp.CommonOkHttpClient.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            requests = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Every source of work must be zero together. For example, one running call, no queued
        // call and no IO task sum to 1, so the wait goes on, even when the looper is idle.
        await(() -> requests.runningCallsCount() + requests.queuedCallsCount() + ioTasks.get() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The IO scheduler, counting each task from its scheduling to its end (or its disposal before it starts). */
    private static final class CountedScheduler extends Scheduler {
        private final Scheduler io;

        CountedScheduler(Scheduler io) {
            this.io = io;
        }

        @Override
        public Worker createWorker() {
            // Each wrapper worker delegates to its own real worker. tasks keeps the claim flag of
            // every task scheduled on it, so dispose() can release the tasks that never ran.
            Worker worker = io.createWorker();
            // A copy-on-write list lets dispose() iterate while another thread adds to the list.
            // The list is never trimmed and only grows while the worker lives.
            java.util.List<AtomicBoolean> tasks = new java.util.concurrent.CopyOnWriteArrayList<>();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    AtomicBoolean claimed = new AtomicBoolean(); // by its run, or by its disposal before that
                    // The count goes up before the task is handed on, so awaitAnswers never sees
                    // zero between scheduling and start.
                    ioTasks.incrementAndGet();
                    tasks.add(claimed);
                    Disposable task = worker.schedule(() -> {
                        // The claim decides once between running and dropping. Whichever side
                        // flips it first takes the single decrement, and a task whose claim was
                        // dropped first does nothing when it runs.
                        if (claimed.compareAndSet(false, true)) {
                            try {
                                run.run();
                            } finally {
                                // The finally block ends the count even when the task throws.
                                ioTasks.decrementAndGet();
                            }
                        }
                    }, delay, unit);
                    // A task handed to an already disposed RxJava worker never runs, so its count
                    // is released at once.
                    if (worker.isDisposed()) {
                        drop(claimed);
                    }
                    // Disposing cancels the real task and then drops the claim. If the task has
                    // already run, drop finds the flag set and leaves the count alone.
                    return Disposables.fromAction(() -> {
                        task.dispose();
                        drop(claimed);
                    });
                }

                @Override
                public void dispose() {
                    worker.dispose();
                    // This releases every task that has not started. Tasks that ran are already
                    // claimed and are skipped.
                    tasks.forEach(this::drop);
                }

                /** A task disposed before it started ends uncounted. */
                private void drop(AtomicBoolean claimed) {
                    if (claimed.compareAndSet(false, true)) {
                        ioTasks.decrementAndGet();
                    }
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }
}
