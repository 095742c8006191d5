/*
 * Robolectric tests that start the main screen, switch to its third tab and go from there into the
 * settings and account pages, checking views, toasts and what the test server recorded. Every test
 * enters through mineTab, which waits for UMModel's share config before showing that tab. open
 * then clicks a row and takes the ProfileActivity it starts, and page reads back which fragment
 * that activity shows. inDialog, junk and orders serve the cache, feedback and order tests, and
 * the base class's server is shared state that records feedback and contact requests across tests.
 */
package com.torvelix.droid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.mengdie.trademark.R;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.module.main.MainActivity;
import com.torvelix.droid.module.user.activity.ProfileActivity;
import com.torvelix.droid.module.user.fragment.MoreFragment;
import com.torvelix.droid.module.user.fragment.SetFragment;
import com.torvelix.droid.module.web.activity.WebViewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/** Jobs 7 (clear cache), 9 settings, 10 feedback, 13 orders, 14 web pages, from the main screen. */
public class SettingsOrderTest extends AppTestBase {

    /** The mine tab of a started main screen, once the home tab has the config. */
    private static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> UMModel.getInstance().getShare() != null);
        showTab(main, 2);
        return main;
    }

    private static ProfileActivity open(Activity from, int row) {
        click(from.findViewById(row));
        return next(from, ProfileActivity.class);
    }

    /**
     * Callers must open the dialog first: with no fragment tagged "type", the lookup gives null
     * and this chain throws NullPointerException.
     */
    private static View inDialog(FragmentActivity activity, int id) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("type")).getView().findViewById(id);
    }

    /**
     * The tests expect this fragment to follow the user's steps, SetFragment for settings and
     * MoreFragment after about, and check it with instanceof.
     */
    private static Object page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /**
     * Writes 2048 zero bytes under the same name each time, so a second call overwrites rather
     * than adds: settings then reads 2.00KB (2048 / 1024), and both feedback pictures point at one
     * file.
     */
    private static File junk(Activity activity) throws Exception {
        return Files.write(new File(activity.getCacheDir(), "junk").toPath(), new byte[2048]).toFile();
    }

    /**
     * Waits for exactly two bound rows, because the order tests index rows 0 and 1.
     */
    private static RecyclerView orders(ProfileActivity account) {
        RecyclerView rv = account.findViewById(R.id.rvList);
        waitUntil(() -> rv.getChildCount() == 2);
        return rv;
    }

    @Test
    public void cacheIsClearedOnConfirmOnlyFromMineAndSettings() throws Exception {
        MainActivity main = mineTab();
        File junk = junk(main);
        click(main.findViewById(R.id.rl_three_cache));
        // Cancel must close the dialog, keep the file and show no toast, where null means no toast
        // was shown at all.
        click(inDialog(main, R.id.tv_cache_cancel));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("type"));
        assertTrue(junk.exists());
        assertNull(lastToast());

        // Confirming from the mine tab expects a toast with empty text, not null, while the same
        // step in settings below shows 缓存已清除.
        click(main.findViewById(R.id.rl_three_cache));
        click(inDialog(main, R.id.tv_delete_ok));
        assertFalse(junk.exists());
        assertEquals("0B", text(main, R.id.tv_three_cache));
        assertEquals("", lastToast());

        junk(main);
        ProfileActivity set = open(main, R.id.rl_three_set);
        assertEquals("2.00KB", text(set, R.id.tv_profile_cache));
        click(set.findViewById(R.id.rl_profile_cache));
        click(inDialog(set, R.id.tv_delete_ok));
        assertEquals("0B", text(set, R.id.tv_profile_cache));
        assertEquals("缓存已清除", lastToast());
    }

    @Test
    public void shareGoesToTheChosenPlatformAndToastsTheAnswer() throws Exception {
        MainActivity main = mineTab();
        ProfileActivity set = open(main, R.id.rl_three_set);
        // shareAction is private in SetFragment, so it is read by reflection to check the link
        // and, after each click, the chosen platform.
        Field field = SetFragment.class.getDeclaredField("shareAction");
        field.setAccessible(true);
        ShareAction share = (ShareAction) field.get(page(set));
        assertEquals(server.baseUrl() + "page/share", share.getMedia().getUrl());
        int[] ids = {R.id.tv_share_wechat, R.id.tv_share_moments, R.id.tv_share_qq, R.id.tv_share_qzone};
        SHARE_MEDIA[] to = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        for (int i = 0; i < 4; i++) {
            // Only the last round, QZone, has an answer set on UMShareAPI beforehand; the first
            // three expect 分享失败 and the last 分享成功.
            if (i == 3) {
                UMShareAPI.setAnswer(Collections.emptyMap());
            }
            click(set.findViewById(R.id.rl_set_share));
            click(inDialog(set, ids[i]));
            assertNull(set.getSupportFragmentManager().findFragmentByTag("type"));
            assertEquals(to[i], share.getPlatform());
            assertEquals(i == 3 ? "分享成功" : "分享失败", lastToast());
        }
        dropEventBus();
        // With no share config in UMModel, a freshly opened settings page is expected to report
        // failure.
        UMModel.getInstance().setShare(null);
        ProfileActivity bare = open(main, R.id.rl_three_set);
        click(bare.findViewById(R.id.rl_set_share));
        click(inDialog(bare, R.id.tv_share_qq));
        assertEquals("分享失败", lastToast());
    }

    @Test
    public void settingsRateOpensTheMarketOrToastsAndAboutOpensMore() {
        ProfileActivity set = open(mineTab(), R.id.rl_three_set);
        click(set.findViewById(R.id.rl_set_grade));
        Intent market = shadowOf(set).getNextStartedActivity();
        assertEquals("market://details?id=" + set.getPackageName(), market.getDataString());
        // From here Robolectric throws ActivityNotFoundException for an intent no activity
        // handles, as with the market link, and the page is expected to toast instead.
        shadowOf(set.getApplication()).checkActivities(true);
        click(set.findViewById(R.id.rl_set_grade));
        assertEquals("您的手机没有安装Android应用市场", lastToast());

        click(set.findViewById(R.id.rl_set_about));
        assertTrue(page(set) instanceof MoreFragment);
        assertTrue(text(set, R.id.versionCode).startsWith("芝麻商标查询"));
    }

    @Test
    public void feedbackSendsCategoryTextPicturesAndContact() throws Exception {
        loginAs("13800006001");
        ProfileActivity set = open(mineTab(), R.id.rl_three_set);
        click(set.findViewById(R.id.rl_set_feedback));
        // The second category row selects its own icon and clears the first, and is sent as
        // category "2" below.
        click(set.findViewById(R.id.rl_feedbac_two));
        assertTrue(set.findViewById(R.id.iv_feedback_two).isSelected());
        assertFalse(set.findViewById(R.id.iv_feedback_one).isSelected());
        ((EditText) set.findViewById(R.id.et_feedback_content)).setText("查询太慢");
        // The counter is characters over a limit of 200: 查询太慢 has four characters, so 4/200.
        assertEquals("4/200", text(set, R.id.tv_feedback_num));

        click(set.findViewById(R.id.iv_add_pic));
        Intent pick = shadowOf(set).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem("a", junk(set).getPath()));
        items.add(new ImageItem("b", junk(set).getPath()));
        // Fakes the picker's answer with two items; the counts are read only after idle(),
        // expecting 2 of 3 pictures and two rows.
        shadowOf(set).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        idle();
        assertEquals("2/3", text(set, R.id.tv_pic_num));
        assertEquals(2, ((RecyclerView) set.findViewById(R.id.rv_feedback_pic)).getChildCount());

        ((EditText) set.findViewById(R.id.et_feedback_contact)).setText("qq 10001");
        click(set.findViewById(R.id.tv_feedback_submit));
        waitUntil(() -> "提交成功".equals(lastToast()));
        // The server's last recorded feedback holds the picture count, "2", beside category, text
        // and contact.
        assertEquals(Map.of("category", "2", "content", "查询太慢", "contact", "qq 10001", "pictures", "2"),
                server.feedbacks().get(server.feedbacks().size() - 1));
        assertTrue(page(set) instanceof SetFragment);
    }

    @Test
    public void ordersListAndPayOpensThatOrdersPaymentPage() throws Exception {
        loginAs("13800006002");
        ProfileActivity account = open(mineTab(), R.id.rl_three_account);
        RecyclerView rv = orders(account);
        assertTrue(screen(rv), screen(rv).matches(".*商标注册申请.*商标续展申请.*"));
        // Keeps the word characters after 订单号： in the second row, so a row reading 订单号：A12 gives
        // A12; with no such text, replaceAll returns the whole row and the URL check fails.
        String no = screen(rv.getChildAt(1)).replaceAll(".*订单号：(\\w+).*", "$1");
        tap(rv, 1, R.id.payment);
        WebViewActivity web = next(account, WebViewActivity.class);
        assertEquals("确认并付款", text(web, R.id.tv_title));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The trailing & makes the id end at a parameter boundary, so a longer id with the same
        // prefix does not pass.
        assertTrue(url, url.startsWith("https://") && url.contains("order_id=" + no + "&"));
    }

    @Test
    public void customerServiceRecordsTheContactAndShowsTheServicePage() throws Exception {
        loginAs("13800006003");
        ProfileActivity account = open(mineTab(), R.id.rl_three_account);
        // Counted before the tap, so the new record is found at index contacts whatever earlier
        // requests added.
        int contacts = server.contacts().size();
        tap(orders(account), 0, R.id.go_kefu);
        WebViewActivity web = next(account, WebViewActivity.class);
        assertEquals("客服", text(web, R.id.tv_title));
        assertEquals(server.baseUrl() + "page/service", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        waitUntil(() -> server.contacts().size() == contacts + 1);
        assertEquals("cutomer_service", server.contacts().get(contacts).get("type"));
    }

    @Test
    public void deleteRemovesOrdersAndClosingThePaymentPageReloadsTheList() throws Exception {
        loginAs("13800006004");
        ProfileActivity account = open(mineTab(), R.id.rl_three_account);
        RecyclerView rv = orders(account);
        tap(rv, 0, R.id.payment);
        Intent pay = shadowOf(account).getNextStartedActivity();
        // The first delete is tapped while this thread holds the server object's lock.
        synchronized (server) {
            tap(rv, 0, R.id.del_order);
        }
        // Polls for at most 5 s (500 × 10 ms) and stops once the main looper has a task queued, so
        // the second delete is tapped while both rows still show.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        tap(rv, 1, R.id.del_order); // tapped as the rows show, before the first answer is read
        waitUntil(() -> rv.getChildCount() == 0);
        // After both deletes the empty view is still expected to stay hidden; only the reload
        // below shows it.
        assertEquals(View.GONE, account.findViewById(R.id.no_data).getVisibility());

        // Robolectric does not launch started activities, so the captured payment intent is built
        // into a WebViewActivity here.
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, pay).setup();
        click(web.get().findViewById(R.id.rl_back));
        assertTrue(web.get().isFinishing());
        web.pause().stop().destroy();
        waitUntil(() -> account.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }
}
