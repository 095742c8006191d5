/*
 * Binds each OrderEntity to an item_order row and registers three child views, so taps on them
 * reach the adapter's child-click listener rather than the row's item click.
 */
package com.torvelix.droid.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelix.droid.model.entity.OrderEntity;
import com.mengdie.trademark.R;

import java.util.List;

/**
 * 订单列表适配器: pay, customer service and delete are child clicks.
 */
public class OrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public OrderAdapter(List<OrderEntity> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        // Title, status and time are shown as the entity gives them; only number and price get a
        // prefix, so a price of 99 shows as ¥99.
        helper.setText(R.id.tv_order_title, item.getTitle())
                .setText(R.id.tv_order_no, "订单号：" + item.getOrder_no())
                .setText(R.id.tv_order_price, "¥" + item.getPrice())
                .setText(R.id.tv_order_status, item.getStatus())
                .setText(R.id.tv_order_time, item.getCreate_time())
                .addOnClickListener(R.id.payment)
                .addOnClickListener(R.id.go_kefu)
                .addOnClickListener(R.id.del_order);
    }
}
