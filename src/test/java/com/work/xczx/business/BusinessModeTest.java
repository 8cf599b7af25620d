/*
 * Drives the merchant-side screens under Robolectric after signing in as a store account. It
 * checks both what the UI shows and what StandInServer records. Each test builds activities
 * directly and takes the next screen's intent from shadowOf(...).getNextStartedActivity(). It uses
 * waitFor to poll until asynchronous loads and server calls settle. Taps are confirmed by reading
 * server state back: store info, a terminal's store, featured orders and vouchers.
 */
package com.work.xczx.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.activity.CustomerActivity;
import com.work.xczx.activity.InformationDetailActivity;
import com.work.xczx.activity.MessageActivity;
import com.work.xczx.activity.MyJJBActivity;
import com.work.xczx.activity.MyMerchineActivity;
import com.work.xczx.activity.QuestionActivity;
import com.work.xczx.business.activity.ChongzhiActivity;
import com.work.xczx.business.activity.KaquanAddActivity;
import com.work.xczx.business.activity.KaquanManageActivity;
import com.work.xczx.business.activity.SelectStoreActivity;
import com.work.xczx.business.activity.StoreManagementActivity;
import com.work.xczx.business.activity.StoreMessageActivity;
import com.work.xczx.business.activity.TerminalDetailActivity;
import com.work.xczx.business.activity.TerminalManagementActivity;
import com.work.xczx.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The merchant mode: its start, stores, terminals, the package order and the menus' screens. */
public class BusinessModeTest extends AppTestBase {

    /**
     * Phone of the signed-in store account. It is the key for featured orders and vouchers, and
     * one of the two texts accepted in the company field.
     */
    private static final String STORE = "13900139000";

    @Test
    public void aStoreAccountSwitchesFromTheMineTabToBusinessModesHomeTab() {
        signInStore();
        FragmentActivity main = Robolectric.setupActivity(MainBussActivity.class);
        // MainBussActivity opens on the home tab, with the home fragment visible and the mine
        // fragment hidden.
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.homeFragment).isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.myFragment).isHidden());
        RecyclerView menu = main.getSupportFragmentManager().findFragmentById(R.id.homeFragment).getView().findViewById(R.id.rlvItem);
        // The home menu of a store account holds seven entries.
        assertEquals(7, menu.getAdapter().getItemCount());
        main.findViewById(R.id.rb_2).performClick();
        // Idling the main looper runs the fragment transaction started by the tab click before
        // visibility is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.myFragment).isHidden());
        TextView company = main.getSupportFragmentManager().findFragmentById(R.id.myFragment).getView().findViewById(R.id.tvCompany);
        // Either the customer name or the account phone is accepted, because the text shown
        // depends on what the profile load returns.
        waitFor("customer shown", () -> company.getText().toString().contains("李娜") || company.getText().toString().contains(STORE));
    }

    @Test
    public void storesAndAStoresDetails() {
        signInStore();
        Activity stores = Robolectric.setupActivity(StoreManagementActivity.class);
        waitFor("two stores", () -> count(stores, R.id.rlvItem) == 2);
        // Tapping child 0 of row 0 opens the first store's detail screen.
        tapInRow(stores.getWindow().getDecorView(), R.id.rlvItem, 0, 0);
        // The captured intent is passed to a new StoreMessageActivity, so its extras carry the
        // chosen store.
        Activity store = Robolectric.buildActivity(StoreMessageActivity.class, shadowOf(stores).getNextStartedActivity()).setup().get();
        assertEquals("鑫源便利店", text(store, R.id.etName));
        // The expected address is read from the server's seed for S2001 rather than written into
        // the test.
        assertEquals(StandInServer.storeInfo("S2001").get("address"), text(store, R.id.etAddress));
        type(store, R.id.etPhone, "13912345678");
        tap(store, R.id.btnEdit);
        waitForToast("修改成功");
        // The edited phone must reach the server, not only the field.
        assertEquals("13912345678", StandInServer.storeInfo("S2001").get("phone"));
    }

    @Test
    public void aTerminalMovesToAnotherStore() {
        signInStore();
        Activity terminals = Robolectric.setupActivity(TerminalManagementActivity.class);
        waitFor("two terminals", () -> count(terminals, R.id.rlvItem) == 2);
        // Row order is not fixed. Row 0 is used if its terminal number contains CP20240006,
        // otherwise row 1.
        int row = rowText(terminals.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.tvZDNum).contains("CP20240006") ? 0 : 1;
        tapInRow(terminals.getWindow().getDecorView(), R.id.rlvItem, row, 0);
        Activity detail = Robolectric.buildActivity(TerminalDetailActivity.class, shadowOf(terminals).getNextStartedActivity()).setup().get();
        tap(detail, R.id.btn_change_store);
        // Change-store starts the picker for a result. The same intent is kept so the result can
        // be sent back to it.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity select = Robolectric.buildActivity(SelectStoreActivity.class, pick).setup().get();
        // The picker shows three rows: an all-stores entry first, then the two stores. Row 2 is
        // therefore the second store.
        waitFor("全部门店 and two stores", () -> count(select, R.id.rlvItem) == 3);
        tapInRow(select.getWindow().getDecorView(), R.id.rlvItem, 2, 0);
        // Each activity is built separately, so the picker's result intent is handed to the detail
        // screen by hand. The detail screen then sends the move to the server.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitFor("moved", () -> "S2002".equals(StandInServer.terminalStore("CP20240006")));
    }

    @Test
    public void theFeaturedPackageOrderAndTheRefundScreen() {
        signInStore();
        Activity order = Robolectric.setupActivity(ChongzhiActivity.class);
        tap(order, R.id.btn_cz);
        waitFor("ordered", () -> !StandInServer.featuredOrders(STORE).isEmpty());
        // The recorded order list is the assertion message, so a failure shows what the server
        // holds.
        assertTrue(StandInServer.featuredOrders(STORE).toString(), StandInServer.featuredOrders(STORE).get(0).contains("未支付"));
        tap(order, R.id.tvSqTk);
        // The refund link must start SqtkActivity.
        waitForIntent(SqtkActivity.class);
    }

    @Test
    public void theMenuScreensShowTheirLists() {
        signInStore();
        Activity notices = Robolectric.setupActivity(QuestionActivity.class);
        waitFor("notices", () -> count(notices, R.id.rlvItem) > 0);
        tapInRow(notices.getWindow().getDecorView(), R.id.rlvItem, 0, 0);
        Activity notice = Robolectric.buildActivity(InformationDetailActivity.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        // Any text longer than ten characters counts as loaded notice content, because the body
        // view is not looked up by id.
        waitFor("notice text", () -> views(notice.getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(view -> view.getText().length() > 10));
        Activity messages = Robolectric.setupActivity(MessageActivity.class);
        // Lists are found by type, and any RecyclerView with at least one item passes.
        waitFor("messages", () -> views(messages.getWindow().getDecorView(), RecyclerView.class).stream()
                .anyMatch(list -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // CustomerActivity only has to start without throwing.
        Robolectric.setupActivity(CustomerActivity.class);
    }

    @Test
    public void theMineMenuRowsOpenTheirScreens() {
        signInStore();
        FragmentActivity main = Robolectric.setupActivity(MainBussActivity.class);
        android.view.View mine = main.getSupportFragmentManager().findFragmentById(R.id.myFragment).getView();
        // Targets in the order of the mine menu rows: tapping row i must start screens[i].
        Class<?>[] screens = {com.work.xczx.activity.MyJskActivity.class, com.work.xczx.business.activity.LiquidationRecordActivity.class,
                com.work.xczx.business.activity.PushSetActivity.class, com.work.xczx.login.ResetPwdActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tapInRow(mine, R.id.rlvItem, i, 0);
            // getNextStartedActivity removes each intent as it reads it, so each pass sees only
            // the intent from its own tap.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void vouchersByStatusActivatedAndTheDraftKept() {
        signInStore();
        FragmentActivity manage = Robolectric.setupActivity(KaquanManageActivity.class);
        // The first fragment the manager holds is the unactivated-voucher tab.
        android.view.View unactivated = manage.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = unactivated.findViewById(R.id.rlvItem);
        waitFor("unactivated voucher", () -> list.getAdapter().getItemCount() == 2);
        // Tapping the edit control in row 1 opens a popup offering activation.
        tapInRow(unactivated, R.id.rlvItem, 1, R.id.tvEdit);
        tapText(popup(), "去激活");
        // Passes once no voucher on the server is still marked unactivated.
        waitFor("activated", () -> StandInServer.vouchers(STORE).stream().noneMatch(v -> v.contains("未激活")));
        // Lets the toast and the list reload finish before the next activity is built.
        waitForAnswers("its toast and the list's reload");

        Activity add = Robolectric.setupActivity(KaquanAddActivity.class);
        tap(add, R.id.btnSure);
        // Submitting without a title is refused with the title-required toast.
        waitForToast("请输入卡券标题");
        type(add, R.id.etTitle, "周末满减券");
        // The top-right action saves a draft instead of submitting.
        tap(add, R.id.tv_right);
        waitForToast("保存成功");
        Activity again = Robolectric.setupActivity(KaquanAddActivity.class);
        // A new KaquanAddActivity restores the saved title, so the draft outlives the screen that
        // made it.
        assertEquals("周末满减券", text(again, R.id.etTitle));
    }

    @Test
    public void myTerminalsByTypeAndStatusAndTheActivationList() {
        // This test uses the other account, whose terminals are listed.
        signIn("13800138000", "123456");
        Activity terminals = Robolectric.setupActivity(MyMerchineActivity.class);
        // Once the list has loaded, the type label reads all types followed by a count in
        // brackets.
        waitFor("all terminals", () -> text(terminals, R.id.tvAll).startsWith("全部类型("));
        tap(terminals, R.id.llAll);
        // Waits for the type popup to show before tapping inside it.
        waitFor("types", com.work.xczx.utils.PopWindowUtils::isShow);
        tapInRow(popup(), R.id.rlvItem, 1, 0);
        // Popup row 1 filters by that type, and the label shows its count of 6.
        waitFor("传统POS", () -> "传统POS(6)".equals(text(terminals, R.id.tvAll)));
        tap(terminals, R.id.llSort);
        tapInRow(popup(), R.id.rlvItem, 3, 0);
        // Status popup row 3 is the activated filter, which leaves one terminal.
        waitFor("activated", () -> "已激活(1)".equals(text(terminals, R.id.tvSort)));

        Activity activation = Robolectric.setupActivity(MyJJBActivity.class);
        waitFor("two types", () -> count(activation, R.id.rlvItem) == 2);
        // The first row of the activation list has 6 in its total field.
        assertEquals("6", rowText(activation.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.tvAll));
    }
}
