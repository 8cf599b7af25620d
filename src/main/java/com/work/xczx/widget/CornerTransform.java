package com.work.xczx.widget;

import android.content.Context;

import com.work.xczx.utils.GlideRoundTransform;

/**
 * Glide 图片圆角，同 GlideRoundTransform：new CornerTransform(context, 8) 把图片四角切成 8dp 的圆角，0 为直角
 */
public class CornerTransform extends GlideRoundTransform {

    public CornerTransform(Context context, int dp) {
        super(context, dp);
    }
}
