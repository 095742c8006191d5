/*
 * Renders each SearchHEntity as an item_search row whose only bound field is tv_search_name,
 * filled from getContent, while the adapter base handles the list and view recycling.
 */
package com.torvelix.droid.module.search.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelix.droid.model.entity.SearchHEntity;
import com.mengdie.trademark.R;

import java.util.List;

/**
 * 搜索列表适配器
 */
public class SearchAdapter extends BaseQuickAdapter<SearchHEntity, BaseViewHolder> {

    public SearchAdapter(List<SearchHEntity> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHEntity item) {
        helper.setText(R.id.tv_search_name, item.getContent());
    }
}
