package com.work.xczx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.xczx.common.SPUtils;
import com.work.xczx.config.AppStore;
import com.work.xczx.login.SplashActivity;
import com.work.xczx.server.StandInServer;
import com.work.xczx.utils.PopWindowUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in back end once, resets it and the app's static session before each test, and drives screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Context context;

    @Before
    public void resetApp() throws Exception {
        StandInServer.ensureStarted();
        StandInServer.reset();
        context = RuntimeEnvironment.getApplication();
        AppStore.loginData = null;
        AppStore.customerInfo = null;
        AppStore.token = "";
        PopWindowUtils.popupWindow = null;
        AppStore.PAY_TYPE = AppStore.WXPAY;
        AppStore.shopType = 0;
        AppStore.storeId = "";
        for (String dao : new String[]{"LoginDataDao", "DeviceNoDao", "UserInfoDao"}) {
            Field instance = Class.forName("com.work.xczx.sqlite.dao." + dao).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Signs in as SplashActivity does with saved credentials: login, customer info, MainActivity started. */
    protected void signIn(String mobile, String password) {
        SPUtils.saveStringData(context, "phone", mobile);
        SPUtils.saveStringData(context, "password", password);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForStart(MainActivity.class);
    }

    /** Signs in the seed's store account as the app signs everyone in, then switches to merchant mode from the Mine
     *  tab (切换商户): MainBussActivity started, once the agent screens have answered. */
    protected void signInStore() {
        signIn("13900139000", "888888");
        FragmentActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().findFragmentById(R.id.myFragment).getView().findViewById(R.id.btn_check_person).performClick();
        waitForStart(com.work.xczx.business.MainBussActivity.class);
        waitForAnswers("the agent screens' answers (their toasts)");
    }

    /** Sets the date in the TimeSelector dialog shown last and confirms it. */
    protected static void pickDate(java.time.LocalDate day) {
        View picker = dialog();
        views(picker, android.widget.DatePicker.class).get(0).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        for (android.widget.Button b : views(picker, android.widget.Button.class)) if ("确定".contentEquals(b.getText())) b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup PopWindowUtils shows last. */
    protected static View popup() {
        return PopWindowUtils.popupWindow.getContentView();
    }

    /** The window content of the dialog shown last. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Row {@code position} of the RecyclerView {@code listId} under root, laying the list out first. */
    protected static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of the RecyclerView {@code listId} under root (root itself when it is that list); 0 while there is
     *  no root, list or adapter yet. */
    protected static int count(View root, int listId) {
        RecyclerView list = root == null ? null : root.findViewById(listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static int count(Activity screen, int listId) {
        return count(screen.getWindow().getDecorView(), listId);
    }

    /** The text of the view {@code id} in row {@code position} of the list {@code listId} under root. */
    protected static String rowText(View root, int listId, int position, int id) {
        return ((TextView) row(root, listId, position).findViewById(id)).getText().toString();
    }

    /** Taps the view {@code id} in row {@code position} of the list {@code listId} under root. */
    protected static void tapInRow(View root, int listId, int position, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        View row = row(root, listId, position);
        assertTrue((id == 0 ? row : row.findViewById(id)).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a new photo for the image view {@code id} from the album, as ImageSelectDialog hands it on. */
    protected void pickPhoto(Activity activity, int id) throws IOException {
        File photo = new File(context.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(activity, id);
        tapText(dialog(), "从相册选择");
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("photo taken", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Drags the refresh layout by dy pixels (down: refresh, up: load more) and lets go. */
    protected static void pull(View layout, int dy) {
        layout.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1080, 20000);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 10000, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 540, 10000 + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, 540, 10000 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the pager fragment whose "type" argument (FragmentInfoAdapter's page index) is index, or null. */
    protected static View page(Activity screen, int index) {
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == index) return fragment.getView();
        }
        return null;
    }

    /** Every view of the given class under root, in layout order. */
    protected static <T extends View> List<T> views(View root, Class<T> cls) {
        List<T> found = new ArrayList<>();
        if (cls.isInstance(root)) found.add(cls.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return found;
    }

    /** Taps the view under root that shows the given text. */
    protected static void tapText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.contentEquals(view.getText()) && view.isShown()) {
                assertTrue(view.performClick());
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles the main looper (and lets the clock run) until the condition holds, for at most 10 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until every request sent so far has answered and its answer has been handled. */
    protected static void waitForAnswers(String what) {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(what, () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
    }

    /** A tap, a second after the last one (BaseActivity ignores taps closer together). */
    protected static void tap(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        View view = activity.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Every activity the app has started since the last call. */
    protected static List<String> startedActivities() {
        List<String> names = new ArrayList<>();
        for (Intent intent : startedIntents()) {
            names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return names;
    }

    private static List<Intent> startedIntents() {
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            intents.add(intent);
        }
        return intents;
    }

    /** Waits until the app starts the given activity; returns the intent that starts it. */
    protected static Intent waitForIntent(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> {
            for (Intent intent : startedIntents()) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the app starts the given activity; returns the activities it started. */
    protected static List<String> waitForStart(Class<?> cls) {
        List<String> seen = new ArrayList<>();
        waitFor("start of " + cls.getSimpleName(), () -> {
            seen.addAll(startedActivities());
            return seen.contains(cls.getName());
        });
        return seen;
    }
}
