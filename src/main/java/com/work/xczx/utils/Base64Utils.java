/*
 * Saves a Bitmap as a JPEG file at quality 90 and returns false for a null bitmap or any I/O
 * failure.
 */
package com.work.xczx.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class Base64Utils {

    /**
     * 把图片以 JPEG 写到 path，成功返回 true
     */
    public static boolean Base64ToImage(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        // try-with-resources closes the stream even when compress fails. An existing file at path
        // is overwritten.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // compress reports failure by returning false rather than throwing, and that value is
            // returned as is.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
