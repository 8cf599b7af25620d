/*
 * Exercises SetActivity's rows for a signed-in user. The cache row shows the cache directory's
 * size and clears it after a confirmation dialog. The version check compares the app with the
 * version StandInServer reports, and the agreement rows open WebViewActivity2 with a url and a
 * title. popupShows lets waitFor poll the current PopWindowUtils popup for an exact message.
 */
package com.work.xczx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.work.xczx.AppTestBase;
import com.work.xczx.R;
import com.work.xczx.server.StandInServer;
import com.work.xczx.utils.PopWindowUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen: cache, version check, agreements. */
public class SetActivityTest extends AppTestBase {

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        signIn("13800138000", "123456");
        // A 2048-byte file gives 2048 / 1024 = 2.00KB. The exact label also means nothing else is
        // in the cache directory yet.
        File cached = new File(context.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Activity screen = Robolectric.setupActivity(SetActivity.class);
        assertEquals("当前缓存:2.00KB", text(screen, R.id.tvNum));
        tap(screen, R.id.tvClearCache);
        // Clearing waits for the dialog's 是 before it deletes anything.
        tapText(dialog(), "是");
        waitForToast("清除成功");
        assertFalse(cached.exists());
    }

    @Test
    public void theVersionCheckComparesWithTheServersVersion() {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(SetActivity.class);
        tap(screen, R.id.tvCheck);
        // Before setVersion, the check shows the up-to-date message that quotes 1.1.1.
        waitFor("latest-version dialog", () -> popupShows("当前版本已经是最新版啦\n\n版本号：1.1.1"));
        // The first popup is dismissed so that the next wait cannot match it.
        tapText(popup(), "确定");

        // Raising the server's version to 1.2.0 makes the same tap show the update prompt instead.
        StandInServer.setVersion("1.2.0");
        tap(screen, R.id.tvCheck);
        waitFor("update dialog", () -> popupShows("发现新版本\n\n是否更新到最新版本?"));
    }

    @Test
    public void theAgreementRowsOpenTheirPages() throws Exception {
        signIn("13800138000", "123456");
        Activity screen = Robolectric.setupActivity(SetActivity.class);
        tap(screen, R.id.tvXiey);
        // Each tap's started intent is read right away, so the two intents are not confused.
        Intent first = shadowOf(screen).getNextStartedActivity();
        tap(screen, R.id.tvXiey2);
        Intent second = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity2.class.getName(), first.getComponent().getClassName());
        assertEquals("https://service.example/xieyi1.html", first.getStringExtra("url"));
        assertEquals("https://service.example/xieyi2.html", second.getStringExtra("url"));
        assertEquals("隐私协议", second.getStringExtra("title"));
        Activity page = Robolectric.buildActivity(WebViewActivity2.class, first).setup().get();
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        try (java.io.InputStream asset = page.getAssets().open(url.replace("file:///android_asset/", ""))) {
            assertTrue(new String(asset.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>用户协议"));
        }
    }

    private static boolean popupShows(String content) {
        // False while no popup exists, so waitFor keeps polling instead of failing on null.
        if (PopWindowUtils.popupWindow == null) return false;
        for (TextView view : views(popup(), TextView.class)) {
            // Needs an exact match of the whole text, newlines included. contentEquals compares it
            // with the view's CharSequence directly.
            if (content.contentEquals(view.getText())) return true;
        }
        return false;
    }
}
