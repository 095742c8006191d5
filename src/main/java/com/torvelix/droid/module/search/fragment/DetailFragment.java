/*
 * Shows one mark's detail page for the id passed to newInstance. onCreate reads that id back and
 * styles the status bar; initView links the tab bar and pager, then calls loadDetail. A successful
 * load fills the header views, stores the entity in mark, and builds the two child pages and tab
 * entries that DetailPagerAdapter serves. The second tab opens only while logged in; otherwise
 * tapping or swiping to it snaps both widgets back to the first page and opens the login page. The
 * collect icon's selected state tracks whether the mark is collected and decides whether a click
 * adds or removes it.
 */
package com.torvelix.droid.module.search.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.exception.ApiException;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.event.CollectChangedEvent;
import com.torvelix.droid.event.LoginStateEvent;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.util.RoundedCornersTransform;
import com.torvelix.droid.util.RomUtils;
import com.torvelix.droid.util.ui.ToastUtils;
import com.torvelix.droid.model.AccountModel;
import com.torvelix.droid.model.entity.MarkEntity;
import com.torvelix.droid.model.entity.TabEntity;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.trademark.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 详情界面
 */

public class DetailFragment extends BaseFragment {

    @BindView(R.id.iv_detail_collect)
    ImageView mIvDetailCollect;
    @BindView(R.id.iv_mark_pic)
    ImageView mIvMarkPic;
    @BindView(R.id.tv_mark_title)
    TextView mTvMarkTitle;
    @BindView(R.id.tv_mark_num)
    TextView mTvMarkNum;
    @BindView(R.id.tv_mark_address)
    TextView mTvMarkAddress;
    @BindView(R.id.tv_detail_login)
    TextView mTvDetailLogin;
    @BindView(R.id.tv_detail_progress)
    TextView mTvDetailProgress;
    @BindView(R.id.ctl_detail_tab)
    CommonTabLayout mCtlDetailTab;
    @BindView(R.id.vp_detail_bottom)
    ViewPager mVpDetailBottom;

    /**
     * Unselected tab icons indexed by tab position; this array and selectedIcons need an entry for
     * every title in mTitles, or loadDetail's loop goes out of bounds.
     */
    private int[] defaultIcons = new int[]{
            R.mipmap.detail_one_default,
            R.mipmap.detail_two_defaul,
    };
    private int[] selectedIcons = new int[]{
            R.mipmap.detail_one_select,
            R.mipmap.detail_two_select,
    };

    /**
     * Tab titles, used both for the tab bar entries and as the pager's page titles.
     */
    @BindArray(R.array.detail_txt)
    String[] mTitles;
    /**
     * tabEntities and fragments are filled only in loadDetail's success callback, in the same
     * order, and mark is also set there; until then the pager has no pages and mark is null.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //数据实体
    private MarkEntity mark;

    /**
     * Read from the arguments in onCreate; stays null when no arguments were set and is then
     * passed to getMarkDetail as is.
     */
    private String markId;

    public static DetailFragment newInstance(String markId) {
        Bundle args = new Bundle();
        // Stored under the key onCreate reads back; the arguments bundle keeps the id when the
        // fragment is re-created.
        args.putString("", markId);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's lifetime so login changes reach onMessageEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // 5.x 设置状态栏颜色, 6.0 以上使用浅色状态栏
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.rgb(64, 64, 64));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6.0 the light status bar flag makes the system draw dark status icons,
            // and the ROM checks add vendor-specific dark-mode calls. This changes the host
            // activity's window, not only the fragment.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (RomUtils.getRomType().equals(""))
                RomUtils.setMiuiStatusBarDarkMode(getActivity(), true);
            if (RomUtils.getRomType().equals("sys_flyme"))
                RomUtils.setFlymeStatusBarDarkMode(getActivity(), true);
        }
        if (EmptyUtils.isNotEmpty(getArguments())) {
            markId = getArguments().getString("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // A tap on tab 1 moves the pager only when logged in; otherwise both widgets reset to 0
        // and the login page opens. Other tabs move the pager directly.
        mCtlDetailTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    if (AccountModel.getInstance().isLogin()) {
                        mVpDetailBottom.setCurrentItem(position);
                    } else {
                        mVpDetailBottom.setCurrentItem(0);
                        mCtlDetailTab.setCurrentTab(0);
                        UIHelper.goLoginPage(getActivity());
                    }
                } else {
                    mVpDetailBottom.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Mirrors the tab listener for swipes, so a logged-out swipe to page 1 is also pushed back
        // to page 0 and the tab bar and pager keep the same index.
        mVpDetailBottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    if (AccountModel.getInstance().isLogin()) {
                        mCtlDetailTab.setCurrentTab(position);
                    } else {
                        mVpDetailBottom.setCurrentItem(0);
                        mCtlDetailTab.setCurrentTab(0);
                        UIHelper.goLoginPage(getActivity());
                    }
                } else {
                    mCtlDetailTab.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager has no adapter yet; loadDetail sets one only after the request succeeds.
        mVpDetailBottom.setCurrentItem(0);
        loadDetail();
    }

    /**
     * 刷新登录状态,设置不同数据
     */
    private void refreshLoginState() {
        // Logged in shows the latest progress text, logged out shows the login prompt; exactly one
        // of the two is visible.
        if (AccountModel.getInstance().isLogin()) {
            mTvDetailLogin.setVisibility(View.GONE);
            mTvDetailProgress.setVisibility(View.VISIBLE);
        } else {
            mTvDetailProgress.setVisibility(View.GONE);
            mTvDetailLogin.setVisibility(View.VISIBLE);
        }
    }

    private void loadDetail() {
        // hideLoading runs in both callbacks, so the indicator closes on success and on failure.
        showLoading(false);
        // The last two arguments pass a "detail" tag and the current login state with the request.
        ApiRequests.getMarkDetail(markId, new ApiCallback<BaseResponse<MarkEntity>>() {
            @Override
            public void onSuccess(BaseResponse<MarkEntity> result) {
                hideLoading();
                mark = result.data;
                // mark_default is shown while the logo loads and if it fails; the image is drawn
                // with corners rounded by RoundedCornersTransform using 5.
                Glide.with(getActivity())
                        .load(mark.getLogoSrc())
                        .placeholder(R.mipmap.mark_default)
                        .error(R.mipmap.mark_default)
                        .transform(new RoundedCornersTransform(getActivity(), 5))
                        .into(mIvMarkPic);
                mTvDetailProgress.setText(mark.getNewLinkName());
                mIvDetailCollect.setSelected(mark.isCollect());
                mTvMarkTitle.setText(mark.getName());
                // Concatenating with "" turns the value into text; a null number would appear as
                // "null".
                mTvMarkNum.setText(mark.getApplyNo() + "");
                // Runs after the progress text is set above, so that text is shown or hidden
                // according to the current login state.
                refreshLoginState();
                // Both pages get the same entity; their order must match mTitles, since page i
                // uses title i and icons i.
                fragments.add(MarkOneFragment.newInstance(mark));
                fragments.add(MarkTwoFragment.newInstance(mark));
                for (int i = 0; i < mTitles.length; i++) {
                    tabEntities.add(new TabEntity(mTitles[i], selectedIcons[i], defaultIcons[i]));
                }
                // The adapter is created only after fragments is filled because its count comes
                // from that list; setTabData then builds the tabs from tabEntities.
                mVpDetailBottom.setAdapter(new DetailPagerAdapter(getChildFragmentManager()));
                mCtlDetailTab.setTabData(tabEntities);
            }

            @Override
            public void onError(Response response, Exception exception) {
                hideLoading();
                // Only this error code hides the collect icon and shows a toast; any other failure
                // just closes the loading indicator and leaves the header empty.
                if (((ApiException) exception).getCode() == 100824) {
                    mIvDetailCollect.setVisibility(View.GONE);
                    ToastUtils.show("");
                }
            }
        }, "detail", AccountModel.getInstance().isLogin());
    }


    @OnClick({R.id.rl_detail_back, R.id.rl_detail_collect, R.id.tv_detail_login})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the binding routes all three clickable views here.
        switch (view.getId()) {
            case R.id.rl_detail_back:
                goBack();
                break;
            case R.id.rl_detail_collect:
                // Logged out, a collect click opens login instead. Logged in but before the detail
                // arrives, mark is null and the click does nothing.
                if (AccountModel.getInstance().isLogin()) {
                    if (mark == null) {
                        break;
                    }
                    // The icon's selected state is the only record of whether the mark is
                    // collected; it is set from isCollect on load and updated by the add and
                    // remove callbacks.
                    if (mIvDetailCollect.isSelected()) {
                        removeCollect();
                    } else {
                        addCollect();
                    }
                } else {
                    UIHelper.goLoginPage(getActivity());
                }
                break;
            case R.id.tv_detail_login:
                UIHelper.goLoginPage(getActivity());
                break;
        }
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        // Form fields are built from the loaded mark, which must be non-null; onViewClicked checks
        // this before calling.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("", mark.getId() + "");
        stringMap.put("s_avatar", mark.getLogoSrc());
        stringMap.put("s_code", mark.getApplyNo());
        stringMap.put("s_name", mark.getName());
        stringMap.put("s_sign", mark.getdName());

        ApiRequests.addCollect(stringMap, new ApiCallback<BaseResponse<MarkEntity>>() {
            @Override
            public void onSuccess(BaseResponse<MarkEntity> result) {
                ToastUtils.show("");
                // Success marks the icon selected, so the next click removes the mark.
                mIvDetailCollect.setSelected(true);
            }

            @Override
            public void onError(Response response, Exception exception) {
                ToastUtils.show("");
                // On failure the icon returns to not selected, its state before the click.
                mIvDetailCollect.setSelected(false);
            }
        }, "detail");
    }

    /**
     * 移除收藏
     */
    private void removeCollect() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("", mark.getId() + "");
        ApiRequests.deleteCollect(stringMap, new ApiCallback<BaseResponse<MarkEntity>>() {
            @Override
            public void onSuccess(BaseResponse<MarkEntity> result) {
                ToastUtils.show("");
                // Tells other subscribers that a collect entry was removed, so they can refresh.
                EventBus.getDefault().post(new CollectChangedEvent("1"));
                mIvDetailCollect.setSelected(false);

            }

            @Override
            public void onError(Response response, Exception exception) {
                ToastUtils.show("");
                // On failure the icon stays selected, since the mark is still collected.
                mIvDetailCollect.setSelected(true);

            }
        }, "detail");
    }

    /**
     * 登录状态变化时刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Only the value "0" refreshes the row; any other value is ignored.
        if (event.getValue().equals("0")) {
            refreshLoginState();
        }
    }


    /**
     * 明细Pager 适配器
     */
    private class DetailPagerAdapter extends FragmentPagerAdapter {
        /**
         * FragmentPagerAdapter keeps created pages in the child fragment manager; getItem hands
         * out the instances built in loadDetail.
         */
        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero until loadDetail succeeds, so the pager stays empty until then.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looks up mTitles by position, so it needs at least as many entries as fragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
