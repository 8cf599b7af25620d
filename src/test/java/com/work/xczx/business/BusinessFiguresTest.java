/*
 * Covers merchant-mode screens, whose queries go by the device's dates. Before each test the
 * server's today is set to the real date and the store account signs in. The tests read figures
 * from the business home, transaction query, statistics report, pie chart, store ranking and
 * settlement records, and they check contract info, customer service and voucher creation. Answers
 * arrive asynchronously, so checks wait on views, dialogs and toasts. pickDate and fillVoucher
 * drive the date pickers and the voucher form, and StandInServer lists the vouchers as strings.
 */
package com.work.xczx.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.activity.CustomerActivity;
import com.work.xczx.business.activity.KaquanAddActivity;
import com.work.xczx.business.activity.LiquidationRecordActivity;
import com.work.xczx.business.activity.PieChartPayTypeActivity;
import com.work.xczx.business.activity.SelectStoreActivity;
import com.work.xczx.business.activity.SignInformationActivity;
import com.work.xczx.business.activity.StatisticalReportActivity;
import com.work.xczx.business.activity.StoreTransactionActivity;
import com.work.xczx.business.activity.TransactionInquiryActivity;
import com.work.xczx.config.AppStore;
import com.work.xczx.server.StandInServer;
import com.work.xczx.utils.PopWindowUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The merchant mode's figures, which the screens ask for by the device's dates: the seed is dated so that its last
 *  day ("now", 2024-06-18) is today. Today the store took 66.00 (支付宝); yesterday 1280.00 (刷卡) and 42.80 (微信). */
public class BusinessFiguresTest extends AppTestBase {

    /**
     * The store account's mobile, used as the key for its vouchers and for closing its session.
     */
    private static final String STORE = "13900139000";
    /**
     * Read once per test instance. Every expected date is an offset from it.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Before
    public void signInStoreToday() {
        // Aligns the server's "now" with the device date, so relative dates such as yesterday hit
        // the seeded trades.
        StandInServer.setToday(TODAY.toString());
        signInStore();
    }

    @Test
    public void todaysTakingsOnTheBusinessHome() {
        FragmentActivity main = Robolectric.setupActivity(MainBussActivity.class);
        View home = main.getSupportFragmentManager().findFragmentById(R.id.homeFragment).getView();
        waitFor("today's takings", () -> "66.00".equals(((TextView) home.findViewById(R.id.todayAllPrice)).getText().toString()));
        assertEquals("1", ((TextView) home.findViewById(R.id.todayNum)).getText().toString());
        // The store popup lists its stores only once they have loaded. The click is therefore
        // repeated inside the wait, idling the looper each time, until two rows show.
        waitFor("the stores to pick", () -> {
            home.findViewById(R.id.lltitle).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return count(popup(), R.id.rlvItem) == 2;
        });
        tapInRow(popup(), R.id.rlvItem, 0, 0);
        assertEquals("2001 鑫源便利店", AppStore.storeId + " " + ((TextView) home.findViewById(R.id.tv_title)).getText());
        // Today's single 66.00 trade belongs to the other store, so the figures drop to 0.00 and
        // 0.
        waitFor("that store's takings (today's trade is at the other)", () -> "0.00".equals(((TextView) home.findViewById(R.id.todayAllPrice)).getText().toString()));
        assertEquals("0", ((TextView) home.findViewById(R.id.todayNum)).getText().toString());
    }

    @Test
    public void transactionQueryByPayTypeAndStore() {
        Activity query = Robolectric.setupActivity(TransactionInquiryActivity.class);
        // All 28 trades show before any filter is applied.
        waitFor("every trade", () -> "28".equals(text(query, R.id.tvTotalCount)));
        tap(query, R.id.tvOptionSelect);
        // Pay-type row 2 narrows the list to the one 66.00 trade made today.
        tapInRow(popup(), R.id.rlvItem_payType, 2, 0);
        tapText(popup(), "确定");
        waitFor("today's 支付宝", () -> "1".equals(text(query, R.id.tvTotalCount)));
        assertEquals("66.00", text(query, R.id.tvTotalAmt));

        // Pulling up 800 pixels asks for the next page, and the wait ends when the loading dialog
        // is hidden.
        pull(query.findViewById(R.id.srl), -800);
        waitFor("the next page", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(query, R.id.tvAll);
        Intent pick = shadowOf(query).getNextStartedActivityForResult().intent;
        Activity select = Robolectric.buildActivity(SelectStoreActivity.class, pick).setup().get();
        // 全部门店 sits above the two stores, so row 1 is the first real store.
        waitFor("全部门店 and two stores", () -> count(select, R.id.rlvItem) == 3);
        tapInRow(select.getWindow().getDecorView(), R.id.rlvItem, 1, 0);
        shadowOf(query).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("鑫源便利店", text(query, R.id.tvAll));
        waitFor("none at the store without the code till", () -> "0".equals(text(query, R.id.tvTotalCount)));
        assertEquals(0, count(query, R.id.rlvItem));
    }

    @Test
    public void statisticsReportPieChartAndStoreRanking() {
        Activity report = Robolectric.setupActivity(StatisticalReportActivity.class);
        // The report defaults to yesterday: 1280.00 + 42.80 = 1322.80 over 2 trades.
        assertEquals(TODAY.minusDays(1).toString(), text(report, R.id.tvOptionSelect));
        waitFor("yesterday", () -> "1322.80".equals(text(report, R.id.tvBalance)));
        assertEquals("2", text(report, R.id.tvBx));

        tap(report, R.id.rlPayType);
        Intent chart = shadowOf(report).getNextStartedActivity();
        // The chart screen gets the report's date through the "date" extra.
        assertEquals(TODAY.minusDays(1).toString(), chart.getStringExtra("date"));
        Activity pie = Robolectric.buildActivity(PieChartPayTypeActivity.class, chart).setup().get();
        RecyclerView slices = pie.findViewById(R.id.rlvItem);
        assertEquals(1, slices.getAdapter().getItemCount());
        assertEquals("微信:50.0%", rowText(pie.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.tvName));

        tap(report, R.id.tvOptionSelect);
        pickDate(TODAY.minusDays(4));
        // Four days back the balance reads 120.00.
        waitFor("four days ago", () -> "120.00".equals(text(report, R.id.tvBalance)));

        Activity ranking = Robolectric.setupActivity(StoreTransactionActivity.class);
        waitFor("two stores", () -> count(ranking, R.id.rlvItem) == 2);
        // The top store shows 1280 with no decimals.
        assertEquals("￥1280", rowText(ranking.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.tvBalance));
        pull(ranking.findViewById(R.id.srl), -800);
        waitFor("the next page", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Loading the next page adds no stores, so the count stays at two.
        assertEquals(2, count(ranking, R.id.rlvItem));
        tap(ranking, R.id.ll_tep2);
        // ll_tep2 changes the period, and the wait only requires that the top figure changes.
        waitFor("the week", () -> !"￥1280".equals(rowText(ranking.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.tvBalance)));
    }

    @Test
    public void settlementRecordsForADateRange() {
        Activity records = Robolectric.setupActivity(LiquidationRecordActivity.class);
        assertEquals(TODAY.toString(), text(records, R.id.tvStartTime));
        // The start date defaults to today, which holds one settlement: yesterday's 1322.80.
        waitFor("yesterday's trades settled today", () -> count(records, R.id.rlvItem) == 1);
        assertEquals("1322.80 结算成功", rowText(records.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.amount_tv) + " "
                + rowText(records.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.status_tv));
        tap(records, R.id.tvEndTime);
        pickDate(TODAY.minusDays(1));
        assertEquals(TODAY.minusDays(1).toString(), text(records, R.id.tvEndTime));
        // An end date before the start is refused with a toast, yet the field still shows the
        // picked date.
        waitForToast("开始日期不能晚于结束日期");
        tap(records, R.id.tvStartTime);
        pickDate(TODAY.minusDays(2));
        // With the range two days back to yesterday, the settlement dated today is excluded and
        // the empty view shows.
        waitFor("no trades two and three days ago", () -> count(records, R.id.rlvItem) == 0
                && records.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void contractInformationEndsWithTheStoresSession() {
        // Closing the store's session on the server makes the contract screen's request end with
        // the expired-login toast.
        StandInServer.close(STORE);
        Robolectric.setupActivity(SignInformationActivity.class);
        waitForToast("登录已失效，请重新登录");
    }

    @Test
    public void customerServiceCopiesTheWeChatAndDials() {
        Activity service = Robolectric.setupActivity(CustomerActivity.class);
        tap(service, R.id.rlCopyWx);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("service_wechat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(service, R.id.rlCallPhone);
        // The dial row starts an intent whose data is a tel: URI.
        assertEquals("tel:12345678900", shadowOf(service).getNextStartedActivity().getDataString());
    }

    @Test
    public void aVoucherIsCreatedForADateRangeAndActivated() {
        Activity add = Robolectric.setupActivity(KaquanAddActivity.class);
        tap(add, R.id.rlEndTime);
        // The end time can't be picked before a start time.
        waitForToast("请先选择开始时间");
        fillVoucher(add, "开业满减券", "1000", "10");
        assertTrue(text(add, R.id.tvEndTime).startsWith(TODAY.plusDays(30).toString()));
        tap(add, R.id.btnSure);
        waitFor("added", () -> StandInServer.vouchers(STORE).stream().anyMatch(v -> v.contains("开业满减券")));
        // Adding a voucher brings up a popup whose 去激活 activates it, after which no record has
        // both the title and 未激活.
        waitFor("the prompt to activate", com.work.xczx.utils.PopWindowUtils::isShow);
        tapText(popup(), "去激活");
        waitFor("activated", () -> StandInServer.vouchers(STORE).stream().noneMatch(v -> v.contains("开业满减券") && v.contains("未激活")));
    }

    @Test
    public void aVoucherWithCentsInItsAmount() {
        Activity add = Robolectric.setupActivity(KaquanAddActivity.class);
        fillVoucher(add, "九块九券", "990", "9.9");
        tap(add, R.id.btnSure);
        // The record reads 满50减9.9: the threshold is 50 from fillVoucher and the amount is 9.9 as
        // typed.
        waitFor("added with 990 cents off", () -> StandInServer.vouchers(STORE).contains("九块九券 满50减9.9 未激活"));
        waitFor("the app's 去激活 prompt", PopWindowUtils::isShow);
    }

    /** Fills the add-voucher form: 100 issued, threshold 50, 2 a user, from tomorrow for 30 days. */
    private static void fillVoucher(Activity add, String title, String budget, String amount) {
        type(add, R.id.etTitle, title);
        type(add, R.id.etFaxingNum, "100");
        type(add, R.id.etAllPrice, budget);
        type(add, R.id.etKqPrice, amount);
        type(add, R.id.etTextIntro, "50");
        type(add, R.id.etUserNum, "2");
        // The start date is picked before the end date, because the end picker refuses to open
        // first.
        tap(add, R.id.rlBeginTime);
        pickDate(TODAY.plusDays(1));
        tap(add, R.id.rlEndTime);
        pickDate(TODAY.plusDays(30));
    }
}
