/*
 * Builds invitation posters for the partner. It loads poster templates from the server into a
 * three-column grid. A tap on a template composes a poster on a worker thread, then shows it in an
 * overlay that can share it or save it to the gallery. The poster is the template merged with the
 * user's name, mobile and partner number, with a QR code of the registration url drawn on it and
 * an app logo added. Results reach the main thread through handlers, and the selectGen counter
 * lets only the latest tap's result become tempBit, which the share and save buttons require to be
 * non-null.
 */
package com.work.xczx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.R;
import com.work.xczx.adapter.AdapterNewShareImg;
import com.work.xczx.base.BaseActivity;
import com.work.xczx.bean.HbImgListBean;
import com.work.xczx.common.T;
import com.work.xczx.config.AppStore;
import com.work.xczx.utils.ImgUtils;
import com.work.xczx.utils.WxUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MyShareUrl2Activity extends BaseActivity {
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlvItem)
    RecyclerView rlvItem;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.shareImg)
    ImageView shareImg;
    @BindView(R.id.rlImg)
    RelativeLayout rlImg;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * Template entries from hbImgList, shared with adapterNewShareImg and read by index from the
     * worker thread.
     */
    private List<String> list = new ArrayList<>();

    private AdapterNewShareImg adapterNewShareImg;

    /**
     * QR content: the registration address with the partner number as the referPhone value;
     * createQRcodeImage returns null while it is null or empty.
     */
    private String url;
    private Bitmap logo;//二维码中间图片

    //选中图片生成
    private Bitmap tempBit;
    /**
     * Generation counter bumped on each tap; a finished poster is kept only if its generation
     * still equals this value, so a slow earlier tap cannot overwrite a later one.
     */
    private int selectGen;
    /**
     * Message code for a finished poster; arg1 carries the generation and obj carries the bitmap.
     */
    private final int SET_IMG = 100;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_share_url2);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("邀请合伙人");
    }

    @Override
    protected void initData() {
        // The overlay stays hidden until a template is tapped.
        rlImg.setVisibility(View.GONE);
        url = "https://server.example/register.html?referPhone=" + AppStore.customerInfo.getPartnerNo();
        logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app);

        rlvItem.setLayoutManager(new GridLayoutManager(this, 3));
        adapterNewShareImg = new AdapterNewShareImg(R.layout.item_my_share_url2, list);
        rlvItem.setAdapter(adapterNewShareImg);
        adapterNewShareImg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rlImg.setVisibility(View.VISIBLE);
                // Takes the new generation and clears tempBit first, so the buttons report the
                // poster as still in progress until this tap's result arrives.
                final int gen = ++selectGen;
                tempBit = null;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Everything in run() happens off the main thread; the name falls back to
                        // a placeholder when username is empty.
                        Bitmap bm = ImgUtils.getBitMBitmap(list.get(position));
                        Bitmap zdyBm = ImgUtils.mergeBitmap(bm, TextUtils.isEmpty(AppStore.customerInfo.username) ? "示例用户" : AppStore.customerInfo.username, AppStore.customerInfo.getMobile(), AppStore.customerInfo.getPartnerNo());
                        Bitmap tempBm = createQRcodeImage(zdyBm);
                        Bitmap appLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app2);
                        Bitmap result = ImgUtils.addLogo(tempBm, appLogo);
                        // Hands the poster and its generation to the main thread, where views may
                        // be updated.
                        handlers.obtainMessage(SET_IMG, gen, 0, result).sendToTarget();
                    }
                }).start();
            }
        });

    }

    @Override
    protected void initListener() {
        hbImgList();
    }

    @OnClick({R.id.tvLeft, R.id.dtvWx, R.id.dtvWxfriend, R.id.dtvDown, R.id.tvCancel})
    public void onViewClicked(View view) {
        if (!verifyClickTime()) return;
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.dtvWx:
                // tempBit stays null while the poster is being composed, so sharing and saving
                // wait for it.
                if (tempBit == null) {
                    showToast("图片生成中，请稍候");
                    break;
                }
                // The share app is detected by asking for a launch intent for its package; without
                // one, only a message is shown.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                } else {
                    WxUtil.sharePicByBitMap(tempBit, "py", 0, this);
                    // The overlay closes only once a share has been started.
                    rlImg.setVisibility(View.GONE);
                }
                break;
            case R.id.dtvWxfriend:
                if (tempBit == null) {
                    showToast("图片生成中，请稍候");
                    break;
                }
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                } else {
                    WxUtil.sharePicByBitMap(tempBit, "pyq", 1, this);
                    rlImg.setVisibility(View.GONE);
                }
                break;
            case R.id.dtvDown:
                if (tempBit == null) {
                    showToast("图片生成中，请稍候");
                    break;
                }
                // An empty or null result is treated as a failed save.
                String result = ImgUtils.saveImageToGallery2(this, tempBit);
                if (TextUtils.isEmpty(result)) {
                    showToast("保存失败");
                } else {
                    showToast("保存成功");
                }
                break;
            case R.id.tvCancel:
                rlImg.setVisibility(View.GONE);
                break;
        }
    }

    private void hbImgList() {
        // Loads the template entries without parameters: code 0 replaces list and toggles the
        // empty view, any other code shows the server's msg, and parse errors are only printed.
        OkGo.<String>get("https://server.example:9797/areaApi/hbImgList")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("hbImgList", response.body());
                        try {
                            HbImgListBean hbImgListBean = new Gson().fromJson(response.body(), HbImgListBean.class);
                            if (hbImgListBean.code == 0) {
                                list.clear();
                                if (hbImgListBean.data.size() != 0) {
                                    list.addAll(hbImgListBean.data);
                                    tvEmpty.setVisibility(View.GONE);
                                } else {
                                    tvEmpty.setVisibility(View.VISIBLE);
                                }
                                adapterNewShareImg.notifyDataSetChanged();
                            } else {
                                showToast(hbImgListBean.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Crops the matrix to the drawn pattern: getEnclosingRectangle gives left, top, width and
     * height, and the copy starts at that top-left corner and is one wider and taller. A rectangle
     * of {1, 1, 25, 25} yields a 26 by 26 matrix read from (1, 1).
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        int[] rec = matrix.getEnclosingRectangle(); // 获取二维码图案的属性
        int resWidth = rec[2] + 1; // 宽度也就不用了按照这个宽度也是裁剪的正方形
        int resHeight = rec[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); // 创建一个新的正方形
        resMatrix.clear(); // 初始全白
        for (int i = 0; i < resWidth; i++) { // 循环，将二维码图案绘制到新的bitMatrix中
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }

            }
        }
        return resMatrix;
    }

    /**
     * 生成二维码
     */

    public Bitmap createQRcodeImage(Bitmap bit) {
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            // UTF-8 lets non-ASCII characters in url encode as intended, and the margin is one
            // module.
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码字符的格式

            hst.put(EncodeHintType.MARGIN, 1);//此处控制边缘留白的大小
            // 设置二维码四周白色区域的大小
            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            // The 10 by 10 request is below any QR size, so the writer returns the code at its
            // minimum size, one pixel per module plus margin; deleteWhite then trims it.
            BitMatrix bm = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, 10, 10, hst);// 设置二维码尺寸为10*10
            bm = deleteWhite(bm);
            int w = bm.getWidth();
            int h = bm.getHeight();
            // Row-major buffer: pixel (x, y) sits at y * w + x.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bm.get(x, y)) {
                        pixels[y * w + x] = Color.BLACK;// 黑色块像素设置，也可以是图片
                    } else {
                        pixels[y * w + x] = Color.WHITE;// 白色块设置，同样也可以设置为其他背景图
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            //添加logo图片，返回值未使用
            addLogo(bitmap);
            // The small QR bitmap is enlarged inside addQR when drawn onto the poster bit.
            return addQR(bit, bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 往生成的二维码添加背景图
     */
    private static Bitmap addQR(Bitmap bm, Bitmap ewm) {
        // A null or zero-sized background gives null; a null or zero-sized QR returns the
        // background unchanged.
        if (bm == null) {
            return null;
        }
        if (bm == null || ewm == null) {
            return bm;
        }
        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();

        int ewmWidth = ewm.getWidth();
        int ewmHeitht = ewm.getHeight();

        if (bmWidth == 0 || bmHeight == 0) {
            return null;
        }
        if (ewmWidth == 0 || ewmHeitht == 0) {
            return bm;
        }
        // The QR is scaled to a fifth of the background width: a 750-pixel background and a
        // 25-pixel QR give scaleSize 150 and ewmScale 6, so the QR is drawn 150 pixels wide.
        float scaleSize = bmWidth * 1.0f / 5;

        float ewmScale = scaleSize / ewmWidth;
        Bitmap newBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
        try {
            //创建画布
            //src 是选择 bm 的哪块区域进行拉伸  dst 即结果bitmap的哪块区域进行拉伸
            Rect src = new Rect(0, 0, bmWidth, bmHeight); //原始区域
            Rect dst = new Rect(0, 0, bmWidth, bmHeight); //拉伸区域
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bm, src, dst, null);

            // Scaling is about the background's centre, so the draw offsets that follow are in
            // scaled units, and each unit moves the QR by ewmScale pixels.
            canvas.scale(ewmScale, ewmScale, bmWidth / 2, bmHeight / 2);
            //二维码在缩放后的画布上相对中心偏移绘制
            canvas.drawBitmap(ewm, (bmWidth - ewmWidth) / 2 + 60, bmHeight / 2 + 96, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing error yields null instead of a partly drawn bitmap.
            newBitmap = null;
            e.getStackTrace();
        }
        return newBitmap;
    }

    /**
     * @param bm
     * @return 添加logo
     */
    private Bitmap addLogo(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        if (bm == null || logo == null) {
            return bm;
        }
        int bmWidth = bm.getWidth();
        int bmHeight = bm.getHeight();

        int logoWidth = logo.getWidth();
        int logoHeitht = logo.getHeight();

        if (bmWidth == 0 || bmHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeitht == 0) {
            return bm;
        }
        // The logo field is scaled to a fifth of the QR width, centred horizontally, and placed at
        // a third of the leftover height, in scaled units.
        float scaleSize = bmWidth * 1.0f / 5;
        float logoScale = scaleSize / logoWidth;
        Bitmap newBitmap = Bitmap.createBitmap(bmWidth, bmHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bm, 0, 0, null);
            canvas.scale(logoScale, logoScale, bmWidth / 2, bmHeight / 2);
            canvas.drawBitmap(logo, (bmWidth - logoWidth) / 2, (bmHeight - logoHeitht) / 3, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            newBitmap = null;
            e.getStackTrace();
        }
        return newBitmap;
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * touch views.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results whose generation no longer matches selectGen are dropped.
            if (msg.what == SET_IMG && msg.arg1 == selectGen) {
                tempBit = (Bitmap) msg.obj;
                shareImg.setImageBitmap(tempBit);
            }
        }
    };
}
