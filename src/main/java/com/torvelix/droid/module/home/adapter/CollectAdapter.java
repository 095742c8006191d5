/*
 * Binds each CollectEntity to one item_two_collect row: an image loaded by Glide from the entity's
 * avatar value, and three text fields for name, code and sign.
 */
package com.torvelix.droid.module.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelix.droid.util.RoundedCornersTransform;
import com.torvelix.droid.model.entity.CollectEntity;
import com.mengdie.trademark.R;

import java.util.List;

/**
 * 商标列表适配器
 */
public class CollectAdapter extends BaseQuickAdapter<CollectEntity, BaseViewHolder> {

    public CollectAdapter(List<CollectEntity> data) {
        super(R.layout.item_two_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectEntity item) {

        // mark_default shows while the image loads and also replaces a failed load, so every row
        // shows some picture; corners are rounded by the project's transform with argument 5.
        Glide.with(mContext)
                .load(item.getsAvatar())
                .placeholder(R.mipmap.mark_default)
                .error(R.mipmap.mark_default)
                .transform(new RoundedCornersTransform(mContext, 5))
                .into((ImageView) helper.getView(R.id.iv_two_pic));

        helper.setText(R.id.tv_mark_title, item.getsName())
                .setText(R.id.tv_mark_address, item.getsCode() + "")
                .setText(R.id.tv_mark_list, item.getsSign());
    }
}
