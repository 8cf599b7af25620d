/*
 * Covers the settings flows reached from the Mine tab, run against StandInServer: password change,
 * log-out from SetActivity, and closing the account through AccountSafeActivity and
 * ZHZXDelActivity. Each test signs in through the base class and drives the screen by typing and
 * tapping. It waits for LoginActivity to start, then checks both the local traces (saved
 * preferences, LoginDataDao rows, AppStore.loginData) and what the server now holds.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.work.xczx.AppTestBase;
import com.work.xczx.MainActivity;
import com.work.xczx.R;
import com.work.xczx.common.SPUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.login.SplashActivity;
import com.work.xczx.server.StandInServer;
import com.work.xczx.sqlite.dao.LoginDataDao;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Password change, log-out and account closing, from the Mine tab's settings. */
public class AccountActivitiesTest extends AppTestBase {

    private static final String MOBILE = "13800138000";

    /**
     * After the change, the old password saved back into preferences must make the splash's
     * automatic sign-in fail with the server's wrong-password toast. Signing in with the new
     * password still works.
     */
    @Test
    public void changingThePasswordSignsOutAndOnlyTheNewOneSignsIn() {
        signIn(MOBILE, "123456");
        Activity screen = Robolectric.setupActivity(UpdataPwdActivity.class);
        type(screen, R.id.etOld, "123456");
        type(screen, R.id.etNew, "654321");
        type(screen, R.id.etNewReset, "654321");
        tap(screen, R.id.btnSure);
        waitForStart(LoginActivity.class);
        // The change empties the saved password at once.
        assertEquals("", SPUtils.getStringData(context, "password", ""));

        // Puts the old credentials back, so the splash attempts its automatic sign-in with a stale
        // password.
        SPUtils.saveStringData(context, "phone", MOBILE);
        SPUtils.saveStringData(context, "password", "123456");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(LoginActivity.class);
        waitForToast("密码错误");
        signIn(MOBILE, "654321");
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() {
        signIn(MOBILE, "123456");
        Activity screen = Robolectric.setupActivity(UpdataPwdActivity.class);
        type(screen, R.id.etOld, "111111");
        type(screen, R.id.etNew, "654321");
        type(screen, R.id.etNewReset, "654321");
        tap(screen, R.id.btnSure);
        waitForToast("原密码错误");
        // A failed old-password check leaves the server's password unchanged.
        assertEquals("123456", StandInServer.password(MOBILE));
    }

    @Test
    public void logOutClearsTheSavedSignIn() {
        signIn(MOBILE, "123456");
        Activity screen = Robolectric.setupActivity(SetActivity.class);
        tap(screen, R.id.btnSure);
        tapText(popup(), "确定");
        // After confirming, the saved phone, every LoginDataDao row and the in-memory
        // AppStore.loginData must all be cleared.
        waitForStart(LoginActivity.class);
        assertEquals("", SPUtils.getStringData(context, "phone", ""));
        assertTrue(LoginDataDao.getInstance(context).getUserDatas().isEmpty());
        assertNull(AppStore.loginData);
    }

    @Test
    public void aClosedAccountIsRefusedAfterwards() {
        signIn(MOBILE, "123456");
        Activity safe = Robolectric.setupActivity(AccountSafeActivity.class);
        tap(safe, R.id.tvexcit);
        assertEquals(ZHZXDelActivity.class.getName(), startedActivities().get(0));
        Activity screen = Robolectric.setupActivity(ZHZXDelActivity.class);
        // The closing screen shows the signed-in mobile as the account to close.
        assertEquals(MOBILE, text(screen, R.id.tvAcount));
        tap(screen, R.id.btnSure);
        // The popup's confirm text differs from the usual one and must be matched exactly.
        tapText(popup(), "确定注销");
        waitForStart(LoginActivity.class);
        assertTrue(StandInServer.isClosed(MOBILE));

        // A fresh start must get the closed-account toast from the sign-in attempt, and
        // MainActivity must never be started.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForToast("该账号已注销");
        assertTrue(!startedActivities().contains(MainActivity.class.getName()));
    }
}
