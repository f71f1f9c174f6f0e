/*
 * Reads a frame from a remote video with MediaMetadataRetriever and returns it, or null when the
 * source cannot be read.
 */
package com.briroren.suieya.util.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/** The first frame of a video on the network, as a cover image. */
public class VideoImageUtil {

    public static Bitmap getNetVideoBitmap(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The empty header map selects the network form of setDataSource. The call blocks the
            // current thread while data is fetched, so call it off the main thread.
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // release can throw a checked IOException on newer platforms. It is swallowed so
                // that cleanup never hides the returned frame.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
