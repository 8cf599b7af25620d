/*
 * Drives the cashier keypad through to the QR-code and scan-to-pay screens, then checks the
 * counter orders StandInServer records for store S2001. Opening the QR screen, the collect tap
 * after an amount is entered, and an accepted scan each add one order. The tests therefore count
 * orders and take order numbers by index through orderNo. decode reads the shown QR bitmap back to
 * text with ZXing. Native graphics mode gives that bitmap real pixels to read.
 */
package com.work.xczx.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.business.activity.CashierActivity;
import com.work.xczx.business.activity.QRcodeActivity;
import com.work.xczx.business.activity.ScancodeActivity;
import com.work.xczx.business.activity.TradeDetailActivity;
import com.work.xczx.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Counter payment (收款) at the seed's store 鑫源便利店 (S2001), signed in as its store account: the cashier's QR code and
 *  a scanned pay code; payment is not rebuilt, so every order stays 未支付. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CounterPaymentTest extends AppTestBase {

    @Test
    public void anAmountIsTakenByQrCodeAndByAScannedPayCode() throws Exception {
        signInStore();

        Activity cashier = Robolectric.setupActivity(CashierActivity.class);
        // Collecting before any amount is entered only shows the enter-amount toast.
        tap(cashier, R.id.tvSkuan);
        waitForToast("请输入金额");
        // Presses 2, tvcf, 6, ., 2, 5, =. The shown result 12.5 is 2 times 6.25.
        for (int key : new int[]{R.id.tv2, R.id.tvcf, R.id.tv6, R.id.tvdian, R.id.tv2, R.id.tv5, R.id.tvdengyu}) tap(cashier, key);
        assertEquals("12.5", text(cashier, R.id.tvAnther));
        tap(cashier, R.id.tvSkuan);
        // This tap records the first order and starts the QR screen with the amount and that
        // order's pay URL.
        Intent qr = waitForIntent(QRcodeActivity.class);
        assertEquals(12.5f, qr.getFloatExtra("price", 0), 0);
        String first = orderNo(0);
        assertTrue(qr.getStringExtra("qr_url").endsWith("/pay/cashier.html?orderNo=" + first));

        // The QR screen makes an order of its own as it shows (onResume) and shows that one's pay page.
        Activity code = Robolectric.buildActivity(QRcodeActivity.class, qr).setup().get();
        // Setting up the QR screen adds a second order, bringing the count to two.
        waitFor("the screen's own order", () -> StandInServer.counterOrders("S2001").size() == 2);
        String second = orderNo(1);
        // The code shown points at the second order, not the first.
        waitFor("its QR code", () -> decode(code).endsWith("/pay/cashier.html?orderNo=" + second));
        assertEquals("￥12.5", text(code, R.id.tvPrice));

        tap(code, R.id.btnChange);
        // btnChange opens the scanner. handleResult is then called directly, in place of a camera.
        ActivityController<ScancodeActivity> scanning = Robolectric.buildActivity(ScancodeActivity.class, waitForIntent(ScancodeActivity.class)).setup();
        scanning.get().handleResult(new Result("12345", null, null, BarcodeFormat.QR_CODE));
        // A five-digit code is refused, and no order is made.
        waitForToast("付款码无效，请重新扫码");
        scanning.get().handleResult(new Result("134567890123456789", null, null, BarcodeFormat.QR_CODE));
        // An 18-digit code is accepted and adds the third order.
        waitFor("the scanned order", () -> StandInServer.counterOrders("S2001").size() == 3);
        String scanned = orderNo(2);
        // Each order is stored as one string: number, two-decimal amount, status, then its source.
        // A scanned order also names its pay channel.
        assertEquals(scanned + " 12.50 未支付 扫码 微信", StandInServer.counterOrders("2001").get(2));
        assertEquals(first + " 12.50 未支付 收款码", StandInServer.counterOrders("2001").get(0));
        // Pauses the scanner before the trade detail screen is built.
        scanning.pause();

        Activity detail = Robolectric.buildActivity(TradeDetailActivity.class,
                new Intent(context, TradeDetailActivity.class).putExtra("orderNo", scanned)).setup().get();
        waitFor("the order", () -> scanned.equals(text(detail, R.id.tvOrderNo)));
        assertEquals("鑫源便利店", text(detail, R.id.tvName));
        assertEquals("微信", text(detail, R.id.tvPayType));
        assertEquals("李娜", text(detail, R.id.tvUser));
        assertEquals("", text(detail, R.id.tvStatus));
    }

    @Test
    public void theKeysAreWorkedOutInTheirOrderAndTheShownAmountIsCharged() {
        signInStore();
        Activity cashier = Robolectric.setupActivity(CashierActivity.class);
        // Presses 1, 0, tvdel, 2, +, 3, =. The shown 11.0 equals 10 − 2 + 3, worked left to right.
        for (int key : new int[]{R.id.tv1, R.id.tv0, R.id.tvdel, R.id.tv2, R.id.tvadd, R.id.tv3, R.id.tvdengyu}) tap(cashier, key);
        assertEquals("11.0", text(cashier, R.id.tvAnther));
        tap(cashier, R.id.tvSkuan);
        assertEquals(11f, waitForIntent(QRcodeActivity.class).getFloatExtra("price", 0), 0);
        // Collecting records an order at 11.00 from the QR source.
        assertEquals(orderNo(0) + " 11.00 未支付 收款码", StandInServer.counterOrders("S2001").get(0));

        // Cleared key by key and a new amount typed: that one is charged, not the last result.
        for (int key : new int[]{R.id.rldelnum, R.id.rldelnum, R.id.rldelnum, R.id.rldelnum, R.id.tv8}) tap(cashier, key);
        tap(cashier, R.id.tvSkuan);
        assertEquals(8f, waitForIntent(QRcodeActivity.class).getFloatExtra("price", 0), 0);
    }

    /**
     * Returns the first space-separated field of the index-th recorded order for S2001. It throws
     * if fewer orders exist.
     */
    private static String orderNo(int index) {
        List<String> orders = StandInServer.counterOrders("S2001");
        return orders.get(index).split(" ")[0];
    }

    /** The text of the QR code the screen shows, or "" while there is none to read. */
    private static String decode(Activity screen) {
        ImageView view = screen.findViewById(R.id.ivQrcode);
        // Returns "" until the image holds a bitmap, so waitFor keeps polling.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return "";
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the pixels row by row, with the bitmap width as the stride.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            // Any failure to decode, such as an image with no readable code yet, counts as nothing
            // to read.
            return "";
        }
    }
}
