/*
 * Checks the push-settings screen against StandInServer. The first visit sends the defaults, and a
 * later toggle and start-time change are saved on confirm. A new screen then shows the saved
 * choices.
 */
package com.work.xczx.business.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.server.StandInServer;
import com.work.xczx.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class PushSetActivityTest extends AppTestBase {

    @Test
    public void theFirstVisitSendsTheDefaultsAndLaterChoicesAreKept() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(PushSetActivity.class);
        // The first visit sends on, 8:00 to 23:00, with no tap.
        waitFor("defaults sent", () -> "is_on=1, times=8:00~23:00".equals(StandInServer.pushSetting("13800138000")));
        waitFor("switch shown on", () -> screen.findViewById(R.id.tvPushMsgRight).getVisibility() == View.VISIBLE);

        // Two taps turn push off and then on again, each with its toast, so the saved state is on.
        tap(screen, R.id.rlPushMsg);
        waitForToast("推送关闭");
        tap(screen, R.id.rlPushMsg);
        waitForToast("推送开启");
        tap(screen, R.id.tvStartTime);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The time dialog's wheels are found by type. Wheel 0 sets the hour and wheel 1 the
        // minute, which gives 9:30.
        List<WheelView> wheels = views(picker.getWindow().getDecorView(), WheelView.class);
        wheels.get(0).setSeletion(9);
        wheels.get(1).setSeletion(30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("start time 9:30", () -> "9:30".equals(text(screen, R.id.tvStartTime)));
        // The change reaches the server only on confirm.
        tap(screen, R.id.btnSure);
        waitForToast("设置成功");
        assertEquals("is_on=1, times=9:30~23:00", StandInServer.pushSetting("13800138000"));

        // A new screen reads the saved settings back.
        Activity again = Robolectric.setupActivity(PushSetActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvPushMsgRight).getVisibility());
        assertEquals("9:30", text(again, R.id.tvStartTime));
        assertEquals("23:00", text(again, R.id.tvEndTime));
    }
}
