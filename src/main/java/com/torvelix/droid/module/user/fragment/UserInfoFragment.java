/*
 * Personal info page that loads nickname, signature and sex from getUserInfo into three rows.
 * Tapping name or signature opens an edit page seeded with the shown text, and tapping sex opens
 * the sex dialog through UIHelper. The fragment is registered on EventBus from onCreate to
 * onDestroy, and a UserInfoEvent with value "1", as SexDialogFragment posts after saving, reloads
 * the data.
 */
package com.torvelix.droid.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.event.UserInfoEvent;
import com.torvelix.droid.model.entity.UserEntity;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.trademark.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息: nickname, signature and sex from the server; each row changes its value.
 */
public class UserInfoFragment extends BaseFragment {

    @BindView(R.id.tv_info_name)
    TextView mTvInfoName;
    @BindView(R.id.tv_info_sign)
    TextView mTvInfoSign;
    @BindView(R.id.tv_info_sex)
    TextView mTvInfoSex;

    public static UserInfoFragment newInstance() {
        Bundle args = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate rather than in view setup keeps events arriving for the
        // fragment's whole life; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setupTitle("个人信息", R.color.white);
        loadUserInfo();
    }

    private void loadUserInfo() {
        ApiRequests.getUserInfo(new ApiCallback<BaseResponse<UserEntity>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> entity) {
                mTvInfoName.setText(entity.data.getNickName());
                mTvInfoSign.setText(entity.data.getSignature());
                // Sex "1" shows 女; any other value, null included, shows 男, since equals is called
                // on the literal.
                mTvInfoSex.setText("1".equals(entity.data.getSex()) ? "女" : "男");
            }
        }, "user");
    }

    @OnClick({R.id.rl_info_name, R.id.rl_info_sign, R.id.rl_info_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_info_name:
                // Each edit page receives the text now on screen, so it starts from what was last
                // loaded.
                startFragment(ModifyNameFragment.newInstance(mTvInfoName.getText().toString()));
                break;
            case R.id.rl_info_sign:
                startFragment(SignatureFragment.newInstance(mTvInfoSign.getText().toString()));
                break;
            case R.id.rl_info_sex:
                UIHelper.showSexDialog(getActivity());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoEvent event) {
        // Only value "1" triggers a reload; other values are ignored, and MAIN mode delivers the
        // event on the main thread.
        if (event.getValue().equals("1")) {
            loadUserInfo();
        }
    }
}
