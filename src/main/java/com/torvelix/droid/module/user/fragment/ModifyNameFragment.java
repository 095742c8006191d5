/*
 * Lets the user edit a nickname and save it to the server. The current name arrives through the
 * fragment arguments, is read in onCreate, and is written into the edit box by initViews after the
 * text watcher is attached, so the watcher also scrubs the initial value. Typing is filtered by
 * EMOJI_PATTERN and checked against a length of 1 to 6. The title bar's save action sends the name
 * with the request tag "name", which onDestroyView cancels.
 */
package com.torvelix.droid.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.lzy.okgo.OkGo;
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
 * 修改昵称
 */
public class ModifyNameFragment extends BaseFragment {
    @BindView(R.id.et_name_modify)
    EditText mEtNameModify;
    /**
     * The name passed in through newInstance. It stays null if the fragment has no arguments.
     */
    private String initialName;
    /**
     * The pattern of characters stripped from the name as it is typed. Both containsEmoji and the
     * watcher use it.
     */
    private static String EMOJI_PATTERN = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";

    public ModifyNameFragment() {
    }

    public static ModifyNameFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(UIHelper.CONTENT, content);
        ModifyNameFragment fragment = new ModifyNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (EmptyUtils.isNotEmpty(getArguments())) {
            initialName = getArguments().getString(UIHelper.CONTENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_name;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setupTitle("修改昵称", R.color.white).setRightText("保存", R.color.black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nickName = mEtNameModify.getText().toString();
                // Length counts UTF-16 chars. A 6-char input is sent, while a 7-char input is
                // refused with the 1-6 toast, and so is an empty box.
                if (nickName.length()>=1&&nickName.length()<=6){
                    submitName(nickName);
                }else {
                    ToastUtils.show("昵称请输入1-6个字符");
                }

            }
        });

        mEtNameModify.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Deleting from the Editable re-enters this watcher, so removing repeats until no
                // match remains. Each pass removes the first match, one or two chars, wherever it is.
                if (containsEmoji(editable.toString())) {
                    Matcher matcher = Pattern.compile(EMOJI_PATTERN).matcher(editable);
                    matcher.find();
                    editable.delete(matcher.start(), matcher.end());
                }
                // Only warns: text past 6 chars is not removed here, and the save click applies
                // the same limit before sending.
                if (editable.length() >6) {
                    ToastUtils.show("昵称请输入1-6个字符");
                }
            }
        });

        mEtNameModify.setText(initialName);
    }

    private void submitName(String nickName) {
        Map<String,String> map = new HashMap<>();
        map.put("nick_name",nickName);
        // The tag "name" lets onDestroyView cancel this request. Only success is handled here: a
        // toast, then goBack() closes the screen.
        ApiRequests.updateUserInfo(map, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> baseResponse) {
                ToastUtils.show("设置成功");
                goBack();
            }
        },"name");
    }

    /**
     * 判断是否含有Emoji表情
     */
    public static boolean containsEmoji(String source) {
        // find() succeeds on a match anywhere in the string, not only when the whole string
        // matches.
        if (Pattern.compile(EMOJI_PATTERN).matcher(source).find()) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a save still in flight when the view goes away, so a late success no longer
        // toasts or calls goBack().
        OkGo.getInstance().cancelTag("name");
    }
}
