/*
 * Lets the user edit a personal signature and save it to the server. The initial text comes from
 * the fragment arguments in onCreate. initViews writes that text into the box before attaching the
 * watcher, so it is shown unfiltered, and sets the counter. After that, each edit strips
 * characters matching EMOJI_PATTERN and updates a count shown out of 25. Saving posts the text as
 * it stands.
 */
package com.torvelix.droid.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.util.ui.SimpleTextWatcher;
import com.torvelix.droid.util.ui.ToastUtils;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.trademark.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改签名
 */
public class SignatureFragment extends BaseFragment {
    @BindView(R.id.et_sign_modify)
    EditText mEtSignModify;
    @BindView(R.id.tv_sign_num)
    TextView mTvSignNum;
    /**
     * Set from the arguments in onCreate; initViews reads its length for the counter.
     */
    private String initialSignature;
    private static String EMOJI_PATTERN = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";

    public SignatureFragment() {
    }

    public static SignatureFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(UIHelper.CONTENT, content);
        SignatureFragment fragment = new SignatureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (EmptyUtils.isNotEmpty(getArguments())) {
            initialSignature = getArguments().getString(UIHelper.CONTENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_sign;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setupTitle("设置个性签名", R.color.white).setRightText("保存", R.color.black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String signature = mEtSignModify.getText().toString();
                submitSignature(signature);
            }
        });

        mEtSignModify.setText(initialSignature);
        // The counter starts from the initial text, so "hello" shows 5/25, and the watcher keeps
        // it current afterwards. Here the 25 is only displayed.
        mTvSignNum.setText(initialSignature.length() + "/25");
        mEtSignModify.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Deleting re-enters this watcher, so removing repeats, the first match per pass,
                // until no match is left.
                if (containsEmoji(editable.toString())) {
                    Matcher matcher = Pattern.compile(EMOJI_PATTERN).matcher(editable);
                    matcher.find();
                    editable.delete(matcher.start(), matcher.end());
                }
                // Reads the live Editable, so after an emoji deletion the count already excludes
                // the removed chars.
                mTvSignNum.setText(editable.length() + "/25");
            }
        });
    }

    private void submitSignature(String signature) {
        Map<String, String> map = new HashMap<>();
        map.put("signature", signature);
        // Sent under the request tag "name". Only success is handled here, with a toast and
        // goBack().
        ApiRequests.updateUserInfo(map, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> baseResponse) {
                ToastUtils.show("设置成功");
                goBack();
            }
        }, "name");
    }

    /**
     * 判断是否含有Emoji表情
     */
    public static boolean containsEmoji(String source) {
        // find() returns true for a match anywhere in the text.
        if (Pattern.compile(EMOJI_PATTERN).matcher(source).find()) {
            return true;
        }
        return false;
    }
}
