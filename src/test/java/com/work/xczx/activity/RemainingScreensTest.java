/*
 * Sweeps the screens not covered elsewhere, asserting mostly on which activities a tap starts,
 * read through started(), which reverses startedActivities. The first test walks screens that
 * launch others, including a signed-out tap that only shows a toast. The second drives a sex
 * popup, a date dialog, the scanner's result and a shop QR code that ZXing decodes back. The third
 * checks fixed titles and the list rows of static screens. The sign-in midway through the first
 * test carries over to the later screens in that test.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.business.activity.TongjiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The remaining screens: the ones that open others, the ones with a picker, scanner or QR code, and the static ones. */
public class RemainingScreensTest extends AppTestBase {

    @Test
    public void screensThatOpenOthers() {
        // 物料管理: its pager is never set up (setupViewPager is never called); 分配记录 opens the transfer records.
        Activity wlgl = Robolectric.setupActivity(WLGLActivity.class);
        assertEquals("物料管理", text(wlgl, R.id.tvTitle));
        assertNull(((ViewPager) wlgl.findViewById(R.id.vp)).getAdapter());
        tap(wlgl, R.id.tvRight);
        // Exactly one start, and it is the transfer-records screen.
        assertEquals(List.of(FPJLActivity.class.getName()), started());

        // 全部功能: 实名认证 needs the signed-in agent's info.
        Activity all = Robolectric.setupActivity(HomeAllItemActivity.class);
        tap(all, R.id.tvsmrz);
        // Tapped before any sign-in, the tap only shows the login toast.
        waitForToast("请先登录");
        signIn("13800138000", "123456");
        // Four taps give three starts: tvgrgd is tapped but starts no activity, so only three
        // names are expected.
        for (int id : new int[]{R.id.tvshhb, R.id.tvjjgl, R.id.tvgrgd, R.id.tvzcmb}) tap(all, id);
        assertEquals(List.of(SHHBActivity.class.getName(), MyJJBActivity.class.getName(), ZCModelActivity.class.getName()),
                started());
        tap(all, R.id.tvsmrz);
        // After sign-in, the same tap starts SMRZActivity with isRealName set.
        assertTrue(waitForIntent(SMRZActivity.class).getBooleanExtra("isRealName", false));

        // 商户详情: 结算费率, 结算账户, 机具详情.
        Activity detail = Robolectric.setupActivity(SHDetailActivity.class);
        for (int id : new int[]{R.id.tvjsfl, R.id.tvjszh, R.id.btnNext}) tap(detail, id);
        assertEquals(List.of(JSFLActivity.class.getName(), JSZHActivity.class.getName(), JJDetailActivity.class.getName()),
                started());

        // 拓展商户: the image copies the link and tells so; 去微信 opens nothing where WeChat is not installed.
        Activity tgsh = Robolectric.setupActivity(TgshActivity.class);
        tap(tgsh, R.id.ivImg);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://b-m.jlpay.com/epass/login", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Both texts must be among the texts of all the dialog's TextViews.
        assertTrue(texts(dialog()).containsAll(List.of("拓展提醒", "链接复制成功")));
        tapText(dialog(), "去微信");
        // An empty list shows the tap started nothing.
        assertEquals(List.of(), started());
    }

    @Test
    public void pickersTheScannerAndTheShopCode() throws Exception {
        Activity edit = Robolectric.setupActivity(EditPersonActivity.class);
        tap(edit, R.id.rlSex);
        // Picks the second option in the sex popup and confirms it.
        tapInRow(popup(), R.id.rlvItem, 1, 0);
        popup().findViewById(R.id.sure).performClick();
        assertEquals("女", text(edit, R.id.sex));
        tap(edit, R.id.rlYmd);
        // DatePicker months are zero-based, so month 4 is May and the field shows 1990-05-17.
        views(dialog(), DatePicker.class).get(0).updateDate(1990, 4, 17);
        // Clicks the confirm button, found by its text among the dialog's buttons.
        for (Button b : views(dialog(), Button.class)) if ("确定".contentEquals(b.getText())) b.performClick();
        assertEquals("1990-05-17", text(edit, R.id.birthday));

        ScanTempActivity scan = Robolectric.setupActivity(ScanTempActivity.class);
        // handleResult is called directly with a QR result, bypassing the camera; the scanner then
        // sets RESULT_OK with the scanned text in the code extra.
        scan.handleResult(new Result("SN20240618001", null, null, BarcodeFormat.QR_CODE));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("SN20240618001", shadowOf(scan).getResultIntent().getStringExtra("code"));

        Activity shop = Robolectric.buildActivity(ShopCodeActivity.class,
                new Intent(context, ShopCodeActivity.class).putExtra("code", "S2001")).setup().get();
        assertEquals("S2001", text(shop, R.id.code_tv));
        Bitmap qr = ((BitmapDrawable) ((ImageView) shop.findViewById(R.id.code_iv)).getDrawable()).getBitmap();
        // Copies the bitmap's ARGB pixels row by row, so ZXing can read them as luminance.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader the image holds only the code. The decoded text must be
        // the scan URL ending in the shop code from the extra.
        assertEquals("https://scan.qrcode.example/S2001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());
        tap(shop, R.id.save_btn);
        // The save's toast is read right after the tap with no wait.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staticScreens() {
        Activity help = Robolectric.setupActivity(HelperCenterActivity.class);
        TabLayout tabs = help.findViewById(R.id.tab);
        assertEquals("小财在线 钱客通", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());

        Activity bind = Robolectric.buildActivity(JJBindNumActivity.class,
                new Intent(context, JJBindNumActivity.class).putExtra("strings", "[T001, T002]")).setup().get();
        assertEquals("T001 T002", texts(row(bind.getWindow().getDecorView(), R.id.rlvItem, 0)).get(0) + " "
                + texts(row(bind.getWindow().getDecorView(), R.id.rlvItem, 1)).get(0));

        Class<?>[] screens = {MyCodeActivity.class, XxSchoolActivity.class, SHHBActivity.class, TongjiActivity.class};
        List<String> titles = new ArrayList<>();
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            // Screens use one of two title ids; tvTitle is tried first, then tv_title.
            TextView title = activity.findViewById(R.id.tvTitle) != null ? activity.findViewById(R.id.tvTitle)
                    : activity.findViewById(R.id.tv_title);
            titles.add(title.getText().toString());
        }
        // The titles are listed in the order the screens were launched.
        assertEquals(List.of("我的二维码", "确认订单", "商户划拨", "统计"), titles);
    }

    /** The activities started since the last call, in the order they were started. */
    private static List<String> started() {
        List<String> names = startedActivities();
        // Reversing the list from startedActivities gives the start order that the assertions
        // compare against.
        Collections.reverse(names);
        return names;
    }

    private static List<String> texts(android.view.View root) {
        List<String> texts = new ArrayList<>();
        // Collects the text of every TextView under root, in the order views returns them.
        for (TextView view : views(root, TextView.class)) texts.add(view.getText().toString());
        return texts;
    }
}
