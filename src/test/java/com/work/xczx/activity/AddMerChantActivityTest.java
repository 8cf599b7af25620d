/*
 * Walks AddMerChantActivity's three pages. Page one takes an industry from a two-list popup, names
 * and addresses, a region chosen through three successive popup lists, and three photos. Page two
 * takes the legal person's fields and has an empty-phone check. Page three takes a settlement
 * account and a bank branch returned through startActivityForResult. The first test then checks
 * what StandInServer stored and that SHMXActivity lists it. The second opens a rejected
 * application by its applyId and merchantNo extras, which prefills every page, and changes only
 * the email.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.server.StandInServer;
import com.work.xczx.utils.PopWindowUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** A new merchant application in three steps, and a rejected one resubmitted. */
public class AddMerChantActivityTest extends AppTestBase {

    private static final String MOBILE = "13800138000";

    @Test
    public void allThreeStepsStoreTheApplicationUnderReview() throws Exception {
        signIn(MOBILE, "123456");
        Activity screen = Robolectric.setupActivity(AddMerChantActivity.class);
        tap(screen, R.id.select_hy_type);
        // Industry popup: first row of the left list, then first row of the right list that
        // follows it.
        tapInRow(popup(), R.id.rlvLeft, 0, 0);
        tapInRow(popup(), R.id.rlvRight, 0, 0);
        type(screen, R.id.add_mc1_shmc, "深圳市南山区春风百货店");
        type(screen, R.id.process_zjyxq, "春风百货");
        type(screen, R.id.add_mc1_xxdz, "科技园南路8号");
        type(screen, R.id.add_mc1_yxdz, "chunfeng@example.com");
        tap(screen, R.id.add_mc1_area);
        // Province, city and district, each picked at a zero-based row from a popup that opens
        // after the previous pick.
        pickRow(3);
        pickRow(1);
        pickRow(1);
        waitFor("region", () -> "广东省深圳市南山区".equals(text(screen, R.id.add_mc1_ssq)));
        pickPhoto(screen, R.id.add_mc1_mtz);
        pickPhoto(screen, R.id.add_mc1_sytz);
        pickPhoto(screen, R.id.add_mc1_dnjyz);
        // Two clicks leave the switch where it began but run its listener both ways; the stored
        // businessType is checked below after this round trip.
        Switch individual = screen.findViewById(R.id.add_mc1_switch2); // 个体工商户 on, then back to 企业
        individual.performClick();
        individual.performClick();
        tap(screen, R.id.add_mc1_next);

        // With page two still empty, the first check to fail is the phone's, so the screen stays
        // on page two.
        tap(screen, R.id.add_mc2_next);
        waitForToast("请输入手机号");
        type(screen, R.id.add_mc2_frxm, "陈春风");
        type(screen, R.id.add_mc2_frsfzh, "440305198805056789");
        type(screen, R.id.add_mc2_frlxdh, "13512340000");
        tap(screen, R.id.add_mc2_next);

        type(screen, R.id.add_mc3_jshm, "招商银行");
        type(screen, R.id.add_mc3_jszh, "6225880099998888");
        tap(screen, R.id.ll_khh);
        // The branch screen is never built: the recorded request is answered directly with
        // RESULT_OK and an intent carrying name and code.
        Intent branch = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(branch, Activity.RESULT_OK,
                new Intent().putExtra("name", "招商银行深圳南山支行").putExtra("code", "308584001024"));
        tap(screen, R.id.add_mc3_next);
        // The activity finishes only once the submission is accepted, so finishing marks the end
        // of the upload and submit.
        waitFor("submitted", screen::isFinishing);

        assertTrue(StandInServer.applications(MOBILE).contains("深圳市南山区春风百货店 审核中"));
        Map<String, String> stored = StandInServer.application(504);
        assertEquals("广东省", stored.get("province"));
        assertEquals("南山区", stored.get("area"));
        assertEquals("308584001024", stored.get("bankAddNo"));
        assertEquals("1", stored.get("businessType"));
        assertTrue(stored.get("merchantHead").startsWith("https://"));

        Activity list = Robolectric.setupActivity(SHMXActivity.class);
        // The review list must count two rows, the new application among them.
        waitFor("listed under review", () -> rowCount(list) == 2);
    }

    @Test
    public void aRejectedApplicationIsPrefilledAndResubmitted() {
        signIn(MOBILE, "123456");
        // The merchant number is read from the server's record for 502 itself, so the extras match
        // what the server holds.
        Intent edit = new Intent(context, AddMerChantActivity.class)
                .putExtra("applyId", 502).putExtra("merchantNo", StandInServer.applicationField(502, "merchNo"));
        Activity screen = Robolectric.buildActivity(AddMerChantActivity.class, edit).setup().get();
        waitFor("prefilled", () -> "好运来餐馆".equals(text(screen, R.id.add_mc1_shmc)));
        type(screen, R.id.add_mc1_yxdz, "haoyunlai@example.com");
        // Every other field comes from the prefill, so each page passes without input.
        tap(screen, R.id.add_mc1_next);
        tap(screen, R.id.add_mc2_next);
        tap(screen, R.id.add_mc3_next);
        waitFor("resubmitted", screen::isFinishing);
        assertEquals("haoyunlai@example.com", StandInServer.applicationField(502, "email"));
        assertEquals("1", StandInServer.applicationField(502, "status"));
    }

    /**
     * Each level opens its own popup; waiting for PopWindowUtils.isShow stops the tap landing
     * before the next list is up.
     */
    private static void pickRow(int position) {
        waitFor("choices", PopWindowUtils::isShow);
        tapInRow(popup(), R.id.rlvItem, position, 0);
    }

    /**
     * The review list is the first RecyclerView in the window.
     */
    private static int rowCount(Activity shmx) {
        return views(shmx.getWindow().getDecorView(), RecyclerView.class).get(0).getAdapter().getItemCount();
    }
}
