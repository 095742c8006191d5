/*
 * Connects MarkTwoFragment's RecyclerView field to rv_mark_list under the given root, and throws
 * if that view is missing or is not a RecyclerView. unbind clears the field and the target, and
 * throws IllegalStateException if it is called a second time.
 */
package com.torvelix.droid.module.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

public class MarkTwoFragment_ViewBinding<T extends MarkTwoFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MarkTwoFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRvMarkList = Utils.findRequiredViewAsType(source, R.id.rv_mark_list, "field 'mRvMarkList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvMarkList = null;

        this.target = null;
    }
}
