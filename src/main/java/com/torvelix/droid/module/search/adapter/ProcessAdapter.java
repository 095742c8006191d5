/*
 * Shows process steps as a vertical timeline, one row per ProcessEntity with its date and step
 * name, and hides the connector drawing under the final row.
 */
package com.torvelix.droid.module.search.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelix.droid.model.entity.ProcessEntity;
import com.mengdie.trademark.R;

import java.util.List;

/**
 * 流程进度适配器
 */
public class ProcessAdapter extends BaseQuickAdapter<ProcessEntity, BaseViewHolder> {

    /**
     * List size taken at construction; convert compares row positions against it to find the last
     * row, so data must be non-null.
     */
    private int itemCount;

    public ProcessAdapter(List<ProcessEntity> data) {
        super(R.layout.item_detail_two, data);
        itemCount = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessEntity item) {
        View view = helper.getView(R.id.v_item_bottom);
        ImageView imageView = helper.getView(R.id.iv_item_line);
        // 最后一项不显示连接线
        if (helper.getAdapterPosition() + 1 == itemCount) {
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_item_time, item.getDateTime())
                .setText(R.id.tv_item_content, item.getLinkName());

    }
}
