/*
 * Confirm and cancel are bound to one click handler. It posts a clear-cache event on the default
 * EventBus only for confirm, then closes the dialog in either case.
 */
package com.torvelix.droid.module.home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelix.droid.event.CacheClearEvent;
import com.mengdie.trademark.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 清除缓存弹窗: confirm asks the pages to clear the cache, cancel only closes.
 */
public class CacheDialogFragment extends DialogFragment {

    public static CacheDialogFragment newInstance() {
        return new CacheDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cache, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_delete_ok, R.id.tv_cache_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_delete_ok) {
            // EventBus hands the event to each registered CacheClearEvent subscriber; the dialog
            // keeps no reference to them.
            EventBus.getDefault().post(new CacheClearEvent("1"));
        }
        dismiss();
    }
}
