/*
 * Shows a list of images and turns each one into a picture with a QR code of one fixed text drawn
 * on it, and lets the user pick one with a checkbox. onBindViewHolder loads each image through
 * Glide. When the image arrives, createQRcodeImage encodes url, deleteWhite trims the margin, and
 * addQR draws the code over the loaded image. The result is stored in bitmaps at its position.
 * Checkbox and image taps both reach onClick, which unticks every other box and records the pick
 * in checked. getBitmap then returns the picture at that position.
 */
package com.work.xczx.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.work.xczx.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 二维码邀请adapter
 */
public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<String> data;
    /**
     * Decoded from the app icon on every construction and shared by all instances. Only addLogo
     * reads it, because createQRcodeImage's parameter of the same name hides it.
     */
    private static Bitmap    logo;
    private String url;//二维码内容
    /**
     * Finished pictures indexed by adapter position, with null in any slot whose load has not
     * completed.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private List<CheckBox> checkBoxes = new ArrayList<>();
    /**
     * Position of the picked picture. It starts at 0 and falls back to 0 when the clicked box ends
     * up unticked.
     */
    private int checked = 0;
    public InviteAdapter(Context context, String url, List<String> data) {
        this.context=context;
        this.data=data;
        this.url=url;
        this.bitmaps.clear();
        this.checkBoxes.clear();
        logo= BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app);
    }
    //获取当前选中图片
    public Bitmap getBitmap(){
        // Gives null before any load finishes. Later the slot at checked can still be null, and
        // get throws IndexOutOfBoundsException if the list is shorter than checked + 1.
        if(bitmaps.size() <= 0)
            return null;
        return bitmaps.get(checked);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_invite,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Loading is asynchronous, so each bitmap is stored at its position as it completes.
        Glide.with(context)
                .load(data.get(position))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The loaded image is the background. When url is empty or encoding fails,
                        // the item is left blank and null is stored.
                        Bitmap bitmap = createQRcodeImage(resource);
                        holder.imageView.setImageBitmap(bitmap);
                        // Positions not yet loaded are held as null until their image arrives.
                        putAt(bitmaps, position, bitmap);
                    }
                });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The image and its checkbox both carry the position as their tag and share the adapter's
        // onClick, so tapping either one runs the same selection.
        holder.imageView.setTag(position);
        holder.imageView.setOnClickListener(this);
        // onClick indexes this list by position, so each checkbox is stored at the position it
        // currently shows.
        putAt(checkBoxes, position, holder.checkBox);
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        // Stops at the shorter of the two lists, since checkBoxes only grows as rows are bound.
        for(int i = 0; i < data.size() && i < checkBoxes.size(); i++){
            if(i == pos)
                checked = checkBoxes.get(pos).isChecked() ? pos : 0;
            else if(checkBoxes.get(i) != null)
                checkBoxes.get(i).setChecked(false);
        }
    }

    /**
     * Stores item at position after clearing any slot that already held it, so a recycled view is
     * indexed only where it now sits, and pads with nulls up to the index. For example, [A, B]
     * with putAt(list, 3, A) becomes [null, B, null, A].
     */
    private static <T> void putAt(List<T> list, int position, T item) {
        int old = list.indexOf(item);
        if (old >= 0)
            list.set(old, null);
        while (list.size() <= position)
            list.add(null);
        list.set(position, item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private CheckBox checkBox;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView= (ImageView) itemView.findViewById(R.id.item_image);
            checkBox= (CheckBox) itemView.findViewById(R.id.ch_box);
        }
    }

    /**
     * Crops the matrix to the box around its set modules, given by getEnclosingRectangle as left,
     * top, width and height. The copy is one wider and one taller than that box, so it keeps one
     * margin column on the right and one margin row at the bottom.
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {

        int[]rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j <resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }
    /**
     * 生成二维码图
     * @param logo 背景图片
     * @return
     */
    public Bitmap createQRcodeImage(Bitmap logo) {
        Bitmap data=null;
        try {
            if(url==null||"".equals(url)||url.length()<1){
                return data;
            }
            Hashtable<EncodeHintType, Object> hst=new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET,"utf-8");
            hst.put(EncodeHintType.MARGIN,1);
            QRCodeWriter writer = new QRCodeWriter();
            // The requested 10 by 10 is below any QR code's size, so the writer falls back to one
            // pixel per module plus the one-module margin. A 21-module code gives 23 pixels, and
            // deleteWhite trims that to 22.
            BitMatrix matrix = writer.encode(url,
                    BarcodeFormat.QR_CODE, 10, 10, hst);
            matrix = deleteWhite(matrix);// 删除白边
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            data =Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            data.setPixels(pixels,0,width,0,0,width,height);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        // Reached only after encoding succeeds. addQR can still return null, for example when the
        // loaded image is null or has zero size.
        data = addQR(logo,data);
        return data;
    }

    /**
     * 添加二维码
     * @param bgBitmap 背景图片
     * @param qrBitmap 二维码图片
     * @return
     */
    private static Bitmap addQR(Bitmap bgBitmap, Bitmap qrBitmap) {
        // A missing or empty background gives null, while a missing or empty code returns the
        // background unchanged.
        if (bgBitmap == null) {
            return null;
        }
        if (bgBitmap == null || qrBitmap == null) {
            return bgBitmap;
        }
        int backgroundBitmapWidth = bgBitmap.getWidth();
        int backgroundBitmapHeight = bgBitmap.getHeight();
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        if (backgroundBitmapWidth == 0 || backgroundBitmapHeight == 0) {
            return null;
        }
        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return bgBitmap;
        }
        // Makes the code one fifth of the background's width. A 1000-pixel image and a 22-pixel
        // code give about 9.09, so the code is drawn about 200 pixels wide.
        float scaleSize = backgroundBitmapWidth * 1.0f / 5.0f / qrBitmapWidth;
        Bitmap newBitmap = Bitmap.createBitmap(backgroundBitmapWidth,
                backgroundBitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Rect baseRect = new Rect(0, 0, backgroundBitmapWidth,
                    backgroundBitmapHeight);
            Rect srcRect = new Rect(0, 0, backgroundBitmapWidth,
                    backgroundBitmapHeight);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bgBitmap, baseRect, srcRect, null);
            // The scale pivots on the background's centre. The next call's coordinates are
            // therefore unscaled, and their distance from the centre, including the fixed 52 and
            // 68 offsets, grows by scaleSize.
            canvas.scale(scaleSize, scaleSize,backgroundBitmapWidth / 2,backgroundBitmapHeight / 2);
            canvas.drawBitmap(qrBitmap,(backgroundBitmapWidth - qrBitmapWidth) / 2 +52,backgroundBitmapHeight / 2 +qrBitmapHeight+68, null);
            canvas.save();
            canvas.restore();

        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }
        return newBitmap;
    }

    /**
     * 添加logo图片
     * @param qrBitmap
     * @return
     */
    private static Bitmap addLogo(Bitmap qrBitmap) {
        if (qrBitmap == null) {
            return null;
        }
        if (qrBitmap == null || logo == null) {
            return qrBitmap;
        }
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (qrBitmapWidth == 0 || qrBitmapHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return qrBitmap;
        }
        float scaleFactor = qrBitmapWidth * 1.0f / 5.0f / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            canvas.scale(scaleFactor, scaleFactor,qrBitmapWidth / 2, qrBitmapHeight / 2);
            canvas.drawBitmap(logo, (qrBitmapWidth - logoWidth) / 2,(qrBitmapHeight - logoHeight) / 3, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }

        return bitmap;
    }
}
