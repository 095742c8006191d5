/*
 * Hosts one page picked by the JumpType extra. The static factories build the launching Intent.
 * parseIntent stores that extra in jumpType, and createPage switches on jumpType, so createPage
 * depends on parseIntent having run first. SEARCH maps to the search page; DETAIL maps to a detail
 * page built from the extra string.
 */
package com.torvelix.droid.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvelix.droid.constant.JumpType;
import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.base.BasePage;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.search.fragment.DetailFragment;
import com.torvelix.droid.module.search.fragment.SearchFragment;

public class HomeActivity extends BaseCommonActivity {

    /**
     * Set only in parseIntent and read only by createPage's switch.
     */
    private JumpType jumpType;

    public static Intent createIntent(Context context, JumpType jumpType) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(UIHelper.JUMP_TYPE, jumpType);
        return intent;
    }

    public static Intent createIntentWithData(Context context, JumpType jumpType, String data) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(UIHelper.JUMP_TYPE, jumpType);
        // The detail string goes under the same extra key that createPage reads back in its DETAIL
        // case.
        intent.putExtra("", data);
        return intent;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // Returns true whatever the extra held, including when it is absent.
        jumpType = (JumpType) getIntent().getSerializableExtra(UIHelper.JUMP_TYPE);
        return true;
    }

    @Override
    protected BasePage createPage() {
        BaseFragment fragment = null;
        // For any jump type other than SEARCH or DETAIL, fragment stays null and null is returned.
        switch (jumpType) {
            case SEARCH:
                // 搜索首页
                fragment = SearchFragment.newInstance();
                break;
            case DETAIL:
                // 商标详情
                fragment = DetailFragment.newInstance(getIntent().getStringExtra(""));
                break;
        }

        return fragment;
    }
}
