/*
 * Static image helpers: downscaling local files by sample size, fetching bitmaps and files over
 * HTTP, drawing text or a logo onto bitmap copies, and saving a bitmap to the app's pictures
 * directory and the system gallery. Network calls share DOWNLOAD_TIMEOUT. getFile always hands its
 * download to onWorkerThread, and getImageFromNetwork does so on the main thread; the caller then
 * blocks until the worker ends or twice the timeout passes. Compression and downloads write a
 * ".tmp" file first and rename it into place only after a complete write.
 */
package com.work.xczx.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.text.TextUtils;

import com.work.xczx.JsbApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * 图片处理工具
 */
public class ImgUtils {

    /**
     * Upper bound in pixels for the longer side in compressImageBit.
     */
    private static final int MAX_SIDE = 1280;
    /**
     * Milliseconds for both connect and read timeouts; onWorkerThread waits at most twice this, 30
     * seconds.
     */
    private static final int DOWNLOAD_TIMEOUT = 15000;

    /**
     * 按比例缩小图片，长边不超过 1280 像素
     */
    public static Bitmap compressImageBit(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills in the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side fits. For a 4000x3000 photo, 4000/2=2000 is
        // still over the limit and 4000/4=1000 is not, so the sample is 4 and the result about
        // 1000x750. If the file can't be decoded, outWidth is -1, the loop never runs and the
        // second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按比例缩小 src 图片写到 dst（可以是同一个文件），缩到长宽不小于 width×height 的最小尺寸，JPEG 质量 80。
     * 返回 dst；src 不是可解码的图片时返回 null（调用方继续用原图）。
     */
    public static String compressScale(String srcPath, String dstPath, int width, int height) throws FileNotFoundException {
        // A missing or non-file path throws, while an existing file that is not an image returns
        // null below.
        if (TextUtils.isEmpty(srcPath) || !new File(srcPath).isFile()) {
            throw new FileNotFoundException(srcPath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        // Bounds stay -1 or 0 when the file is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Stops before either side would drop below the target, so the result is at least
        // width×height. A 4000x3000 source with target 800x600 goes to sample 2 (2000x1500) and 4
        // (1000x750), but not 8, since 4000/8=500 < 800.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        // 先写临时文件再改名，src 和 dst 相同时压缩失败也不会毁掉原图
        File tmp = new File(dstPath + ".tmp");
        // Opening the stream can throw FileNotFoundException, which this method declares.
        FileOutputStream out = new FileOutputStream(tmp);
        boolean written;
        try {
            // The boolean from compress is checked only after the stream is closed and the bitmap
            // recycled, which happen on every path.
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bitmap.recycle();
        }
        // dst is replaced only after a full write; if compressing or renaming fails, the temp file
        // is removed and null is returned, as for an undecodable source.
        if (!written || !tmp.renameTo(new File(dstPath))) {
            tmp.delete();
            return null;
        }
        return dstPath;
    }

    /**
     * 文件大小，如 "356.20KB"；路径为空或文件不存在时为 "0B"
     */
    public static String getFileSize(String path) {
        // File.length() is 0 for a missing file, which gives "0B".
        long size = TextUtils.isEmpty(path) ? 0 : new File(path).length();
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps a dot as the decimal separator: 364749 bytes / 1024 gives
            // "356.20KB".
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        } else {
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        }
    }

    /**
     * 下载网络图片（在子线程调用）
     */
    public static Bitmap getBitMBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(DOWNLOAD_TIMEOUT);
            conn.setReadTimeout(DOWNLOAD_TIMEOUT);
            InputStream in = conn.getInputStream();
            try {
                // Returns null when the body is not a decodable image; an IOException while
                // connecting or reading also leads to null.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Disconnecting in finally releases the connection whether decoding succeeded or not.
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * 下载网络图片转成 Drawable（给 Html.ImageGetter 用，在子线程调用；在主线程调用时另起线程下载并等它结束）。
     * 已设好 bounds：原图大小，比屏幕宽时按比例缩到屏幕宽。地址为空或下载、解码失败时返回 null。
     */
    public static Drawable getImageFromNetwork(final String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Bitmap bitmap;
        // onWorkerThread bounds the wait, so on the main thread a slow download gives null after
        // 30 seconds.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            bitmap = onWorkerThread(new Callable<Bitmap>() {
                @Override
                public Bitmap call() {
                    return getBitMBitmap(url);
                }
            });
        } else {
            bitmap = getBitMBitmap(url);
        }
        if (bitmap == null) {
            return null;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Scales to screen width and keeps the aspect ratio: a 2160x1000 image on a 1080 px wide
        // screen gets bounds 1080x500.
        if (maxWidth > 0 && width > maxWidth) {
            height = Math.round(height * (float) maxWidth / width);
            width = maxWidth;
        }
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /**
     * 海报底部写上推广人的名字、手机号和邀请码
     */
    public static Bitmap mergeBitmap(Bitmap bg, String name, String mobile, String partnerNo) {
        if (bg == null) {
            return null;
        }
        // Draws on a mutable ARGB_8888 copy, so bg itself is left unchanged.
        Bitmap result = bg.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(12, result.getWidth() / 24f));
        float x = result.getWidth() / 20f;
        float line = paint.getTextSize() * 1.5f;
        // The first of three baselines sits 2.5 line heights above the bottom, so the third ends
        // half a line (22.5 px in the example above) above the edge.
        float y = result.getHeight() - line * 2.5f;
        canvas.drawText(name, x, y, paint);
        canvas.drawText(mobile, x, y + line, paint);
        canvas.drawText("邀请码：" + partnerNo, x, y + line * 2, paint);
        return result;
    }

    /**
     * 在图片中间画上 logo（宽为图片的 1/6）
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        // Missing inputs or a zero-width logo return src itself, not a copy.
        if (src == null || logo == null || logo.getWidth() == 0) {
            return src;
        }
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        // The logo is stretched into a centred square a sixth of the width wide: on a 600x600
        // image, from (250,250) to (350,350).
        int size = result.getWidth() / 6;
        int left = (result.getWidth() - size) / 2;
        int top = (result.getHeight() - size) / 2;
        new Canvas(result).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        return result;
    }

    /**
     * 保存到相册目录，返回文件路径；失败返回 null
     */
    public static String saveImageToGallery2(Context context, Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        // getExternalFilesDir returns null when shared storage is unavailable; the fallback is a
        // folder in internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        // The file name carries the current time in milliseconds, so separate saves get separate
        // files.
        File file = new File(dir, "xczx_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The gallery copy is written separately through MediaStore; if that fails, the returned
        // path is unaffected.
        addToGallery(context, bmp, file.getName());
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }

    /**
     * 通过 MediaStore 写入系统相册的 Pictures 目录
     */
    private static void addToGallery(Context context, Bitmap bmp, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The RELATIVE_PATH column exists only from API 29 (Android 10), so it is set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        try {
            // insert returns null when no row can be created; nothing is written then.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (uri != null) {
                // Removes the entry created by insert when writing fails, so no empty image
                // remains in the gallery.
                resolver.delete(uri, null, null);
            }
        }
    }

    /**
     * 图片地址转成本地文件：本地路径直接返回；http(s) 地址（重新编辑时服务器返回的已传图片）
     * 下载到缓存目录后返回，这样再次提交时能作为文件重新上传。
     * 地址为空、为 "null"、本地文件不存在或下载失败时返回 null（表单会要求重新上传）。
     */
    public static File getFile(final String path) {
        if (TextUtils.isEmpty(path) || "null".equals(path)) {
            return null;
        }
        if (!path.startsWith("http://") && !path.startsWith("https://")) {
            File file = new File(path);
            return file.isFile() ? file : null;
        }
        // Uses the application's cache dir when its static context is set, else the JVM temp
        // directory; downloads go under img_download.
        File dir = new File(JsbApplication.context != null ? JsbApplication.context.getCacheDir()
                : new File(System.getProperty("java.io.tmpdir")), "img_download");
        dir.mkdirs();
        // The same URL always maps to the same file name: its hashCode in hex plus the extension,
        // so a later download replaces the earlier file.
        final File target = new File(dir, Integer.toHexString(path.hashCode()) + getExtension(path));
        // The download always runs on a worker thread and this thread waits for it; a failure or
        // timeout leaves done as false or null.
        Boolean done = onWorkerThread(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return download(path, target);
            }
        });
        return Boolean.TRUE.equals(done) ? target : null;
    }

    /**
     * 主线程不能访问网络：在子线程执行，这里等它结束（最多两倍下载超时）；超时或被打断时返回 null
     */
    @SuppressWarnings("unchecked")
    private static <T> T onWorkerThread(final Callable<T> work) {
        // A one-element array lets the anonymous Runnable store a result in a final variable that
        // is read after join.
        final Object[] result = new Object[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Exceptions from the task are logged and leave the result null.
                    result[0] = work.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            // If the worker is still running after 30 s, it keeps going in the background and the
            // value read below is null unless it has already been stored.
            thread.join(DOWNLOAD_TIMEOUT * 2);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interruption.
            Thread.currentThread().interrupt();
        }
        return (T) result[0];
    }

    private static String getExtension(String url) {
        // Keeps an extension of at most four characters after the dot, lowercased: "a.PNG" gives
        // ".png" and "photo.jpeg?x=1" gives ".jpeg" (the query is not part of the path). No dot,
        // or a longer tail, gives ".jpg".
        String name = Uri.parse(url).getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot < 0 || name.length() - dot > 5) {
            return ".jpg";
        }
        return name.substring(dot).toLowerCase(Locale.US);
    }

    private static boolean download(String url, File target) {
        // Streams into a sibling .tmp file and renames it onto target only after a complete,
        // non-empty body.
        File tmp = new File(target.getPath() + ".tmp");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(DOWNLOAD_TIMEOUT);
            conn.setReadTimeout(DOWNLOAD_TIMEOUT);
            // Only 200 counts as success; any other status returns false before anything is
            // written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            long total = 0;
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    total += len;
                }
            } finally {
                out.close();
                in.close();
            }
            // An empty body counts as a failed download.
            if (total == 0 || !tmp.renameTo(target)) {
                tmp.delete();
                return false;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A transfer that breaks off leaves a partial .tmp, which is removed here.
            tmp.delete();
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
