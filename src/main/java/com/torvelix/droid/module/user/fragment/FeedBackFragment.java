/*
 * Feedback form that collects a category, a text, up to MAX_PICTURES image paths and a contact,
 * then posts them in one submitFeedback call. initViews marks the first category, binds a
 * horizontal list over the pictures list and keeps a live character count; clicks pick a category,
 * open the image picker through UIHelper or submit. Picked images come back through
 * onActivityResult, which appends paths to pictures and refreshes the list, so the adapter and
 * submit read the same list object.
 */
package com.torvelix.droid.module.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.torvelix.droid.api.BaseResponse;
import com.torvelix.droid.api.callback.ApiCallback;
import com.torvelix.droid.api.request.ApiRequests;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.module.UIHelper;
import com.torvelix.droid.util.ui.SimpleTextWatcher;
import com.torvelix.droid.util.ui.ToastUtils;
import com.mengdie.trademark.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈: a category, the text with its counter, up to three pictures and a contact, sent together.
 */
public class FeedBackFragment extends BaseFragment {

    /**
     * Upper bound on attached pictures, checked for each added item and shown in the picture
     * counter.
     */
    private static final int MAX_PICTURES = 3;

    @BindView(R.id.iv_feedback_one)
    ImageView mIvFeedbackOne;
    @BindView(R.id.iv_feedback_two)
    ImageView mIvFeedbackTwo;
    @BindView(R.id.iv_feedback_three)
    ImageView mIvFeedbackThree;
    @BindView(R.id.et_feedback_content)
    EditText mEtFeedbackContent;
    @BindView(R.id.tv_feedback_num)
    TextView mTvFeedbackNum;
    @BindView(R.id.tv_pic_num)
    TextView mTvPicNum;
    @BindView(R.id.rv_feedback_pic)
    RecyclerView mRvFeedbackPic;
    @BindView(R.id.iv_add_pic)
    ImageView mIvAddPic;
    @BindView(R.id.et_feedback_contact)
    EditText mEtFeedbackContact;
    @BindView(R.id.tv_feedback_submit)
    TextView mTvFeedbackSubmit;

    /**
     * Category code sent with the form; starts as "1" and is changed only by selectCategory.
     */
    private String category = "1";
    /**
     * Local file paths; the adapter is built over this same list, so adding here and calling
     * notifyDataSetChanged is enough to show a new picture.
     */
    private List<String> pictures = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> pictureAdapter;

    public static FeedBackFragment newInstance() {
        Bundle args = new Bundle();
        FeedBackFragment fragment = new FeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setupTitle("意见反馈", R.color.white);
        // Selects the first category so the check images match the starting value of category.
        selectCategory("1", mIvFeedbackOne);
        pictureAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_pic, pictures) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Items are file paths, so Glide loads each one from a local File.
                Glide.with(mContext).load(new File(item)).into((ImageView) helper.getView(R.id.iv_feedback_pic));
            }
        };
        mRvFeedbackPic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRvFeedbackPic.setAdapter(pictureAdapter);
        mEtFeedbackContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against 200, e.g. 57 characters give
                // "57/200".
                mTvFeedbackNum.setText(editable.length() + "/200");
            }
        });
    }

    /**
     * Stores the code and marks as selected only the check image passed in, clearing the other
     * two.
     */
    private void selectCategory(String value, ImageView check) {
        category = value;
        mIvFeedbackOne.setSelected(check == mIvFeedbackOne);
        mIvFeedbackTwo.setSelected(check == mIvFeedbackTwo);
        mIvFeedbackThree.setSelected(check == mIvFeedbackThree);
    }

    @OnClick({R.id.rl_feedbac_one, R.id.rl_feedbac_two, R.id.rl_feedbac_three, R.id.iv_add_pic, R.id.tv_feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_feedbac_one:
                selectCategory("1", mIvFeedbackOne);
                break;
            case R.id.rl_feedbac_two:
                selectCategory("2", mIvFeedbackTwo);
                break;
            case R.id.rl_feedbac_three:
                selectCategory("3", mIvFeedbackThree);
                break;
            case R.id.iv_add_pic:
                UIHelper.addImgQuestions(getActivity());
                break;
            case R.id.tv_feedback_submit:
                submit();
                break;
        }
    }

    /**
     * Only the content is checked: an empty text shows a toast and sends nothing, while an empty
     * contact or no pictures still submit.
     */
    private void submit() {
        String content = mEtFeedbackContent.getText().toString();
        if (EmptyUtils.isEmpty(content)) {
            ToastUtils.show("请输入您的意见");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("content", content);
        params.put("contact", mEtFeedbackContact.getText().toString());
        ApiRequests.submitFeedback(params, pictures, new ApiCallback<BaseResponse<Void>>() {
            @Override
            public void onSuccess(BaseResponse<Void> response) {
                ToastUtils.show("提交成功");
                goBack();
            }
        }, "feedback");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or without data, are ignored.
        if (requestCode == UIHelper.QUESTIONS_ADD_IMG && data != null) {
            List<ImageItem> items = (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Paths are appended until the list holds MAX_PICTURES and extra picks are dropped
            // without notice; with two attached and three picked, only the first new one is kept
            // and the counter reads 3/3.
            for (ImageItem item : items) {
                if (pictures.size() < MAX_PICTURES) {
                    pictures.add(item.path);
                }
            }
            pictureAdapter.notifyDataSetChanged();
            mTvPicNum.setText(pictures.size() + "/" + MAX_PICTURES);
        }
    }
}
