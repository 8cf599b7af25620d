// Stand-in for com.afun.zxinglib (camera scanner and QR utilities), not served by any registry: a small working
// replacement over ZXing core 3.3.3. QRCodeUtils: encodes a text as a black-on-white QR bitmap, and draws a logo in the
// middle of one.
package com.afun.zxinglib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtils {

    private QRCodeUtils() {
    }

    /** A width x height QR code of content (UTF-8, error correction H so a logo may cover its middle); null if it can't be made. */
    public static Bitmap generateBitmap(String content, int width, int height) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            Log.e("QRCodeUtils", "cannot encode " + content, e);
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            for (int x = 0; x < w; x++) {
                pixels[row + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** A copy of src with logo scaled to a fifth of its width drawn in the centre; src itself if either is missing. */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null || logo == null) {
            return src;
        }
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int logoW = logo.getWidth();
        int logoH = logo.getHeight();
        if (srcW == 0 || srcH == 0 || logoW == 0 || logoH == 0) {
            return src;
        }
        float scale = srcW / 5f / logoW;
        float dw = logoW * scale;
        float dh = logoH * scale;
        float left = (srcW - dw) / 2f;
        float top = (srcH - dh) / 2f;
        Bitmap out = Bitmap.createBitmap(srcW, srcH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(logo, null, new RectF(left, top, left + dw, top + dh), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
