/*
 * Decodes image files to bitmaps, optionally subsampled, recompresses a bitmap as JPEG until it
 * fits within MAX_SIZE_KB, and writes bitmaps to files as full-quality JPEG.
 */
package com.briroren.suieya.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件的读取、压缩（不超过约 300KB）与保存。
 */
public class ImageUtil {

    private static final int MAX_SIZE_KB = 300;

    public static Bitmap filePathToBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** 按 inSampleSize 缩小读取。 */
    public static Bitmap filePathToBitmap(String path, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 逐步降低 JPEG 质量，直到不超过 300KB。 */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is compared in whole kilobytes after integer division, and quality stops at 10;
        // from 100 the loop tries 90, 80 and so on, so a very large image can still exceed 300KB
        // when the loop ends.
        while (out.toByteArray().length / 1024 > MAX_SIZE_KB && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The returned bitmap is decoded again from the JPEG bytes, so it carries the compression
        // loss.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }

    public static void saveBitmapFile(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
