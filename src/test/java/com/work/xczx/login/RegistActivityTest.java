/*
 * Goes from the login screen to registration, registers with the code the server sent, then logs
 * in with the new account. A separate check shows that a malformed phone gets no code.
 */
package com.work.xczx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.work.xczx.AppTestBase;
import com.work.xczx.MainActivity;
import com.work.xczx.R;
import com.work.xczx.common.SPUtils;
import com.work.xczx.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegistActivityTest extends AppTestBase {

    @Test
    public void registerWithTheSentSmsCodeThenLogIn() {
        SPUtils.saveBoolean(context, "xieyi", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register link must start RegistActivity. The test then builds its own instance and
        // switches tabs and backs out of it.
        tap(login, R.id.zhzc);
        waitForStart(RegistActivity.class);
        RegistActivity merchantTab = Robolectric.buildActivity(RegistActivity.class).setup().get();
        tap(merchantTab, R.id.tvMsgLogin);
        tap(merchantTab, R.id.tvBack);

        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(regist, R.id.etPhone, "13700137000");
        tap(regist, R.id.tvCode);
        waitForToast("验证码已发送");
        // The server's last sent code is typed, so the code check passes.
        String code = StandInServer.lastCode("13700137000");
        assertNotNull(code);
        type(regist, R.id.etCode, code);
        type(regist, R.id.etPwd, "abc123");
        type(regist, R.id.etYqr, "P1001");
        ((CheckBox) regist.findViewById(R.id.cb_agree)).setChecked(true);
        tap(regist, R.id.btnSure);
        waitForToast("注册成功");
        assertTrue(regist.isFinishing());

        // The login screen built earlier is reused to sign in with the new account.
        type(login, R.id.etPhone, "13700137000");
        type(login, R.id.etPwd, "abc123");
        tap(login, R.id.btnSure);
        waitForStart(MainActivity.class);
        // The signed-in id is the one the server gave the new account.
        assertEquals(StandInServer.accountId("13700137000").intValue(), com.work.xczx.config.AppStore.loginData.getId());
    }

    @Test
    public void anInvalidPhoneGetsNoCode() {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // Seven digits is not a valid phone, so the code button stays enabled and no code is sent.
        type(regist, R.id.etPhone, "1380013");
        tap(regist, R.id.tvCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) regist.findViewById(R.id.tvCode)).isEnabled());
        assertNull(StandInServer.lastCode("1380013"));
    }
}
