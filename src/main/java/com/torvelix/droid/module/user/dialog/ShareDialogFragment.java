/*
 * Share picker dialog: each platform row posts a CategoryEvent with that row's code on the default
 * EventBus, and the dialog itself shares nothing. Clicks arrive through ButterKnife binding; every
 * click, cancel included, ends in dismiss.
 */
package com.torvelix.droid.module.user.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelix.droid.event.CategoryEvent;
import com.mengdie.trademark.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享弹窗: a platform posts its CategoryEvent, "1" WeChat, "2" Moments, "3" QQ, "4" QZone.
 */
public class ShareDialogFragment extends DialogFragment {

    public static ShareDialogFragment newInstance() {
        return new ShareDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_moments, R.id.tv_share_qq, R.id.tv_share_qzone, R.id.tv_share_cancel})
    public void onViewClicked(View view) {
        // The event is posted before dismiss runs, and cancel matches no case so it only closes.
        // The codes must match what the CategoryEvent subscriber expects, e.g. tv_share_qq sends
        // "3".
        switch (view.getId()) {
            case R.id.tv_share_wechat:
                EventBus.getDefault().post(new CategoryEvent("1"));
                break;
            case R.id.tv_share_moments:
                EventBus.getDefault().post(new CategoryEvent("2"));
                break;
            case R.id.tv_share_qq:
                EventBus.getDefault().post(new CategoryEvent("3"));
                break;
            case R.id.tv_share_qzone:
                EventBus.getDefault().post(new CategoryEvent("4"));
                break;
        }
        dismiss();
    }
}
