package com.torvelix.droid.constant;

/**
 * 页面类型: which page HomeActivity or ProfileActivity shows.
 */
public enum JumpType {
    SEARCH, DETAIL, ACCOUNT, USERINFO, SET, ABOUT
}
