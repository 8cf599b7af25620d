/*
 * Shows a full-screen camera scanner that decodes 17 barcode formats and returns the scanned
 * result to the caller as the "code" extra with RESULT_OK. The scanner view wraps the
 * activity_scan_temp layout. Because of setQrSize, it asks this activity for the detection
 * rectangle, which is measured from scan_window and also starts the scan-line animation. The
 * camera runs only between onResume and onPause, and pausing finishes the screen, so leaving it
 * always closes it.
 */
package com.work.xczx.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afun.zxinglib.ScanView.ZXingScannerViewNew;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ScanTempActivity extends BaseActivity implements
        ZXingScannerViewNew.ResultHandler, ZXingScannerViewNew.QrSize {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.scan_window)
    RelativeLayout scan_window;
    @BindView(R.id.scanner_line)
    ImageView scanner_line;
    private ZXingScannerViewNew scanView;
    @Override
    protected void initUI() {
        scanView = new ZXingScannerViewNew(this);
        // The layout goes into the scanner view before the scanner becomes the window content, so
        // ButterKnife.bind, which searches the decor view, can find the title bar, scan_window and
        // scanner_line.
        scanView.setContentView(R.layout.activity_scan_temp);
        scanView.setQrSize(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(scanView);
        ButterKnife.bind(this);
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("扫码获取编号");
        setupFormats();
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.e("扫一扫返回结果：",rawResult.toString());
        Intent intent=new Intent();
        intent.putExtra("code",rawResult.toString());
        setResult(RESULT_OK,intent);
        finish();
    }


    public void setupFormats() {
        List<BarcodeFormat> formats = new ArrayList<BarcodeFormat>();
        formats.add(BarcodeFormat.AZTEC);
        formats.add(BarcodeFormat.CODABAR);
        formats.add(BarcodeFormat.CODE_39);
        formats.add(BarcodeFormat.CODE_93);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.DATA_MATRIX);
        formats.add(BarcodeFormat.EAN_8);
        formats.add(BarcodeFormat.EAN_13);
        formats.add(BarcodeFormat.ITF);
        formats.add(BarcodeFormat.MAXICODE);
        formats.add(BarcodeFormat.PDF_417);
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.RSS_14);
        formats.add(BarcodeFormat.RSS_EXPANDED);
        formats.add(BarcodeFormat.UPC_A);
        formats.add(BarcodeFormat.UPC_E);
        formats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        // The null check skips registration if the scanner view has not been created yet; initUI
        // calls this only after assigning it.
        if (scanView != null) {
            scanView.setFormats(formats);
        }
    }

    @Override
    public Rect getDetectRect() {
        int topNew = scan_window.getTop() + ((View) scan_window.getParent()).getTop();
        int left = scan_window.getLeft();
        int width = scan_window.getWidth();
        int height = scan_window.getHeight();
        Rect rect = null;
        if (width != 0 && height != 0) {
            rect = new Rect(left, topNew, left + width, topNew + height);
            addLineAnim(rect);
        }
        return rect;
    }
    /**
     * Called on each rectangle query, but the getAnimation check starts the animation once; the
     * line slides down by the rectangle height over 1.5 s and repeats indefinitely (repeat count
     * -1).
     */
    private void addLineAnim(Rect rect) {
        scanner_line.setVisibility(View.VISIBLE);
        if (scanner_line.getAnimation() == null) {
            TranslateAnimation mAnimation = new TranslateAnimation(0f, 0f, 0f, rect.height());
            mAnimation.setDuration(1500);
            mAnimation.setRepeatCount(-1);
            scanner_line.startAnimation(mAnimation);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        if (!verifyClickTime()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }




    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set before the camera starts, so a decode has somewhere to go.
        scanView.setResultHandler(this);
        scanView.startCamera(-1);
        scanView.setFlash(false);
        scanView.setAutoFocus(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanView.stopCamera();
        finish();
    }
}
