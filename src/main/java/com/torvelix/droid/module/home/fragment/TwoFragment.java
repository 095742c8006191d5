/*
 * Shows the user's collection list, or an empty-state panel when logged out, when the list is
 * empty or when the request fails. refreshState runs on every start and on login and
 * collection-changed events. When the user is logged in it loads the list; when logged out it
 * clears the list and shows the empty panel. The add button posts CollectAddEvent for logged-in
 * users and sends others to login. Row taps open the detail page with the item's getsId value.
 */
package com.torvelix.droid.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvelix.droid.constant.JumpType;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.event.CollectAddEvent;
import com.torvelix.droid.event.CollectChangedEvent;
import com.torvelix.droid.event.LoginStateEvent;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.CollectEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.home.adapter.CollectAdapter;
import com.mengdie.trademark.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TwoFragment extends BaseFragment {


    @BindView(R.id.rv_two_list)
    RecyclerView mRvTwoList;
    @BindView(R.id.tv_two_add)
    TextView mTvTwoAdd;
    @BindView(R.id.ll_two_null)
    LinearLayout mLlTwoNull;

    /**
     * The field and the adapter share this list until a refresh replaces both together.
     */
    private List<CollectEntity> collectList = new ArrayList<>();
    private CollectAdapter collectAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered for the fragment's whole lifetime, matching the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // refreshState uses the adapter built in initViews, so it relies on initViews having run
        // before onStart. It reloads the list each time the fragment starts.
        refreshState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);


        collectAdapter = new CollectAdapter(collectList);
        mRvTwoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvTwoList.setAdapter(collectAdapter);

        mRvTwoList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // 商标详情
                UIHelper.goHomePage(getActivity(), JumpType.DETAIL, collectList.get(position).getsId() + "");
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    private void refreshState() {

        if (AccountModel.getInstance().isLogin()) {
            mTvTwoAdd.setText("");
            loadCollects();
        } else {
            mTvTwoAdd.setText("");
            // A new empty list is created rather than clearing the old one, so the last response
            // list is dropped, not emptied.
            collectList = new ArrayList<>();
            collectAdapter.setNewData(collectList);
            // A logged-out user always sees the empty panel.
            mLlTwoNull.setVisibility(View.VISIBLE);
        }
    }

    private void loadCollects() {
        // The loading indicator started here is hidden in both the success and the error callback.
        showLoading(false);

        ApiRequests.getCollectList(new ApiCallback<BaseResponse<List<CollectEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<CollectEntity>> collect) {
                hideLoading();
                // The empty panel's visibility is decided from the response before the data goes
                // to the adapter; an empty list shows the panel.
                mLlTwoNull.setVisibility(EmptyUtils.isEmpty(collect.data) ? View.VISIBLE : View.GONE);
                collectList = collect.data;
                collectAdapter.setNewData(collectList);
            }

            @Override
            public void onError(Response response, Exception e) {
                hideLoading();
                // On failure the adapter keeps whatever rows it had, and the empty panel is shown.
                mLlTwoNull.setVisibility(View.VISIBLE);
            }
        }, "collect");
    }

    @OnClick(R.id.tv_two_add)
    public void onViewClicked() {
        //判断登录状态
        if (AccountModel.getInstance().isLogin()) {
            // Only posted here; whichever subscriber listens for CollectAddEvent carries out the
            // add.
            EventBus.getDefault().post(new CollectAddEvent(0));
        } else {
            UIHelper.goLoginPage(getActivity());
        }
    }


    //登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {

        // Only value "0" triggers a refresh for login events.
        if (event.getValue().equals("0")) {
            // 刷新登录状态
            refreshState();
        }
    }


    //刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectChangedEvent event) {

        // Only value "1" triggers a refresh for collection-changed events; refreshState re-checks
        // login before loading.
        if (event.getValue().equals("1")) {
            // 刷新登录状态
            refreshState();
        }
    }
}
