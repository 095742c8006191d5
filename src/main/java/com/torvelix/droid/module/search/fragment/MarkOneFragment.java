/*
 * Shows the fields of one MarkEntity as plain text in a fixed detail layout. newInstance stores
 * the entity in the argument bundle under UIHelper.CONTENT, and onCreate reads it back into mark.
 * Once the base class hands over the created view, onViewCreated calls bindDetails, which copies
 * twenty getters into twenty bound TextViews. mark must be set before the view exists, and
 * onCreate runs before view creation in the fragment lifecycle.
 */
package com.torvelix.droid.module.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.model.entity.MarkEntity;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.trademark.R;

public class MarkOneFragment extends BaseFragment {

    @BindView(R.id.tv_detail_name)
    TextView mTvDetailName;
    @BindView(R.id.tv_detail_no)
    TextView mTvDetailNo;
    @BindView(R.id.tv_detail_atime)
    TextView mTvDetailAtime;
    @BindView(R.id.tv_detail_class)
    TextView mTvDetailClass;
    @BindView(R.id.tv_detail_aname)
    TextView mTvDetailAname;
    @BindView(R.id.tv_detail_aaddress)
    TextView mTvDetailAaddress;
    @BindView(R.id.tv_detail_aename)
    TextView mTvDetailAename;
    @BindView(R.id.tv_detail_aeaddress)
    TextView mTvDetailAeaddress;
    @BindView(R.id.tv_detail_sno)
    TextView mTvDetailSno;
    @BindView(R.id.tv_detail_stime)
    TextView mTvDetailStime;
    @BindView(R.id.tv_detail_common)
    TextView mTvDetailCommon;
    @BindView(R.id.tv_detail_type)
    TextView mTvDetailType;
    @BindView(R.id.tv_detail_special)
    TextView mTvDetailSpecial;
    @BindView(R.id.tv_detail_bform)
    TextView mTvDetailBform;
    @BindView(R.id.tv_detail_intert)
    TextView mTvDetailIntert;
    @BindView(R.id.tv_detail_lastt)
    TextView mTvDetailLastt;
    @BindView(R.id.tv_detail_fistt)
    TextView mTvDetailFistt;
    @BindView(R.id.tv_detail_manage)
    TextView mTvDetailManage;
    @BindView(R.id.tv_detail_dname)
    TextView mTvDetailDname;
    @BindView(R.id.tv_detail_group)
    TextView mTvDetailGroup;

    /**
     * Holds the entity taken from the arguments in onCreate. It stays null when the fragment has
     * no arguments, while bindDetails needs it to be non-null, so build fragments through
     * newInstance with a non-null entity.
     */
    private MarkEntity mark;

    /**
     * Use this factory instead of constructor arguments, so the entity survives when the system
     * recreates the fragment from its arguments. The CONTENT key must match the one read in
     * onCreate.
     */
    public static MarkOneFragment newInstance(MarkEntity content) {
        Bundle args = new Bundle();
        args.putSerializable(UIHelper.CONTENT, content);
        MarkOneFragment fragment = new MarkOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips the read when there is no arguments bundle; in that case mark keeps its null
        // default.
        if (EmptyUtils.isNotEmpty(getArguments())) {
            // The value stored under CONTENT must be a MarkEntity, or this cast throws
            // ClassCastException.
            mark = (MarkEntity) this.getArguments().getSerializable(UIHelper.CONTENT);
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every tv_detail_* id, because the binding class requires each
        // of the twenty views.
        return R.layout.fragment_mark_one;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Binding happens here because it needs both the injected views and mark, and mark was
        // already read in onCreate.
        bindDetails();
    }

    /**
     * Each getter's value goes straight to its view, with no formatting, fallback text or null
     * handling in this method.
     */
    private void bindDetails() {
        mTvDetailName.setText(mark.getName());
        mTvDetailNo.setText(mark.getApplyNo());
        mTvDetailAtime.setText(mark.getApplyDate());
        mTvDetailClass.setText(mark.getServiceList());
        mTvDetailAname.setText(mark.getApplyNameCn());
        mTvDetailAaddress.setText(mark.getApplyAddressCn());
        mTvDetailAename.setText(mark.getApplyNameEn());
        mTvDetailAeaddress.setText(mark.getApplyAddressEn());
        mTvDetailSno.setText(mark.getStartNo());
        mTvDetailStime.setText(mark.getStartDate());
        mTvDetailCommon.setText(mark.getIsCommon());
        mTvDetailType.setText(mark.getBrandType());
        mTvDetailSpecial.setText(mark.getSpecialDate());
        mTvDetailBform.setText(mark.getBrandForm());
        mTvDetailIntert.setText(mark.getInterRegDate());
        mTvDetailLastt.setText(mark.getLastDate());
        mTvDetailFistt.setText(mark.getFirstDate());
        mTvDetailManage.setText(mark.getManageOrg());
        mTvDetailDname.setText(mark.getdName());
        mTvDetailGroup.setText(mark.getAlikeGroup());
    }
}
