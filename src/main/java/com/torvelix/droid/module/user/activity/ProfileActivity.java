/*
 * Hosts one profile page chosen by a JumpType: createIntent stores the type as a serializable
 * extra, parseIntent reads it back into jumpType, and createPage maps that value to the fragment
 * to show.
 */
package com.torvelix.droid.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torvelix.droid.base.BaseCommonActivity;
import com.torvelix.droid.base.BasePage;
import com.torvelix.droid.constant.JumpType;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.module.user.fragment.MoreFragment;
import com.torvelix.droid.module.user.fragment.MyOrderFragment;
import com.torvelix.droid.module.user.fragment.SetFragment;
import com.torvelix.droid.module.user.fragment.UserInfoFragment;

/**
 * 我的: settings, about, orders and personal info.
 */
public class ProfileActivity extends BaseCommonActivity {

    private JumpType jumpType;

    /**
     * Builds the launch intent; the type travels under UIHelper.JUMP_TYPE, the same key
     * parseIntent reads.
     */
    public static Intent createIntent(Context context, JumpType jumpType) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(UIHelper.JUMP_TYPE, jumpType);
        return intent;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // Returns true whatever the extra holds, so page creation goes ahead right after.
        jumpType = (JumpType) getIntent().getSerializableExtra(UIHelper.JUMP_TYPE);
        return true;
    }

    @Override
    protected BasePage createPage() {
        // SET, ABOUT and ACCOUNT each open their own page, ACCOUNT being MyOrderFragment; every
        // other type falls through to UserInfoFragment.
        switch (jumpType) {
            case SET:
                return SetFragment.newInstance();
            case ABOUT:
                return MoreFragment.newInstance();
            case ACCOUNT:
                return MyOrderFragment.newInstance();
            default:
                return UserInfoFragment.newInstance();
        }
    }
}
