package com.torvelix.droid.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.config.ApiConfig;
import com.torvelix.droid.util.ui.ToastUtils;
import com.torvelix.droid.widget.ButtonTimer;

import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 图形验证码与短信验证码. One key per app run ties the captcha image to the SMS request.
 */
public class CaptchaHelper {

    private static final String KEY = UUID.randomUUID().toString();

    public static void loadCaptcha(final ImageView imageView) {
        OkGo.<Bitmap>get(ApiConfig.getBaseUrl() + "api/captcha").params("key", KEY).tag("captcha")
                .execute(new AbsCallback<Bitmap>() {
                    @Override
                    public Bitmap convertSuccess(Response response) throws Exception {
                        return BitmapFactory.decodeStream(response.body().byteStream());
                    }

                    @Override
                    public void onSuccess(Bitmap bitmap, Call call, Response response) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
    }

    /**
     * Asks the server to send the SMS code (by voice call when voice is set); the button counts down
     * once it is sent, and a refused request loads a new captcha.
     */
    public static void sendCode(Map<String, String> params, boolean voice, final ButtonTimer button, final ImageView captcha) {
        params.put("key", KEY);
        params.put("voice", voice ? "1" : "0");
        ApiRequests.post("api/sms/send", params, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> response) {
                ToastUtils.show("验证码已发送");
                button.start();
            }

            @Override
            public void onError(Response response, Exception e) {
                ToastUtils.show(e.getMessage());
                loadCaptcha(captcha);
            }
        }, "sms");
    }
}
