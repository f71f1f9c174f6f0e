/*
 * Starts a logged-in doctor's home against the replacement backend, then opens pages over it: an
 * article from the home list, a WebView page with no address, and the photo viewer. The top
 * fragment is read from the support FragmentManager's list to check where the back action lands.
 * The shadow WebView's clients and bridge are called directly to act as the page.
 */
package com.briroren.suieya.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.TestBackend;
import com.briroren.suieya.doctor.DoctorActivity;
import com.briroren.suieya.doctor.mianView.DoctorHomeFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Web pages (an article opened from the doctor's home) and the full-screen image viewer. */
@RunWith(RobolectricTestRunner.class)
public class WebAndPhotoFragmentTest {
    private DoctorActivity activity;
    private String article;

    @Before
    public void startDoctorHome() {
        // The expected URL is the first seeded article's clickUrl. Reading it here also starts the
        // backend before the home screen asks it.
        article = TestBackend.server().table("articles").getJSONObject(0).getString("clickUrl");
        RuntimeEnvironment.getApplication().getSharedPreferences("user_data", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putInt("currentIdentity", 2).putString("userId", "d1")
                .putString("token", "t1").putBoolean("isHintNotification", false).commit();
        activity = Robolectric.buildActivity(DoctorActivity.class).setup().get();
    }

    /** ButterKnife's click debouncing turns clicks on again from the main looper: let it, for the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the last fragment in the manager's list, which is the one shown on top. It throws if
     * the list is empty.
     */
    private Object top() {
        java.util.List<android.support.v4.app.Fragment> all = activity.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    @Test
    public void articleOpensAsAWebPageWithItsTitleBridgeAndShare() throws Exception {
        android.support.v7.widget.RecyclerView home = activity.findViewById(R.id.recyclerView_home_fragment);
        // Until the article row is bound, findViewById may return null and the check throws. await
        // counts that as not yet met.
        TestBackend.await(() -> {
            home.scrollToPosition(home.getAdapter().getItemCount() - 1); // the articles come last
            // the row is there before the home's answer; its click is bound with the answer
            return activity.findViewById(R.id.news01_home_fragment).hasOnClickListeners();
        });
        activity.findViewById(R.id.news01_home_fragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = activity.findViewById(R.id.webView_fragment);
        ShadowWebView page = shadowOf(web);
        assertEquals(article, page.getLastLoadedUrl());

        // The title callback is called directly, as if the page had reported its title, and the
        // fragment copies the title into its title bar.
        page.getWebChromeClient().onReceivedTitle(web, "健康文章1");
        assertEquals("健康文章1", ((TextView) activity.findViewById(R.id.title_webFragment)).getText().toString());
        // When the page finishes, the fragment loads a javascript: URL that passes in the stored
        // userId d1 and token t1.
        page.getWebViewClient().onPageFinished(web, article);
        assertEquals("javascript: getUserId('d1','t1')", page.getLastLoadedUrl());

        activity.findViewById(R.id.saveButton_webFragment).performClick();
        // Picking QQ in the share dialog shows a toast instead of sharing, because QQ is not
        // logged in.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_qq_view).performClick();
        assertEquals("QQ未登录", ShadowToast.getTextOfLatestToast());

        // the page's back button calls the bridge on the WebView's own thread
        Object bridge = page.getJavascriptInterface("jsObj");
        // The bridge is called from another thread and joined. The following idle runs whatever
        // the bridge posted to the main looper, which pops back to DoctorHomeFragment.
        Thread js = new Thread(() -> ((WebFragment.JsInterface) bridge).onBackPressed());
        js.start();
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof DoctorHomeFragment);
    }

    @Test
    public void webPageWithoutAddressSaysSo() {
        // The empty Bundle carries no address, which gives the "网页地址为空" toast.
        WebFragment.startFragment(R.id.frameLayout_activity, WebFragment.class, new Bundle(),
                activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网页地址为空", ShadowToast.getTextOfLatestToast());
        // Waits out the requests the doctor's home started, so they end before this test does.
        TestBackend.awaitAnswers();
    }

    @Test
    public void photoViewerPagesThroughTheImagesWithACounter() {
        Bundle args = new Bundle();
        args.putStringArrayList("listData", new ArrayList<>(Arrays.asList("file:/a.png", "file:/b.png", "file:/c.png")));
        // With position 1 of three images, the counter shows position + 1 over the count: "2/3".
        args.putInt("position", 1);
        PhotoViewPagerFragment.startFragment(R.id.frameLayout_activity, PhotoViewPagerFragment.class, args,
                activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        TextView counter = activity.findViewById(R.id.subscript);
        assertEquals("2/3", counter.getText().toString());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("3/3", counter.getText().toString());

        activity.findViewById(R.id.backKey).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof DoctorHomeFragment);
    }
}
