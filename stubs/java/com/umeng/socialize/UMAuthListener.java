// Small plain stand-in for the Umeng share / sign-in service, written from this app's calls. No service
// stands behind it: it answers only with what a test hands it through UMShareAPI.setAnswer, otherwise
// with an error. Nothing fakes a signed-in user outside tests.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
