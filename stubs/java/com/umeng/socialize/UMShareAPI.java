// Small plain stand-in for the Umeng share / sign-in service, written from this app's calls. No service
// stands behind it: it answers only with what a test hands it through UMShareAPI.setAnswer, otherwise
// with an error. Nothing fakes a signed-in user outside tests.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> answer;

    private UMShareConfig config;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the data that sign-in and sharing answer with; null takes it away again. */
    public static void setAnswer(Map<String, String> data) {
        answer = data == null ? null : new HashMap<>(data);
    }

    static Map<String, String> answer() {
        return answer;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (answer != null) {
            listener.onComplete(platform, 0, new HashMap<>(answer));
        } else {
            listener.onError(platform, 0, new IllegalStateException("no sign-in service here"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
