/*
 * Runs a keyword search screen with a history panel and a result list. onViewCreated builds two
 * lists: history entries in a flow layout, where a tap fills the box and searches, and results in
 * a linear list, where a tap opens the detail page for that item's id. A search starts from the
 * keyboard's search action or a history tap. loadHistory, search and clearHistory all tag their
 * requests "search", and onDestroyView cancels that tag. A text watcher reloads history and hides
 * the result, empty and offline panels whenever the box becomes empty.
 */
package com.torvelix.droid.module.search.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.flowlayout.FlowLayoutManager;
import com.lzy.okgo.OkGo;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.constant.JumpType;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.HotEntity;
import com.torvelix.droid.model.entity.SearchHEntity;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.home.adapter.HotAdapter;
import com.torvelix.droid.module.search.adapter.SearchAdapter;
import com.torvelix.droid.util.LogUtils;
import com.torvelix.droid.util.RomUtils;
import com.torvelix.droid.util.ui.SimpleTextWatcher;
import com.mengdie.trademark.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class SearchFragment extends BaseFragment {
    @BindView(R.id.et_search_name)
    EditText mEtSearchName;
    @BindView(R.id.iv_search_delete)
    ImageView mIvDelete;
    @BindView(R.id.rl_search_delete)
    RelativeLayout mRlSearchDelete;
    @BindView(R.id.rl_search_title)
    RelativeLayout mRlSearchTitle;
    @BindView(R.id.rv_history_list)
    RecyclerView mRvSearchHistory;
    @BindView(R.id.ll_search_history)
    LinearLayout mLlSearchHistory;
    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    @BindView(R.id.ll_search_result)
    LinearLayout mLlSearchResult;
    @BindView(R.id.ll_search_null)
    LinearLayout mLlSearchNull;
    @BindView(R.id.ll_search_one)
    LinearLayout mLlSearchOne;
    @BindView(R.id.ll_no_network)
    LinearLayout mLlNoNetwork;

    /**
     * Replaced by each history response. Item taps read from it by position, so it must be the
     * same list last passed to historyAdapter.setNewData.
     */
    private List<SearchHEntity> historyList = new ArrayList<>();
    private List<HotEntity> hotList = new ArrayList<>();

    private SearchAdapter historyAdapter;
    /**
     * This adapter comes from the home module and shows HotEntity results; its click handler reads
     * hotList by position.
     */
    private HotAdapter resultAdapter;

    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21–22 the window draws a solid dark grey status bar (rgb 64, 64, 64). On API 23
        // and above it asks for dark icons on a light bar, and adds extra calls for two ROM types
        // that RomUtils.getRomType reports by name. Below API 21 neither branch runs and the
        // window is left as it is.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //一般针对5.0、5.1系统,沉浸菜单栏主题
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.rgb(64, 64, 64));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //一般针对6.0、6.0以上系统,沉浸菜单栏主题
            getActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (RomUtils.getRomType().equals("sys_miui")) { //小米
                RomUtils.setMiuiStatusBarDarkMode(getActivity(), true);
            }
            if (RomUtils.getRomType().equals("sys_flyme")) { //魅族
                RomUtils.setFlymeStatusBarDarkMode(getActivity(), true);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every request in this class uses the "search" tag, so pending history, search and clear
        // requests are cancelled once the views are gone.
        OkGo.getInstance().cancelTag("search");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        historyAdapter = new SearchAdapter(historyList);
        mRvSearchHistory.setLayoutManager(new FlowLayoutManager());
        mRvSearchHistory.setAdapter(historyAdapter);
        mRvSearchHistory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // Setting the text also fires the text watcher, which shows the delete icon
                // because the text is not empty. setSelection then moves the cursor to the end;
                // for "abc" it goes to index 3.
                mEtSearchName.setText(historyList.get(position).getContent());
                mEtSearchName.setSelection(historyList.get(position).getContent().length());
                search(historyList.get(position).getContent());
            }
        });

        resultAdapter = new HotAdapter(hotList);
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSearchResult.setAdapter(resultAdapter);
        mRvSearchResult.setNestedScrollingEnabled(false);
        mRvSearchResult.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // The id is turned into a string by concatenation; for example, 42 becomes "42".
                UIHelper.goHomePage(getActivity(), JumpType.DETAIL, hotList.get(position).getId() + "");
            }
        });

        mEtSearchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {            //软件盘回车搜索监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); other actions return false so
                // the default handling still runs. When offline, no request is sent and only the
                // offline panel appears. An empty keyword is still searched.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String keyword = mEtSearchName.getText().toString();
                        if (NetworkUtils.isConnected()) {
                            search(keyword);
                        } else {
                            mLlNoNetwork.setVisibility(View.VISIBLE);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        mEtSearchName.addTextChangedListener(new SimpleTextWatcher() {            //输入框监听
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // This runs on every change, including setText("") from the delete icon. Emptying
                // the box therefore resets the panels and calls loadHistory, without the login and
                // network checks used at startup.
                if (editable.length() > 0) {
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    loadHistory();
                    mIvDelete.setVisibility(View.GONE);
                    mLlSearchNull.setVisibility(View.GONE);
                    mLlSearchResult.setVisibility(View.GONE);
                    mLlNoNetwork.setVisibility(View.GONE);
                }
            }
        });

        // At startup, history is requested only when the device is online and the user is logged
        // in; when offline, only the no-network panel is shown.
        if (NetworkUtils.isConnected()) {
            if (AccountModel.getInstance().isLogin()) {
                LogUtils.log("已登录");
                loadHistory();
            }
        } else {
            mLlNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    private void loadHistory() {
        ApiRequests.getSearchHistory(new ApiCallback<BaseResponse<List<SearchHEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<SearchHEntity>> response) {
                mLlSearchHistory.setVisibility(View.VISIBLE);
                // The field is replaced with the response list, not copied into, so later history
                // taps index the data that is now shown.
                historyList = response.data;
                historyAdapter.setNewData(historyList);
            }

            @Override
            public void onError(Response response, Exception e) {
                // Any failure hides the whole history panel rather than showing an error.
                mLlSearchHistory.setVisibility(View.GONE);
            }
        }, "search");
    }

    private void search(String keyword) {
        // Both callbacks call hideLoading, so the indicator is dismissed whether the request
        // succeeds or fails.
        showLoading(false);
        ApiRequests.search(keyword, new ApiCallback<BaseResponse<List<HotEntity>>>() {
            @Override
            public void onSuccess(BaseResponse<List<HotEntity>> response) {
                hideLoading();
                // The click listener reads hotList by position, so it must stay the list the
                // adapter shows. An empty data list shows the no-result panel.
                hotList = response.data;
                resultAdapter.setNewData(hotList);
                mLlSearchResult.setVisibility(EmptyUtils.isEmpty(hotList) ? View.GONE : View.VISIBLE);
                mLlSearchNull.setVisibility(EmptyUtils.isEmpty(hotList) ? View.VISIBLE : View.GONE);
                mLlNoNetwork.setVisibility(View.GONE);
            }


            @Override
            public void onError(Response response, Exception e) {
                hideLoading();
                // A failed search shows the same no-result panel as an empty result, and the
                // offline panel is cleared.
                mLlSearchNull.setVisibility(View.VISIBLE);
                mLlSearchResult.setVisibility(View.GONE);
                mLlNoNetwork.setVisibility(View.GONE);
            }
        }, "search", AccountModel.getInstance().isLogin());
    }

    private void clearHistory() {
        ApiRequests.clearSearchHistory(new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> response) {
                // After a successful clear, the history is fetched again from the server instead
                // of being emptied locally, so the panel shows the server's state.
                loadHistory();
            }
        }, "search");
    }

    @OnClick({R.id.rl_search_delete, R.id.iv_search_delete, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        // The three ids come from @OnClick. The history delete row clears history on the server;
        // the delete icon empties the box, which fires the text watcher's reset; cancel finishes
        // the host activity.
        switch (view.getId()) {
            case R.id.rl_search_delete:
                clearHistory();
                break;
            case R.id.iv_search_delete:
                mEtSearchName.setText("");
                break;
            case R.id.tv_search_cancel:
                getActivity().finish();
                break;
        }
    }
}
