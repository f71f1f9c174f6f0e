/*
 * Opens the photo viewer, the video player and a test page through Robolectric and checks what
 * each shows and how it reacts to taps. The photo test passes its data in an "all_value" bundle.
 * The video test registers a fake frame for its address before the activity starts, so the
 * thumbnail can be checked.
 */
package com.briroren.suieya.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.briroren.suieya.R;
import com.briroren.suieya.models.entity.user.BannerEntity;
import com.briroren.suieya.ui.activity.photo.PhotoDetailActivity;
import com.briroren.suieya.ui.activity.play.VideoActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.HashMap;

/** The photo viewer, the video player and the test page. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    @Test
    public void photoViewerOpensAtTheTappedPhoto() {
        Bundle extras = new Bundle();
        extras.putInt("record_index", 1);
        extras.putString("record_photo_text", "术后第三天");
        // record_index 1 selects the second of the three comma-separated paths, r1/b.jpg.
        extras.putString("record_value", "r1/a.jpg,r1/b.jpg,r1/c.jpg");
        PhotoDetailActivity screen = Robolectric.buildActivity(PhotoDetailActivity.class,
                new Intent().putExtra("all_value", extras)).setup().get();
        assertEquals("术后第三天", ((TextView) screen.findViewById(R.id.tv_text)).getText().toString());
        Banner banner = screen.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        // The looping banner's current item counts a leading extra page, so subtracting one gives
        // the data index: item 2 gives index 1, which is b.jpg.
        BannerEntity shown = (BannerEntity) banner.getAdapter().getData(banner.getCurrentItem() - 1);
        // Each path is joined to the image base address.
        assertEquals("http://images.example/photos/r1/b.jpg", shown.imageUrl);
        screen.findViewById(R.id.img_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void videoPlayerShowsTheVideosFrameAndTurns() {
        // the sample video's address points at this machine; its 8x6 frame is Robolectric's
        String url = "http://127.0.0.1/sample.mp4";
        // The player's address is set through this system property before the activity is built.
        System.setProperty("suieya.video.url", url);
        Bitmap frame = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        // Registers this 8x6 bitmap as the frame at time 1 for the address. A thumbnail 6 pixels
        // high therefore shows it came from this frame.
        ShadowMediaMetadataRetriever.addFrame(url, new HashMap<>(), 1, frame);
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class).setup().get();
        StandardGSYVideoPlayer player = screen.findViewById(R.id.detail_player);
        assertEquals("测试视频", player.getTitleTextView().getText().toString());
        assertEquals(View.VISIBLE, player.getBackButton().getVisibility());
        ImageView thumb = (ImageView) player.getThumbImageView();
        com.briroren.suieya.TestBackend.await(() -> thumb.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumb.getDrawable()).getBitmap().getHeight() == 6);

        player.getFullscreenButton().performClick();
        // The fullscreen button turns the activity to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        player.getBackButton().performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void testPageTogglesItsTextAndStartsTheRocket() {
        Main2Activity screen = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_doctor_name);
        name.performClick();
        assertTrue(name.getText().toString().startsWith("wang-doctor XML"));
        // Idling between taps lets work posted by the first tap finish. The first tap appends text
        // after "wang-doctor XML" and the second restores plain "wang-doctor".
        shadowOf(Looper.getMainLooper()).idle();
        name.performClick();
        assertEquals("wang-doctor", name.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        ImageView rocket = screen.findViewById(R.id.iv_rocket_image);
        rocket.performClick();
        // After the tap, the rocket's background animation is running.
        assertTrue(((AnimationDrawable) rocket.getBackground()).isRunning());
    }
}
