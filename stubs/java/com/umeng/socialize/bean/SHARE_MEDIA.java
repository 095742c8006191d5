// Small plain stand-in for the Umeng share / sign-in service, written from this app's calls. No service
// stands behind it: it answers only with what a test hands it through UMShareAPI.setAnswer, otherwise
// with an error. Nothing fakes a signed-in user outside tests.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
