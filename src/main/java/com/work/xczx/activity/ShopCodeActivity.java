/*
 * Shows a shop code both as text and as a 400 by 400 QR image of a scan URL built from that code,
 * and saves the visible card to the gallery. initData reads the code extra, builds the URL and
 * encodes it with createQRImage. The save button renders the rl layout into a bitmap with
 * loadBitmapFromView and hands it to ImgUtils. Save success is judged only by whether the returned
 * string is empty.
 */
package com.work.xczx.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.work.xczx.R;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.common.LogUtils;
import com.work.xczx.utils.ImgUtils;

import java.util.Hashtable;

/**
 * 店铺二维码
 */
public class ShopCodeActivity extends BaseActivity {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.code_tv)
    TextView code_tv;
    @BindView(R.id.code_iv)
    ImageView code_iv;
    @BindView(R.id.save_btn)
    Button save_btn;
    private String url = null;

    private String code;
    private String codeUrl;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_code);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("店铺二维码");
    }

    @Override
    protected void initData() {
        code = getIntent().getStringExtra("code");
        code_tv.setText(code);
        // If the extra is absent, string concatenation appends the text "null", so a QR image is
        // still produced.
        codeUrl = "https://scan.qrcode.example/" + code;
        // A null result from createQRImage leaves code_iv with no image.
        Bitmap bmp = createQRImage(codeUrl, 400, 400);
        code_iv.setImageBitmap(bmp);
        LogUtils.e("wxf", "====code=====" + codeUrl);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tvLeft, R.id.save_btn})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.save_btn:
                //构建Bitmap
                String gif = ImgUtils.saveImageToGallery2(this, loadBitmapFromView(rl));
                if (TextUtils.isEmpty(gif)) {
                    showToast("保存失败");
                } else {
                    showToast("保存成功");
                }
                break;
            default:
                break;
        }
    }

    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        // Bitmap.createBitmap throws for a width or height of zero, so this works only after the
        // view has been measured.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);

        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    //将网址“str”经过解析后以二维码图片的格式把它显示出来
    public Bitmap createQRImage(String str, int wid, int high) {
        try {
            // Null or empty text returns null without encoding.
            if (str == null || "".equals(str) || str.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII text be encoded.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            // The matrix is requested at the target size, so each matrix cell maps to one pixel.
            BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, wid, high, hst);
            int[] rawData = new int[wid * high];

            for (int i = 0; i < wid; i++) {
                for (int j = 0; j < high; j++) {
                    int color = Color.WHITE;
                    if (matrix.get(i, j)) {
                        color = Color.BLACK;
                    }
                    // Pixels are stored row by row, with i as the column and j as the row. With
                    // wid 400, cell (i=3, j=2) goes to index 3 + 2*400 = 803.
                    rawData[i + (j * wid)] = color;
                }
            }
            Bitmap bit = Bitmap.createBitmap(wid, high, Bitmap.Config.ARGB_8888);
            // A stride of wid matches the row-major layout of rawData.
            bit.setPixels(rawData, 0, wid, 0, 0, wid, high);
            return bit;
        } catch (WriterException e) {
            // Only encoding errors are caught here; they yield a null bitmap.
            e.printStackTrace();
        }
        return null;
    }
}
