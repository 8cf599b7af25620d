/*
 * Launches the older tab screens with the extras and hosts they normally get, and checks their
 * figures against StandInServer's seed. It covers the income screens and month-filtered direct
 * earnings, the bill by dates and type, points orders by status, team and merchant-team counts
 * with their bar charts, the activation target, the old earnings tab's withdrawal and an upgrade
 * order's WeChat pay request. Tab fragments are hosted in a bare FragmentActivity by host. Started
 * activities are rebuilt from the intents waitForIntent returns, since Robolectric records starts
 * without running them. menu clicks an entry in the latest popup window and runs the main looper,
 * so each following wait sees the result.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.work.xczx.AppTestBase;
import com.work.xczx.JsbApplication;
import com.work.xczx.R;
import com.work.xczx.bean.RateSum;
import com.work.xczx.fragment.MoneyFragment;
import com.work.xczx.fragment.TeamFragment;
import com.work.xczx.server.StandInServer;
import com.work.xczx.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The older tab fragments' screens, each launched as its host would: income, the bill, points orders, team and
 *  merchant-team statistics, the activation target. Seed agent 张伟 (1001): profit shares 1.23 and rewards 67.68 left;
 *  its own June 2024 shares come from 12 trades at 鑫源便利店, its June reward is 开拓商户奖 20.00. */
public class OlderTabScreensTest extends AppTestBase {

    private static final String MOBILE = "13800138000";

    @Test
    public void incomeBalancesAndDirectEarningsByMonth() throws Exception {
        signIn(MOBILE, "123456");
        // the extra as the older home tab builds it: getRakeSum's answer read into a RateSum
        String body = new OkHttpClient().newCall(new Request.Builder().url("https://partner-api.example:9797/partnerApi/getRakeSum")
                .post(new FormBody.Builder().add("partnerId", "1001").build()).build()).execute().body().string();
        // The sum was fetched synchronously as a form post carrying partner id 1001, and its body
        // is parsed here into the RateSum extra the screen reads.
        Intent intent = new Intent(context, MyIncomeActivity.class).putExtra("rateSum", new Gson().fromJson(body, RateSum.class));
        Activity income = Robolectric.buildActivity(MyIncomeActivity.class, intent).setup().get();
        assertEquals("0.34", text(income, R.id.tvAllProfit)); // shares of code payments: 0.29 own + 0.05 team
        // The total income shows the same balance string the server reports.
        assertEquals(StandInServer.balance(MOBILE), text(income, R.id.tvAllIncome));
        assertEquals("0.05", text(income, R.id.tvTodayIncome)); // 66.00 by 支付宝 on 2024-06-18

        tap(income, R.id.rlMyIncome);
        Activity other = Robolectric.buildActivity(AnotherIncomeActivity.class, waitForIntent(AnotherIncomeActivity.class)).setup().get();
        View root = other.getWindow().getDecorView();
        // Two balance rows: profit shares first, rewards second.
        waitFor("two balances", () -> count(root, R.id.rlvItem) == 2);
        assertEquals("分润 1.23", rowText(root, R.id.rlvItem, 0, R.id.tvTitle) + " " + rowText(root, R.id.rlvItem, 0, R.id.tvPrice));
        assertEquals("奖励 67.68", rowText(root, R.id.rlvItem, 1, R.id.tvTitle) + " " + rowText(root, R.id.rlvItem, 1, R.id.tvPrice));
        tapInRow(root, R.id.rlvItem, 0, R.id.tvDetail);
        Intent detail = waitForIntent(MoneyDetailActivity.class);
        // The profit-share row's detail opens the statement with type 1, which preselects the 分润
        // filter shown in tvAll.
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("分润", text(Robolectric.buildActivity(MoneyDetailActivity.class, detail).setup().get(), R.id.tvAll));
        tapInRow(root, R.id.rlvItem, 1, R.id.tvZr);
        // The reward row's tvZr opens the transfer-in screen.
        waitForIntent(ZhuanRuActivity.class);

        Activity direct = Robolectric.setupActivity(ZyzsyActivity.class);
        // The current month has no direct earnings, so the empty view shows before June 2024 is
        // picked.
        waitFor("this month: nothing", () -> direct.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        tap(direct, R.id.llAll);
        // As elsewhere, index 10 is the current year, so 10 minus the years since 2024 selects
        // 2024, and month index 5 is June.
        views(popup(), WheelView.class).get(0).setSeletion(10 - (Calendar.getInstance().get(Calendar.YEAR) - 2024));
        views(popup(), WheelView.class).get(1).setSeletion(5);
        tapText(popup(), "确定");
        View list = direct.getWindow().getDecorView();
        waitFor("June 2024's shares", () -> count(list, R.id.rlvItem) == 12);
        // Each of the 12 rows is one trade's share; the first is the agent's own 0.05 at the shop.
        assertEquals("鑫源便利店 张伟 +0.05", rowText(list, R.id.rlvItem, 0, R.id.tvMark) + " " + rowText(list, R.id.rlvItem, 0, R.id.tvPrice));
        tap(direct, R.id.llSort);
        // Row 1 of the sort menu is the 返现 entry, leaving June's single reward, shown with one
        // decimal as +20.0.
        tapInRow(popup(), R.id.rlvItem, 1, 0);
        popup().findViewById(R.id.sure).performClick();
        waitFor("June 2024's reward", () -> count(list, R.id.rlvItem) == 1 && "返现".equals(text(direct, R.id.tvSort)));
        assertEquals("开拓商户奖-鑫源便利店 2024-06 +20.0", rowText(list, R.id.rlvItem, 0, R.id.tvMark) + " " + rowText(list, R.id.rlvItem, 0, R.id.tvPrice));
    }

    /** 赵磊 (1003), the seed moved so that 2024-06-18 is today: one reward (激活奖励, 47 days ago), profit shares on 8
     *  days of the last 30 (from his own terminal's trades), points orders 8902 (未发货) and 8901 (已发货). */
    @Test
    public void billByDatesAndPointsOrdersByStatus() {
        LocalDate today = LocalDate.now();
        // Moving the seed's today to the real date keeps its relative days, such as the reward 47
        // days back, true whenever the test runs.
        StandInServer.setToday(today.toString());
        signIn("13300133000", "123456");
        Activity bill = Robolectric.setupActivity(MyBillActivity.class);
        View root = bill.getWindow().getDecorView();
        // With no range chosen the bill shows the one reward, with its terminal's number.
        waitFor("the reward", () -> count(root, R.id.rlvItem) == 1);
        assertEquals("激活奖励 编号：CP20240203", rowText(root, R.id.rlvItem, 0, R.id.tvStatus) + " " + rowText(root, R.id.rlvItem, 0, R.id.tvDeviceNo));
        tap(bill, R.id.tv_right);
        // Only the month wheel is moved, so the year stays the current one and the label reads
        // that year followed by -06.
        views(popup(), WheelView.class).get(1).setSeletion(5);
        tapText(popup(), "确定");
        assertEquals(today.getYear() + "-06", text(bill, R.id.tv_right));
        tap(bill, R.id.tvBeginTime);
        pickDate(today.minusDays(30));
        tap(bill, R.id.tvEndTime);
        // An end 40 days back lies before a start 30 days back, so the choice is refused.
        pickDate(today.minusDays(40));
        waitForToast("开始时间不能晚于结束时间");
        tap(bill, R.id.tvEndTime);
        pickDate(today);
        // With the range set to the last 30 days, the reward from 47 days ago falls outside it and
        // the list empties.
        waitFor("no reward in the last 30 days", () -> count(root, R.id.rlvItem) == 0 && bill.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        tap(bill, R.id.tvType2);
        // Switching to profit shares lists one row per day that has shares, 8 within the range.
        waitFor("8 profit shares", () -> count(root, R.id.rlvItem) == 8);
        assertEquals("分润：0.31元", rowText(root, R.id.rlvItem, 0, R.id.tv_bill_money_2));

        FragmentActivity orders = Robolectric.setupActivity(ZhongDuanActivity.class);
        // Tab 0 holds the unshipped points order, tab 1 the shipped one; the second page exists
        // only once its tab is selected.
        waitFor("not shipped", () -> count(page(orders, 0), R.id.rlvItem) == 1);
        assertEquals("订单号：SO202406161530 未发货", rowText(page(orders, 0), R.id.rlvItem, 0, R.id.tvOrderNo) + " " + rowText(page(orders, 0), R.id.rlvItem, 0, R.id.tvStatus));
        ((TabLayout) orders.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor("shipped", () -> page(orders, 1) != null && count(page(orders, 1), R.id.rlvItem) == 1);
        assertEquals("订单号：SO202405151010 已发货", rowText(page(orders, 1), R.id.rlvItem, 0, R.id.tvOrderNo) + " " + rowText(page(orders, 1), R.id.rlvItem, 0, R.id.tvStatus));
    }

    /** 张伟's downline: 王芳, 赵磊 (direct, April 2024) and 孙丽 (under 王芳, April); the team's merchants: 3 of his own
     *  (鑫源便利店 approved in April), 2 of his downline's (approved in April and May). */
    @Test
    public void teamAndMerchantStatisticsWithCharts() {
        signIn(MOBILE, "123456");
        FragmentActivity tab = host(new TeamFragment());
        waitFor("the team tab's figures", () -> text(tab, R.id.todayNewPartner).startsWith("我的伙伴("));
        // The tab shows its counts as decimals: 3 partners (two direct, one below them) and 3 own
        // merchants.
        assertEquals("我的伙伴(3.0) 我的商户(3.0)", text(tab, R.id.todayNewPartner) + " " + text(tab, R.id.todayNewMerch));
        tap(tab, R.id.rlAddGuys);
        Activity team = Robolectric.buildActivity(AddGuysActivity.class, waitForIntent(AddGuysActivity.class)).setup().get();
        // The weekly view has one row per day, 7 in all, with the team total of 3.
        waitFor("this week", () -> count(team.getWindow().getDecorView(), R.id.rlvIem) == 7 && "3人".equals(text(team, R.id.tvzc)));
        team.findViewById(R.id.rb_two).performClick();
        waitFor("this year", () -> count(team.getWindow().getDecorView(), R.id.rlvIem) == 12);
        // The yearly view has one row per month, so row 3 is April, when all three joined; the
        // chart peaks at 3 with a single orange data set.
        assertEquals("本月新增3人", rowText(team.getWindow().getDecorView(), R.id.rlvIem, 3, R.id.tvContent));
        assertEquals(3f, ((BarChart) team.findViewById(R.id.barChart)).getData().getYMax(), 0f);
        BarData teamBars = ((BarChart) team.findViewById(R.id.barChart)).getData();
        assertEquals(1 + " " + context.getColor(R.color.orange_ffea9727), teamBars.getDataSetCount() + " " + teamBars.getDataSetByIndex(0).getColor());
        tap(team, R.id.tvType);
        menu(R.id.tvzhitui);
        // The direct-only filter counts the two direct partners and no indirect ones.
        waitFor("direct partners", () -> "2人".equals(text(team, R.id.tvzc)) && "0人".equals(text(team, R.id.tvjt)));
        assertEquals("1人 2人 1人", text(team, R.id.tvsm) + " " + text(team, R.id.tvpz) + " " + text(team, R.id.tvjj));
        tap(team, R.id.tvType2);
        menu(R.id.tvzhitui);
        // Yearly and direct only, the chart peaks at 2, the two direct partners of April.
        waitFor("direct partners this year", () -> count(team.getWindow().getDecorView(), R.id.rlvIem) == 12
                && ((BarChart) team.findViewById(R.id.barChart)).getData().getYMax() == 2f);

        Activity merchants = Robolectric.setupActivity(SHGuysActivity.class);
        // Team merchants total 5: the agent's 3 plus his downline's 2.
        waitFor("team merchants this week", () -> "5人".equals(text(merchants, R.id.tvzc)) && count(merchants.getWindow().getDecorView(), R.id.rlvIem) == 7);
        assertEquals("3人 3人 3人 1人 3人 2人", text(merchants, R.id.tvsm) + " " + text(merchants, R.id.tvpz) + " " + text(merchants, R.id.tvjj)
                + " " + text(merchants, R.id.tvls) + " " + text(merchants, R.id.tvzt) + " " + text(merchants, R.id.tvjt));
        merchants.findViewById(R.id.rb_two).performClick();
        // In the yearly chart April peaks at 2, the agent's approved shop and one downline
        // merchant; the other falls in May.
        waitFor("this year", () -> count(merchants.getWindow().getDecorView(), R.id.rlvIem) == 12
                && ((BarChart) merchants.findViewById(R.id.barChart)).getData().getYMax() == 2f);
        BarData merchantBars = ((BarChart) merchants.findViewById(R.id.barChart)).getData();
        assertEquals(1 + " " + context.getColor(R.color.orange_ffea9727), merchantBars.getDataSetCount() + " " + merchantBars.getDataSetByIndex(0).getColor());
        tap(merchants, R.id.tvType2);
        menu(R.id.tvzhitui);
        // With own merchants only the peak drops to 1, and April's row reports one new merchant.
        waitFor("own merchants this year", () -> count(merchants.getWindow().getDecorView(), R.id.rlvIem) == 12
                && ((BarChart) merchants.findViewById(R.id.barChart)).getData().getYMax() == 1f);
        assertEquals("本月新增1人", rowText(merchants.getWindow().getDecorView(), R.id.rlvIem, 3, R.id.tvContent));

        tap(merchants, R.id.rlzthb);
        Intent intent = waitForIntent(ZTSHActivity.class);
        Activity own = Robolectric.buildActivity(ZTSHActivity.class, intent).setup().get();
        assertEquals("直推商户", text(own, R.id.tvTitle));
        View root = own.getWindow().getDecorView();
        waitFor("鑫源便利店", () -> count(root, R.id.rlvItem) == 1);
        assertEquals("本月流水:12114.30 本月贡献分润:9.68 累计流水:32672.60 累计贡献分润:26.12",
                rowText(root, R.id.rlvItem, 0, R.id.byls) + " " + rowText(root, R.id.rlvItem, 0, R.id.bygxfr) + " "
                        + rowText(root, R.id.rlvItem, 0, R.id.ljls) + " " + rowText(root, R.id.rlvItem, 0, R.id.ljgxfr));
    }

    /** 张伟's team holds 17 terminals, 3 bound (none today); his daily target is 3. */
    @Test
    public void activationFiguresAndADailyTarget() {
        signIn(MOBILE, "123456");
        Activity screen = Robolectric.setupActivity(JJJhActivity.class);
        waitFor("figures", () -> "全部机具:17".equals(text(screen, R.id.tvqbjj)));
        // Today's activations are 0 against a target of 3, with 3 terminals activated.
        assertEquals("今日激活:0 今日目标:3 激活机具:3", text(screen, R.id.tvdayjh) + " " + text(screen, R.id.tvdaymb) + " " + text(screen, R.id.tvjhjj));
        tap(screen, R.id.tvMb);
        // Saving the popup with an empty field is refused before the target of 5 is typed.
        popup().findViewById(R.id.tvSave).performClick();
        waitForToast("请输入目标");
        ((TextView) popup().findViewById(R.id.etNum)).setText("5");
        popup().findViewById(R.id.tvSave).performClick();
        waitFor("new target", () -> "今日目标:5".equals(text(screen, R.id.tvdaymb)));
        // The new target reaches the server as well as the label.
        assertEquals(Integer.valueOf(5), StandInServer.dailyTarget(MOBILE));
    }

    /** The old earnings tab's 提现 opens the withdrawal with the 分润 balance it loaded. */
    @Test
    public void theOldEarningsTabWithdrawsItsBalance() {
        signIn(MOBILE, "123456");
        FragmentActivity tab = host(new MoneyFragment());
        // The tab shows the profit-share balance of 1.23, which both the detail screen and the
        // withdrawal screen receive.
        waitFor("balance", () -> "可用余额 1.23".equals(text(tab, R.id.tvYuer)));
        tap(tab, R.id.rlPriceDetail);
        // The price extra carries the balance as the same string.
        assertEquals("1.23", waitForIntent(MoneyDetailActivity.class).getStringExtra("price"));
        tap(tab, R.id.tvGetCash);
        Activity cash = Robolectric.buildActivity(CashActivity.class, waitForIntent(CashActivity.class)).setup().get();
        assertEquals("可提现余额 ￥1.23", text(cash, R.id.tvCatchMoney));
    }

    /** The older Mine tab's 合伙人升级 (V2 张伟 sees V3 and V4): an upgrade order's WeChat pay request reaches the SDK. */
    @Test
    public void anUpgradeOrderHandsItsPayRequestToWeChat() {
        signIn(MOBILE, "123456");
        List<BaseReq> sent = new ArrayList<>();
        // A dynamic proxy replaces the application's WeChat API object: sendReq calls are
        // recorded, every boolean method answers true and any other method answers null.
        JsbApplication.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });
        Activity grades = Robolectric.setupActivity(GradeUpActivity.class);
        waitFor("V3 and V4", () -> count(grades, R.id.rlvItem) == 2);
        // Row 0 is V3, the first of the two grades above the agent's V2; the popup's confirm
        // places the order.
        tapInRow(grades.getWindow().getDecorView(), R.id.rlvItem, 0, 0);
        popup().findViewById(R.id.tvSure).performClick();
        waitFor("the pay request", () -> !sent.isEmpty());
        PayReq pay = (PayReq) sent.get(0);
        assertEquals("wxUG20240618001 1600009797 Sign=WXPay", pay.prepayId + " " + pay.partnerId + " " + pay.packageValue);
    }

    /** A plain activity hosting the older tab fragment, as the older main screen did. */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow adds the fragment at once, so its views exist when the method returns; idling
        // the main looper then runs work it posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Taps an entry of the 全部/直推 menu shown last. */
    private static void menu(int id) {
        // A second is added to Robolectric's paused clock, so this click comes a measurable time
        // after the tap that opened the menu.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The menu is the latest popup window Robolectric recorded, and the entry is looked up in
        // its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        // Idling runs what the click posted, so the next wait starts from the filtered state.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
