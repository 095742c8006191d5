/*
 * Runs the profile tab. It shows either a login button or the user's nickname, depending on login
 * state, shows the cache size, and routes each menu row to login, a profile page or the cache
 * dialog. The fragment stays registered with EventBus from onCreate to onDestroy and refreshes its
 * views on login, logout, user-info and cache-clear events. Account and personal-info rows send a
 * logged-out user to login instead. The cache is cleared only when a CacheClearEvent with value
 * "1" arrives.
 */
package com.torvelix.droid.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelix.droid.constant.JumpType;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.event.CacheClearEvent;
import com.torvelix.droid.event.LoginStateEvent;
import com.torvelix.droid.event.LogoutEvent;
import com.torvelix.droid.event.UserInfoEvent;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.util.CacheManager;
import com.torvelix.droid.util.ui.ToastUtils;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.UserEntity;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.trademark.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class ThreeFragment extends BaseFragment {

    @BindView(R.id.tv_login_submit)
    TextView mTvLoginSubmit;
    @BindView(R.id.tv_three_name)
    TextView mTvThreeName;
    @BindView(R.id.ll_three_name)
    LinearLayout mLlThreeName;
    @BindView(R.id.tv_three_cache)
    TextView mTvThreeCache;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so events are still delivered while the
        // fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {

        super.onStart();
        // Login state is checked again on every start, so the view matches the current account
        // even when no event arrived.
        refreshLoginState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // The cache size is read once here; after that only the cache-clear handler updates it.
        refreshCache();
    }

    private void refreshLoginState() {
        //判断登录状态
        if (AccountModel.getInstance().isLogin()) {
            mTvLoginSubmit.setVisibility(View.GONE);
            mLlThreeName.setVisibility(View.VISIBLE);
            // The name row becomes visible before the request returns; the nickname is filled in
            // only when the request succeeds.
            loadUserName();

        } else {
            mTvLoginSubmit.setVisibility(View.VISIBLE);
            mLlThreeName.setVisibility(View.GONE);
        }
    }

    private void refreshCache() {
        //读取缓存
        try {
            mTvThreeCache.setText(CacheManager.getCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadUserName() {
        ApiRequests.getUserInfo(new ApiCallback<BaseResponse<UserEntity>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> entity) {
                mTvThreeName.setText(entity.data.getNickName());
            }
        }, "user");
    }

    @OnClick({R.id.ll_threee_login, R.id.rl_three_account, R.id.rl_three_info, R.id.rl_three_set, R.id.rl_three_about, R.id.rl_three_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //登录
            case R.id.ll_threee_login:
                // A logged-in user tapping the login area stays on this page.
                if (!AccountModel.getInstance().isLogin()) {
                    UIHelper.goLoginPage(getActivity());
                }
                break;
            //账户
            case R.id.rl_three_account:
                // Account and personal-info rows need login; the settings, about and cache rows
                // open for any user.
                if (AccountModel.getInstance().isLogin()) {
                    UIHelper.goProfilePage(getActivity(), JumpType.ACCOUNT);
                } else {
                    UIHelper.goLoginPage(getActivity());
                }
                break;
            //个人信息
            case R.id.rl_three_info:
                if (AccountModel.getInstance().isLogin()) {
                    UIHelper.goProfilePage(getActivity(), JumpType.USERINFO);
                } else {
                    UIHelper.goLoginPage(getActivity());
                }
                break;
            //设置
            case R.id.rl_three_set:
                UIHelper.goProfilePage(getActivity(), JumpType.SET);
                break;
            //关于我们
            case R.id.rl_three_about:
                UIHelper.goProfilePage(getActivity(), JumpType.ABOUT);
                break;
            //清除缓存
            case R.id.rl_three_cache:
                // The dialog only opens here; the cache is cleared later, in the CacheClearEvent
                // handler.
                UIHelper.showCacheDialog(getActivity());
                break;
        }
    }

    //清除缓存
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CacheClearEvent event) {
        // Only value "1" clears the cache; any other value is ignored.
        if (event.getValue().equals("1")) {
            // Clearing runs before refreshCache, so the label shows the size after deletion.
            CacheManager.clearCache(getActivity());
            refreshCache();
            ToastUtils.show("");
        }
    }

    //登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {

        // Login and logout events act on "0", while user-info and cache events act on "1".
        if (event.getValue().equals("0")) {
            // 刷新登录状态
            refreshLoginState();
        }
    }

    //退出登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {

        // Logout uses the same refresh as login; refreshLoginState reads AccountModel, so it shows
        // whatever state is current.
        if (event.getValue().equals("0")) {
            // 刷新登录状态
            refreshLoginState();
        }
    }

    /**
     * 用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoEvent event) {

        // A user-info change goes through refreshLoginState, which reloads the nickname when the
        // user is logged in.
        if (event.getValue().equals("1")) {
            // 刷新登录状态
            refreshLoginState();
        }
    }
}
