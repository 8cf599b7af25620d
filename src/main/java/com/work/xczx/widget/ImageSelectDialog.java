/*
 * Builds a bottom-sheet dialog in code with camera, album and cancel rows. Each action goes
 * through launch, which registers a one-off callback under a fresh key in the host activity's
 * ActivityResultRegistry, starts the request, and unregisters when the result arrives. The camera
 * row first checks the CAMERA permission and, if needed, requests it through the same mechanism
 * before taking a preview photo. Both the camera Bitmap and the album content are written to a new
 * timestamped file under cache/image_select, and its absolute path goes to the listener. Failures
 * show a toast and skip the listener.
 */
package com.work.xczx.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 选择图片的底部对话框："拍照" / "从相册选择" / "取消"。
 * 拍照或选图的结果不需要页面转发 onActivityResult：对话框通过所在 Activity 的
 * ActivityResultRegistry 自己接收结果，把图片存成应用缓存目录（cache/image_select）里的 jpg，
 * 再把文件路径交给 onImageSelectDialogListener.onImageSelectResult(path)。
 * 拿到结果后对话框不会自己关闭，由调用方 dismiss()；取消拍照或选图时不回调。
 */
public class ImageSelectDialog extends Dialog {

    public interface onImageSelectDialogListener {
        void onImageSelectResult(String imagePath);
    }

    private static final String TAG = "ImageSelectDialog";
    /**
     * Static and shared by every dialog instance, so each registration gets a distinct key such as
     * "ImageSelectDialog#3" and two requests never overwrite each other in the registry.
     */
    private static int keyCount;

    private final Activity activity;
    private onImageSelectDialogListener onImageSelectDialogListener;

    /**
     * @param activity 需是 ActivityResultRegistryOwner（AppCompatActivity / ComponentActivity，BaseActivity 即是）
     */
    public ImageSelectDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        // launch casts activity to ActivityResultRegistryOwner; checking here fails at
        // construction instead of on the first tap.
        if (!(activity instanceof ActivityResultRegistryOwner)) {
            throw new IllegalArgumentException("ImageSelectDialog needs a ComponentActivity");
        }
        this.activity = activity;
        setContentView(createContentView());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Anchors the sheet to the bottom edge with full width; its height wraps the three
            // rows and the gap.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnImageSelectDialogListener(onImageSelectDialogListener listener) {
        this.onImageSelectDialogListener = listener;
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));

        root.addView(createItem("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        }));
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#E6E6E6"));
        // The divider is 1 raw pixel high, not 1dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(createItem("从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromAlbum();
            }
        }));
        TextView cancel = createItem("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // createItem already set LinearLayout.LayoutParams on the view, so the cast holds; the
        // same params get an 8dp top margin to separate the cancel row.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cancel.getLayoutParams();
        lp.topMargin = dp(8);
        root.addView(cancel, lp);
        return root;
    }

    private TextView createItem(String text, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        tv.setOnClickListener(listener);
        return tv;
    }

    private int dp(int value) {
        // Converts dp to pixels for the current screen, e.g. 50dp at density 2 gives 100px; the
        // cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    /**
     * 拍照：先要相机权限（清单里声明了 CAMERA，未授权时系统不允许调起相机），再调起相机取回照片
     */
    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera();
            return;
        }
        // The permission result comes back as a Boolean through the same one-off registration used
        // for the camera and album.
        launch(new ActivityResultContracts.RequestPermission(), Manifest.permission.CAMERA, new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean granted) {
                // Checks for null before unboxing, and treats a missing result as a denial.
                if (granted != null && granted) {
                    launchCamera();
                } else {
                    Toast.makeText(activity, "请允许使用相机", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void launchCamera() {
        // TakePicturePreview needs no input and returns a small Bitmap, or null when the user
        // backs out of the camera.
        launch(new ActivityResultContracts.TakePicturePreview(), null, new ActivityResultCallback<Bitmap>() {
            @Override
            public void onActivityResult(Bitmap bitmap) {
                // A cancelled capture produces no toast and no listener call.
                if (bitmap == null) {
                    return;
                }
                File file = newImageFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    // Writes the preview at full JPEG quality into a new cache file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    Log.e(TAG, "save photo", e);
                    Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                deliver(file.getAbsolutePath());
            }
        });
    }

    private void pickFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        launch(new ActivityResultContracts.StartActivityForResult(), intent, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled pick or a result without a content Uri returns silently, like a
                // cancelled capture.
                if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
                    return;
                }
                Uri uri = result.getData().getData();
                File file = newImageFile();
                // Streams the picked content into the cache file in 8KB chunks. SecurityException
                // is caught as well, for providers that refuse read access to the Uri.
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    // openInputStream can return null; turning that into an IOException sends it
                    // down the same failure path as read errors.
                    if (in == null) {
                        throw new IOException("cannot open " + uri);
                    }
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (IOException | SecurityException e) {
                    Log.e(TAG, "copy image " + uri, e);
                    Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                deliver(file.getAbsolutePath());
            }
        });
    }

    /**
     * 注册一次性的结果回调并发起请求；结果到达（或发起失败）后注销
     */
    private <I, O> void launch(ActivityResultContract<I, O> contract, I input, final ActivityResultCallback<O> callback) {
        // The inner callback is created before the launcher exists, so it reads the launcher
        // through this one-element array, which is filled in right after register returns.
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        // This register overload takes no LifecycleOwner, so the registration stays until
        // unregister is called. That is why the callback and the failure branch both unregister
        // it.
        ActivityResultLauncher<I> launcher = ((ActivityResultRegistryOwner) activity).getActivityResultRegistry()
                .register(TAG + "#" + (keyCount++), contract, new ActivityResultCallback<O>() {
                    @Override
                    public void onActivityResult(O result) {
                        // Unregisters before calling through, so the key is released even if the
                        // caller's callback throws.
                        if (holder[0] != null) {
                            holder[0].unregister();
                        }
                        callback.onActivityResult(result);
                    }
                });
        holder[0] = launcher;
        try {
            // Starting the request throws ActivityNotFoundException when no installed app handles
            // it. The registration is then removed, because no result will ever arrive to remove
            // it.
            launcher.launch(input);
        } catch (ActivityNotFoundException e) {
            launcher.unregister();
            Toast.makeText(activity, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Without a listener the result is dropped, but the saved file stays in the cache directory.
     */
    private void deliver(String path) {
        if (onImageSelectDialogListener != null) {
            onImageSelectDialogListener.onImageSelectResult(path);
        }
    }

    private File newImageFile() {
        File dir = new File(activity.getCacheDir(), "image_select");
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the directory cannot be made, opening the
            // output stream fails and takes the toast path.
            dir.mkdirs();
        }
        // A millisecond timestamp keeps names distinct between calls. Locale.CHINA fixes the digit
        // format whatever the device locale.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".jpg";
        return new File(dir, name);
    }
}
