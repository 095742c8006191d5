/*
 * Launch screen that fetches a remote config, pulls an encoded list of addresses out of it and
 * hands them to ConfigStore before PagePresenter loads pages. When PagePresenter reports through
 * SplashCallback, the fragment waits 1300 ms and then moves on. If the user is logged in,
 * LoginPresenter checks the stored token; otherwise the main page opens. showNextItemOrError steps
 * through the remaining entries of the list. When the list is used up, a dialog offers to fetch
 * the config again or exit the app.
 */
package com.torvelix.droid.module.start.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.torvelix.droid.base.AppBaseFragment;
import com.torvelix.droid.config.ConfigStore;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.presenter.AgreementHelper;
import com.torvelix.droid.presenter.LoginPresenter;
import com.torvelix.droid.presenter.PagePresenter;
import com.torvelix.droid.presenter.callback.SplashCallback;
import com.torvelix.droid.presenter.callback.UpdateCallback;
import com.torvelix.droid.util.TextCodec;
import com.torvelix.droid.util.TextDecoder;
import com.mengdie.trademark.R;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LauncherFragment extends AppBaseFragment implements SplashCallback, UpdateCallback {

    private PagePresenter pagePresenter;
    private LoginPresenter loginPresenter;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    private AgreementHelper agreementHelper;

    private List<String> urls;
    /**
     * Position of the next list entry for showNextItemOrError to try. Entry 0 is left to the first
     * load after parsing, so counting starts at 1.
     */
    private int urlIndex = 1;
    // The launch config's address; runs and tests point the setting at the local server.
    private final String configUrl = System.getProperty("launcher.config.url", "http://cdn.example/nodel/bg.gif");

    public static LauncherFragment newInstance() {
        Bundle args = new Bundle();
        LauncherFragment fragment = new LauncherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        pagePresenter = new PagePresenter(this);
        loginPresenter = new LoginPresenter(this);
        agreementHelper = new AgreementHelper();

        fetchConfig(configUrl);
    }
    /**
     * Requests the config and, on failure, decides between giving up or retrying. Only the passed
     * url is checked for "shanghai"; every retry goes back to configUrl.
     */
    private void fetchConfig(final String url) {
        // The current time in milliseconds is appended as a query parameter, so each request has a
        // new address and is not answered from a cache.
        OkGo.<String>get( url + "?t=" + System.currentTimeMillis())
                .tag("base")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        onConfigLoaded(body, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // An address containing "shanghai" gives up on the config and moves on
                        // after the same 1300 ms pause as the normal path. Any other address
                        // requests configUrl again at once, with no delay or count.
                        if (url.contains("shanghai")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    openNextPage();
                                }
                            }, 1300);
                        } else {
                            fetchConfig(configUrl);
                        }

                    }

                    public void onConfigLoaded(String body, Call call, Response response) {
                        parseConfig(body);

                    }
                });
    }
    /**
     * Cuts the payload out of the response, hex-decodes it, then text-decodes it into a
     * pipe-separated list. For example, for "xx5B2D3Eabcd3C2D5Dyy" the first substring gives
     * "5B2D3Eabcd" and substring(6) leaves "abcd". If either marker is missing, indexOf returns -1
     * and substring throws.
     */
    private void parseConfig(String body) {
        // the payload sits between the two markers; the 6-character start marker is skipped
        body = body.substring(body.indexOf("5B2D3E"), body.indexOf("3C2D5D"));
        body = body.substring(6);
        String decoded = TextDecoder.decode(TextCodec.decodeHex(body));
        // The split pattern escapes the pipe so it is matched literally and not read as regex
        // alternation; Arrays.asList gives a fixed-size list.
        urls = Arrays.asList(decoded.split("\\|"));
        ConfigStore.setUrls(urls);
        // A new config restarts the walk through the list, so a retry from the dialog begins again
        // at entry 1.
        urlIndex = 1;
        pagePresenter.load();
    }

    @Override
    public void onSplashReady() {
        agreementHelper.setReady(true);

        navigateAfterDelay();
    }

    private void navigateAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openNextPage();
            }
        }, 1300);
    }




    @Override
    public void showNextItemOrError() {
        // Example with three entries: successive calls set index 1 then 2 and load each, and the
        // third call finds urlIndex equal to 3 and shows the dialog.
        if (urlIndex != urls.size()) {
            ConfigStore.setCurrentIndex(urlIndex);
            pagePresenter.load();
            urlIndex++;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("友情提示").setMessage("数据更新中请稍后").setPositiveButton("重试", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    fetchConfig(configUrl);
                }
            }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                }
            });
            builder.create().show();
        }

    }
    private void openNextPage() {
        // Runs after a posted delay, by which time the fragment may be detached or its activity
        // closing; navigating then would use a null or finishing activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // A logged-in user's token is checked by LoginPresenter, and its result arrives later
        // through onSkipToMain or onTimeoutToMain.
        if (AccountModel.getInstance().isLogin()) {
            String sessionId = AccountModel.getInstance().getToken();
            loginPresenter.checkLogin(sessionId);
        } else {
            UIHelper.goMainPage(getActivity());
        }
    }

    @Override
    public void onSkipToMain() {
        UIHelper.goMainPage(getActivity());
    }

    @Override
    public void onTimeoutToMain() {
        UIHelper.goMainPage(getActivity());
    }
    @OnClick(R.id.tv_skip)
    public void onViewClicked() {

        agreementHelper.skip(getActivity());
    }
}
