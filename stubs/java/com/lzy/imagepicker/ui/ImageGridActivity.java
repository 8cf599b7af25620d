// Stand-in for ImagePicker (com.lzy.imagepicker), not served by any registry: a small working replacement.
// ImageGridActivity: shows no grid of its own; it asks the system picker (ACTION_GET_CONTENT, image/*) for one image,
// turns the answer into a local file (a file:// Uri as it is, any other Uri copied into cacheDir/imagepicker), and answers
// its caller with resultCode 1004 and "extra_result_items" = ArrayList<ImageItem> holding that file. Cancelled: RESULT_CANCELED.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {

    private static final String TAG = "ImageGridActivity";
    /** ImagePicker's result code for a picked list. */
    private static final int RESULT_CODE_ITEMS = 1004;
    /** ImagePicker's extra with the picked ArrayList<ImageItem>. */
    private static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the system picker is already open
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no image picker", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = toFile(data.getData());
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(new ImageItem(path));
            setResult(RESULT_CODE_ITEMS, new Intent().putExtra(EXTRA_RESULT_ITEMS, items));
        }
        finish();
    }

    /** A local file for the picked Uri: a file:// path as it is, anything else copied into the cache. Null if unreadable. */
    private String toFile(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return file.canRead() ? file.getAbsolutePath() : null;
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        if (TextUtils.isEmpty(ext)) {
            ext = "jpg";
        }
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "." + ext);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot read " + uri, e);
            out.delete();
            return null;
        }
        return out.getAbsolutePath();
    }
}
