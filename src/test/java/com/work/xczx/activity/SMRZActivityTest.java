/*
 * Drives real-name verification end to end under Robolectric. After sign-in, step one takes a name
 * and ID number, and step two needs a bank branch, which comes from BankKhnameActivity: it is
 * built from the start-for-result intent, and its result intent is handed back to the first
 * screen. Popups are found through PopWindowUtils and waited on, not timed. A second sign-in at
 * the end reloads AppStore.customerInfo from the server's record.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.config.AppStore;
import com.work.xczx.server.StandInServer;
import com.work.xczx.utils.PopWindowUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Real-name verification in two steps, the bank branch picked in BankKhnameActivity. */
public class SMRZActivityTest extends AppTestBase {

    /**
     * Used to sign in, typed as the step-two phone, and used as the key for the server's real-name
     * record.
     */
    private static final String MOBILE = "13600136000";

    @Test
    public void bothStepsVerifyTheCustomer() {
        signIn(MOBILE, "123456");
        Activity screen = Robolectric.buildActivity(SMRZActivity.class,
                new Intent(context, SMRZActivity.class).putExtra("isRealName", false)).setup().get();
        // With the form still empty, step one is refused with the name prompt before anything is
        // typed.
        tap(screen, R.id.btnSure1);
        waitForToast("请输入真实姓名");
        type(screen, R.id.etUserName, "王芳");
        type(screen, R.id.etIdCard, "440305199001011234");
        tap(screen, R.id.btnSure1);
        // Step two appears only once step one accepts the name and the 18-digit ID number.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llStep2).getVisibility());
        type(screen, R.id.etBankNum, "6225880012345678");
        type(screen, R.id.etBankName, "招商银行");
        type(screen, R.id.etPhone, MOBILE);
        tap(screen, R.id.rlSelectBankArea);
        // The same intent builds BankKhnameActivity and later matches the result in receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();

        Activity banks = Robolectric.buildActivity(BankKhnameActivity.class, pick.intent).setup().get();
        waitFor("bank list", PopWindowUtils::isShow);
        // Picker rows: 0 picks the bank, 3 the province and 1 the city, each in a fresh popup.
        tapInRow(popup(), R.id.rlvItem, 0, 0);
        tap(banks, R.id.llSelectSheng);
        waitFor("provinces", PopWindowUtils::isShow);
        tapInRow(popup(), R.id.rlvItem, 3, 0);
        tap(banks, R.id.llSelectShi);
        waitFor("cities", PopWindowUtils::isShow);
        tapInRow(popup(), R.id.rlvItem, 1, 0);
        // The branch list reloads after the city is set, so the wait covers both the city label
        // and the two branches.
        waitFor("Shenzhen branches", () -> "深圳市".equals(text(banks, R.id.tvShi))
                && ((RecyclerView) banks.findViewById(R.id.rlvItem)).getAdapter().getItemCount() == 2);
        tapInRow(banks.getWindow().getDecorView(), R.id.rlvItem, 1, 0);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("招商银行深圳南山支行", text(screen, R.id.etBankTitle));

        tap(screen, R.id.btnSure2);
        // The screen finishes only after the server accepts step two.
        waitFor("verified", screen::isFinishing);
        assertEquals("招商银行深圳南山支行", StandInServer.realName(MOBILE).get("bankBranch"));
        // Signing in again refreshes customerInfo, so isAuth and the name reflect the
        // verification.
        signIn(MOBILE, "123456");
        assertEquals("1", AppStore.customerInfo.getIsAuth());
        assertEquals("王芳", AppStore.customerInfo.getCustomerName());
    }
}
