/*
 * Checks the store-password reset screen against StandInServer. A code is requested, then a new
 * password is submitted with either the sent code or a wrong one.
 */
package com.work.xczx.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.login.LoginActivity;
import com.work.xczx.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Base64;

public class ForgetPwdActivityTest extends AppTestBase {

    /**
     * Opens the screen, types mobile, requests a code and waits for the sent toast. The returned
     * screen is ready for the code and passwords.
     */
    private ForgetPwdActivity requestCode(String mobile) {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(activity, R.id.etAcount, mobile);
        tap(activity, R.id.tvGetCode);
        waitForToast("验证码已发送");
        return activity;
    }

    @Test
    public void resetAStorePasswordThroughTheRsaEncryptedCall() {
        ForgetPwdActivity activity = requestCode("13900139000");
        type(activity, R.id.etCode, StandInServer.lastCode("13900139000"));
        type(activity, R.id.etNewPwd, "store2024");
        type(activity, R.id.etResetPwd, "store2024");
        tap(activity, R.id.btnSure);
        waitForToast("密码重置成功");
        waitForStart(LoginActivity.class);

        // The server keeps what it received, not the plain password.
        String stored = StandInServer.storePassword("13900139000");
        assertNotEquals("store2024", stored);
        // 256 bytes after Base64 decoding is the size of a ciphertext made with a 2048-bit RSA
        // key.
        assertEquals(256, Base64.getDecoder().decode(stored).length);
    }

    @Test
    public void aWrongCodeLeavesThePasswordAsItWas() {
        ForgetPwdActivity activity = requestCode("13900139000");
        String code = StandInServer.lastCode("13900139000");
        // Chooses a six-digit code that cannot match the one sent.
        type(activity, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        type(activity, R.id.etNewPwd, "store2024");
        type(activity, R.id.etResetPwd, "store2024");
        tap(activity, R.id.btnSure);
        waitForToast("验证码错误");
        // The store password keeps its seeded value.
        assertEquals("888888", StandInServer.storePassword("13900139000"));
    }
}
