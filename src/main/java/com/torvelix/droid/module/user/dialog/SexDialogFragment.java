/*
 * Dialog for picking a sex: a choice is sent to the server with updateUserInfo and, on success, a
 * UserInfoEvent carrying "1" is posted on the default EventBus so subscribers such as
 * UserInfoFragment reload. Clicks reach onViewClicked through ButterKnife binding, and every
 * click, cancel included, closes the dialog.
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

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.event.UserInfoEvent;
import com.torvelix.droid.util.ui.ToastUtils;
import com.mengdie.trademark.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 性别弹窗: saves "0" (男) or "1" (女) on the server.
 */
public class SexDialogFragment extends DialogFragment {

    public static SexDialogFragment newInstance() {
        return new SexDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sex, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Cancel has no case and only dismisses; for the two options, dismiss runs right after saveSex
     * starts the request without waiting for its reply.
     */
    @OnClick({R.id.tv_sex_man, R.id.tv_sex_woman, R.id.tv_sex_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex_man:
                saveSex("0");
                break;
            case R.id.tv_sex_woman:
                saveSex("1");
                break;
        }
        dismiss();
    }

    private void saveSex(String sex) {
        Map<String, String> map = new HashMap<>();
        map.put("sex", sex);
        // The map holds only the sex key, and no error handler is overridden, so failures get
        // whatever ApiCallback does by default.
        ApiRequests.updateUserInfo(map, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> baseResponse) {
                ToastUtils.show("设置成功");
                EventBus.getDefault().post(new UserInfoEvent("1"));
            }
        }, "sex");
    }
}
