/*
 * Checks the quick card application screen for two agents once four cards have loaded. For the
 * real-named agent, tapping the first card opens WebViewActivity2 with an apply URL that carries
 * an order number. For the other agent, the tap raises a dialog whose positive button leads to
 * SMRZActivity, and no web page is started.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Quick credit-card application. */
public class QuicklyActivityTest extends AppTestBase {

    @Test
    public void aRealNamedAgentGetsTheApplicationPage() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(QuicklyActivity.class);
        RecyclerView cards = screen.findViewById(R.id.rlvItem);
        waitFor("cards", () -> cards.getAdapter().getItemCount() == 4);
        tapInRow(screen.getWindow().getDecorView(), R.id.rlvItem, 0, 0);
        Intent page = waitForIntent(WebViewActivity2.class);
        assertTrue(page.getStringExtra("url").contains("/card/apply.html?orderNo="));
    }

    @Test
    public void anAgentWhoIsNotRealNamedIsSentToVerification() {
        signIn("13600136000", "123456");
        Activity screen = Robolectric.setupActivity(QuicklyActivity.class);
        RecyclerView cards = screen.findViewById(R.id.rlvItem);
        waitFor("cards", () -> cards.getAdapter().getItemCount() == 4);
        tapInRow(screen.getWindow().getDecorView(), R.id.rlvItem, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStart(SMRZActivity.class);
        // startedActivities gives class names, so the web page's absence is checked by name.
        assertFalse(startedActivities().contains(WebViewActivity2.class.getName()));
    }
}
