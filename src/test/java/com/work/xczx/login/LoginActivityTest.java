/*
 * Covers phone-and-password login. The first start requires accepting the privacy dialog. A
 * successful login stores the credentials, the server's token and an account row. A wrong password
 * shows the server's message and saves nothing.
 */
package com.work.xczx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.work.xczx.AppTestBase;
import com.work.xczx.MainActivity;
import com.work.xczx.R;
import com.work.xczx.bean.LoginData;
import com.work.xczx.common.SPUtils;
import com.work.xczx.server.StandInServer;
import com.work.xczx.sqlite.dao.LoginDataDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void logInWithPhoneAndPasswordAfterAcceptingThePrivacyTerms() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The privacy dialog shows on first start. Accepting it sets the xieyi flag.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tvSure).performClick();
        assertFalse(privacy.isShowing());
        assertTrue(SPUtils.getBoolean(context, "xieyi", false));

        type(activity, R.id.etPhone, "13800138000");
        type(activity, R.id.etPwd, "123456");
        tap(activity, R.id.btnSure);
        waitForStart(MainActivity.class);

        // Login saves the phone, password and server token in preferences.
        assertEquals("13800138000", SPUtils.getStringData(context, "phone", ""));
        assertEquals("123456", SPUtils.getStringData(context, "password", ""));
        String token = StandInServer.token("13800138000");
        assertEquals(token, SPUtils.getStringData(context, "token", ""));
        List<LoginData> saved = LoginDataDao.getInstance(context).getUserDatas();
        // One account row is stored, with the server's id and token.
        assertEquals(1, saved.size());
        assertEquals(1001, saved.get(0).getId());
        assertEquals(token, saved.get(0).getToken());
        // LoginActivity finishes once MainActivity starts.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndOpensNoMain() {
        // Setting the flag beforehand keeps the privacy dialog from appearing.
        SPUtils.saveBoolean(context, "xieyi", true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.etPhone, "13800138000");
        type(activity, R.id.etPwd, "654321");
        tap(activity, R.id.btnSure);
        // started holds the names of activities started so far. Those started after the toast are
        // added before MainActivity is checked for.
        List<String> started = waitForStart(LoginActivity.class);

        waitForToast("密码错误");
        started.addAll(startedActivities());
        assertFalse(started.contains(MainActivity.class.getName()));
        // The phone is not saved.
        assertEquals("", SPUtils.getStringData(context, "phone", ""));
        assertTrue(LoginDataDao.getInstance(context).getUserDatas().isEmpty());
    }
}
