/*
 * Lists the process records of one MarkEntity in a vertical RecyclerView. newInstance stores the
 * entity under UIHelper.CONTENT, and onCreate reads it back into mark. onViewCreated takes
 * mark.getProcess() and hands that list to a ProcessAdapter that is placed on a
 * LinearLayoutManager.
 */
package com.torvelix.droid.module.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.torvelix.droid.base.BaseFragment;
import com.torvelix.droid.model.entity.MarkEntity;
import com.torvelix.droid.model.entity.ProcessEntity;
import com.torvelix.droid.module.search.adapter.ProcessAdapter;
import com.torvelix.droid.module.UIHelper;
import com.mengdie.trademark.R;

import java.util.ArrayList;
import java.util.List;

public class MarkTwoFragment extends BaseFragment {

    @BindView(R.id.rv_mark_list)
    RecyclerView mRvMarkList;

    private MarkEntity mark;
    /**
     * This starts as an empty list, but onViewCreated replaces it with the entity's own list, and
     * the adapter receives that same reference.
     */
    private List<ProcessEntity> processes = new ArrayList<>();
    private ProcessAdapter processAdapter;

    public static MarkTwoFragment newInstance(MarkEntity content) {
        Bundle args = new Bundle();
        args.putSerializable(UIHelper.CONTENT, content);
        MarkTwoFragment fragment = new MarkTwoFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same CONTENT key that newInstance writes. mark is set only when arguments
        // exist.
        if (EmptyUtils.isNotEmpty(getArguments())) {
            mark = (MarkEntity) this.getArguments().getSerializable(UIHelper.CONTENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mark_two;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Needs mark to be non-null, which holds only when the fragment was built through
        // newInstance with a non-null entity.
        processes = mark.getProcess();

        processAdapter = new ProcessAdapter(processes);
        // A LinearLayoutManager with default settings lays items out in a single vertical column.
        mRvMarkList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMarkList.setAdapter(processAdapter);
    }
}
