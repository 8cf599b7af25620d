/*
 * Drives the policy-template screen end to end under Robolectric. Each template test signs in the
 * seed agent, opens ZCModelActivity through a controller, and builds the add or edit screen from
 * the intent the list fires. It then checks both the refreshed list and the policies StandInServer
 * holds for that agent. The controller is paused while the child screen runs and resumed after it
 * finishes, and the test then waits for the list to show the change. Lists are found by adapter
 * class, tabs by their title text, and a page's own add button through pageOf. The last test signs
 * in a partner and reads that partner's policy and its change history across three tabs.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.adapter.SlideAdapterZCJJModel;
import com.work.xczx.adapter.SlideAdapterZCModel;
import com.work.xczx.adapter.SlideAdapterZCTXModel;
import com.work.xczx.bean.DeviceBean;
import com.work.xczx.bean.SubPartner;
import com.work.xczx.config.AppStore;
import com.work.xczx.server.StandInServer;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Policy templates (政策模板: add, edit, delete) and my policy with its change history. */
public class PolicyTemplatesTest extends AppTestBase {

    /**
     * The seed agent's phone; it is used to sign in and as the key for StandInServer's device and
     * policy records.
     */
    private static final String MOBILE = "13800138000";

    @Test
    public void aSettlementTemplateIsAddedFromAPresetAndPickedForATransfer() {
        ActivityController<ZCModelActivity> zc = openTemplates();
        RecyclerView settle = list(zc.get(), SlideAdapterZCModel.class);
        // The agent starts with exactly one settlement template of its own, so the new one is
        // expected at row index 1 later.
        waitFor("own settlement template", () -> count(settle, R.id.srlvItem) == 1);
        pageOf(settle).findViewById(R.id.rlAdd).performClick();
        // The add screen is built from the intent the tap recorded, so it receives the extras the
        // list passed.
        Activity add = Robolectric.buildActivity(AddNewJSModelActivity.class, waitForIntent(AddNewJSModelActivity.class)).setup().get();
        zc.pause();
        // The add screen shows a dialog while presets load; the form is used only after that
        // dialog is no longer showing.
        waitFor("presets", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Submitting an empty form twice checks the validation order: the template name is
        // demanded before a preset is.
        tap(add, R.id.btn);
        waitForToast("请输入模板名称");
        type(add, R.id.etModelName, "新店结算政策");
        tap(add, R.id.btn);
        waitForToast("请选择模板预设");
        tap(add, R.id.rlSelect);
        // Picks the first preset in the popup list and confirms it, which fills the form from that
        // preset.
        tapInRow(popup(), R.id.rlvItem, 0, 0);
        popup().findViewById(R.id.sure).performClick();
        // The expected device count adds the agent's devices of types 1 and 2; for example, 3 and
        // 2 give 相关机具:5台.
        int devices = StandInServer.devices(MOBILE, 1).size() + StandInServer.devices(MOBILE, 2).size();
        waitFor("preset 标准结算政策", () -> ("相关机具:" + devices + "台").equals(text(add, R.id.tvDeviceNum)));
        assertEquals("相关畅客:1人", text(add, R.id.tvPartnerNum));
        // The form shows the card rate as a raw fraction, while the list row below shows it as a
        // percentage: 0.0055 becomes 0.55%.
        assertEquals("0.0055", text(add, R.id.tvPosCreditRate));
        tap(add, R.id.btn);
        waitFor("added", add::isFinishing);
        zc.resume();
        waitFor("two settlement templates", () -> count(settle, R.id.srlvItem) == 2);
        View row = row(settle, R.id.srlvItem, 1);
        assertEquals("新店结算政策", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("0.55%", ((TextView) row.findViewById(R.id.tvPosCreditRate)).getText().toString());
        // Index 1 is the template just added, after the agent's own. Its partners field is still
        // empty, which gives the trailing space in the expected string.
        Map<String, String> added = StandInServer.policies(MOBILE, "settle").get(1);
        assertEquals("新店结算政策 0.0055 0.0038 ", added.get("name") + " " + added.get("posCreditRate") + " "
                + added.get("ysCreditRate") + " " + added.get("partners"));

        // Sets the static AppStore.deviceBean to a traditional POS device and builds partner 1003
        // from JSON as the item extra for SelectFPActivity.
        DeviceBean.DataBean device = new DeviceBean.DataBean();
        device.setDeviceType("传统POS");
        device.setDeviceNo("CP20240002");
        AppStore.deviceBean = device;
        SubPartner.DataBean partner = new Gson().fromJson("{\"partnerId\":1003,\"partnerName\":\"赵磊\"}", SubPartner.DataBean.class);
        Activity transfer = Robolectric.buildActivity(SelectFPActivity.class, new Intent(context, SelectFPActivity.class)
                .putExtra("num", "1").putExtra("item", partner)).setup().get();
        // Repeats the selector tap until the template popup shows, since the templates arrive
        // asynchronously.
        waitFor("templates", () -> {
            tap(transfer, R.id.rlSelect);
            return PopWindowUtils.isShow();
        });
        // Row 1 in the popup is the new template, matching its position in the list.
        tapInRow(popup(), R.id.rlvItem, 1, 0);
        popup().findViewById(R.id.sure).performClick();
        tap(transfer, R.id.tvNext);
        waitForIntent(JJFPActivity.class);
        // Picking the template for the transfer stores the partner's phone in that template's
        // partners field on the server.
        assertEquals("13300133000", StandInServer.policies(MOBILE, "settle").get(1).get("partners"));
    }

    @Test
    public void anActivationTemplateIsEditedAndWithdrawalTemplatesDeleted() {
        ActivityController<ZCModelActivity> zc = openTemplates();
        // Switches to the device-policy tab before looking up its list, because the lookup is by
        // adapter class.
        tab(zc.get(), "机具政策");
        RecyclerView device = list(zc.get(), SlideAdapterZCJJModel.class);
        waitFor("own activation template", () -> count(device, R.id.srlvItem) == 1);
        // Tapping the row opens an action popup; its first entry opens the edit screen.
        tapInRow(device, R.id.srlvItem, 0, 0);
        tapInRow(popup(), R.id.rlvItem, 0, 0);
        Activity edit = Robolectric.buildActivity(AddNewJJModelActivity.class, waitForIntent(AddNewJJModelActivity.class)).setup().get();
        zc.pause();
        // Only type 1 devices count for this activation template, unlike the settlement preset,
        // which counted types 1 and 2.
        waitFor("terminals of 传统POS", () -> ("相关机具:" + StandInServer.devices(MOBILE, 1).size() + "台").equals(text(edit, R.id.tvNum)));
        // The edit form starts from the stored reward of 40.
        assertEquals("40", text(edit, R.id.etActivateReward));
        type(edit, R.id.etActivateReward, "45");
        tap(edit, R.id.btn);
        waitFor("edited", edit::isFinishing);
        zc.resume();
        // Waits until row 0 of the reloaded list shows the edited reward.
        waitFor("new reward shown", () -> "45".equals(((TextView) row(device, R.id.srlvItem, 0).findViewById(R.id.etActivateReward)).getText().toString()));
        assertEquals("45", StandInServer.policies(MOBILE, "device").get(0).get("activateReward"));

        tab(zc.get(), "提现政策");
        RecyclerView draw = list(zc.get(), SlideAdapterZCTXModel.class);
        waitFor("own withdrawal template", () -> count(draw, R.id.srlvItem) == 1);
        tapInRow(draw, R.id.srlvItem, 0, 0);
        // The second popup entry deletes. The seeded withdrawal template is used by one partner,
        // so the delete is refused with a toast.
        tapInRow(popup(), R.id.rlvItem, 1, 0);
        waitForToast("该模板已有1位伙伴使用，不能删除");
        pageOf(draw).findViewById(R.id.rlAdd).performClick();
        Activity add = Robolectric.buildActivity(AddNewModelActivity.class, waitForIntent(AddNewModelActivity.class)).setup().get();
        zc.pause();
        // Repeats the selector tap until the preset popup appears.
        waitFor("presets", () -> {
            tap(add, R.id.rlSelect);
            return PopWindowUtils.isShow();
        });
        tapInRow(popup(), R.id.rlvItem, 0, 0);
        popup().findViewById(R.id.sure).performClick();
        type(add, R.id.etpolicyName, "临时提现政策");
        tap(add, R.id.btn);
        waitFor("added", add::isFinishing);
        zc.resume();
        waitFor("two withdrawal templates", () -> count(draw, R.id.srlvItem) == 2);
        // The new template at row 1 has no partners, so deleting it succeeds, unlike the seeded
        // one.
        tapInRow(draw, R.id.srlvItem, 1, 0);
        tapInRow(popup(), R.id.rlvItem, 1, 0);
        waitForToast("删除成功");
        waitFor("one withdrawal template", () -> count(draw, R.id.srlvItem) == 1);
        // Only the seeded withdrawal template remains on the server.
        List<Map<String, String>> left = StandInServer.policies(MOBILE, "draw");
        assertEquals(1, left.size());
        assertEquals("直推提现政策", left.get(0).get("name"));
    }

    @Test
    public void myPolicyAndItsChangeHistory() {
        // Signs in as the partner whose policy the seed agent opened, so the upline shown is that
        // agent, with phone MOBILE.
        signIn("13300133000", "123456");
        Activity mine = Robolectric.setupActivity(MyZCActivity.class);
        waitFor("upline", () -> "政策开通：张伟".equals(text(mine, R.id.tvName)));
        assertEquals(MOBILE, text(mine, R.id.tvPhone));
        RecyclerView shares = mine.findViewById(R.id.rlvPolicy);
        // The share table is the rlvPolicy list, so the same id is passed as the row id to count
        // and row.
        waitFor("share table", () -> count(shares, R.id.rlvPolicy) == 2);
        View row = row(shares, R.id.rlvPolicy, 0);
        // The expected text joins type, grade, rate and settlement cost; the cost cell itself
        // holds a line break between its two rates.
        assertEquals("传统POS V1 普通代理 0.06% 刷卡0.58%\n云闪0.40%", textOf(row, R.id.tvTitle) + " " + textOf(row, R.id.tvGrade)
                + " " + textOf(row, R.id.tvRate) + " " + textOf(row, R.id.tvJscb));

        // MyZCActivity keeps its 修改记录 link hidden: the history starts as the host starts it, with the link's extras.
        FragmentActivity history = Robolectric.buildActivity(ZCJLActivity.class, new android.content.Intent(context, ZCJLActivity.class)
                .putExtra("name", "张伟").putExtra("mobile", MOBILE)).setup().get();
        assertEquals("相关畅客:张伟 " + MOBILE, text(history, R.id.tvPartnerNum) + " " + text(history, R.id.tvDeviceNum));
        // Checks that the page exists before counting its rows, because the check treats page as
        // able to return null until the pager has built it.
        waitFor("settlement change", () -> page(history, 0) != null && count(page(history, 0), R.id.rlvItem) == 1);
        // The settlement change shows the old and new card rates joined by an arrow.
        assertEquals("0.60%→0.58%", textOf(row(page(history, 0), R.id.rlvItem, 0), R.id.tvPosCreditRate));
        ((TabLayout) history.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor("activation change", () -> page(history, 1) != null && count(page(history, 1), R.id.rlvItem) == 1);
        View jj = row(page(history, 1), R.id.rlvItem, 0);
        assertEquals("传统POS激活政策→直推传统POS激活政策 35→40", textOf(jj, R.id.tvZCName) + " " + textOf(jj, R.id.etActivateReward));
        ((TabLayout) history.findViewById(R.id.tab)).getTabAt(2).select();
        waitFor("withdrawal change", () -> page(history, 2) != null && count(page(history, 2), R.id.rlvItem) == 1);
        View fee = row(page(history, 2), R.id.rlvItem, 0).findViewById(R.id.etshareTaxation);
        // The fee's label is the first child of the fee field's parent; it is read so the label is
        // checked along with the old-to-new rate.
        assertEquals("分润提现手续费 0.80%→0.70%", ((TextView) ((ViewGroup) fee.getParent()).getChildAt(0)).getText() + " " + ((TextView) fee).getText());
    }

    /** The templates screen as HomeAllItemActivity opens it, for the seed agent. */
    private ActivityController<ZCModelActivity> openTemplates() {
        // Signs in first so the screen is created with the seed agent's session.
        signIn(MOBILE, "123456");
        return Robolectric.buildActivity(ZCModelActivity.class).setup();
    }

    /** The template list whose adapter is of the given class. */
    private static RecyclerView list(Activity screen, Class<?> adapter) {
        // Scans every RecyclerView under the decor view and returns the first whose adapter is of
        // the class. isInstance is false for a null adapter, so lists that are not yet bound are
        // skipped.
        for (RecyclerView list : views(screen.getWindow().getDecorView(), RecyclerView.class)) {
            if (adapter.isInstance(list.getAdapter())) return list;
        }
        throw new AssertionError("no list with " + adapter.getSimpleName());
    }

    /** Taps the tab title (the whole title view takes the tap, not its text). */
    private static void tab(Activity screen, String title) {
        for (TextView text : views(screen.getWindow().getDecorView(), TextView.class)) {
            // contentEquals compares the displayed CharSequence directly, so it needs no toString
            // of the title.
            if (!title.contentEquals(text.getText())) continue;
            View view = text;
            while (!(view instanceof CommonPagerTitleView)) view = (View) view.getParent();
            assertTrue(view.performClick());
            // Idling the main looper runs the queued page switch before the caller looks up that
            // page's list.
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        throw new AssertionError("no tab " + title);
    }

    /** The pager page that holds the view. */
    private static View pageOf(View view) {
        while (!(view.getParent() instanceof ViewPager)) view = (View) view.getParent();
        return view;
    }

    private static String textOf(View root, int id) {
        // The id must name a TextView under root, or the cast fails the test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
