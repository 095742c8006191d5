/*
 * Web page screen built from a WebEntity passed in the intent: initView shows its title and loads
 * its address with JavaScript enabled, and the back row finishes the activity. When the entity has
 * a back value, onDestroy posts a sticky OrderChangedEvent, so a subscriber that registers later
 * still receives it.
 */
package com.torvelix.droid.module.web.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelix.droid.base.BaseAppActivity;
import com.torvelix.droid.event.OrderChangedEvent;
import com.torvelix.droid.model.entity.WebEntity;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.trademark.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页: shows a WebEntity's title and loads its address. Closing a page that has a page to return to
 * (the payment page) tells the order list to reload.
 */
public class WebViewActivity extends BaseAppActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webview)
    WebView mWebView;

    private WebEntity entity;

    public static Intent createIntent(Context context, WebEntity entity) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(UIHelper.WEBVIEW, entity);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        super.initView();
        entity = (WebEntity) getIntent().getSerializableExtra(UIHelper.WEBVIEW);
        mTvTitle.setText(entity.getTitle());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(entity.getUrl());
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only whether back is set matters here, not its value.
        if (entity.getBack() != null) {
            EventBus.getDefault().postSticky(new OrderChangedEvent());
        }
    }
}
