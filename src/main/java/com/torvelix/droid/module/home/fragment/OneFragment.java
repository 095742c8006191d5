/*
 * Shows a list of hot trademarks and a search entry. initViews hands HotAdapter the hotList list,
 * then starts two independent requests. The config request stores agreement and share values in
 * the UMModel cache and posts a sticky customer-service event. The hot-list request replaces the
 * rows. Tapping a row opens the detail page with that row's id; tapping the search bar opens the
 * search page.
 */
package com.torvelix.droid.module.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvelix.droid.constant.JumpType;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.api.request.ConfigRequest;
import com.torvelix.droid.event.CustomerServiceEvent;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.model.UMModel;
import com.torvelix.droid.model.entity.HotEntity;
import com.torvelix.droid.model.entity.InitEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.home.adapter.HotAdapter;
import com.mengdie.trademark.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OneFragment extends BaseFragment {


    @BindView(R.id.rv_one_list)
    RecyclerView mRvOneList;

    /**
     * Starts empty so the adapter has a list before the request returns; loadHotList later swaps
     * in the response list instead of filling this one.
     */
    private List<HotEntity> hotList = new ArrayList<>();
    private HotAdapter hotAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);


        hotAdapter = new HotAdapter(hotList);
        mRvOneList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvOneList.setAdapter(hotAdapter);
        // Nested scrolling is off, so the list does not share scroll events with a scrolling
        // parent.
        mRvOneList.setNestedScrollingEnabled(false);

        mRvOneList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // 商标详情
                UIHelper.goHomePage(getActivity(), JumpType.DETAIL, hotList.get(position).getId() + "");
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        // The two requests run independently; neither waits for the other, and their callbacks may
        // arrive in either order.
        loadInitConfig();
        loadHotList();

    }

    //配置信息
    private void loadInitConfig() {

        ConfigRequest.getConfig(new ApiCallback<BaseResponse<InitEntity>>() {
            @Override
            public void onSuccess(BaseResponse<InitEntity> entity) {
                //写入缓存
                UMModel.getInstance().setXy(entity.data.getAgreement());
                UMModel.getInstance().setShare(entity.data.getShare());
                UMModel.getInstance().writeToCache();
                // Posted sticky so that a subscriber registering later still gets the latest
                // service value.
                EventBus.getDefault().postSticky(new CustomerServiceEvent(entity.data.getService()));

            }
        }, "");


    }

    private void loadHotList() {

        ApiRequests.getHotList(new ApiCallback<BaseResponse<List<HotEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HotEntity>> response) {
                // The field is replaced along with the adapter data, so item clicks index into the
                // rows now on screen.
                hotList = response.data;
                hotAdapter.setNewData(hotList);
            }
        }, "");
    }


    @OnClick(R.id.rl_one_search)
    public void onViewClicked() {
        // 搜索首页
        UIHelper.goHomePage(getActivity(), JumpType.SEARCH);
    }
}
