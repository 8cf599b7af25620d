// Stand-in for com.afun.zxinglib (camera scanner and QR utilities), not served by any registry: a small working
// replacement over android.hardware.Camera and ZXing core 3.3.3. ZXingScannerViewNew: a FrameLayout with a camera preview
// (SurfaceView) under the caller's overlay layout. startCamera opens the camera (none on the device: the view stays an
// overlay and reports nothing); each preview frame's luminance, turned as the screen shows it, is decoded on a worker
// thread with MultiFormatReader limited to setFormats(...), first inside QrSize.getDetectRect() then on the whole frame;
// the first result goes to the ResultHandler on the main thread, once per startCamera.
package com.afun.zxinglib.ScanView;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class ZXingScannerViewNew extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "ZXingScannerViewNew";

    /** Gets the decoded code. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    /** The scan window, in this view's coordinates; null while not laid out. */
    public interface QrSize {
        Rect getDetectRect();
    }

    private final SurfaceView preview;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResultHandler resultHandler;
    private QrSize qrSize;

    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    private int displayOrientation;
    private boolean surfaceReady;
    private boolean flash;
    private boolean autoFocus = true;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private volatile boolean decoding;
    private boolean delivered;

    public ZXingScannerViewNew(Context context) {
        super(context);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFormats(null);
    }

    /** Inflates the overlay layout on top of the preview. */
    public void setContentView(int layoutResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
    }

    public void setQrSize(QrSize qrSize) {
        this.qrSize = qrSize;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Formats to look for; null or empty means every format ZXing reads. */
    public void setFormats(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> possible = formats == null || formats.isEmpty()
                ? new ArrayList<>(Arrays.asList(BarcodeFormat.values())) : new ArrayList<>(formats);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        synchronized (reader) {
            reader.setHints(hints);
        }
    }

    /** Opens camera cameraId (-1: the first back camera) and starts decoding its preview. */
    public void startCamera(int cameraId) {
        if (camera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            Log.w(TAG, "no camera on this device");
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = cameraId;
        if (id < 0 || id >= count) {
            id = 0;
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    id = i;
                    break;
                }
            }
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open camera " + id, e);
            camera = null;
            return;
        }
        Camera.getCameraInfo(id, info);
        displayOrientation = orientation(info);
        camera.setDisplayOrientation(displayOrientation);
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size == null ? 0 : size.width;
        previewHeight = size == null ? 0 : size.height;
        applyParameters();
        delivered = false;
        decoding = false;
        decodeThread = new HandlerThread("zxing-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        camera.setPreviewCallback(this);
        if (surfaceReady) {
            startPreview();
        }
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
        applyParameters();
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        applyParameters();
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
        if (decodeThread != null) {
            decodeThread.quitSafely();
            decodeThread = null;
            decodeHandler = null;
        }
        decoding = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCamera();
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** Runs on the thread that opened the camera (the main thread): crops by the detect rect and hands the frame over. */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        final Handler worker = decodeHandler;
        if (delivered || decoding || resultHandler == null || worker == null || data == null
                || previewWidth <= 0 || previewHeight <= 0 || data.length < previewWidth * previewHeight) {
            return;
        }
        final int deg = displayOrientation;
        final int w = previewWidth;
        final int h = previewHeight;
        final int rw = deg % 180 == 0 ? w : h;
        final int rh = deg % 180 == 0 ? h : w;
        Rect window = qrSize == null ? null : qrSize.getDetectRect();
        final Rect crop = cropInFrame(window, rw, rh);
        decoding = true;
        worker.post(new Runnable() {
            @Override
            public void run() {
                byte[] y = rotate(data, w, h, deg);
                Result result = null;
                if (crop != null) {
                    result = decode(new PlanarYUVLuminanceSource(y, rw, rh, crop.left, crop.top,
                            crop.width(), crop.height(), false));
                }
                if (result == null) {
                    result = decode(new PlanarYUVLuminanceSource(y, rw, rh, 0, 0, rw, rh, false));
                }
                decoding = false;
                if (result != null) {
                    final Result found = result;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver(found);
                        }
                    });
                }
            }
        });
    }

    private void deliver(Result result) {
        if (delivered || camera == null || resultHandler == null) {
            return;
        }
        delivered = true;
        resultHandler.handleResult(result);
    }

    private Result decode(LuminanceSource source) {
        synchronized (reader) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                return null;
            } finally {
                reader.reset();
            }
        }
    }

    /** The view's scan window scaled onto the (turned) frame, or null if there is none. */
    private Rect cropInFrame(Rect window, int rw, int rh) {
        int vw = getWidth();
        int vh = getHeight();
        if (window == null || vw <= 0 || vh <= 0) {
            return null;
        }
        Rect r = new Rect(window.left * rw / vw, window.top * rh / vh, window.right * rw / vw, window.bottom * rh / vh);
        if (!r.intersect(0, 0, rw, rh) || r.width() <= 0 || r.height() <= 0) {
            return null;
        }
        return r;
    }

    /** The luminance plane of a w x h NV21 frame turned clockwise by deg (0, 90, 180, 270), as the screen shows it. */
    private static byte[] rotate(byte[] yuv, int w, int h, int deg) {
        if (deg == 0) {
            return yuv;
        }
        byte[] out = new byte[w * h];
        for (int j = 0; j < h; j++) {
            int row = j * w;
            for (int i = 0; i < w; i++) {
                byte v = yuv[row + i];
                if (deg == 90) {
                    out[i * h + (h - 1 - j)] = v;
                } else if (deg == 180) {
                    out[(h - 1 - j) * w + (w - 1 - i)] = v;
                } else {
                    out[(w - 1 - i) * h + j] = v;
                }
            }
        }
        return out;
    }

    private int orientation(Camera.CameraInfo info) {
        int degrees = 0;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90: degrees = 90; break;
                case Surface.ROTATION_180: degrees = 180; break;
                case Surface.ROTATION_270: degrees = 270; break;
                default: break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "cannot start the preview", e);
        }
    }

    private void applyParameters() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters p = camera.getParameters();
            List<String> flashModes = p.getSupportedFlashModes();
            String flashMode = flash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (flashModes != null && flashModes.contains(flashMode)) {
                p.setFlashMode(flashMode);
            }
            List<String> focusModes = p.getSupportedFocusModes();
            if (focusModes != null) {
                if (autoFocus && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (autoFocus && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    p.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                } else if (!autoFocus && focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                    p.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                }
            }
            camera.setParameters(p);
        } catch (RuntimeException e) {
            Log.w(TAG, "camera parameters not applied", e);
        }
    }
}
