/*
 * Re-encodes a Bitmap as JPEG, dropping quality from 100 in steps of 10 until the bytes fit in
 * MAX_BYTES or quality reaches 10. It then writes them to a millisecond-named file in the
 * application cache directory. It returns that file, or null when writing fails.
 */
package com.work.xczx.widget;

import android.graphics.Bitmap;

import com.work.xczx.JsbApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：质量压缩到 500KB 以内后写入缓存文件
 */
public class ImageFactory {

    private static final int MAX_BYTES = 500 * 1024;

    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Example: 900KB at quality 100 is retried at 90, 80 and so on. The loop also stops at
        // quality 10, so a result that is still over 500KB is written as it is.
        while (bytes.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            // Each attempt must replace the previous bytes rather than append to them.
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = new File(JsbApplication.getAppContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            // The partly written file is removed, so a null result leaves nothing in the cache.
            file.delete();
            return null;
        }
        return file;
    }
}
