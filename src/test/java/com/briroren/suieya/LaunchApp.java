/*
 * Walks the app's first screens headlessly. Each started activity is built, idled, printed and
 * screenshotted, then the next started intent is followed. show, snap and dump run in that order
 * for each screen, and screenshots go under target/screenshots.
 */
package com.briroren.suieya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briroren.suieya.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start example, not a unit test (mvn -q -Prun test): starts the backend replacement, launches
 * the manifest's launcher activity under Robolectric, prints its view tree with the texts and saves
 * a screenshot; then agrees to the terms, follows the activities that the app starts, and does the
 * same for the screen it arrives at (the login screen on a first run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage sets an explicit component, which show later needs to load the
        // class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        }
        Activity activity = show(intent);
        View confirm = activity.findViewById(R.id.tv_confirm);
        // With no confirm button on the first screen, or a hidden one, the walk stops there.
        if (confirm == null || !confirm.isShown()) {
            return;
        }
        // The cast assumes tv_confirm is a TextView, or a subclass such as Button.
        System.out.println("[app] tap \"" + ((TextView) confirm).getText() + "\"");
        confirm.performClick();
        // activity is reassigned each round, so the next started intent is always read from the
        // newest screen. The loop ends when no further start is recorded.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = show(intent);
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the lifecycle through resume, and visible attaches the window so that the
        // views get laid out and can be drawn.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // This runs only tasks due within one second of fake time. A splash screen that waits
        // longer would not move on here.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A screen that finished during setup or idling, such as one that forwards straight to
        // another, is reported without a screenshot.
        if (activity.isFinishing()) {
            System.out.println("[app] " + cls.getName() + " went on");
            return activity;
        }
        System.out.println("[app] started " + cls.getName() + ", screenshot " + snap(activity, cls.getSimpleName()));
        dump(activity.getWindow().getDecorView(), "");
        return activity;
    }

    private static String snap(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // The fallbacks match the configured screen: 360×640 dp at xhdpi (2×) is 720×1280 px.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        // Only a window never laid out is measured and laid out here. A laid-out one is drawn at
        // its real size.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        // Files are named by simple class name, so a screen shown twice overwrites its earlier
        // screenshot.
        File out = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out.getPath();
    }

    private static void dump(View view, String indent) {
        // INVISIBLE and GONE views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids ≤ 0 include NO_ID (-1), and such views print with no id.
        String id = view.getId() > 0 ? " #" + idName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("[app] " + indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // Ids that are not resources, such as generated ones, print as their number.
            return String.valueOf(view.getId());
        }
    }
}
