/*
 * Hosts the app's three bottom tabs in a FragmentTabHost whose fragment content is shown in the
 * top frame. initView relies on mFtbMainBottom and mTextviewArray being bound already, and builds
 * one tab per tabFragments entry with the label and icon at the same index. While the activity
 * exists it is registered on the default EventBus, so a CollectAddEvent posted elsewhere switches
 * the visible tab. Pressing back twice within two seconds ends the process.
 */
package com.torvelix.droid.module.main;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.torvelix.droid.event.CollectAddEvent;
import com.torvelix.droid.base.BaseAppActivity;
import com.torvelix.droid.util.ui.ToastUtils;
import com.torvelix.droid.module.home.fragment.OneFragment;
import com.torvelix.droid.module.home.fragment.ThreeFragment;
import com.torvelix.droid.module.home.fragment.TwoFragment;
import com.mengdie.trademark.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目主界面
 */

public class MainActivity extends BaseAppActivity {

    @BindView(R.id.fl_main_top)
    FrameLayout mFlMainTop;

    @BindView(R.id.ftb_main_bottom)
    FragmentTabHost mFtbMainBottom;
    /**
     * Tab labels; each label is also the tab's tag, and the array needs at least as many entries
     * as tabFragments.
     */
    @BindArray(R.array.main_txt)
    String[] mTextviewArray;

    /**
     * 图标显示
     */
    private int[] tabIcons = new int[]{
            R.drawable.main_tab_one,
            R.drawable.main_tab_two,
            R.drawable.main_tab_three
    };
    /**
     * Overwritten by every getTabItemView call, so after initView it refers to the last tab's
     * label view.
     */
    private TextView tabTextView;
    /**
     * 加载布局管理器
     */
    private LayoutInflater inflater;
    /**
     * 切换的Fragment
     */
    private final Class[] tabFragments = {OneFragment.class, TwoFragment.class, ThreeFragment.class};

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long lastBackPressTime = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while this activity exists.
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//状态栏透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        inflater = LayoutInflater.from(this);
        // setup must run before any addTab; it gives the host the fragment manager and the
        // fl_main_top container for tab content.
        mFtbMainBottom.setup(MainActivity.this, getSupportFragmentManager(), R.id.fl_main_top);
        int count = tabFragments.length;
        for (int i = 0; i < count; i++) {
            // 为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mFtbMainBottom.newTabSpec(mTextviewArray[i]).setIndicator(getTabItemView(i));
            // 将Tab按钮添加进Tab选项卡中
            mFtbMainBottom.addTab(tabSpec, tabFragments[i], null);
            // 去掉Tab按钮之间的分隔线
            mFtbMainBottom.getTabWidget().setDividerDrawable(null);
        }
        mFtbMainBottom.setCurrentTab(0);
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        // Inflated without a parent, so each tab gets its own indicator view.
        View view = inflater.inflate(R.layout.tab_content, null);
        ImageView iv = view.findViewById(R.id.tab_icon);
        tabTextView = view.findViewById(R.id.tab_tv);
        iv.setImageResource(tabIcons[index]);
        tabTextView.setText(mTextviewArray[index]);
        return view;
    }

    /**
     * 按两次后退键退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_DOWN == event.getAction()) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at 10000 ms with the stored time at 0 shows the hint and stores
            // 10000; a second press at 11500 ms (1500, not over 2000) exits, while one at 12500 ms
            // (2500) only shows the hint again. A gap of exactly 2000 ms exits.
            if ((currentTime - lastBackPressTime) > 2000) {
                ToastUtils.show(getResources().getString(R.string.tips_exit_out));
                lastBackPressTime = currentTime;
            } else {
                this.finish();
                // finish alone would close only this activity; System.exit then ends the whole
                // process.
                System.exit(0);
            }
            // Returning true stops the default back handling, so the first press does not close
            // the activity.
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectAddEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, as a UI change requires; the event's
        // position must be a valid tab index, 0 to 2.
        mFtbMainBottom.setCurrentTab(event.getPosition());
    }
}
