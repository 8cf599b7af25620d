/*
 * Drives the agent's main screen end to end under Robolectric. Each test first saves a phone and
 * password, lets SplashActivity sign in by itself, and builds MainActivity from the intent the
 * splash started. It then checks three things: which of the four tab fragments is visible after
 * each radio-button click, that each fragment shows figures from StandInServer, and that each
 * entry view starts the expected activity. Started activities are read back one at a time from the
 * activity shadow's queue. tapIn, page and shown wrap a click with a clock advance and looper
 * drain, fetch a fragment's root view, and read a fragment's hidden flag.
 */
package com.work.xczx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.work.xczx.activity.AddMerChantActivity;
import com.work.xczx.activity.AddressActivity;
import com.work.xczx.activity.CashActivity;
import com.work.xczx.activity.JYMXActivity;
import com.work.xczx.activity.MaterialManageActivity;
import com.work.xczx.activity.MaterialProcurementActivity;
import com.work.xczx.activity.MoneyDetailActivity;
import com.work.xczx.activity.MyJskActivity;
import com.work.xczx.activity.MyShareUrl2Activity;
import com.work.xczx.activity.OrderActivity;
import com.work.xczx.activity.PersonDataActivity;
import com.work.xczx.activity.QuicklyActivity;
import com.work.xczx.activity.SHMXActivity;
import com.work.xczx.activity.SMRZActivity;
import com.work.xczx.activity.UpdataPwdActivity;
import com.work.xczx.activity.ZTHBActivity;
import com.work.xczx.activity.kotlin.JstdActivity;
import com.work.xczx.business.MainBussActivity;
import com.work.xczx.common.SPUtils;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.login.SplashActivity;
import com.work.xczx.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The agent's main screen from the start: its four tabs and what each shows and opens. */
public class MainActivityTest extends AppTestBase {

    /**
     * Mobile the tests sign in with; every figure, name and invite code asserted below is what
     * StandInServer answers for this account.
     */
    private static final String MOBILE = "13800138000";

    /**
     * Saves the credentials a previous sign-in would leave, so SplashActivity signs in on its own.
     * waitForIntent blocks until the splash starts MainActivity, and the main screen is built from
     * that very intent, so it carries whatever extras the splash put on it. Returns the activity
     * after create, start and resume.
     */
    private FragmentActivity start() {
        SPUtils.saveStringData(context, "phone", MOBILE);
        SPUtils.saveStringData(context, "password", "123456");
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(MainActivity.class, waitForIntent(MainActivity.class)).setup().get();
    }

    /**
     * Visits rb_2, rb_4, rb_5 and then rb_1. After each click, exactly the paired fragment must be
     * visible and the other three hidden. Ending on rb_1 also proves the home tab comes back after
     * being left.
     */
    @Test
    public void theStartLandsOnTheHomeTabAndTheTabsSwitch() {
        FragmentActivity main = start();
        assertTrue(shown(main, R.id.homeFragment));
        int[][] tabs = {{R.id.rb_2, R.id.dataFragment}, {R.id.rb_4, R.id.moneyFragment}, {R.id.rb_5, R.id.myFragment}, {R.id.rb_1, R.id.homeFragment}};
        for (int[] tab : tabs) {
            main.findViewById(tab[0]).performClick();
            // The click only posts the tab switch; draining the main looper runs it before the
            // visibility checks.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(shown(main, tab[1]));
            for (int other : new int[]{R.id.homeFragment, R.id.dataFragment, R.id.moneyFragment, R.id.myFragment}) {
                if (other != tab[1]) assertFalse(shown(main, other));
            }
        }
    }

    @Test
    public void theHomeDashboardShowsTheTeamAndOpensItsScreens() {
        FragmentActivity main = start();
        View home = page(main, R.id.homeFragment);
        // The turnover text is filled only when the team response arrives, so it is awaited. The
        // count on the next line is then read without a wait.
        waitFor("team figures", () -> "498.30".equals(((TextView) home.findViewById(R.id.home_performance_jyje)).getText().toString()));
        assertEquals("3", ((TextView) home.findViewById(R.id.home_performance_root_ljhb)).getText().toString());
        // The banner pager is found by type, as the first ViewPager inside the home view, and must
        // hold three pages for this account.
        waitFor("banner images", () -> views(home, ViewPager.class).get(0).getAdapter().getCount() == 3);
        // The quick-card entry's visibility is settled separately from the figures, so it is
        // awaited on its own before any tap.
        waitFor("quick-card entry", () -> home.findViewById(R.id.home_performance_ksbk).getVisibility() == View.VISIBLE);
        // Pairs of a view id and the activity class a tap on it must start. Order is free because
        // each tap's intent is consumed before the next tap.
        Object[][] buttons = {{R.id.home_performance_ksbk, QuicklyActivity.class}, {R.id.home_performance_more, JYMXActivity.class},
                {R.id.home_performance_shjj, AddMerChantActivity.class}, {R.id.home_performance_wlgl, MaterialManageActivity.class},
                {R.id.home_promotion, JstdActivity.class}, {R.id.home_invite, MyShareUrl2Activity.class},
                {R.id.home_performance_wlcg, MaterialProcurementActivity.class}, {R.id.home_performance_wdsh, SHMXActivity.class},
                {R.id.home_performance_wdhb, ZTHBActivity.class}};
        for (Object[] button : buttons) {
            tapIn(home, (Integer) button[0]);
            // getNextStartedActivity removes the intent it returns, so each assertion sees only
            // the launch caused by the tap just made.
            assertEquals(((Class<?>) button[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * The status must be set before start, because the home tab reads it while loading. With "0",
     * the entry ends up INVISIBLE rather than GONE, so it keeps its place in the layout.
     */
    @Test
    public void theQuickCardEntryFollowsTheServersStatus() {
        StandInServer.setAndStatus("0");
        FragmentActivity main = start();
        View home = page(main, R.id.homeFragment);
        // Waiting for the figures first makes the hidden check run after the home data loaded, not
        // against the layout's initial state.
        waitFor("team figures", () -> "498.30".equals(((TextView) home.findViewById(R.id.home_performance_jyje)).getText().toString()));
        waitFor("entry hidden", () -> home.findViewById(R.id.home_performance_ksbk).getVisibility() == View.INVISIBLE);
    }

    /**
     * The data tab opens in POS mode with today's total at 520.00. After clTypeJhm is tapped, the
     * same TextView must change to 66.00.
     */
    @Test
    public void theDataTabShowsTodaysTeamFiguresInPosAndCodeModes() {
        FragmentActivity main = start();
        main.findViewById(R.id.rb_2).performClick();
        View data = page(main, R.id.dataFragment);
        // Held once and polled twice, so the mode switch has to update this view in place.
        TextView today = data.findViewById(R.id.data_today_all_jye);
        waitFor("POS figures", () -> "520.00".equals(today.getText().toString()));
        tapIn(data, R.id.clTypeJhm);
        waitFor("code figures", () -> "66.00".equals(today.getText().toString()));
    }

    @Test
    public void theEarningsTabShowsTheBalanceAndOpensItsScreens() {
        FragmentActivity main = start();
        main.findViewById(R.id.rb_4).performClick();
        View money = page(main, R.id.moneyFragment);
        // The label joins a fixed prefix and the amount. The wait uses startsWith, and the next
        // line pins the exact text so no trailing characters pass.
        waitFor("balance", () -> ((TextView) money.findViewById(R.id.earnings_kyye)).getText().toString().startsWith("可用余额（元）68.91"));
        assertEquals("可用余额（元）68.91", ((TextView) money.findViewById(R.id.earnings_kyye)).getText().toString());
        tapIn(money, R.id.catch_money);
        Intent cash = shadowOf(main).getNextStartedActivity();
        assertEquals(CashActivity.class.getName(), cash.getComponent().getClassName());
        // The balance travels to the cash screen as the string extra "price". It is parsed and
        // compared within 0.001, so "68.91" and "68.910" both pass.
        assertEquals(68.91, Double.parseDouble(cash.getStringExtra("price")), 0.001);
        tapIn(money, R.id.earnings_add_szmx);
        assertEquals(MoneyDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapIn(money, R.id.earnings_add_jsxx);
        assertEquals(MyJskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMineTabShowsTheAgentOpensItsRowsAndLogsOut() {
        FragmentActivity main = start();
        main.findViewById(R.id.rb_5).performClick();
        View mine = page(main, R.id.myFragment);
        // The header is filled from a response, so the name is awaited; the invite code and
        // verification label below are then already set.
        waitFor("header", () -> "张伟".equals(((TextView) mine.findViewById(R.id.mine_name)).getText().toString()));
        assertEquals("邀请码:P1001", ((TextView) mine.findViewById(R.id.mine_yqm)).getText().toString());
        assertEquals("已认证", ((TextView) mine.findViewById(R.id.mine_name_right)).getText().toString());
        // Ten rows of the Mine tab and the activity each must start, checked the same way as the
        // home buttons.
        Object[][] rows = {{R.id.mine_wdhb, ZTHBActivity.class}, {R.id.mine_shdzgl, AddressActivity.class},
                {R.id.mine_grzl, PersonDataActivity.class}, {R.id.mine_smrz, SMRZActivity.class}, {R.id.mine_yqhb, MyShareUrl2Activity.class},
                {R.id.mine_wlgl, MaterialManageActivity.class}, {R.id.mine_shmx, SHMXActivity.class}, {R.id.mine_wddd, OrderActivity.class},
                {R.id.mine_add_jsxx, MyJskActivity.class}, {R.id.mine_change_pwd, UpdataPwdActivity.class}};
        for (Object[] row : rows) {
            tapIn(mine, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        tapIn(mine, R.id.btn_check_person);
        assertEquals(MainBussActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapIn(mine, R.id.exct_login);
        // Log-out asks first; LoginActivity is started only after the popup's confirm text is
        // tapped.
        tapText(popup(), "确定");
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The default "" comes back both when the password key is gone and when it is blank, so
        // either satisfies this check.
        assertEquals("", SPUtils.getStringData(context, "password", ""));
    }

    /**
     * Moves SystemClock forward one second before each click, so any time-based check in the app
     * sees taps a second apart. It then drains the main looper so posted work and started
     * activities are recorded. performClick returns true only when a click listener ran, so a view
     * without one fails here.
     */
    private static void tapIn(View root, int id) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        assertTrue(root.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Root view of the fragment registered under the container id; a missing fragment makes this
     * throw.
     */
    private static View page(FragmentActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentById(id).getView();
    }

    /**
     * Every tab switch checks all four ids, so all four fragments must stay added while hidden;
     * otherwise findFragmentById returns null and this throws.
     */
    private static boolean shown(FragmentActivity main, int id) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(id);
        return !fragment.isHidden();
    }
}
