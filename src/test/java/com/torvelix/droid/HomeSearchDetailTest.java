/*
 * Drives the home, search, mark-detail and collections screens end to end under Robolectric,
 * against the local server that AppTestBase starts. Each test starts MainActivity and waits for
 * the hot list to load. It then opens search or detail screens, which are HomeActivity instances
 * picked up with next(). It checks visible text, panels and selection state, and cross-checks
 * server state through api(), which calls the server directly with the token of the logged-in
 * account.
 */
package com.torvelix.droid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.flyco.tablayout.CommonTabLayout;
import com.mengdie.trademark.R;
import com.torvelix.droid.config.ConfigStore;
import com.torvelix.droid.constant.JumpType;
import com.torvelix.droid.event.LoginStateEvent;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.module.account.activity.LoginActivity;
import com.torvelix.droid.module.home.activity.HomeActivity;
import com.torvelix.droid.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Jobs 3 to 6: home, search, detail and collections, from the main screen. */
public class HomeSearchDetailTest extends AppTestBase {

    /** The server's answer to path for the logged-in user (a POST when form is given). */
    private static String api(String path, FormBody.Builder form) throws Exception {
        // The token is whatever loginAs cached, so calls made without a login carry an empty or
        // null token.
        String token = AccountModel.getInstance().getToken();
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path + "?token=" + token);
        // With a form, the token also goes in the body and the request becomes a POST. Without
        // one, the request stays a GET.
        if (form != null) request.post(form.add("token", token).build());
        // Try-with-resources closes the response after its body is read.
        try (okhttp3.Response r = new OkHttpClient().newCall(request.build()).execute()) {
            return r.body().string();
        }
    }

    /**
     * Waits rather than idling once, because the hot list is filled after the server's answer
     * comes back on an OkHttp thread.
     */
    private static MainActivity mainWithHotList() {
        MainActivity main = start(MainActivity.class, null);
        waitUntil(() -> list(main, R.id.rv_one_list).getChildCount() > 0);
        return main;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Fires the keyboard's search action on the box, then idles the main looper so the click
     * handlers and any posted work run.
     */
    private static void search(HomeActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search_name);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * Waits until the row exists (row 1 needs at least two children), taps its centre, starts the
     * detail activity it launched, and waits for a non-empty title as the sign that the mark's
     * data has arrived.
     */
    private static HomeActivity openDetail(Activity from, int listId, int row) {
        waitUntil(() -> list(from, listId).getChildCount() > row);
        tap(list(from, listId), row, 0);
        HomeActivity detail = next(from, HomeActivity.class);
        waitUntil(() -> !text(detail, R.id.tv_mark_title).isEmpty());
        return detail;
    }

    private static void opensLogin(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call checks only the
        // activity started since the previous check.
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeLoadsConfigAndHotListAndOpensDetailAndSearch() {
        MainActivity main = mainWithHotList();
        // The share settings arrive separately from the hot list, so they are waited for on their
        // own.
        waitUntil(() -> UMModel.getInstance().getShare() != null);
        assertEquals("page/agreement", UMModel.getInstance().getXy());
        assertEquals("商标查询", UMModel.getInstance().getShare().getTitle());
        // The rows flatten in order to row 0's name, agency and number, then row 1's name. Row 1
        // is therefore the mark opened next, which is checked by its title.
        assertTrue(screen(list(main, R.id.rv_one_list)).startsWith("云帆 | 星桥知识产权代理有限公司 | 28765432 | 青禾"));
        HomeActivity detail = openDetail(main, R.id.rv_one_list, 1);
        assertEquals("青禾", text(detail, R.id.tv_mark_title));
        click(main.findViewById(R.id.rl_one_search));
        HomeActivity search = next(main, HomeActivity.class);
        assertNotNull(search.findViewById(R.id.et_search_name));
    }

    @Test
    public void searchShowsHistoryResultsAndClearsHistory() throws Exception {
        // Logs in first because the search history is per user and is read back from the server
        // with the token.
        loginAs("13800000401");
        MainActivity main = mainWithHotList();
        click(main.findViewById(R.id.rl_one_search));
        HomeActivity search = next(main, HomeActivity.class);
        search(search, "云");
        waitUntil(() -> shown(search, R.id.ll_search_result));
        assertTrue(screen(list(search, R.id.rv_search_result)).startsWith("云帆 |"));
        // Clearing the box hides the results and brings back the history panel, which now holds
        // the single keyword just searched.
        click(search.findViewById(R.id.iv_search_delete));
        assertEquals("", text(search, R.id.et_search_name));
        assertFalse(shown(search, R.id.ll_search_result));
        waitUntil(() -> shown(search, R.id.ll_search_history) && list(search, R.id.rv_history_list).getChildCount() == 1);
        assertEquals("云 |", screen(list(search, R.id.rv_history_list)));
        // Tapping a history row refills the box with its keyword and searches again.
        tap(list(search, R.id.rv_history_list), 0, 0);
        assertEquals("云", text(search, R.id.et_search_name));
        waitUntil(() -> shown(search, R.id.ll_search_result));
        HomeActivity detail = openDetail(search, R.id.rv_search_result, 0);
        assertEquals("云帆", text(detail, R.id.tv_mark_title));
        // The clear-all control empties the list on screen and on the server, which the "data":[]
        // check confirms.
        click(search.findViewById(R.id.rl_search_delete));
        waitUntil(() -> list(search, R.id.rv_history_list).getChildCount() == 0);
        assertTrue(api("api/history", null).contains("\"data\":[]"));
        click(search.findViewById(R.id.tv_search_cancel));
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchShowsNoResultAndNoNetworkPanels() {
        MainActivity main = mainWithHotList();
        click(main.findViewById(R.id.rl_one_search));
        HomeActivity search = next(main, HomeActivity.class);
        // With no login, the history panel stays hidden.
        assertFalse(shown(search, R.id.ll_search_history));
        search(search, "不存在的商标");
        waitUntil(() -> shown(search, R.id.ll_search_null));
        assertFalse(shown(search, R.id.ll_search_result));
        ConnectivityManager cm = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network makes the app see no connection. The no-network panel then
        // shows right after idling, without waiting for any answer.
        shadowOf(cm).setActiveNetworkInfo(null);
        search(search, "云");
        assertTrue(shown(search, R.id.ll_no_network));
        // A search screen opened while offline shows the same panel as soon as it starts.
        click(main.findViewById(R.id.rl_one_search));
        assertTrue(shown(next(main, HomeActivity.class), R.id.ll_no_network));
    }

    @Test
    public void detailShowsMarkTabsAndCollects() throws Exception {
        // A logged-in user sees the progress line instead of the login prompt.
        loginAs("13800000402");
        HomeActivity detail = openDetail(mainWithHotList(), R.id.rv_one_list, 0);
        assertEquals("28765432", text(detail, R.id.tv_mark_num));
        ImageView logo = detail.findViewById(R.id.iv_mark_pic);
        // Compares constant states rather than drawables, because every getDrawable call returns a
        // new object that shares the state. The wait ends once the loaded logo has replaced the
        // placeholder.
        waitUntil(() -> logo.getDrawable().getConstantState() != detail.getDrawable(R.mipmap.mark_default).getConstantState());
        assertTrue(shown(detail, R.id.tv_detail_progress) && !shown(detail, R.id.tv_detail_login));
        assertEquals("商标已注册", text(detail, R.id.tv_detail_progress));
        assertEquals("杭州云帆信息科技有限公司", text(detail, R.id.tv_detail_aname));
        // Tapping the second tab must move the pager to page 1. That page's list loads from the
        // server, so its rows are waited for.
        click(((CommonTabLayout) detail.findViewById(R.id.ctl_detail_tab)).getChildAt(1));
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.vp_detail_bottom)).getCurrentItem());
        waitUntil(() -> list(detail, R.id.rv_mark_list).getChildCount() > 0);
        // Counts through the adapter so that rows not laid out on screen are included.
        assertEquals(4, list(detail, R.id.rv_mark_list).getAdapter().getItemCount());
        assertTrue(screen(list(detail, R.id.rv_mark_list)).startsWith("2019-04-17 | 商标注册申请受理通知书发文"));
        View star = detail.findViewById(R.id.iv_detail_collect);
        // The star becomes selected only after the collect call succeeds, and the server's
        // collection list then holds mark 1.
        click(detail.findViewById(R.id.rl_detail_collect));
        waitUntil(star::isSelected);
        assertTrue(api("api/collect/list", null).contains("\"s_id\":1,"));
        click(detail.findViewById(R.id.rl_detail_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void loggedOutDetailAndCollectionsOpenLogin() throws Exception {
        // Without a login, the detail shows the login prompt. The second tab, the collect button
        // and the prompt each open LoginActivity, and the tab stays at 0.
        MainActivity main = mainWithHotList();
        HomeActivity detail = openDetail(main, R.id.rv_one_list, 0);
        assertTrue(shown(detail, R.id.tv_detail_login) && !shown(detail, R.id.tv_detail_progress));
        CommonTabLayout tabs = detail.findViewById(R.id.ctl_detail_tab);
        click(tabs.getChildAt(1));
        assertEquals(0, tabs.getCurrentTab());
        opensLogin(detail);
        click(detail.findViewById(R.id.rl_detail_collect));
        opensLogin(detail);
        click(detail.findViewById(R.id.tv_detail_login));
        opensLogin(detail);
        showTab(main, 1);
        // The collections tab shows its empty panel, and its add button also asks for a login.
        assertTrue(shown(main, R.id.ll_two_null));
        click(main.findViewById(R.id.tv_two_add));
        opensLogin(main);
        loginAs("13800000403");
        // Collects a mark on the server directly, so the app learns of it only through the refresh
        // below.
        api("api/collect/add", new FormBody.Builder().add("", "2"));
        // Posts the login-state event that the screens subscribe to. Main's collection list and
        // the still-open detail both refresh from it, without restarting.
        EventBus.getDefault().post(new LoginStateEvent("0"));
        waitUntil(() -> list(main, R.id.rv_two_list).getChildCount() == 1);
        assertFalse(shown(main, R.id.ll_two_null));
        assertTrue(shown(detail, R.id.tv_detail_progress) && !shown(detail, R.id.tv_detail_login));
    }

    @Test
    public void collectionsOpenDetailAndRefreshAfterUncollect() throws Exception {
        loginAs("13800000404");
        // The collection exists on the server before MainActivity starts, so the tab's first load
        // already lists it.
        api("api/collect/add", new FormBody.Builder().add("", "3").add("s_name", "墨岚"));
        MainActivity main = mainWithHotList();
        showTab(main, 1);
        waitUntil(() -> screen(list(main, R.id.rv_two_list)).startsWith("墨岚"));
        HomeActivity detail = openDetail(main, R.id.rv_two_list, 0);
        assertEquals("墨岚", text(detail, R.id.tv_mark_title));
        View star = detail.findViewById(R.id.iv_detail_collect);
        waitUntil(star::isSelected);
        // Uncollecting from the detail clears the star and also empties the collections tab on the
        // main screen, which is still alive behind it.
        click(detail.findViewById(R.id.rl_detail_collect));
        waitUntil(() -> !star.isSelected() && list(main, R.id.rv_two_list).getChildCount() == 0);
        assertTrue(api("api/collect/list", null).contains("\"data\":[]"));
    }

    @Test
    public void collectionsErrorShowsEmptyPanelWhoseAddGoesHome() throws Exception {
        loginAs("13800000405");
        // Logs out on the server only. The app still holds the token, the collection request
        // fails, and the tab falls back to its empty panel.
        api("api/logout", new FormBody.Builder());
        MainActivity main = mainWithHotList();
        showTab(main, 1);
        FragmentTabHost tabs = main.findViewById(R.id.ftb_main_bottom);
        waitUntil(() -> shown(main, R.id.ll_two_null));
        click(main.findViewById(R.id.tv_two_add));
        // The empty panel's add button switches the main screen to the home tab.
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void unknownMarkHidesTheStarAndCollectWithoutAMarkDoesNothing() throws Exception {
        loginAs("13800000406");
        HomeActivity detail = start(HomeActivity.class, HomeActivity.createIntentWithData(
                org.robolectric.RuntimeEnvironment.getApplication(), JumpType.DETAIL, "999"));
        // A mark id the server does not know leaves the detail without a star.
        waitUntil(() -> !shown(detail, R.id.iv_detail_collect));
        // Points the app at a loopback port where nothing listens, so the next detail load fails.
        ConfigStore.setUrls(Collections.singletonList("http://127.0.0.1:1/"));
        HomeActivity offline = start(HomeActivity.class, HomeActivity.createIntentWithData(
                org.robolectric.RuntimeEnvironment.getApplication(), JumpType.DETAIL, "1"));
        // Waits for the loading dialog to close, which means the failed request has finished.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(offline.findViewById(R.id.rl_detail_collect));
        // With no mark loaded, collect sends nothing and the star stays visible and unselected.
        assertTrue(shown(offline, R.id.iv_detail_collect) && !offline.findViewById(R.id.iv_detail_collect).isSelected());
    }
}
