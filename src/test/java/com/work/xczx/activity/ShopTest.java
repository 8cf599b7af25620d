/*
 * Walks the shop flows for one signed-in mobile against StandInServer, whose cart, orders, coupons
 * and points come back as plain strings. Each flow builds the next screen from the intent the
 * previous one started. Screens started for a result get their answer through receiveResult with
 * the same intent. The tests cover ordering from the cart, buying one product with a picked
 * address and coupon, paying with points, shipped orders, tab label widths at 360dp and coupons by
 * status. buyFirst chains product list, detail, quantity popup and order confirmation for the
 * points test.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The shop: cart orders, buying one product, the points shop, my orders and my coupons. */
public class ShopTest extends AppTestBase {

    /**
     * The key for every StandInServer lookup in this class, as well as the sign-in mobile.
     */
    private static final String MOBILE = "13800138000";

    @Test
    public void anOrderFromTheCartCarriesItsItemsAndTotal() {
        signIn(MOBILE, "123456");
        Activity goods = Robolectric.setupActivity(MaterialProcurementActivity.class);
        RecyclerView list = goods.findViewById(R.id.material_procurement_rv);
        // The adapter is set asynchronously, so the wait checks that it exists before counting the
        // first tab's three goods.
        waitFor("goods", () -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);
        tapInRow(goods.getWindow().getDecorView(), R.id.material_procurement_tab, 1, 0);
        // The accessories tab also holds three goods, so only the first row's name containing 码牌
        // proves the reload has landed.
        waitFor("accessories", () -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3 && rowText(list, list.getId(), 0, R.id.item_wlcg_goods_name).contains("码牌"));
        tapInRow(goods.getWindow().getDecorView(), R.id.material_procurement_rv, 0, R.id.item_wlcg_goods_add);
        ((android.widget.TextView) popup().findViewById(R.id.etNum)).setText("3");
        tapText(popup(), "确定");
        waitFor("added", () -> StandInServer.cart(MOBILE).contains("收款码牌（亚克力）×3"));

        tap(goods, R.id.material_procurement_go_shopcart);
        // ActivityShopCart is set up directly, not from the started intent, and loads its three
        // lines from the server.
        Activity cart = Robolectric.setupActivity(ActivityShopCart.class);
        RecyclerView lines = cart.findViewById(R.id.shop_cart_rv);
        waitFor("cart lines", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3);
        // The shown total is matched in the order string after 合计, with every ".00" removed. For
        // example, 597.00 would be matched as 合计597.
        String total = text(cart, R.id.shop_cart_allprice);
        tap(cart, R.id.shop_cart_submit);
        Activity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, waitForIntent(ConfirmOrderActivity.class)).setup().get();
        waitFor("default address", () -> "张伟".equals(text(confirm, R.id.confirm_order_name)));
        tap(confirm, R.id.confirm_order_submit);
        waitFor("ordered", confirm::isFinishing);
        List<String> orders = StandInServer.orders(MOBILE);
        // The newest order is the last one in the server's list.
        String order = orders.get(orders.size() - 1);
        assertTrue(order, order.contains("未支付") && order.contains("收款码牌（亚克力）×3") && order.contains("合计" + total.replace(".00", "")));
    }

    @Test
    public void buyingOneProductWithAPickedAddressAndCoupon() {
        signIn(MOBILE, "123456");
        Activity goods = Robolectric.setupActivity(MaterialProcurementActivity.class);
        RecyclerView list = goods.findViewById(R.id.material_procurement_rv);
        waitFor("goods", () -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);
        tapInRow(goods.getWindow().getDecorView(), R.id.material_procurement_rv, 0, 0);
        Activity detail = Robolectric.buildActivity(ProDetailActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        assertEquals("传统POS机 LD-680 199", text(detail, R.id.tvName) + " " + text(detail, R.id.tvPrice));
        tap(detail, R.id.btnBuy);
        android.widget.TextView num = popup().findViewById(R.id.etNum);
        // With the field empty, + and − still take the click, since performClick returns true, yet
        // the field stays "".
        num.setText("");
        assertTrue(popup().findViewById(R.id.tvAdd).performClick() && popup().findViewById(R.id.tvDel).performClick());
        assertEquals("", num.getText().toString());
        num.setText("1");
        tapText(popup(), "确定");
        // The controller is kept so that this screen can later be paused and resumed.
        ActivityController<OrderSureActivity> sureScreen = Robolectric.buildActivity(OrderSureActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        Activity sure = sureScreen.get();
        waitFor("default address", () -> text(sure, R.id.tvName).startsWith("张伟"));

        tap(sure, R.id.rlAddress);
        // The same intent builds AddressActivity and matches its result when it is handed back.
        Intent pickAddress = shadowOf(sure).getNextStartedActivityForResult().intent;
        Activity addresses = Robolectric.buildActivity(AddressActivity.class, pickAddress).setup().get();
        waitFor("addresses", () -> count(addresses, R.id.rlvItem) == 2);
        // Row 1, the second of the two addresses, replaces the default one.
        tapInRow(addresses.getWindow().getDecorView(), R.id.rlvItem, 1, 0);
        shadowOf(sure).receiveResult(pickAddress, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertTrue(text(sure, R.id.tvName).startsWith("刘洋"));

        tap(sure, R.id.rlCoupon);
        Activity coupons = Robolectric.buildActivity(CouponActivity.class, shadowOf(sure).getNextStartedActivity()).setup().get();
        // Page 0 is the unused-coupon tab. Tapping its first coupon finishes CouponActivity
        // without any result being handed back.
        RecyclerView unused = page(coupons, 0).findViewById(R.id.rlvItem);
        waitFor("unused coupons", () -> unused.getAdapter().getItemCount() == 2);
        tapInRow(page(coupons, 0), R.id.rlvItem, 0, 0);
        assertTrue(coupons.isFinishing());
        // Pausing and resuming triggers the screen's reload. The checks then show the picked
        // address survived and the coupon took 10 off: 199 − 10 = 189.
        sureScreen.pause().resume();
        waitForAnswers("the address reload");
        assertTrue(text(sure, R.id.tvName), text(sure, R.id.tvName).startsWith("刘洋"));
        assertEquals("￥189", text(sure, R.id.tvAllPrice));

        tap(sure, R.id.btnSure);
        // Waiting for seven orders puts the new one at index 6.
        waitFor("ordered", () -> StandInServer.orders(MOBILE).size() == 7);
        String order = StandInServer.orders(MOBILE).get(6);
        assertTrue(order, order.contains("传统POS机 LD-680×1") && order.contains("合计199") && order.contains("实付189"));
        // Ordering marks the ¥10 coupon as 已使用 on the server.
        assertTrue(StandInServer.coupons(MOBILE).toString(), StandInServer.coupons(MOBILE).contains("新人专享券 ￥10 满100 已使用"));
    }

    @Test
    public void thePointsShopChecksThePointsBalance() {
        signIn(MOBILE, "123456");
        // type 1 opens the points shop.
        Activity shop = Robolectric.buildActivity(ShopActivity.class, new Intent(context, ShopActivity.class).putExtra("type", 1)).setup().get();
        waitFor("points goods", () -> count(shop, R.id.rlvItem) == 3);
        // Row 1 costs more points than the balance, so confirming it gives 积分不足. Row 0 goes
        // through after a 确定 confirmation and leaves 480 points.
        Activity sure = buyFirst(shop, 1);
        tap(sure, R.id.btnSure);
        waitForToast("积分不足");
        sure = buyFirst(shop, 0);
        tap(sure, R.id.btnSure);
        tapText(popup(), "确定");
        waitFor("points spent", () -> "480".equals(StandInServer.points(MOBILE)));
    }

    @Test
    public void ordersByStatusCopyTheExpressNumberAndConfirmReceipt() {
        signIn(MOBILE, "123456");
        FragmentActivity screen = Robolectric.setupActivity(OrderActivity.class);
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(2).select();
        // Selecting a tab only posts the page change. Idling the main looper lets the ViewPager
        // create page 2 before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View shipped = page(screen, 2);
        RecyclerView list = shipped.findViewById(R.id.rlvItem);
        waitFor("shipped orders", () -> list.getAdapter().getItemCount() == 2);
        // The label prefixes are stripped so that the values match the clipboard and the start of
        // the server's order string.
        String express = rowText(list, list.getId(), 0, R.id.tvExpress_number).replace("快递单号:", "");
        String orderNo = rowText(list, list.getId(), 0, R.id.tvNo).replace("订单号：", "");
        tapInRow(shipped, R.id.rlvItem, 0, R.id.tvExpress_number);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(express, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Confirms receipt. On the server the order's string then starts with its number followed
        // by 已关闭.
        tapInRow(shipped, R.id.rlvItem, 0, R.id.tvSureGet);
        // 未支付 is chosen at once: the reloaded 已发货 list must not reach that tab's released views.
        ((ViewPager) screen.findViewById(R.id.vp)).setCurrentItem(0, false);
        waitForToast("确认收货成功");
        waitForAnswers("the list reloaded");
        waitFor("received", () -> StandInServer.orders(MOBILE).stream().anyMatch(o -> o.startsWith(orderNo + " 已关闭")));
    }

    /** FragmentInfoAdapter.setTabWidth's margins (30dp for the five order tabs, 100dp for ZCJL's and the help
     *  centre's) shrink so that every label shows whole on a 360dp-wide screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabRowsShowWholeLabelsAt360dp() {
        signIn(MOBILE, "123456");
        for (Class<? extends Activity> screen : List.of(OrderActivity.class, ZCJLActivity.class, HelperCenterActivity.class)) {
            Activity activity = Robolectric.setupActivity(screen);
            // The tabs are laid out only after the looper idles, so the text layouts exist before
            // they are measured.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            TabLayout tabs = activity.findViewById(R.id.tab);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // The first TextView inside a tab's view is its label.
                android.widget.TextView label = views(tabs.getTabAt(i).view, android.widget.TextView.class).get(0);
                assertEquals(screen.getSimpleName() + " " + label.getText(), 0, label.getLayout().getEllipsisCount(0) + label.getLineCount() - 1);
            }
        }
    }

    @Test
    public void couponsByStatus() {
        signIn(MOBILE, "123456");
        FragmentActivity screen = Robolectric.setupActivity(CouponActivity.class);
        RecyclerView unused = page(screen, 0).findViewById(R.id.rlvItem);
        // The unused tab shows two coupons, and the expired tab (index 2) shows one once its page
        // is created.
        waitFor("unused", () -> unused.getAdapter().getItemCount() == 2);
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView expired = page(screen, 2).findViewById(R.id.rlvItem);
        waitFor("expired", () -> expired.getAdapter().getItemCount() == 1);
    }

    private Activity buyFirst(Activity shop, int position) {
        // Opens the product at the given row, buys it with the popup's default quantity, and
        // returns OrderSureActivity once the default address has loaded.
        tapInRow(shop.getWindow().getDecorView(), R.id.rlvItem, position, 0);
        Activity detail = Robolectric.buildActivity(ProDetailActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        tap(detail, R.id.btnBuy);
        tapText(popup(), "确定");
        Activity sure = Robolectric.buildActivity(OrderSureActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor("default address", () -> text(sure, R.id.tvName).startsWith("张伟"));
        return sure;
    }
}
