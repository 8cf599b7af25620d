/*
 * Shares a bitmap as an image message to WeChat through its open SDK. The bitmap is wrapped, given
 * a 150x150 JPEG thumbnail, and sent with a time-stamped transaction id to either a chat or the
 * timeline. The IWXAPI is created and registered on first use and kept in JsbApplication.api for
 * later calls.
 */
package com.work.xczx.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.work.xczx.JsbApplication;
import com.work.xczx.config.Constant;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 */
public class WxUtil {

    private static final int THUMB_SIZE = 150;

    /**
     * 把图片分享到微信
     *
     * @param bmp         要分享的图片
     * @param transaction 这次分享的标识前缀（如 "py"、"pyq"），后面接上当前时间
     * @param scene       0 好友会话（WXSceneSession），1 朋友圈（WXSceneTimeline）
     */
    public static void sharePicByBitMap(Bitmap bmp, String transaction, int scene, Activity activity) {
        // A null or recycled bitmap cannot be sent, so the user is asked to retry instead.
        if (bmp == null || bmp.isRecycled()) {
            Toast.makeText(activity, "图片生成中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        // createScaledBitmap can return bmp itself when no scaling is needed; the thumbnail is
        // recycled only when it is a separate bitmap, so the shared image stays usable.
        msg.thumbData = bmpToByteArray(thumbBmp, thumbBmp != bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(transaction);
        req.message = msg;
        // Any scene other than 1 falls back to a one-to-one chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        getApi(activity).sendReq(req);
    }

    private static IWXAPI getApi(Activity activity) {
        if (JsbApplication.api == null) {
            JsbApplication.api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), Constant.WX_APPID, true);
            JsbApplication.api.registerApp(Constant.WX_APPID);
        }
        return JsbApplication.api;
    }

    private static String buildTransaction(String type) {
        // "pyq" becomes "pyq" followed by the current milliseconds; null gives the milliseconds
        // alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Bitmap 转成 JPEG 字节（微信缩略图），needRecycle 为 true 时转完回收 bmp
     */
    private static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
