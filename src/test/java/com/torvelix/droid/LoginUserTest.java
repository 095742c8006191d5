/*
 * Drives the mine tab, login, personal info, about and logout screens under Robolectric against
 * the local server. Tests either tap through the app or use loginAs to set up a cached login
 * before starting screens. Helpers wait on the main looper for text, captcha images and finished
 * activities, because answers come back from OkHttp threads. Server-side results are read back
 * with get(). The last test clears the account singleton to show that the login is read back from
 * the cache.
 */
package com.torvelix.droid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mengdie.trademark.R;
import com.torvelix.droid.constant.JumpType;
import com.torvelix.droid.data.cache.CacheStore;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.module.account.activity.LoginActivity;
import com.torvelix.droid.module.main.MainActivity;
import com.torvelix.droid.module.user.activity.ProfileActivity;
import com.torvelix.droid.module.web.activity.WebViewActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Jobs 7, 8, 11, 12: the mine tab, login, personal info, about and logout, and the cached login. */
public class LoginUserTest extends AppTestBase {

    private static MainActivity mine() {
        MainActivity main = start(MainActivity.class, null);
        // Tab index 2 is the mine tab.
        showTab(main, 2);
        return main;
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void shows(Activity a, int id, String s) {
        // The null check lets the wait continue while the screen swaps its content and the view is
        // briefly absent.
        waitUntil(() -> a.findViewById(id) != null && s.equals(text(a, id)));
    }

    private static String opened(Activity from) {
        // Consumes the latest started intent, so repeated calls each see a new start.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The server's answer to a GET with the token (user info or session check). */
    private static String get(String path, String token) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path + "?token=" + token).build())
                .execute().body().string();
    }

    private static Bitmap image(ImageView captcha) {
        // Returns null until a captcha has been set. The cast expects a bitmap drawable.
        return captcha.getDrawable() == null ? null : ((BitmapDrawable) captcha.getDrawable()).getBitmap();
    }

    private static void newCaptcha(ImageView captcha, Bitmap old) {
        // Compares bitmap identity, so the wait ends only when a different image object is shown.
        // A null old means any image will do.
        waitUntil(() -> image(captcha) != null && image(captcha) != old);
    }

    @Test
    public void mineTabLoggedOutOffersLoginAndShowsCacheSize() {
        MainActivity main = mine();
        assertTrue(shown(main, R.id.tv_login_submit));
        assertFalse(shown(main, R.id.ll_three_name));
        // The pattern accepts the cache-size formats, such as "500B", "1.50KB" or "3.00MB".
        assertTrue(text(main, R.id.tv_three_cache), text(main, R.id.tv_three_cache).matches("[\\d.]+[KM]?B"));
        // Each of the three rows opens LoginActivity while logged out.
        for (int row : new int[]{R.id.ll_threee_login, R.id.rl_three_account, R.id.rl_three_info}) {
            click(main.findViewById(row));
            assertEquals(LoginActivity.class.getName(), opened(main));
        }
    }

    @Test
    public void loginWithPhoneAndSmsCodeFromMineTab() {
        MainActivity main = mine();
        // Waits for the agreement path, because the agreement link on the login screen is built
        // from it.
        waitUntil(() -> !UMModel.getInstance().getXy().isEmpty());
        click(main.findViewById(R.id.ll_threee_login));
        LoginActivity login = next(main, LoginActivity.class);
        ImageView captcha = login.findViewById(R.id.iv_login_verify);
        newCaptcha(captcha, null);
        Bitmap first = image(captcha);
        // Tapping the captcha loads a fresh one.
        click(captcha);
        newCaptcha(captcha, first);

        click(login.findViewById(R.id.ll_login_xy));
        WebViewActivity web = next(login, WebViewActivity.class);
        assertEquals("芝麻商标查询用户协议", text(web, R.id.tv_title));
        // The agreement page is the server's base URL plus the path from the share settings.
        assertEquals(server.baseUrl() + "page/agreement", shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        type(login, R.id.et_login_phone, "13800138000");
        type(login, R.id.et_login_verify, server.lastCaptcha());
        View button = login.findViewById(R.id.bt_login_code);
        click(button);
        waitUntil(() -> "验证码已发送".equals(lastToast()));
        // Advancing the clock one second fires the timer's tick, showing "59s" on a disabled
        // button. After 60 seconds more, the label and enabled state return.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(button.isEnabled());
        assertEquals("59s", text(login, R.id.bt_login_code));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", text(login, R.id.bt_login_code));

        type(login, R.id.et_login_code, server.smsCodeFor("13800138000"));
        click(login.findViewById(R.id.tv_login_submit));
        waitUntil(login::isFinishing);
        assertTrue(((AccountModel) CacheStore.get(AccountModel.TAG)).isLogin());
        // The default nickname is "用户" plus the phone number's last four digits.
        shows(main, R.id.tv_three_name, "用户8000");
        assertFalse(shown(main, R.id.tv_login_submit));
    }

    @Test
    public void loginChecksToastAndWrongCodesFail() {
        LoginActivity login = start(LoginActivity.class, null);
        // For each phone (empty, too short, valid), a submit and an SMS request are tried. For the
        // valid phone, submit stops at the empty SMS code and the SMS button stops at the empty
        // captcha.
        String[] phones = {"", "1380013", "13900139000"};
        String[] submit = {"请输入手机号", "请输入正确的手机格式", "请输入手机验证码"};
        String[] sms = {"请输入手机号", "请输入正确的手机格式", "请输入图形验证码"};
        for (int i = 0; i < 3; i++) {
            type(login, R.id.et_login_phone, phones[i]);
            click(login.findViewById(R.id.tv_login_submit));
            assertEquals(submit[i], lastToast());
            click(login.findViewById(R.id.bt_login_code));
            assertEquals(sms[i], lastToast());
        }
        // No SMS request reached the server, because every attempt failed the local checks.
        assertNull(server.smsCodeFor("13900139000"));

        ImageView captcha = login.findViewById(R.id.iv_login_verify);
        newCaptcha(captcha, null);
        Bitmap first = image(captcha);
        type(login, R.id.et_login_verify, "x");
        // A wrong captcha answer gives an error toast and a new captcha image.
        click(login.findViewById(R.id.bt_login_code));
        waitUntil(() -> "图形验证码错误".equals(lastToast()));
        newCaptcha(captcha, first);

        Bitmap second = image(captcha);
        type(login, R.id.et_login_code, "000000");
        // A wrong SMS code fails the login, refreshes the captcha, and leaves the screen open and
        // the account logged out.
        click(login.findViewById(R.id.tv_login_submit));
        waitUntil(() -> "登录失败".equals(lastToast()));
        newCaptcha(captcha, second);
        assertFalse(AccountModel.getInstance().isLogin() || login.isFinishing());

        click(login.findViewById(R.id.rl_login_close));
        assertTrue(login.isFinishing());
    }

    @Test
    public void qqAndWechatNeedTheAppAndLogInThroughUmeng() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.tv_login_qq));
        assertEquals("请先安装QQ", lastToast());
        click(login.findViewById(R.id.tv_login_wechat));
        assertEquals("请先安装微信", lastToast());

        // Each entry holds the package to install, the button to tap and the expected login type.
        Object[][] platforms = {{"com.tencent.mobileqq", R.id.tv_login_qq, 1}, {"com.tencent.mm", R.id.tv_login_wechat, 2}};
        for (Object[] platform : platforms) {
            PackageInfo app = new PackageInfo();
            app.packageName = (String) platform[0];
            // Installing the package in the shadow package manager makes the install check pass.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
            Map<String, String> answer = new HashMap<>();
            answer.put("openid", "id" + platform[2]);
            answer.put("name", "友" + platform[2]);
            answer.put("gender", "女");
            answer.put("iconurl", "");
            // Supplies the profile that the Umeng sign-in hands back to the app.
            UMShareAPI.setAnswer(answer);
            LoginActivity screen = start(LoginActivity.class, null);
            click(screen.findViewById((int) platform[1]));
            waitUntil(screen::isFinishing);
            AccountModel account = AccountModel.getInstance();
            assertEquals(platform[2], account.getLoginType());
            String user = get("api/user/info", account.getToken());
            // The server stores the returned profile, with the gender "女" saved as sex "1".
            assertTrue(user, user.contains("\"nick_name\":\"友" + platform[2] + "\"") && user.contains("\"sex\":\"1\""));
        }
    }

    @Test
    public void personalInfoChangesNameSignatureAndSex() throws Exception {
        MainActivity main = loggedIn("13700137000");
        click(main.findViewById(R.id.rl_three_info));
        ProfileActivity info = next(main, ProfileActivity.class);
        shows(info, R.id.tv_info_name, "用户7000");
        assertEquals("男", text(info, R.id.tv_info_sex));

        click(info.findViewById(R.id.rl_info_name));
        assertEquals("用户7000", text(info, R.id.et_name_modify));
        // A six-character name is accepted and shown.
        type(info, R.id.et_name_modify, "六个字的名字");
        click(info.findViewById(R.id.tv_title_right));
        shows(info, R.id.tv_info_name, "六个字的名字");

        click(info.findViewById(R.id.rl_info_sign));
        assertEquals("0/25", text(info, R.id.tv_sign_num));
        // The symbol character is filtered out as it is typed, so the counter reads 5/25 and
        // "hello" is saved.
        type(info, R.id.et_sign_modify, "he\u2600llo");
        assertEquals("5/25", text(info, R.id.tv_sign_num));
        click(info.findViewById(R.id.tv_title_right));
        shows(info, R.id.tv_info_sign, "hello");

        click(info.findViewById(R.id.rl_info_sex));
        // The sex picker is the dialog fragment added under the tag "type".
        DialogFragment sex = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("type");
        click(sex.getView().findViewById(R.id.tv_sex_woman));
        shows(info, R.id.tv_info_sex, "女");
        // The mine tab behind the profile screen picks up the new name as well.
        shows(main, R.id.tv_three_name, "六个字的名字");
    }

    @Test
    public void nicknameTakesOneToSixCharactersWithoutEmoji() throws Exception {
        loginAs("13600136000");
        ProfileActivity info = start(ProfileActivity.class, ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), JumpType.USERINFO));
        shows(info, R.id.tv_info_name, "用户6000");
        click(info.findViewById(R.id.rl_info_name));
        // Emoji are stripped from the name box as they are typed, so only "ab" remains.
        type(info, R.id.et_name_modify, "a\ud83d\ude00b");
        assertEquals("ab", text(info, R.id.et_name_modify));
        // A seven-character name and an empty name both get the 1–6 character toast and are not
        // saved.
        for (String name : new String[]{"1234567", ""}) {
            type(info, R.id.et_name_modify, name);
            // Resets the toasts so that lastToast reflects only this click.
            ShadowToast.reset();
            click(info.findViewById(R.id.tv_title_right));
            assertEquals("昵称请输入1-6个字符", lastToast());
        }
        // The edit box still exists, so the screen did not leave the name editor.
        assertNotNull(info.findViewById(R.id.et_name_modify));
        assertTrue(get("api/user/info", AccountModel.getInstance().getToken()).contains("用户6000"));
    }

    @Test
    public void aboutShowsVersionAndQuitLogsOut() throws Exception {
        MainActivity main = loggedIn("13500135000");
        String token = AccountModel.getInstance().getToken();
        click(main.findViewById(R.id.rl_three_about));
        ProfileActivity about = next(main, ProfileActivity.class);
        assertEquals("芝麻商标查询\n\nV1.0", text(about, R.id.versionCode));
        click(about.findViewById(R.id.quit));
        waitUntil(about::isFinishing);
        // Checks the session with the token saved before quitting.
        assertTrue(get("api/user/check", token).contains("100401"));
        assertFalse(AccountModel.getInstance().isLogin());
        // Both the in-memory account and the cached account are logged out, and the mine tab
        // offers login again.
        assertFalse(((AccountModel) CacheStore.get(AccountModel.TAG)).isLogin());
        assertTrue(shown(main, R.id.tv_login_submit));
    }

    @Test
    public void quitFromTheSettingsAboutRowReturnsToSettingsLoggedOut() throws Exception {
        MainActivity main = loggedIn("13400134000");
        click(main.findViewById(R.id.rl_three_set));
        ProfileActivity set = next(main, ProfileActivity.class);
        click(set.findViewById(R.id.rl_set_about));
        click(set.findViewById(R.id.quit));
        // When reached from settings, quitting returns to the settings view in the same activity
        // instead of finishing it.
        waitUntil(() -> set.findViewById(R.id.rl_set_about) != null);
        assertFalse(set.isFinishing() || AccountModel.getInstance().isLogin());
        assertTrue(shown(main, R.id.tv_login_submit));
    }

    @Test
    public void loginSurvivesARestart() throws Exception {
        loginAs("13300133000");
        String token = AccountModel.getInstance().getToken();
        Field instance = AccountModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the singleton makes getInstance build a new account, which must read the token
        // and login flag from the cache.
        instance.set(null, null);
        assertEquals(token, AccountModel.getInstance().getToken());
        assertTrue(AccountModel.getInstance().isLogin());
        shows(mine(), R.id.tv_three_name, "用户3000");
    }

    private static MainActivity loggedIn(String phone) throws Exception {
        loginAs(phone);
        MainActivity main = mine();
        // The phone numbers have 11 digits, so substring(7) gives the last four, and a number
        // ending 7000 expects "用户7000".
        shows(main, R.id.tv_three_name, "用户" + phone.substring(7));
        return main;
    }
}
