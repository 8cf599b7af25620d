/*
 * Checks where SplashActivity leads. Saved phone and password are used to log in again and open
 * MainActivity, filling AppStore. With no saved credentials, or a rejected password, LoginActivity
 * opens instead.
 */
package com.work.xczx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.work.xczx.AppTestBase;
import com.work.xczx.MainActivity;
import com.work.xczx.common.SPUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void savedCredentialsSignInAgainAndOpenMain() {
        SPUtils.saveStringData(context, "phone", "13800138000");
        SPUtils.saveStringData(context, "password", "123456");
        // The splash screen reads the saved phone and password and logs in with them.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(MainActivity.class);
        // The login result fills AppStore with the account id, the token and the customer profile.
        assertEquals(1001, AppStore.loginData.getId());
        assertEquals(StandInServer.token("13800138000"), AppStore.token);
        assertEquals("张伟", AppStore.customerInfo.getCustomerName());
    }

    @Test
    public void withoutCredentialsOpensLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<String> started = waitForStart(LoginActivity.class);
        // MainActivity is never started.
        assertFalse(started.contains(MainActivity.class.getName()));
    }

    @Test
    public void aSavedPasswordThatNoLongerWorksLeadsToLogin() {
        SPUtils.saveStringData(context, "phone", "13800138000");
        // The server rejects this saved password.
        SPUtils.saveStringData(context, "password", "000000");
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<String> started = waitForStart(LoginActivity.class);
        waitForToast("密码错误");
        assertFalse(started.contains(MainActivity.class.getName()));
    }
}
