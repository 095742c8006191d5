/*
 * Static navigation helpers that start activities or show dialog fragments on behalf of a caller
 * activity. Most launchers build their intent through the target activity's own factory method and
 * start it without finishing the caller; goMainPage is the only one that finishes the caller. The
 * three dialog methods share one fragment tag, so at most one of those dialogs is attached at a
 * time. addImgQuestions starts the image picker for a result, which comes back to the caller's
 * onActivityResult under QUESTIONS_ADD_IMG.
 */
package com.torvelix.droid.module;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.torvelix.droid.constant.JumpType;
import com.torvelix.droid.model.entity.WebEntity;
import com.torvelix.droid.module.account.activity.LoginActivity;
import com.torvelix.droid.module.home.activity.HomeActivity;
import com.torvelix.droid.module.home.dialog.CacheDialogFragment;
import com.torvelix.droid.module.main.MainActivity;
import com.torvelix.droid.module.user.activity.ProfileActivity;
import com.torvelix.droid.module.user.dialog.SexDialogFragment;
import com.torvelix.droid.module.user.dialog.ShareDialogFragment;
import com.torvelix.droid.module.web.activity.WebViewActivity;

/**
 * 类说明 页面跳转类
 */

public class UIHelper {
    /**
     * String keys shared as constants; TYPE also serves as the fragment tag for every dialog
     * method below.
     */
    public static final String HISTORY_TIME = "history_time";
    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final String CONTENT = "content";
    public static final String WEBVIEW = "webview";

    public static final String JUMP_TYPE = "jump_type";
    /**
     * Request code given to startActivityForResult in addImgQuestions; the caller's
     * onActivityResult must compare against this value to recognise the picker's result.
     */
    public static final int QUESTIONS_ADD_IMG = 1;


    /**
     * The login intent comes from LoginActivity's own factory, so any extras it needs are set
     * there rather than here.
     */
    public static void goLoginPage(Activity activity) {
        Intent intent = LoginActivity.createIntent(activity);
        activity.startActivity(intent);
    }


    /**
     * Passes only the jump type; use the three-argument overload when the home page also needs a
     * text value.
     */
    public static void goHomePage(Activity activity, JumpType type) {
        Intent intent = HomeActivity.createIntent(activity, type);
        activity.startActivity(intent);
    }


    /**
     * Same as the overload above, but the text travels through createIntentWithData alongside the
     * jump type.
     */
    public static void goHomePage(Activity activity, JumpType type, String text) {
        Intent intent = HomeActivity.createIntentWithData(activity, type, text);
        activity.startActivity(intent);
    }


    /**
     * The caller is finished after launching, so pressing back from the main page does not return
     * to it. A caller that is gone or already finished leads on no more.
     */
    public static void goMainPage(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Built directly rather than through a factory, so the main page receives no extras.
        Intent intent = new Intent(activity,MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The caller stays on the back stack, unlike in goMainPage.
     */
    public static void goProfilePage(Activity activity, JumpType type) {
        Intent intent = ProfileActivity.createIntent(activity, type);
        activity.startActivity(intent);
    }

    /**
     * 显示缓存弹窗
     */
    public static void showCacheDialog(FragmentActivity activity) {
        // The tag lookup stops a second copy from being added while one is attached. Because the
        // sex and share dialogs use the same TYPE tag, an open cache dialog also blocks them, and
        // the reverse.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(TYPE) == null)
            CacheDialogFragment.newInstance().show(fragmentManager, TYPE);
    }

    public static void showSexDialog(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(TYPE) == null)
            SexDialogFragment.newInstance().show(fragmentManager, TYPE);
    }
    public static void showShareDialog(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(TYPE) == null)
            ShareDialogFragment.newInstance().show(fragmentManager, TYPE);
    }

    /**
     * Results arrive in the caller's onActivityResult with request code QUESTIONS_ADD_IMG.
     */
    public static void addImgQuestions(Activity activity) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        activity.startActivityForResult(intent, QUESTIONS_ADD_IMG);
    }

    /**
     * The entity carries the page title and URL; LoginFragment, for example, builds one for the
     * user agreement.
     */
    public static void showWebPage(Activity activity, WebEntity entity) {
        Intent intent = WebViewActivity.createIntent(activity, entity);
        activity.startActivity(intent);
    }


}
