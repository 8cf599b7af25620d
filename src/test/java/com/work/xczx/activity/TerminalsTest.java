/*
 * Checks the terminal screens against StandInServer: stock per type and the serials behind a
 * count, a transfer of picked serials to a partner who must be real-named, and the transfer
 * history by month and type. The helpers read the first RecyclerView in a screen's window. count
 * gives its item count, or 0 before an adapter is set, rowText gives a view's text in a row, and
 * names lists the name column. A transfer is checked by reading both partners' device lists from
 * the server afterwards.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.server.StandInServer;
import com.work.xczx.utils.PopWindowUtils;
import com.work.xczx.widget.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Terminal stock, the serials behind it, transfers to a downline partner and their history. */
public class TerminalsTest extends AppTestBase {

    private static final String MOBILE = "13800138000";

    @Test
    public void stockByTypeAndTheSerialsBehindACount() {
        signIn(MOBILE, "123456");
        Activity stock = Robolectric.setupActivity(MaterialManageActivity.class);
        // Two terminal types are listed. The first row reads total 6 and not activated 5.
        waitFor("two types", () -> count(stock) == 2);
        assertEquals("代理商：传统POS", rowText(stock, 0, R.id.item_material_manage_type));
        assertEquals("总数:6", rowText(stock, 0, R.id.item_material_manage_yjh_count));
        assertEquals("未激活:5", rowText(stock, 0, R.id.item_material_manage_count));
        // Tapping the not-activated count opens the serial list, which holds exactly those five.
        tapInRow(stock.getWindow().getDecorView(), R.id.material_manage_rv, 0, R.id.item_material_manage_count);

        Activity serials = Robolectric.buildActivity(SelectDeviceNoActivity.class, shadowOf(stock).getNextStartedActivity()).setup().get();
        waitFor("serials", () -> count(serials) == 5);
        assertEquals(Arrays.asList("CP20240001", "CP20240002", "CP20240003", "CP20240004", "CP20240005"), names(serials));
    }

    @Test
    public void transfersPickedSerialsToARealNamedPartner() {
        signIn(MOBILE, "123456");
        Activity stock = Robolectric.setupActivity(MaterialManageActivity.class);
        waitFor("two types", () -> count(stock) == 2);
        tapInRow(stock.getWindow().getDecorView(), R.id.material_manage_rv, 1, R.id.tv_huabo);
        // Set up without the started intent, the transfer screen shows 4 terminals on hand.
        Activity transfer = Robolectric.setupActivity(JJFPActivity.class);
        assertEquals("4", text(transfer, R.id.tvNowNum));
        tap(transfer, R.id.btn_huabo);
        // Transferring before a partner is picked gives the 请选择下级 toast.
        waitForToast("请选择下级");

        tap(transfer, R.id.rlDeviceNo);
        Intent pick = shadowOf(transfer).getNextStartedActivityForResult().intent;
        Activity serials = Robolectric.buildActivity(SelectDeviceNoActivity.class, pick).setup().get();
        waitFor("serials", () -> count(serials) == 4);
        // Ticks the first three of the four serials through each row's llbg view.
        for (int i = 0; i < 3; i++) tapInRow(serials.getWindow().getDecorView(), R.id.rlvItem, i, R.id.llbg);
        tap(serials, R.id.selected);
        Activity selected = Robolectric.setupActivity(SelectedActivity.class);
        assertEquals(3, count(selected));
        // Tapping the third selected serial opens a popup whose row 0 removes it, which leaves
        // rows 0 and 1, so two serials go back.
        tapInRow(selected.getWindow().getDecorView(), R.id.rlvItem, 2, 0);
        tapInRow(popup(), R.id.rlvItem, 0, 0);
        assertEquals(2, count(selected));
        tap(serials, R.id.tvSure);
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, shadowOf(serials).getResultIntent());
        assertEquals("2", text(transfer, R.id.tvDeviceNo));

        tap(transfer, R.id.rlNext);
        Intent next = shadowOf(transfer).getNextStartedActivityForResult().intent;
        Activity partners = Robolectric.buildActivity(SelectNextActivity.class, next).setup().get();
        waitFor("partners", () -> count(partners) == 2);
        // The partners may come in either order, so row 0's name decides which index lacks
        // real-name. The other index, 1 − notNamed, is the one picked.
        int notNamed = "王芳".equals(rowText(partners, 0, R.id.tvName)) ? 0 : 1;
        tapInRow(partners.getWindow().getDecorView(), R.id.rlvItem, notNamed, 0);
        // The partner without real-name is refused with a toast, and the list stays open for
        // another pick.
        waitForToast("该下级未实名");
        tapInRow(partners.getWindow().getDecorView(), R.id.rlvItem, 1 - notNamed, 0);
        shadowOf(transfer).receiveResult(next, Activity.RESULT_OK, shadowOf(partners).getResultIntent());
        assertEquals("赵磊", text(transfer, R.id.tvNextName));

        tap(transfer, R.id.btn_huabo);
        waitFor("transferred", transfer::isFinishing);
        // DQ20240001 and DQ20240002 moved to 13300133000 alongside the one it already held, and
        // the sender keeps 0003 and 0004 of type 2.
        assertEquals(Arrays.asList("DQ20240003", "DQ20240004"), StandInServer.devices(MOBILE, 2));
        assertEquals(Arrays.asList("DQ20240001", "DQ20240002", "DQ20240201"), StandInServer.devices("13300133000", 2));
    }

    @Test
    public void transferHistoryByMonthAndTypeWithItsSerials() {
        signIn(MOBILE, "123456");
        Activity history = Robolectric.setupActivity(FPJLActivity.class);
        // Nothing was transferred this month, so the empty image shows.
        waitFor("this month, empty", () -> history.findViewById(R.id.ivEmpty).getVisibility() == View.VISIBLE);
        tap(history, R.id.llTime);
        List<WheelView> wheels = views(popup(), WheelView.class);
        // Index 10 of the year wheel is taken as the current year, so in 2025 this selects 9,
        // which is 2024. Month index 5 is June.
        wheels.get(0).setSeletion(10 - (Calendar.getInstance().get(Calendar.YEAR) - 2024));
        wheels.get(1).setSeletion(5);
        tapText(popup(), "确定");
        waitFor("June 2024", () -> count(history) == 1);
        assertEquals("出库-赵磊 13300133000", rowText(history, 0, R.id.tvName));

        tap(history, R.id.llAll);
        waitFor("types", PopWindowUtils::isShow);
        // Type row 1 has no June records, and row 2 has the one June transfer.
        tapInRow(popup(), R.id.rlvItem, 1, 0);
        waitFor("no 传统POS in June", () -> count(history) == 0);
        tap(history, R.id.llAll);
        waitFor("types", PopWindowUtils::isShow);
        tapInRow(popup(), R.id.rlvItem, 2, 0);
        waitFor("电签POS in June", () -> count(history) == 1);

        // The detail screen lists the record's single serial, and tv_left finishes it.
        tapInRow(history.getWindow().getDecorView(), R.id.rlvItem, 0, 0);
        Activity detail = Robolectric.buildActivity(FPJLDetailActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        waitFor("serials", () -> count(detail) == 1);
        tap(detail, R.id.tv_left);
        assertTrue(detail.isFinishing());
    }

    private static RecyclerView list(Activity screen) {
        return views(screen.getWindow().getDecorView(), RecyclerView.class).get(0);
    }

    private static int count(Activity screen) {
        // Returns 0 while the adapter is still null, so waitFor can poll before the data arrives.
        return list(screen).getAdapter() == null ? 0 : list(screen).getAdapter().getItemCount();
    }

    private static String rowText(Activity screen, int position, int id) {
        // Finds the row by the list's id, then the wanted view inside that row.
        return ((TextView) row(screen.getWindow().getDecorView(), list(screen).getId(), position).findViewById(id)).getText().toString();
    }

    private static List<String> names(Activity screen) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(screen); i++) names.add(rowText(screen, i, R.id.name));
        return names;
    }
}
