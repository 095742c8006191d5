/*
 * Robolectric tests that run StartActivity as a launch does, checking which server from the test
 * server's list it settles on, the retry dialog when none answers, the skip button, the cached
 * session check and MainActivity's double back press. launchToMain and awaitMain move the paused
 * main looper clock on until the launcher starts an activity. launchToReady stops once a delayed
 * task is queued, so a test can change ConfigStore between the server check and the step after it.
 * The server list, ApiConfig's base URL and AccountModel's session outlive one launch, which the
 * session test relies on across its three launches.
 */
package com.torvelix.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.mengdie.trademark.R;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.config.ConfigStore;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.module.main.MainActivity;
import com.torvelix.droid.module.start.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Jobs 1 and 2: the start, as a user starts the app, and the main screen's back key. The first test prints
 * what the screens show (the README's run).
 */
public class StartTest extends AppTestBase {

    /**
     * Port 1 on the loopback address, used as a server that does not answer.
     */
    private static final String DEAD = "http://127.0.0.1:1/";

    private static MainActivity launchToMain() {
        StartActivity start = start(StartActivity.class, null);
        System.out.println("launcher: " + screen(start.getWindow().getDecorView()));
        return awaitMain(start);
    }

    /** Lets the launcher run, its delays included, until it starts the main screen. */
    private static MainActivity awaitMain(StartActivity start) {
        waitUntil(() -> {
            // Each poll moves the main looper clock on by 100 ms so the launcher's delayed steps
            // can run; peek leaves the start queued for next.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(start).peekNextStartedActivity() != null;
        });
        return next(start, MainActivity.class);
    }

    /** Runs the launcher until the server check has answered and the delayed step is waiting. */
    private static StartActivity launchToReady() {
        StartActivity start = start(StartActivity.class, null);
        // getNextScheduledTaskTime is zero while nothing is queued, so a positive value means a
        // delayed task waits and the clock has not reached it.
        waitUntil(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        return start;
    }

    @Test
    public void launcherLeadsToTheMainScreenWithTheHotList() {
        MainActivity main = launchToMain();
        waitUntil(() -> ((RecyclerView) main.findViewById(R.id.rv_one_list)).getChildCount() > 0);
        String shown = screen(main.getWindow().getDecorView());
        System.out.println("main: " + shown);
        assertTrue(shown, shown.contains("首页 | 收藏 | 我的"));
        assertTrue(shown, shown.contains("云帆"));
    }

    @Test
    public void aServerThatDoesNotAnswerIsPassedOver() {
        // The dead address comes first, so the base URL check proves the launcher moved on to the
        // second entry.
        server.setServers(Arrays.asList(DEAD, server.baseUrl()));
        launchToMain();
        assertEquals(server.baseUrl(), ApiConfig.getBaseUrl());
    }

    @Test
    public void noServerAnsweringShowsTheRetryDialog() {
        server.setServers(Arrays.asList(DEAD, DEAD));
        StartActivity start = start(StartActivity.class, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("数据更新中请稍后", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(start.findViewById(R.id.tv_skip));
        assertNull("no skip before the splash is ready", shadowOf(start).peekNextStartedActivity());

        // 重试 checks the fetched list from its start again
        server.setServers(Arrays.asList(DEAD, server.baseUrl()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitMain(start);
        assertEquals(server.baseUrl(), ApiConfig.getBaseUrl());
    }

    @Test
    public void skipLeadsOnOnceTheSplashIsReady() {
        // Runs once with the launcher alive and once destroyed after the skip; in both, the
        // delayed step must start nothing more.
        for (boolean destroyed : new boolean[] {false, true}) {
            // Built through a controller rather than start so it can be destroyed later.
            ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
            StartActivity start = controller.get();
            // the clock stands still, so only the skip can lead on
            waitUntil(() -> {
                click(start.findViewById(R.id.tv_skip));
                return shadowOf(start).peekNextStartedActivity() != null;
            });
            next(start, MainActivity.class);
            if (destroyed) {
                controller.pause().stop().destroy();
            }
            // Advances 1500 ms of looper time so a pending delayed step gets its chance to run.
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
            assertNull("the delayed step leads on no more", shadowOf(start).peekNextStartedActivity());
        }
    }

    @Test
    public void aCachedSessionIsCheckedBeforeTheMainScreen() throws Exception {
        loginAs("13800000001");
        launchToMain();
        assertTrue("valid session stays", AccountModel.getInstance().isLogin());

        // The session message below names this token as refused, so the launcher's check is
        // expected to log the user out.
        AccountModel.getInstance().setToken("expired");
        launchToMain();
        assertFalse("refused session is logged out", AccountModel.getInstance().isLogin());

        loginAs("13800000001");
        StartActivity start = launchToReady();
        // Swapped after the server check has answered, so the later session check can reach only
        // the dead address.
        ConfigStore.setUrls(Arrays.asList(DEAD));
        awaitMain(start);
        assertTrue("unanswered check keeps the session", AccountModel.getInstance().isLogin());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        Activity main = start(MainActivity.class, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Turns System.exit into a SecurityException the test can catch; the empty checkPermission
        // lets every other check, including the reset in finally, pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals("再按一次退出程序", lastToast());
            // 2100 ms is past the two-second window, so the next press counts as a first press
            // again.
            Thread.sleep(2100);
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertFalse("a late second press only warns again", main.isFinishing());
            // This press follows the previous one within the window and should exit; if it
            // returns, the AssertionError below fails the test, since only SecurityException is
            // caught.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            throw new AssertionError("expected the app to exit");
        } catch (SecurityException expected) {
            assertTrue(main.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
    }
}
