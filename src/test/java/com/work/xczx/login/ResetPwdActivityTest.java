/*
 * Resets a password by SMS code on ResetPwdActivity. The saved password and the login data are
 * cleared, and afterwards only the new password logs in. A mismatched repeat is refused before
 * anything is sent.
 */
package com.work.xczx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.work.xczx.AppTestBase;
import com.work.xczx.MainActivity;
import com.work.xczx.R;
import com.work.xczx.common.SPUtils;
import com.work.xczx.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ResetPwdActivityTest extends AppTestBase {

    @Test
    public void resetAForgottenPasswordBySmsCode() {
        // Seeds saved credentials so the test can see the reset clear the saved password.
        SPUtils.saveBoolean(context, "xieyi", true);
        SPUtils.saveStringData(context, "phone", "13800138000");
        SPUtils.saveStringData(context, "password", "123456");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(reset, R.id.etPhone, "13800138000");
        tap(reset, R.id.tvCode);
        waitForToast("验证码已发送");
        type(reset, R.id.etCode, StandInServer.lastCode("13800138000"));
        type(reset, R.id.etPwd, "654321");
        type(reset, R.id.etRePwd, "654321");
        tap(reset, R.id.btnNext);
        waitForStart(LoginActivity.class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The default "x" would come back if the key were missing, so "" means the password was
        // saved as empty.
        assertEquals("", SPUtils.getStringData(context, "password", "x"));
        // The login data is dropped, so the user is signed out.
        assertNull(com.work.xczx.config.AppStore.loginData);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, "13800138000");
        type(login, R.id.etPwd, "123456");
        tap(login, R.id.btnSure);
        // The old password is now rejected by the server.
        waitForToast("密码错误");
        type(login, R.id.etPwd, "654321");
        tap(login, R.id.btnSure);
        waitForStart(MainActivity.class);
    }

    @Test
    public void differentNewPasswordsAreRefused() {
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(reset, R.id.etPhone, "13800138000");
        // No code was requested. The mismatch is caught before any call.
        type(reset, R.id.etCode, "123456");
        type(reset, R.id.etPwd, "654321");
        type(reset, R.id.etRePwd, "654322");
        tap(reset, R.id.btnNext);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(startedActivities().isEmpty());
        // The server still holds the old password.
        assertEquals("123456", StandInServer.password("13800138000"));
    }
}
