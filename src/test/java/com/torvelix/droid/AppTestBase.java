package com.torvelix.droid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mengdie.trademark.R;
import com.torvelix.droid.config.ConfigStore;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.module.main.MainActivity;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import server.TrademarkServer;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static TrademarkServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = TrademarkServer.start();
        }
        server.setServers(Collections.singletonList(server.baseUrl()));
        System.setProperty("launcher.config.url", server.configUrl());
        ConfigStore.setUrls(Collections.singletonList(server.baseUrl()));
        AccountModel.getInstance().reset();
        UMModel.getInstance().reset();
    }

    /** Each test gets its own event bus, so no screen of an earlier test hears its events; no sign-in answer stays. */
    @After
    public void dropEventBus() throws Exception {
        UMShareAPI.setAnswer(null);
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** The activity that this one started last, started in turn. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Shows a tab of the main screen as a tap on it does (Robolectric's TabHost puts the tab views outside
     * the TabWidget, where they can't be tapped). */
    protected static void showTab(MainActivity main, int index) {
        ((FragmentTabHost) main.findViewById(R.id.ftb_main_bottom)).setCurrentTab(index);
        idle();
    }

    /** Taps a row of a laid-out list, or the view childId in that row, as a finger would. */
    protected static void tap(RecyclerView list, int row, int childId) {
        View view = childId == 0 ? list.getChildAt(row) : list.getChildAt(row).findViewById(childId);
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, r);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text that shows in the view tree, in order, one line. */
    protected static String screen(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Logs a user in on the server as a person would (captcha, SMS code, login) and caches the login. */
    protected static void loginAs(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build();
        http.newCall(new Request.Builder().url(server.baseUrl() + "api/captcha?key=test").build()).execute().close();
        post(http, "api/sms/send", new FormBody.Builder().add("phone", phone).add("type", "login")
                .add("verify_code", server.lastCaptcha()).add("key", "test").build());
        String body = post(http, "api/login", new FormBody.Builder().add("phone", phone)
                .add("code", server.smsCodeFor(phone)).build());
        String token = body.replaceAll("(?s).*\"token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        AccountModel account = AccountModel.getInstance();
        account.setToken(token);
        account.setLogin(true);
        account.writeToCache();
    }

    private static String post(OkHttpClient http, String path, FormBody body) throws Exception {
        try (okhttp3.Response response = http.newCall(new Request.Builder().url(server.baseUrl() + path).post(body).build()).execute()) {
            return response.body().string();
        }
    }
}
