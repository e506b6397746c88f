/*
 * Bitmap helpers that give the pixel memory size in KB and re-encode a bitmap as JPEG into an
 * in-memory stream.
 */
package com.ralsaria.wzc.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 图片工具.
 */
public class ImageUtils {

    /**
     * Memory size of the bitmap's pixels in KB.
     */
    public static int getBitmapSize(Bitmap bitmap) {
        // Integer division rounds down: a 100x100 ARGB_8888 bitmap has 40000 bytes, which gives
        // 39.
        return bitmap.getByteCount() / 1024;
    }

    /**
     * The bitmap as a JPEG stream.
     */
    public static InputStream bitmapToInputStream(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail. JPEG has no alpha channel, so transparency is lost.
        // The whole image is held in memory twice: once in the buffer and once in the copy that
        // toByteArray makes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
