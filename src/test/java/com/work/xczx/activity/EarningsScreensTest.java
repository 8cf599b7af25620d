/*
 * Drives the earnings screens for the seed agent: a withdrawal checked against the balance and the
 * allowed hours, withdrawal records by tab, the statement filtered by month and type, settlement
 * cards added and deleted, and a card picked for the coupon withdrawal. Each test signs in, starts
 * its screen through Robolectric, then alternates taps with waits on what the screen or
 * StandInServer reports. The withdrawal test shifts the JVM's default time zone through localHour.
 * It puts the old zone back in a finally block, since the change would otherwise reach every later
 * test.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.server.StandInServer;
import com.work.xczx.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** Withdrawals, their records, the statement and the settlement cards. */
public class EarningsScreensTest extends AppTestBase {

    private static final String MOBILE = "13800138000";

    @Test
    public void aWithdrawalWithinTheBalanceAndHoursLowersTheBalance() {
        signIn(MOBILE, "123456");
        // The screen gets the balance as its price extra, the same string StandInServer reports,
        // so the limit it checks is the seed balance.
        Intent cash = new Intent(context, CashActivity.class).putExtra("price", StandInServer.balance(MOBILE));
        TimeZone zone = TimeZone.getDefault();
        try {
            Activity screen = Robolectric.buildActivity(CashActivity.class, cash).setup().get();
            // Waiting for the default card's last digits means the cards have arrived before any
            // amount is typed; the record asserted below ends in the same four digits.
            waitFor("default card", () -> text(screen, R.id.tvUppwd).endsWith("5678"));
            // 100 is more than the seed balance, so this tap is refused before the hour is looked
            // at.
            type(screen, R.id.etMoney, "100");
            tap(screen, R.id.btnSure);
            waitForToast("不得大于可提现金额");
            type(screen, R.id.etMoney, "50");
            // 22:00 local falls outside the 9:00-18:00 window named in the toast and 12:00 falls
            // inside it, so only the hour differs between the next two taps.
            localHour(22);
            tap(screen, R.id.btnSure);
            waitForToast("提现时间9:00-18:00");
            localHour(12);
            tap(screen, R.id.btnSure);
            // After 50 is withdrawn with a 2.00 fee the balance reads 18.91, and the newest record
            // carries amount, fee, status and card.
            waitFor("withdrawn", () -> "18.91".equals(StandInServer.balance(MOBILE)));
            List<String> withdrawals = StandInServer.withdrawals(MOBILE);
            assertEquals("50.00 手续费2.00 处理中 招商银行 6214830112345678", withdrawals.get(withdrawals.size() - 1));
            // The emptied amount field shows the screen has reloaded after the withdrawal, so the
            // label read next holds the new balance.
            waitFor("the screen's balance", () -> text(screen, R.id.etMoney).isEmpty());
            assertEquals("可提现余额 ￥18.91", text(screen, R.id.tvCatchMoney));
            // 30 is more than the 18.91 left, so it is the refreshed limit that refuses it.
            type(screen, R.id.etMoney, "30");
            tap(screen, R.id.btnSure);
            waitForToast("不得大于可提现金额");
        } finally {
            // Restoring the zone here also covers a failed assertion, which would otherwise leave
            // a shifted default zone behind.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void withdrawalRecordsByStatus() {
        signIn(MOBILE, "123456");
        FragmentActivity screen = Robolectric.setupActivity(DrawRecodeActivity.class);
        // The first tab lists all three seeded records; the failed one sits under the third tab.
        waitFor("all records", () -> count(page(screen, 0), R.id.rlvItem) == 3);
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(2).select();
        // page can answer null until the selected tab's page exists, hence the check before its
        // rows are counted.
        waitFor("failed records", () -> page(screen, 2) != null && count(page(screen, 2), R.id.rlvItem) == 1);
    }

    @Test
    public void theStatementByTypeAndMonth() {
        signIn(MOBILE, "123456");
        Activity screen = Robolectric.setupActivity(MoneyDetailActivity.class);
        waitFor("this month", () -> text(screen, R.id.tvThisMonthMoney).startsWith("本月收入"));
        tap(screen, R.id.llTime);
        List<WheelView> wheels = views(popup(), WheelView.class);
        // The year wheel's index 10 is taken as the current year, so 10 minus the years since 2024
        // lands on 2024: in 2026 that is index 8. Month index 5 is June, as the 2024-06 check
        // below confirms.
        wheels.get(0).setSeletion(10 - (Calendar.getInstance().get(Calendar.YEAR) - 2024));
        wheels.get(1).setSeletion(5);
        tapText(popup(), "确定");
        waitFor("June 2024", () -> "2024-06".equals(text(screen, R.id.tvTime)) && count(screen, R.id.rlvItem) > 0);
        // Before a type is chosen no June row carries a profit-share mark, so the later check
        // shows the type filter, not the month, brought them in.
        assertTrue(marks(screen).stream().noneMatch(mark -> mark.contains("分润")));
        tap(screen, R.id.llAll);
        // Row 1 of the type menu is the profit-share entry, as the label checked below shows.
        tapInRow(popup(), R.id.rlvItem, 1, 0);
        popup().findViewById(R.id.sure).performClick();
        waitFor("profit shares", () -> "分润".equals(text(screen, R.id.tvAll)) && count(screen, R.id.rlvItem) > 0
                && marks(screen).stream().anyMatch(mark -> mark.contains("分润")));
    }

    @Test
    public void settlementCardsAreAddedAndDeleted() {
        signIn(MOBILE, "123456");
        Activity cards = Robolectric.setupActivity(MyJskActivity.class);
        RecyclerView list = cards.findViewById(R.id.srlvItem);
        // The list itself carries the srlvItem id passed to count, so its rows are what is
        // counted.
        waitFor("two cards", () -> count(list, R.id.srlvItem) == 2);
        tap(cards, R.id.addJsk);
        Activity add = Robolectric.buildActivity(AddJskActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        // Submitting with no card number is refused first.
        tap(add, R.id.btnSure);
        waitForToast("请输入银行卡号");
        type(add, R.id.etBankNum, "6225880066667777");
        type(add, R.id.etPhone, "13800138000");
        tap(add, R.id.btnSure);
        // The add screen finishes once the card is saved; the card list changes only after it is
        // pulled down, a positive distance, to refresh.
        waitFor("added", add::isFinishing);
        pull(cards.findViewById(R.id.srl), 800);
        waitFor("three cards", () -> count(list, R.id.srlvItem) == 3);

        // Row 2 is the card just added; its delete button opens a confirmation dialog whose
        // positive button carries out the delete.
        tapInRow(cards.getWindow().getDecorView(), R.id.srlvItem, 2, R.id.tv_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("deleted", () -> StandInServer.bankCards(MOBILE).size() == 2 && count(list, R.id.srlvItem) == 2);
    }

    @Test
    public void aCardIsPickedForTheCouponWithdrawal() {
        signIn(MOBILE, "123456");
        Activity screen = Robolectric.setupActivity(KjktxAmountActivity.class);
        // the menu opens once the cards have loaded (before that the tap toasts 无到账卡可用)
        waitFor("the cards' menu", () -> {
            tap(screen, R.id.rlselectCard);
            return com.work.xczx.utils.PopWindowUtils.isShow();
        });
        // Row 1 is the second card, matched below against the second entry of
        // StandInServer.bankCards.
        tapInRow(popup(), R.id.rlvItem, 1, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlBankView).getVisibility());
        // The greedy pattern keeps only the last four digits: 6225880066667777 becomes 7777.
        assertEquals("尾号为" + StandInServer.bankCards(MOBILE).get(1).replaceAll(".*(\\d{4})$", "$1") + "的储蓄卡", text(screen, R.id.tvBankNo));
    }

    /**
     * Collects each statement row's mark text in list order, finding every row in the window and
     * reading its tvMark.
     */
    private static List<String> marks(Activity screen) {
        List<String> marks = new java.util.ArrayList<>();
        for (int i = 0; i < count(screen, R.id.rlvItem); i++) {
            marks.add(((TextView) row(screen.getWindow().getDecorView(), R.id.rlvItem, i).findViewById(R.id.tvMark)).getText().toString());
        }
        return marks;
    }

    /** Sets the default time zone so that the local hour now is {@code hour}. */
    private static void localHour(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is the wanted hour minus the UTC hour, wrapped into 0..23; the double modulo
        // is needed because Java's % keeps the dividend's sign. Offsets above 14 turn negative, so
        // the range is -9..+14. Example: UTC hour 3 and hour 22 give 19, folded to -5; UTC hour 20
        // and hour 2 give -18, then 6.
        int offset = ((hour - utc) % 24 + 24) % 24;
        if (offset > 14) offset -= 24;
        // %+03d writes a sign and two digits, so -5 becomes GMT-05:00 and 9 becomes GMT+09:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }
}
