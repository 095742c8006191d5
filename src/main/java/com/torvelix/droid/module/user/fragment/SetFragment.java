/*
 * Runs the settings screen: sharing, feedback, an about page, cache size and clearing, and a link
 * to the app's store entry. onCreate tints the status bar according to API level and registers
 * with EventBus, and onDestroy unregisters. initViews shows the cache size and prepares one
 * ShareAction from the shared UMModel entity. Two EventBus subscribers act on events that arrive
 * later. A CategoryEvent picks a platform and shares, and a CacheClearEvent with value "1" clears
 * the cache and refreshes the size.
 */
package com.torvelix.droid.module.user.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.torvelix.droid.AppContext;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.event.CacheClearEvent;
import com.torvelix.droid.event.CategoryEvent;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.util.CacheManager;
import com.torvelix.droid.util.LogUtils;
import com.torvelix.droid.util.RomUtils;
import com.torvelix.droid.util.ui.ToastUtils;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.model.entity.ShareEntity;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.trademark.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SetFragment extends BaseFragment {
    @BindView(R.id.tv_profile_cache)
    TextView mTvProfileCache;
    /**
     * Built once in setupShare and reused for each share. It is null when no share entity was
     * available, a case the CategoryEvent handler checks.
     */
    private ShareAction shareAction;
    public static SetFragment newInstance() {
        Bundle args = new Bundle();
        SetFragment fragment = new SetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and 22, the status bar is painted dark gray (rgb 64,64,64) by clearing the
        // translucent flag and drawing system bar backgrounds. From API 23, the light status bar
        // flag is used instead, plus the ROM-specific dark-mode helper when RomUtils reports a
        // matching ROM type. Below API 21, neither branch runs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.rgb(64, 64, 64));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (RomUtils.getRomType().equals("sys_miui")) {
                RomUtils.setMiuiStatusBarDarkMode(getActivity(), true);
            }
            if (RomUtils.getRomType().equals("sys_flyme")) {
                RomUtils.setFlymeStatusBarDarkMode(getActivity(), true);
            }
        }
        // Paired with unregister in onDestroy, so the registration spans the whole fragment
        // lifetime, not just the lifetime of its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setupTitle("设置", R.color.white);
        showCacheSize();
        setupShare();
    }

    private void setupShare() {
        ShareEntity shareEntity = UMModel.getInstance().getShare();
        // With no share entity, shareAction stays null and the share event handler toasts the error.
        if (shareEntity!=null){
            // The UMImage is built even when the image string is empty, but it is attached as the
            // thumbnail only when the string is not empty.
            UMImage image = new UMImage(getActivity(), shareEntity.getImage());
            shareAction = new ShareAction(getActivity());
            // Joined by plain concatenation: no slash is inserted between the base URL and the
            // entity's url.
            UMWeb web = new UMWeb(ApiConfig.getBaseUrl() +shareEntity.getUrl());
            web.setTitle(shareEntity.getTitle());
            if (EmptyUtils.isNotEmpty(shareEntity.getImage())) {
                web.setThumb(image);
            }
            web.setDescription(shareEntity.getDescription());
            shareAction.withMedia(web);
            shareAction.setCallback(shareCallback);
        }
    }

    /**
     * Reports the share outcome: start is only logged, success and error each toast a string
     * resource, and cancel does nothing.
     */
    private UMShareListener shareCallback = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.log("分享");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.show(getResources().getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(getResources().getString(R.string.share_error));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * One handler serves five containers. The binding class attaches it to each listed id, and the
     * switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_set_share, R.id.rl_set_feedback, R.id.rl_set_about, R.id.rl_profile_cache, R.id.rl_set_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_set_share:
                // Only shows the dialog. The share itself runs in onMessageEvent(CategoryEvent).
                UIHelper.showShareDialog(getActivity());
                break;
            case R.id.rl_set_feedback:
                startFragment(FeedBackFragment.newInstance());
                break;
            case R.id.rl_set_about:
                startFragment(MoreFragment.newInstance());
                break;
            case R.id.rl_profile_cache:
                // Clearing is not done here. It runs in onMessageEvent(CacheClearEvent) when an
                // event with value "1" arrives.
                UIHelper.showCacheDialog(getActivity());
                break;
            case R.id.rl_set_grade:
                openAppMarket();
                break;
            default:
                break;
        }
    }

    private void showCacheSize() {
        // Any failure while measuring the cache is only logged, and the label keeps its previous
        // text.
        try {
            mTvProfileCache.setText(CacheManager.getCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开AppMarket
     */
    private void openAppMarket() {
        try {
            // The market: URI lets an installed store app open this package's details page, and
            // NEW_TASK starts it in its own task. If no app resolves the intent, startActivity
            // throws ActivityNotFoundException, which is caught below and shown as a toast.
            Uri uri = Uri.parse("market://details?id=" + AppContext.getInstance().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    //分享部分代码
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryEvent event) {
        LogUtils.log("分享类别：" + event.getCategory());
        // Covers the case where setupShare found no share entity.
        if (shareAction == null) {
            ToastUtils.show(getResources().getString(R.string.share_error));
            return;
        }
        // The category strings "1" to "4" choose WEIXIN, WEIXIN_CIRCLE, QQ and QZONE in that
        // order. Any other value leaves whatever platform the ShareAction already holds from an
        // earlier event, and share() still runs.
        switch (event.getCategory()) {
            case "1":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case "2":
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case "3":
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case "4":
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
        shareAction.share();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that it receives results from the external
        // apps it launched.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheClearEvent event) {
        // Only the value "1" clears the cache. The size is read again afterwards so the label
        // reflects the emptied cache.
        if (event.getValue().equals("1")) {
            CacheManager.clearCache(getActivity());
            showCacheSize();
            ToastUtils.show(getString(R.string.me_cache_ok));
        }
    }
}
