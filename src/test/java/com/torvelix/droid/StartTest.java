package com.torvelix.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mengdie.trademark.R;
import com.torvelix.droid.module.main.MainActivity;
import com.torvelix.droid.module.start.activity.StartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * Job 1 and 2: the start, as a user starts the app. Prints what the screens show (the README's run).
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherLeadsToTheMainScreenWithTheHotList() {
        StartActivity start = start(StartActivity.class, null);
        System.out.println("launcher: " + screen(start.getWindow().getDecorView()));
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return org.robolectric.Shadows.shadowOf(start).peekNextStartedActivity() != null;
        });
        MainActivity main = next(start, MainActivity.class);
        waitUntil(() -> ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.rv_one_list)).getChildCount() > 0);
        String shown = screen(main.getWindow().getDecorView());
        System.out.println("main: " + shown);
        assertTrue(shown, shown.contains("首页") && shown.contains("收藏") && shown.contains("我的"));
        assertTrue(shown, shown.contains("云帆"));
    }
}
