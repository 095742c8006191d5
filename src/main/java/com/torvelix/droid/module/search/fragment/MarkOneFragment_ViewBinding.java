/*
 * Connects MarkOneFragment's twenty TextView fields to views under a given root, and later clears
 * them. The constructor looks up each id with Utils.findRequiredViewAsType, which throws if a view
 * is missing or has the wrong type; the quoted field name is the description used in that error.
 * unbind nulls every field and then the stored target, so a second call throws
 * IllegalStateException. The fields are package-private in the fragment, and this class sits in
 * the same package so it can assign them directly.
 */
package com.torvelix.droid.module.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mengdie.trademark.R;

/**
 * The bound type is generic, so a subclass of MarkOneFragment can be passed as the target and
 * still have these fields filled.
 */
public class MarkOneFragment_ViewBinding<T extends MarkOneFragment> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    protected T target;

    @UiThread
    public MarkOneFragment_ViewBinding(T target, View source) {
        // The target is stored before the lookups so that unbind can reach the same instance
        // later.
        this.target = target;

        // The string argument names the field in the exception message if tv_detail_name is absent
        // or is not a TextView.
        target.mTvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'mTvDetailName'", TextView.class);
        target.mTvDetailNo = Utils.findRequiredViewAsType(source, R.id.tv_detail_no, "field 'mTvDetailNo'", TextView.class);
        target.mTvDetailAtime = Utils.findRequiredViewAsType(source, R.id.tv_detail_atime, "field 'mTvDetailAtime'", TextView.class);
        target.mTvDetailClass = Utils.findRequiredViewAsType(source, R.id.tv_detail_class, "field 'mTvDetailClass'", TextView.class);
        target.mTvDetailAname = Utils.findRequiredViewAsType(source, R.id.tv_detail_aname, "field 'mTvDetailAname'", TextView.class);
        target.mTvDetailAaddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_aaddress, "field 'mTvDetailAaddress'", TextView.class);
        target.mTvDetailAename = Utils.findRequiredViewAsType(source, R.id.tv_detail_aename, "field 'mTvDetailAename'", TextView.class);
        target.mTvDetailAeaddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_aeaddress, "field 'mTvDetailAeaddress'", TextView.class);
        target.mTvDetailSno = Utils.findRequiredViewAsType(source, R.id.tv_detail_sno, "field 'mTvDetailSno'", TextView.class);
        target.mTvDetailStime = Utils.findRequiredViewAsType(source, R.id.tv_detail_stime, "field 'mTvDetailStime'", TextView.class);
        target.mTvDetailCommon = Utils.findRequiredViewAsType(source, R.id.tv_detail_common, "field 'mTvDetailCommon'", TextView.class);
        target.mTvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'mTvDetailType'", TextView.class);
        target.mTvDetailSpecial = Utils.findRequiredViewAsType(source, R.id.tv_detail_special, "field 'mTvDetailSpecial'", TextView.class);
        target.mTvDetailBform = Utils.findRequiredViewAsType(source, R.id.tv_detail_bform, "field 'mTvDetailBform'", TextView.class);
        target.mTvDetailIntert = Utils.findRequiredViewAsType(source, R.id.tv_detail_intert, "field 'mTvDetailIntert'", TextView.class);
        target.mTvDetailLastt = Utils.findRequiredViewAsType(source, R.id.tv_detail_lastt, "field 'mTvDetailLastt'", TextView.class);
        target.mTvDetailFistt = Utils.findRequiredViewAsType(source, R.id.tv_detail_fistt, "field 'mTvDetailFistt'", TextView.class);
        target.mTvDetailManage = Utils.findRequiredViewAsType(source, R.id.tv_detail_manage, "field 'mTvDetailManage'", TextView.class);
        target.mTvDetailDname = Utils.findRequiredViewAsType(source, R.id.tv_detail_dname, "field 'mTvDetailDname'", TextView.class);
        target.mTvDetailGroup = Utils.findRequiredViewAsType(source, R.id.tv_detail_group, "field 'mTvDetailGroup'", TextView.class);
    }

    /**
     * CallSuper means an overriding unbind must call this one, or these view fields will not be
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails loudly here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields drops the fragment's references to the old view tree, so any code
        // that reads them after unbind gets null.
        target.mTvDetailName = null;
        target.mTvDetailNo = null;
        target.mTvDetailAtime = null;
        target.mTvDetailClass = null;
        target.mTvDetailAname = null;
        target.mTvDetailAaddress = null;
        target.mTvDetailAename = null;
        target.mTvDetailAeaddress = null;
        target.mTvDetailSno = null;
        target.mTvDetailStime = null;
        target.mTvDetailCommon = null;
        target.mTvDetailType = null;
        target.mTvDetailSpecial = null;
        target.mTvDetailBform = null;
        target.mTvDetailIntert = null;
        target.mTvDetailLastt = null;
        target.mTvDetailFistt = null;
        target.mTvDetailManage = null;
        target.mTvDetailDname = null;
        target.mTvDetailGroup = null;

        // Clearing target is what makes the guard above trip on a repeat call.
        this.target = null;
    }
}
