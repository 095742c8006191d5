/*
 * Settings page with a toolbar titled "更多" that shows the app name and version. Its quit button
 * calls AccountApi.logout with the stored token. Only on success does it clear the account and UM
 * caches, post a LogoutEvent so other screens can react, and close the page.
 */
package com.torvelix.droid.module.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelix.droid.AppContext;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.service.AccountApi;
import com.torvelix.droid.base.ToolbarFragment;
import com.torvelix.droid.event.LogoutEvent;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.UMModel;
import com.mengdie.trademark.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MoreFragment extends ToolbarFragment {

    @BindView(R.id.versionCode)
    TextView versionCode;

    public static MoreFragment newInstance() {
        Bundle args = new Bundle();

        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        this.setTitleBar("更多", R.color.white);
        // The version name comes from AppContext at view creation, shown below the app name after
        // a blank line.
        versionCode.setText("芝麻商标查询\n\nV"+ AppContext.getInstance().getVersionName());
    }



    @OnClick({R.id.quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quit:
                // The token is read before the request; local state is cleared only in onSuccess,
                // so a failed logout leaves the user logged in.
                Map<String, String> params = new HashMap<>();
                params.put("token_id", AccountModel.getInstance().getToken());
                AccountApi.logout(params, new ApiCallback<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(BaseResponse<Void> data) {
                        AccountModel.getInstance().clearCache();
                        UMModel.getInstance().clearCache();
                        // The event is posted before closePage, so subscribers learn of the logout
                        // while this page is still open.
                        EventBus.getDefault().post(new LogoutEvent("0"));
                        closePage();
                    }
                }, "quit");
                break;
        }
    }
}
