/*
 * Exercises the older merchant screens with Robolectric: a licence photo picked through the image
 * picker and drawn back into its view, three terminals handed to a partner by consecutive serials,
 * the approved shop returned from the shop picker, and a seeded order's detail. It also covers a
 * merchant's standard rate being changed and the store's settlement card. Results are read from
 * the screens and from StandInServer. The terminal test sets AppStore.deviceBean, a static the
 * hand-down screen reads for the segment's first serial. Helpers build the hand-down intent, sort
 * serials for an order-free comparison and sample the colour at the centre of an image view.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.activity.kotlin.MerchDetail;
import com.work.xczx.activity.kotlin.MerchantDetailActivity;
import com.work.xczx.activity.kotlin.MerchantDetailAdapter;
import com.work.xczx.activity.kotlin.MerchantEditActivity;
import com.work.xczx.bean.DeviceBean;
import com.work.xczx.bean.SubPartner;
import com.work.xczx.business.activity.BankCardEditActivity;
import com.work.xczx.config.AppStore;
import com.work.xczx.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The older merchant screens: a photo sent for recognition, terminals handed down by number segment, the agent's
 *  shops and a shop order, the merchant list and its rate, the store's settlement card. */
public class MerchantScreensTest extends AppTestBase {

    private static final String MOBILE = "13800138000";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLicencePhotoIsSentForRecognitionAndShownBack() throws Exception {
        // The test runs in NATIVE graphics mode, so bitmaps hold real pixels, which the
        // centre-colour check depends on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int red = Color.rgb(200, 30, 60);
        File photo = new File(context.getCacheDir(), "licence.png");
        // A bitmap of one colour, written as a lossless PNG, keeps its exact colour however the
        // view scales it, so the centre pixel can be compared for equality.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(red);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity screen = Robolectric.setupActivity(ProcessActivity.class);
        tap(screen, R.id.process_yyzz);
        // Robolectric records the picker launch instead of running it, so the test answers it
        // itself.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>(Arrays.asList(new ImageItem(photo.getPath())));
        // The result goes back with code 1004 and the extra_result_items key, the form in which
        // the picker library returns chosen items; the list holds just the file written above.
        shadowOf(screen).receiveResult(pick.intent, 1004, new Intent().putExtra("extra_result_items", picked));
        ImageView licence = screen.findViewById(R.id.process_yyzz);
        // centre gives 0 while nothing is shown, which never equals the opaque red, so the wait
        // lasts until the picked image is set.
        waitFor("the photo shown back", () -> centre(licence) == red);
    }

    @Test
    public void terminalsHandedDownByNumberSegmentAShopPickedAndAnOrderShown() {
        signIn(MOBILE, "123456");
        DeviceBean.DataBean device = new DeviceBean.DataBean();
        device.setDeviceType("传统POS");
        device.setDeviceNo("CP20240002");
        // The hand-down screen reads its first serial from this static device, so the segment
        // starts at CP20240002.
        AppStore.deviceBean = device;
        // Partner 1002 is refused with the not-verified toast before any terminal moves.
        Activity refused = Robolectric.buildActivity(SelectFPActivity.class, handDown(1002, "王芳")).setup().get();
        tap(refused, R.id.tvNext);
        waitForToast("该下级未实名");

        Activity screen = Robolectric.buildActivity(SelectFPActivity.class, handDown(1003, "赵磊")).setup().get();
        // With num 3 the segment is three consecutive serials from the first: CP20240002 to
        // CP20240004, the last row numbered 3.
        waitFor("the segment", () -> count(screen, R.id.rlvItem) == 3);
        View last = row(screen.getWindow().getDecorView(), R.id.rlvItem, 2);
        assertEquals("3", ((TextView) last.findViewById(R.id.num)).getText().toString());
        assertEquals("CP20240004", ((TextView) last.findViewById(R.id.name)).getText().toString());
        tap(screen, R.id.tvNext);
        waitForIntent(JJFPActivity.class);
        // The agent keeps 0001, 0005 and 0006. The partner holds the three moved serials beside
        // his own 0201 to 0203, compared after sorting so the server's order does not matter.
        assertEquals(Arrays.asList("CP20240001", "CP20240005", "CP20240006"), StandInServer.devices(MOBILE, 1));
        assertEquals(Arrays.asList("CP20240002", "CP20240003", "CP20240004", "CP20240201", "CP20240202", "CP20240203"),
                sorted(StandInServer.devices("13300133000", 1)));

        Activity shops = Robolectric.setupActivity(SelectShopActivity.class);
        waitFor("the approved merchant", () -> count(shops, R.id.rlvItem) == 1);
        tapInRow(shops.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.llbg);
        // Tapping a row's background finishes the picker with that shop's id and name as result
        // extras.
        assertEquals("2001", shadowOf(shops).getResultIntent().getStringExtra("shop_id"));
        assertEquals("鑫源便利店", shadowOf(shops).getResultIntent().getStringExtra("shop_name"));

        // Seed order 9004: two 4G云喇叭 S1 at 68 to 刘洋's address, shipped.
        Activity order = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(context, OrderDetailActivity.class).putExtra("orderId", 9004)).setup().get();
        waitFor("the order", () -> "订单号：SO202406081645".equals(text(order, R.id.tvOrderNo)));
        assertEquals("￥136", text(order, R.id.tvAllPrice));
        assertEquals("收货人:刘洋13512345678", text(order, R.id.tvName));
        assertEquals("收获地址:广东省 广州市 天河区 天河路385号太古汇2座1608", text(order, R.id.tvDetail));
        assertEquals("已发货", text(order, R.id.tvStatus));
    }

    @Test
    public void aMerchantsStandardRateIsChanged() {
        signIn(MOBILE, "123456");
        Activity list = Robolectric.setupActivity(MerchantDetailActivity.class);
        waitFor("three merchants", () -> count(list, R.id.merchant_detail_rv) == 3);
        View root = list.getWindow().getDecorView();
        // Row 2 is the approved shop; its bind button is refused because a terminal is already
        // bound to it.
        assertEquals("鑫源便利店", ((TextView) row(root, R.id.merchant_detail_rv, 2).findViewById(R.id.item_merchant_detail_name)).getText().toString());
        tapInRow(root, R.id.merchant_detail_rv, 2, R.id.tvBind);
        waitForToast("您已绑过机");
        // The edit screen is started from the list with the merchant's id and current rate, then
        // built from the intent Robolectric recorded.
        MerchDetail merchant = ((MerchantDetailAdapter) ((RecyclerView) list.findViewById(R.id.merchant_detail_rv)).getAdapter()).getItem(2);
        MerchantEditActivity.start(list, merchant.getMerchId(), merchant.getStandardRate());
        Activity edit = Robolectric.buildActivity(MerchantEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // 0.38% is the merchant's current rate; saving before a new rate is picked is refused.
        assertEquals("0.38%", text(edit, R.id.merchant_edit_bzfl));
        tap(edit, R.id.merchant_edit_save);
        waitForToast("请选择费率");
        tap(edit, R.id.cv_edit_fee);
        // Row 6 of the rate menu is 35 ten-thousandths, that is 0.35%, and the server stores the
        // bare 35.
        tapInRow(popup(), R.id.rlvItem, 6, 0);
        assertEquals("万分之35", text(edit, R.id.merchant_edit_bzfl));
        tap(edit, R.id.merchant_edit_save);
        waitForToast("修改成功");
        assertEquals("35", StandInServer.applicationField(501, "standardRate"));
    }

    @Test
    public void theStoresSettlementCard() {
        signInStore();
        Activity card = Robolectric.setupActivity(BankCardEditActivity.class);
        // The ids do not match their contents here: tvBank_title holds the holder's name,
        // tvBank_address the full number and tvUsername the bank's name.
        waitFor("the card", () -> "李娜".equals(text(card, R.id.tvBank_title)));
        assertEquals("6214830101234567", text(card, R.id.tvBank_address));
        assertEquals("招商银行", text(card, R.id.tvUsername));
        // The masked form keeps the first and last four digits, with two spaces between groups.
        assertEquals("6214  ****  ****  4567", text(card, R.id.tvBank_no));
    }

    /** SelectFPActivity's start for three terminals from AppStore.deviceBean's to the partner picked in the list. */
    private Intent handDown(int partnerId, String name) {
        // Gson builds the bean from JSON, setting its id and name without setters; the name goes
        // into the JSON as given.
        SubPartner.DataBean partner = new Gson().fromJson("{\"partnerId\":" + partnerId + ",\"partnerName\":\"" + name + "\"}", SubPartner.DataBean.class);
        return new Intent(context, SelectFPActivity.class).putExtra("num", "3").putExtra("item", partner);
    }


    private static List<String> sorted(List<String> serials) {
        // Sorting a copy leaves the server's list as it was, and works even when that list cannot
        // be changed.
        List<String> copy = new ArrayList<>(serials);
        Collections.sort(copy);
        return copy;
    }

    /** The colour in the middle of what the image view shows, or 0 while it shows nothing. */
    private static int centre(ImageView view) {
        Drawable shown = view.getDrawable();
        if (shown == null) return 0;
        // Drawing into a 20 by 20 bitmap and reading pixel (10, 10) samples the middle whatever
        // the drawable's own size.
        Bitmap out = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Rect bounds = shown.copyBounds();
        shown.setBounds(0, 0, 20, 20);
        shown.draw(new Canvas(out));
        // The old bounds are put back so the view's own drawing is not affected by the sampling.
        shown.setBounds(bounds);
        return out.getPixel(10, 10);
    }
}
