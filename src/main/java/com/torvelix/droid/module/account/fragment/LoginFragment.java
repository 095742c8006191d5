/*
 * Login screen that takes a phone number with an SMS code, or authorises through WeChat or QQ, and
 * hands either to LoginPresenter, which answers through the LoginCallback methods. Requesting an
 * SMS code first needs a graphic captcha, which CaptchaHelper loads into the verify image on each
 * onStart, on tapping the image, and after a failed login. Third-party login runs through
 * UMShareAPI with authListener, which turns the returned profile into an AuthUser for the
 * presenter. onActivityResult must forward to UMShareAPI, or the platform's reply never reaches
 * that listener. On success a LoginStateEvent is posted on EventBus and the host activity
 * finishes.
 */
package com.torvelix.droid.module.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.event.LoginStateEvent;
import com.torvelix.droid.presenter.CaptchaHelper;
import com.torvelix.droid.presenter.LoginPresenter;
import com.torvelix.droid.presenter.view.LoginCallback;
import com.torvelix.droid.util.AppInstallChecker;
import com.torvelix.droid.util.ui.ToastUtils;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.model.entity.AuthUser;
import com.torvelix.droid.model.entity.WebEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.widget.ButtonTimer;
import com.mengdie.trademark.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseFragment implements LoginCallback {

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.iv_login_verify)
    ImageView mIvLoginVerify;
    @BindView(R.id.et_login_verify)
    EditText mEtLoginVerify;
    @BindView(R.id.bt_login_code)
    ButtonTimer mBtLoginCode;
    @BindView(R.id.et_login_code)
    EditText mEtLoginCode;
    @BindView(R.id.tv_login_submit)
    TextView mTvLoginSubmit;

    /**
     * Created in initView and null before it, so click handlers and auth callbacks rely on the
     * view already being set up.
     */
    private LoginPresenter presenter;
    /**
     * These hold the last values read from the inputs. They are refreshed only when submit or the
     * code button is tapped, not as the user types.
     */
    private String phone;
    private String smsCode;
    private String verifyCode;

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every onStart means a user returning to this screen sees a new captcha
        // image rather than the previous one.
        CaptchaHelper.loadCaptcha(mIvLoginVerify);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The fragment passes itself as the presenter's LoginCallback, which is how onLoginSuccess
        // and onLoginFailed get called.
        presenter = new LoginPresenter(this);
    }

    @OnClick({R.id.tv_login_submit, R.id.rl_login_close,R.id.bt_login_code,R.id.iv_login_verify,R.id.tv_login_qq,R.id.tv_login_wechat,R.id.ll_login_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in order, and the first failure shows a toast and returns without calling
            // the presenter. For example, "12345" is not empty but fails isMobileExact, so the
            // format toast shows. The graphic captcha is not read on this path; only phone and SMS
            // code go to login.
            case R.id.tv_login_submit:
                phone = mEtLoginPhone.getText().toString();
                smsCode = mEtLoginCode.getText().toString();

                if (EmptyUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.show("请输入正确的手机格式");
                    return;
                }
                if (EmptyUtils.isEmpty(smsCode)) {
                    ToastUtils.show("请输入手机验证码");
                    return;
                }
                presenter.login(phone, smsCode);
                break;
            case R.id.rl_login_close:
                getActivity().finish();
                break;
            // Checks the phone the same way as submit, then also requires the captcha text. The
            // request carries type "login", and CaptchaHelper receives the countdown button and
            // captcha image along with it.
            case R.id.bt_login_code:
                phone = mEtLoginPhone.getText().toString();
                verifyCode = mEtLoginVerify.getText().toString();
                if (EmptyUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.show("请输入正确的手机格式");
                    return;
                }
                if (EmptyUtils.isEmpty(verifyCode)) {
                    ToastUtils.show("请输入图形验证码");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("type", "login");
                params.put("verify_code", verifyCode);
                CaptchaHelper.sendCode(params, false, mBtLoginCode, mIvLoginVerify);
                break;
            case R.id.iv_login_verify:
                CaptchaHelper.loadCaptcha(mIvLoginVerify);
                break;
            case R.id.tv_login_wechat:
                // The install check comes before showLoading, so a missing app never leaves the
                // loading indicator up.
                if (!AppInstallChecker.isWeixinInstalled(getActivity())) {
                    ToastUtils.show("请先安装微信");
                    return;
                }
                showLoading(true);
                UMShareConfig config = new UMShareConfig();
                // The config asks for authorisation when fetching user info. It is set on the
                // shared API instance before getPlatformInfo, whose result arrives in
                // authListener.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI mShareAPI = UMShareAPI.get(getActivity());
                mShareAPI.setShareConfig(config);
                mShareAPI.getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tv_login_qq:
                if (!AppInstallChecker.isQqInstalled(getActivity())) {
                    ToastUtils.show("请先安装QQ");
                    return;
                }
                // The QQ path mirrors the WeChat one: a fresh config, the same listener, and only
                // the platform differs.
                showLoading(true);
                UMShareConfig configqq = new UMShareConfig();
                configqq.isNeedAuthOnGetUserInfo(true);
                UMShareAPI mShareAPIQQ = UMShareAPI.get(getActivity());
                mShareAPIQQ.setShareConfig(configqq);
                mShareAPIQQ.getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.ll_login_xy:
                // The title is the app name followed by the user-agreement text. The URL joins the
                // API base URL with the path held by UMModel.
                UIHelper.showWebPage(getActivity(),new WebEntity(getActivity().getResources().getString(R.string.app_name)+"用户协议", ApiConfig.getBaseUrl()+UMModel.getInstance().getXy()));
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        // Posted before finish() so that subscribers elsewhere learn of the login even as this
        // screen closes.
        EventBus.getDefault().post(new LoginStateEvent("0"));
        getActivity().finish();
    }

    @Override
    public void onLoginFailed() {
        ToastUtils.show("登录失败");
        // A failed login also loads a new captcha, so the next code request starts with a fresh
        // image.
        CaptchaHelper.loadCaptcha(mIvLoginVerify);
    }
    /**
     * Each terminal callback (complete, error, cancel) hides the loading shown before
     * getPlatformInfo; onStart does nothing.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            AuthUser authUser = new AuthUser();

            // Only the platform names "QQ" and "WEIXIN" set an auth type; any other platform
            // leaves it unset.
            if (platform.toString().equals("QQ")) {
                authUser.setAuthType("qq");
            } else if (platform.toString().equals("WEIXIN")) {
                authUser.setAuthType("weixin");
            }
            // Each recognised key fills one AuthUser field, and keys that are absent leave their
            // field unset. Gender "男" maps to "0" and any other value maps to "1"; for example,
            // "女" gives "1".
            for (String s : data.keySet()) {

                    if (s.equals("openid"))
                        authUser.setUid(data.get(s));
                    if (s.equals("name"))
                        authUser.setNickName(data.get(s));
                    if (s.equals("iconurl"))
                        authUser.setAvatar(data.get(s));
                    if (s.equals("gender"))
                    if (data.get(s).equals("男")) {
                        authUser.setSex("0");
                    } else {
                        authUser.setSex("1");
                    }

            }

            // The loading is hidden before the presenter call, so any progress shown during the
            // server login is up to the presenter.
            hideLoading();
            presenter.thirdPartyLogin(authUser);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideLoading();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideLoading();
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the platform's authorisation result to UMShareAPI, which then calls authListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
