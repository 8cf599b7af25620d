/*
 * Checks that the personal-data screen, opened after the seed account signs in, fills its
 * nickname, phone, referrer, rank and certification fields from that account. It also checks that
 * tapping the real-name row starts SMRZActivity with the isRealName extra set, read from the next
 * started intent that Robolectric's shadow records.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonDataActivityTest extends AppTestBase {

    @Test
    public void showsTheSignedInCustomer() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(PersonDataActivity.class);
        assertEquals("张伟", text(screen, R.id.nickname));
        assertEquals("13800138000", text(screen, R.id.tvPhone));
        assertEquals("P1001", text(screen, R.id.tvTjr));
        assertEquals("V2 银牌代理", text(screen, R.id.tvRank));
        assertEquals("已认证", text(screen, R.id.tvAuth));
        // The tap only records an intent; SMRZActivity is never launched, so its extras are read
        // straight off that intent.
        tap(screen, R.id.rl_smrz);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(SMRZActivity.class.getName(), intent.getComponent().getClassName());
        // With a default of false, the assertion fails both when the extra is missing and when it
        // is false.
        assertTrue(intent.getBooleanExtra("isRealName", false));
    }
}
