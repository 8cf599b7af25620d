/*
 * Covers four promotion screens under Robolectric, with each test first signing in the seed agent.
 * The tests cover the package pager and its left and right buttons, saving the pay code and
 * opening orders, composing and saving a poster to the app's pictures folder, and sorting and
 * searching the partner list. Waits poll for data that loads asynchronously. texts collects one
 * field from every row of the rlvItem list, and amount parses the number after the colon so rows
 * can be compared by value.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.activity.kotlin.JstdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Promotion packages, the pay code, the invitation poster and my partners. */
public class PromotionTest extends AppTestBase {

    @Test
    public void thePackagesSwitchBetweenLevels() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(JstdActivity.class);
        // The first ViewPager under the decor view holds the four packages.
        assertEquals(4, views(screen.getWindow().getDecorView(), ViewPager.class).get(0).getAdapter().getCount());
        tap(screen, R.id.llRight);
        // Tapping right and then left shows the V4 and then the V1 package in the summary field.
        assertEquals("V4(城市合伙人)￥29800", text(screen, R.id.jstd_jsfs1_value));
        tap(screen, R.id.llLeft);
        assertEquals("V1(金牌合伙人)￥4980", text(screen, R.id.jstd_jsfs1_value));
    }

    @Test
    public void thePayCodeIsSavedAndLeadsToMyOrders() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.buildActivity(PayCodeActivity.class,
                new android.content.Intent(context, PayCodeActivity.class).putExtra("payCode", "https://shop.example:9797/pay/cashier.html")).setup().get();
        tap(screen, R.id.pay_code_save);
        waitForToast("保存成功");
        tap(screen, R.id.pay_code_payorder_list);
        assertEquals(OrderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePosterCarriesTheAgentsCodeAndIsSaved() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(MyShareUrl2Activity.class);
        RecyclerView posters = screen.findViewById(R.id.rlvItem);
        waitFor("posters", () -> posters.getAdapter().getItemCount() == 3);
        tapInRow(screen.getWindow().getDecorView(), R.id.rlvItem, 0, 0);
        ImageView poster = screen.findViewById(R.id.shareImg);
        // The poster is composed asynchronously; it is ready once the image view holds a
        // BitmapDrawable.
        waitFor("poster composed", () -> poster.getDrawable() instanceof BitmapDrawable);
        tap(screen, R.id.dtvDown);
        waitForToast("保存成功");
        // Saving writes exactly one file into the app's external pictures directory.
        File[] saved = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
    }

    @Test
    public void myPartnersBySearchAndSort() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(ZTHBActivity.class);
        RecyclerView partners = screen.findViewById(R.id.rlvItem);
        waitFor("partners", () -> partners.getAdapter().getItemCount() == 3);
        tap(screen, R.id.llSort);
        // The third sort option orders by team trade amount, highest first, as the wait below
        // expects.
        tapInRow(popup(), R.id.rlvItem, 2, 0);
        waitFor("sorted by team trades", () -> {
            List<String> sums = texts(screen, R.id.tvTeamTansSum);
            List<String> sorted = new ArrayList<>(sums);
            // Sorts a copy in descending order of amount and compares it with the displayed order,
            // so the wait passes only once the list is in that order.
            sorted.sort((a, b) -> Double.compare(amount(b), amount(a)));
            return sorted.equals(sums);
        });
        EditText search = screen.findViewById(R.id.etString);
        search.setText("赵磊");
        // Fires the search action as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("found", () -> partners.getAdapter().getItemCount() == 1);
        assertTrue(texts(screen, R.id.tvName).get(0).startsWith("赵磊"));
    }

    private static double amount(String text) {
        // Takes the part after the first colon, so a label followed by :1250.5 gives 1250.5. Text
        // with no colon is parsed whole, because indexOf returns -1.
        return Double.parseDouble(text.substring(text.indexOf(':') + 1));
    }

    private static List<String> texts(Activity screen, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.rlvItem);
        // One text per adapter item, read through row with the decor view as root; the field must
        // be a TextView.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(screen.getWindow().getDecorView(), R.id.rlvItem, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
