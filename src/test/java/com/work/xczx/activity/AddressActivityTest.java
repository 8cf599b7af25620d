/*
 * Exercises the signed-in agent's delivery addresses against StandInServer in one long test: add,
 * edit, then delete. A single controller keeps the list activity alive throughout, and pause then
 * resume makes it load again after each change. The add screen is built on its own, and the edit
 * screen is built from the intent the list row's edit button started. After each change, the
 * server's address strings are compared in order, and the default is marked "[默认]".
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** Delivery addresses: add with the region picker and the default flag, edit, delete. */
public class AddressActivityTest extends AppTestBase {

    private static final String MOBILE = "13800138000";

    @Test
    public void addEditAndDeleteChangeTheList() {
        signIn(MOBILE, "123456");
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class).setup();
        waitFor("two addresses", () -> rows(list.get()) == 2);
        // tvRight is the list's add action.
        tap(list.get(), R.id.tvRight);
        assertEquals(AddAddressActivity.class.getName(), startedActivities().get(0));

        Activity add = Robolectric.setupActivity(AddAddressActivity.class);
        type(add, R.id.etPhone, "13500135000");
        type(add, R.id.etAddress, "科技园1号");
        // With phone and address filled but no name, saving is refused with the name prompt first.
        tap(add, R.id.btnSure);
        waitForToast("请输入姓名");
        type(add, R.id.etName, "赵六");
        tap(add, R.id.rlAddress);
        // The region dialog holds three spinners for province, city and district. The looper is
        // idled after each selection, so the next spinner's choices are refilled before it is set.
        List<Spinner> region = views(dialog(), Spinner.class);
        region.get(0).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        region.get(1).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        region.get(2).setSelection(1);
        tapText(dialog(), "确定");
        tap(add, R.id.btnSure);
        waitFor("saved", add::isFinishing);
        // The added address comes first with the default mark, even though llDefault was never
        // tapped on the add screen.
        assertEquals(Arrays.asList("赵六 13500135000 广东省 深圳市 南山区 科技园1号 [默认]",
                        "张伟 13800138000 广东省 深圳市 南山区 科技南路18号深圳湾科技生态园6栋1201",
                        "刘洋 13512345678 广东省 广州市 天河区 天河路385号太古汇2座1608"),
                StandInServer.addresses(MOBILE));

        // Pausing and resuming the same controller is what brings the list to three rows.
        list.pause().resume();
        waitFor("three addresses", () -> rows(list.get()) == 3);
        // Row 2 is the Guangzhou address; its llEdit child starts AddAddressActivity with the
        // intent the edit screen is built from.
        tapInRow(list.get().getWindow().getDecorView(), R.id.rlvItem, 2, R.id.llEdit);
        Intent edit = shadowOf(list.get()).getNextStartedActivity();
        Activity change = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        type(change, R.id.etName, "李四");
        // Marks the edited address as default, which moves it to the top of the list.
        tap(change, R.id.llDefault);
        tap(change, R.id.btnSure);
        waitFor("updated", change::isFinishing);
        list.pause().resume();
        waitFor("new default listed first", () -> ((TextView) row(list.get().getWindow().getDecorView(), R.id.rlvItem, 0)
                .findViewById(R.id.tvTitle)).getText().toString().startsWith("李四"));

        // After the reorder, row 1 is the Shenzhen address seeded for the agent; the confirm
        // dialog must be accepted to delete it.
        tapInRow(list.get().getWindow().getDecorView(), R.id.rlvItem, 1, R.id.llDel);
        tapText(dialog(), "确定");
        waitFor("row removed", () -> rows(list.get()) == 2);
        // Only the edited default and the added address remain, and the added one has lost its
        // default mark.
        assertEquals(Arrays.asList("李四 13512345678 广东省 广州市 天河区 天河路385号太古汇2座1608 [默认]",
                        "赵六 13500135000 广东省 深圳市 南山区 科技园1号"),
                StandInServer.addresses(MOBILE));
    }

    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rlvItem);
        return list.getAdapter().getItemCount();
    }
}
