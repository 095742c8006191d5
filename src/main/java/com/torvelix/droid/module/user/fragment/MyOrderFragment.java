/*
 * Order list page. It loads the user's orders from OrderApi into a RecyclerView, or shows a
 * no-data label when the list is empty. Child buttons in each row open payment, open customer
 * service, or delete the order. EventBus delivers a customer-service address and order-change
 * notices while the fragment is started. Registering in onStart and unregistering in onStop limits
 * event handling to that window.
 */
package com.torvelix.droid.module.user.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.service.OrderApi;
import com.torvelix.droid.base.ToolbarFragment;
import com.torvelix.droid.event.CustomerServiceEvent;
import com.torvelix.droid.event.OrderChangedEvent;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.OrderEntity;
import com.torvelix.droid.model.entity.WebEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.user.adapter.OrderAdapter;
import com.torvelix.droid.util.RomUtils;
import com.mengdie.trademark.R;

import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends ToolbarFragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;

    private OrderAdapter orderAdapter;

    @BindView(R.id.no_data)
    TextView no_data;

    /**
     * Set only by a CustomerServiceEvent; until one arrives, the service page is opened with a
     * null address.
     */
    private String customerServiceUrl;

    public static MyOrderFragment newInstance() {
        Bundle args = new Bundle();

        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_order;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Both subscribers are sticky, so on register EventBus at once delivers the last posted
        // OrderChangedEvent and CustomerServiceEvent of each type.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initView(View v) {
        super.initView(v);
        super.setTitleBar("我的订单", R.color.white);
        // On API 21–22 the translucent status bar is replaced by a solid dark grey one. API 23 and
        // above get a light status bar with dark icons, plus the MIUI and Flyme dark-mode calls
        // for those ROMs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置颜色
            window.setStatusBarColor(Color.rgb(64, 64, 64));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (RomUtils.getRomType().equals("sys_miui")) {//小米手机
                RomUtils.setMiuiStatusBarDarkMode(getActivity(), true);
            }
            if (RomUtils.getRomType().equals("sys_flyme")) {//魅族手机
                RomUtils.setFlymeStatusBarDarkMode(getActivity(), true);
            }
        }
    }

    @Override
    protected void initList() {
        super.initList();
        // Starts empty; rows arrive from loadOrders.
        orderAdapter = new OrderAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(orderAdapter);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.payment:

                        // The payment page address carries both the order number and the user's
                        // token as query parameters.
                        WebEntity webEntity = new WebEntity("确认并付款", "https://api.app.example/order?order_id=" + orderAdapter.getData().get(position).getOrder_no() + "&token=" + AccountModel.getInstance().getToken(), "订单列表");
                        UIHelper.showWebPage(context, webEntity);
                        break;
                    case R.id.go_kefu:

                        // The contact call runs without waiting, and both callbacks ignore the
                        // result; the service page opens whether or not it succeeds.
                        OrderApi.addContact("cutomer_service", new ApiCallback<BaseResponse<String>>() {
                            @Override
                            public void onSuccess(BaseResponse<String> data) {

                            }

                            @Override
                            public void onError(Response response, Exception exception) {

                            }
                        }, "addCondoct");
                        WebEntity service = new WebEntity("客服", customerServiceUrl);
                        UIHelper.showWebPage(context, service);
                        break;
                    case R.id.del_order:

                        // The entity is captured now because the row position can change before
                        // the delete request returns.
                        final OrderEntity order = orderAdapter.getData().get(position);
                        OrderApi.deleteOrder(order.getOrder_no(), new ApiCallback<BaseResponse<Void>>() {
                            @Override
                            public void onSuccess(BaseResponse<Void> data) {
                                // The order is looked up again by identity, so the right row is
                                // removed even if the list was reloaded or reordered meanwhile. If
                                // it is no longer present (index -1), nothing is removed.
                                int index = orderAdapter.getData().indexOf(order);
                                if (index >= 0) {
                                    orderAdapter.remove(index);
                                }
                            }
                        }, "delOrder");

                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        loadOrders();
    }

    private void loadOrders() {
        OrderApi.getOrderList(new ApiCallback<BaseResponse<List<OrderEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<OrderEntity>> data) {

                        // An empty or null list hides the RecyclerView and shows the no-data
                        // label; otherwise the label is hidden and the adapter data is replaced.
                        if (EmptyUtils.isEmpty(data.data)) {
                            no_data.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            orderAdapter.setNewData(data.data);
                            orderAdapter.notifyDataSetChanged();
                        }
                    }
        }, "orderList");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(OrderChangedEvent event) {
        // Any order change reloads the whole list from the server, not just the affected row.
        loadOrders();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(CustomerServiceEvent event) {
        this.customerServiceUrl = event.getUrl();
    }
}
