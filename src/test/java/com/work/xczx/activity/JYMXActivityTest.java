/*
 * Checks that the transaction list and the profit-share list each load a first page of 15 rows and
 * then a further page when pulled up. It also checks that the trade list stops growing once its
 * end is reached. The two lists and their refresh layouts are taken in view-tree order: index 0 is
 * trades, index 1 shares.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.work.xczx.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Transaction and profit-share details, a page at a time. */
public class JYMXActivityTest extends AppTestBase {

    @Test
    public void bothListsLoadTheirNextPage() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(JYMXActivity.class);
        List<RecyclerView> lists = views(screen.getWindow().getDecorView(), RecyclerView.class);
        List<SmartRefreshLayout> pulls = views(screen.getWindow().getDecorView(), SmartRefreshLayout.class);
        waitFor("first pages", () -> lists.get(0).getAdapter().getItemCount() == 15 && lists.get(1).getAdapter().getItemCount() == 15);
        // A negative pull drags upward, asking the trade list for its next page.
        pull(pulls.get(0), -800);
        waitFor("second page of trades", () -> lists.get(0).getAdapter().getItemCount() > 15);
        int trades = lists.get(0).getAdapter().getItemCount();
        pull(pulls.get(0), -800);
        // The footer is found through the refresh layout's parent, so it is the trade list's own
        // end marker; after it shows, the count must stay as before.
        waitFor("no more trades", () -> ((View) pulls.get(0).getParent()).findViewById(com.work.xczx.R.id.tvBottom).getVisibility() == View.VISIBLE);
        assertEquals(trades, lists.get(0).getAdapter().getItemCount());
        pull(pulls.get(1), -800);
        waitFor("second page of shares", () -> lists.get(1).getAdapter().getItemCount() > 15);
    }
}
