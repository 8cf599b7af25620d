/*
 * Checks the data screens by reading their views rather than their code. It sums the entries of
 * each bar chart, counts RecyclerView rows, and reads texts from given rows. Screens are built
 * from explicit intents whose "type" extra picks POS devices or code merchants. Screens they open
 * are built from the intents they started. Each expected figure is what the server answers for the
 * signed-in account, and each is awaited because it arrives asynchronously.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.activity.kotlin.MyMerchantActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The data screens: trade and profit charts, earnings per device and per code merchant, counts, my merchants. */
public class DataScreensTest extends AppTestBase {

    /**
     * Sums of both charts in view order: the week series gives 2058.80 and 1.23. Clicking rb_two
     * switches both charts to the year series, 46580.60 and 28.91.
     */
    @Test
    public void theChartsByWeekAndYearAddUpTheTrades() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(DataTjActivity.class);
        List<BarChart> charts = views(screen.getWindow().getDecorView(), BarChart.class);
        waitFor("week series", () -> sums(charts).equals(List.of("2058.80", "1.23")));
        for (RadioButton year : views(screen.getWindow().getDecorView(), RadioButton.class)) {
            if (year.getId() == R.id.rb_two) year.performClick();
        }
        waitFor("year series", () -> sums(charts).equals(List.of("46580.60", "28.91")));
    }

    /**
     * With type "pos" there are three devices; the first row shows 21 trades and a 50.00
     * activation reward. Its rlToJYMX child opens the device's trades, and its rlPosJHJL child
     * opens PosJHJLActivity, whose single row names the same device and reward.
     */
    @Test
    public void earningsPerPosDeviceAndItsTrades() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.buildActivity(PosMapaiAmountActivity.class, new Intent(context, PosMapaiAmountActivity.class)
                .putExtra("type", "pos").putExtra("title", "POS收益")).setup().get();
        waitFor("devices", () -> count(screen) == 3);
        assertEquals("21", rowText(screen, 0, R.id.tvBishu));
        assertEquals("激活奖:50.00", rowText(screen, 0, R.id.tvjhj));
        tapInRow(screen.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.rlToJYMX);
        Activity trades = Robolectric.buildActivity(PosMaipaJYMXActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        waitFor("the device's trades", () -> count(trades) > 0);
        tapInRow(screen.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.rlPosJHJL);
        Activity rewards = Robolectric.buildActivity(PosJHJLActivity.class, waitForIntent(PosJHJLActivity.class)).setup().get();
        assertEquals("激活奖励", text(rewards, R.id.tvTitle));
        waitFor("the device's activation reward", () -> count(rewards) == 1);
        assertEquals("POS机编号CP20240006 ￥50.00", rowText(rewards, 0, R.id.tvName) + " " + rowText(rewards, 0, R.id.tvAmount));
    }

    /**
     * With type "mapai" there are two merchants. The first row's rlKjhx opens HeXiaoJLActivity and
     * its rlPosJHJL opens the reward screen under a different title than for POS. Searching
     * "000501" then narrows the list to one row.
     */
    @Test
    public void codeMerchantsOpenTheirWriteOffsAndRewards() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.buildActivity(PosMapaiAmountActivity.class, new Intent(context, PosMapaiAmountActivity.class)
                .putExtra("type", "mapai").putExtra("title", "聚合码收益")).setup().get();
        waitFor("code merchants", () -> count(screen) == 2);
        tapInRow(screen.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.rlKjhx);
        Activity writeOffs = Robolectric.buildActivity(HeXiaoJLActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Counted through its rlvItem list, not through the first filled list.
        waitFor("the activation reward", () -> count(writeOffs, R.id.rlvItem) == 1);
        assertEquals("POS机编号CP20240006 ￥50.00", rowText(writeOffs.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.tvName) + " "
                + rowText(writeOffs.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.tvAmount));
        tapInRow(screen.getWindow().getDecorView(), R.id.rlvItem, 0, R.id.rlPosJHJL);
        Activity rewards = Robolectric.buildActivity(PosJHJLActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("商户开拓奖", text(rewards, R.id.tvTitle));

        // The search is triggered by firing IME_ACTION_SEARCH on the field, as the keyboard's
        // search key would, after the text is typed.
        type(screen, R.id.etString, "000501");
        ((TextView) screen.findViewById(R.id.etString)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the merchant searched for", () -> count(screen) == 1);
    }

    /**
     * With type "mapai", every list on the screen must fill. Picking today as the start date must
     * then leave the counted list empty.
     */
    @Test
    public void rewardQualifyingTradeCounts() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.buildActivity(BishuJlActivity.class, new Intent(context, BishuJlActivity.class).putExtra("type", "mapai")).setup().get();
        waitFor("both lists' counts", () -> views(screen.getWindow().getDecorView(), RecyclerView.class).stream()
                .allMatch(list -> list.getAdapter().getItemCount() > 0));
        tap(screen, R.id.tvStartTime);
        pickDate(LocalDate.now());
        waitFor("no statistics period from today on", () -> count(screen) == 0);
    }

    /**
     * Three merchants in all. Tab two shows two and tab one shows one, and the registered-count
     * label follows the selected tab.
     */
    @Test
    public void myMerchantsTradingByType() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(MyMerchantActivity.class);
        RecyclerView list = screen.findViewById(R.id.my_merchant_rv);
        waitFor("all merchants", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        tap(screen, R.id.my_merchant_tab2);
        waitFor("the downline's merchants", () -> list.getAdapter().getItemCount() == 2);
        // Row order of the two names is not fixed, so they are sorted before comparing; the joined
        // string pins the names and the label together.
        List<String> names = new ArrayList<>(List.of(rowText(list, list.getId(), 0, R.id.item_my_merchant_name), rowText(list, list.getId(), 1, R.id.item_my_merchant_name)));
        names.sort(null);
        assertEquals("[悦来小吃, 红星五金店] 注册商户号：2", names + " " + text(screen, R.id.my_merchant_zcshh));
        tap(screen, R.id.my_merchant_tab1);
        waitFor("the agent's own merchant", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("鑫源便利店 注册商户号：1", rowText(list, list.getId(), 0, R.id.item_my_merchant_name) + " " + text(screen, R.id.my_merchant_zcshh));
    }

    /**
     * Adds the Y values of each chart's first data set and formats the total with two decimals,
     * one string per chart in view order. A chart with no data yet gives "0.00", so the waits keep
     * polling instead of failing.
     */
    private static List<String> sums(List<BarChart> charts) {
        List<String> sums = new ArrayList<>();
        for (BarChart chart : charts) {
            BarData data = chart.getData();
            double sum = 0;
            if (data != null) {
                IBarDataSet set = data.getDataSetByIndex(0);
                for (int i = 0; i < set.getEntryCount(); i++) sum += set.getEntryForIndex(i).getY();
            }
            sums.add(String.format("%.2f", sum));
        }
        return sums;
    }

    /**
     * Prefers the first RecyclerView that already has rows. If none has rows, it falls back to the
     * first one found, so an all-empty screen counts as zero; a screen with no RecyclerView makes
     * get(0) throw.
     */
    private static RecyclerView list(Activity screen) {
        for (RecyclerView list : views(screen.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
        }
        return views(screen.getWindow().getDecorView(), RecyclerView.class).get(0);
    }

    /**
     * An adapter that is not set yet counts as zero rows, so polling early does not throw.
     */
    private static int count(Activity screen) {
        RecyclerView list = list(screen);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Text of one view inside the given row of the rlvItem list.
     */
    private static String rowText(Activity screen, int position, int id) {
        return ((TextView) row(screen.getWindow().getDecorView(), R.id.rlvItem, position).findViewById(id)).getText().toString();
    }
}
