/*
 * Exercises the merchant list, whose review-status pages are found by the status of their first
 * row rather than by position. withStatus scans every RecyclerView for an adapter whose first item
 * has that status and returns null until one has loaded, so the waits poll it. The first test
 * moves to the approved tab, filters by search, copies a merchant number and binds a terminal,
 * which StandInServer then records. The second test opens a merchant's detail and its photo
 * viewer. Rows are reached through the list's parent and the list's id, which keeps each lookup on
 * that page.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.activity.kotlin.MerchantSeeDetailActivity;
import com.work.xczx.bean.SubMerchEntity;
import com.work.xczx.server.StandInServer;
import com.work.xczx.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** My merchants by review status: search, copy the number, bind a terminal, see the detail. */
public class SHMXActivityTest extends AppTestBase {

    /**
     * The seed agent signed in by both tests.
     */
    private static final String MOBILE = "13800138000";

    @Test
    public void listsByStatusSearchesCopiesAndBindsATerminal() {
        signIn(MOBILE, "123456");
        Activity screen = Robolectric.setupActivity(SHMXActivity.class);
        // Status 1 marks the under-review page and status 2 the approved one, reached after the
        // tab switch.
        waitFor("under review", () -> withStatus(screen, "1") != null);
        assertEquals("晨光水果店", name(withStatus(screen, "1")));
        tab(screen, "审核通过");
        waitFor("approved", () -> withStatus(screen, "2") != null);
        RecyclerView approved = withStatus(screen, "2");
        assertEquals("鑫源便利店", name(approved));

        EditText search = screen.findViewById(R.id.etSearchParam);
        search.setText("晨光");
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. The approved list empties for a term that
        // matches only the under-review merchant.
        search.onEditorAction(3);
        waitFor("no approved match", () -> approved.getAdapter().getItemCount() == 0);
        search.setText("鑫源");
        search.onEditorAction(3);
        waitFor("approved match", () -> approved.getAdapter().getItemCount() == 1);

        // Looks the row up under the list's parent with the list's id, which keeps it to the
        // approved page.
        View row = row((View) approved.getParent(), approved.getId(), 0);
        // Tapping this field copies the merchant number, confirmed by the toast and by the
        // clipboard.
        row.findViewById(R.id.item_merchant_detail_time).performClick();
        waitForToast("商户号复制成功");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("849581058000501", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.tvBind).performClick();
        // The bind tap's intent carries merchant id 2001, and the bind screen is built from that
        // intent.
        Intent bind = shadowOf(screen).getNextStartedActivity();
        assertEquals(2001, bind.getIntExtra("merchId", 0));
        Activity binding = Robolectric.buildActivity(BindMerChantActivity.class, bind).setup().get();
        tap(binding, R.id.btnSure);
        // Submitting without an SN is refused with a toast, and the screen stays open.
        waitForToast("请输入终端SN号");
        type(binding, R.id.etSn, "CP20240001");
        tap(binding, R.id.btnSure);
        waitFor("bound", binding::isFinishing);
        // Once binding succeeds, the server maps the SN to merchant 2001.
        assertEquals(Integer.valueOf(2001), StandInServer.boundMerchant("CP20240001"));
    }

    @Test
    public void theDetailShowsTheApplicationAndItsPhotos() {
        signIn(MOBILE, "123456");
        Activity screen = Robolectric.setupActivity(SHMXActivity.class);
        waitFor("under review", () -> withStatus(screen, "1") != null);
        tab(screen, "审核通过");
        waitFor("approved", () -> withStatus(screen, "2") != null);
        RecyclerView approved = withStatus(screen, "2");
        row((View) approved.getParent(), approved.getId(), 0).findViewById(R.id.item_merchant_detail_see_detail).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // The detail screen is built from the intent the row's detail tap recorded.
        Activity see = Robolectric.buildActivity(MerchantSeeDetailActivity.class, detail).setup().get();
        waitFor("detail", () -> "鑫源便利店".equals(text(see, R.id.merchant_see_detail_zcmc)));
        assertEquals("招商银行深圳南山支行", text(see, R.id.merchant_see_detail_zh));
        tap(see, R.id.merchant_see_detail_zjz);
        // Tapping merchant_see_detail_zjz opens a dialog whose pager holds three photos.
        ViewPager photos = views(dialog(), ViewPager.class).get(0);
        assertEquals(3, photos.getAdapter().getCount());
    }

    private static void tab(Activity screen, String title) {
        // Climbs from the title text to its CommonPagerTitleView, which takes the click. No looper
        // idle follows, so callers wait for the page afterwards.
        View view = withText(screen, title);
        while (!(view instanceof CommonPagerTitleView)) view = (View) view.getParent();
        view.performClick();
    }

    private static TextView withText(Activity screen, String text) {
        // Returns the first TextView whose text equals the given text, and fails the test if none
        // does.
        for (TextView view : views(screen.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(view.getText())) return view;
        }
        throw new AssertionError(text);
    }

    /** The list of a review-status page, once it shows a merchant of that status. */
    private static RecyclerView withStatus(Activity screen, String status) {
        for (RecyclerView list : views(screen.getWindow().getDecorView(), RecyclerView.class)) {
            // Casts each list's adapter to BaseQuickAdapter and skips lists that are still empty.
            List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            if (!rows.isEmpty() && status.equals(((SubMerchEntity.DataBean) rows.get(0)).getStatus())) return list;
        }
        return null;
    }

    private static String name(RecyclerView list) {
        // Reads the name field of the list's first row.
        return ((TextView) row((View) list.getParent(), list.getId(), 0).findViewById(R.id.item_merchant_detail_name)).getText().toString();
    }
}
