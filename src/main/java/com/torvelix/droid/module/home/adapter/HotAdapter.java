/*
 * Fills each item_hot row from a HotEntity: name, managing organisation and application number as
 * text, and a logo loaded by Glide with a default image and rounded corners.
 */
package com.torvelix.droid.module.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelix.droid.util.RoundedCornersTransform;
import com.torvelix.droid.model.entity.HotEntity;
import com.mengdie.trademark.R;

import java.util.List;

/**
 * 热门商标适配器
 */
public class HotAdapter extends BaseQuickAdapter<HotEntity, BaseViewHolder> {

    public HotAdapter(List<HotEntity> data) {
        super(R.layout.item_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotEntity item) {
        helper.setText(R.id.tv_mark_title, item.getName())
                .setText(R.id.tv_mark_address, item.getManageOrg())
                .setText(R.id.tv_mark_num, item.getApplyNo() + "");

        // The default mark image covers both the loading period and failed loads, so a row with a
        // missing or broken logo address still shows an image.
        Glide.with(mContext)
                .load(item.getLogoSrc())
                .placeholder(R.mipmap.mark_default)
                .error(R.mipmap.mark_default)
                .transform(new RoundedCornersTransform(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_item_pic));
    }
}
