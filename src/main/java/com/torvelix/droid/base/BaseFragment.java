package com.torvelix.droid.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mengdie.trademark.R;

import butterknife.ButterKnife;

/**
 * 页面基类: inflates getLayoutId(), binds its views, then runs the view hooks. The hooks call each other in
 * turn (onViewCreated, initView, initViews), so a page overrides whichever one it needs and calls super.
 */
public abstract class BaseFragment extends BasePage {

    private View rootView;
    private ProgressDialog loading;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        onViewCreated(rootView);
        return rootView;
    }

    protected void onViewCreated(View view) {
        initView(view);
    }

    protected void initView(View view) {
        initViews(view);
    }

    protected void initViews(View view) {
    }

    protected void showLoading(boolean cancelable) {
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
            loading.setMessage("加载中...");
        }
        loading.setCancelable(cancelable);
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * Opens a further page in the same screen; back returns to this one.
     */
    protected void startFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Back to the page below in this screen, or closes the screen.
     */
    protected void goBack() {
        FragmentManager manager = getFragmentManager();
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Fills the layout's title bar (layout_title); its back button goes back.
     */
    protected BaseFragment setupTitle(String title, int colorRes) {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(title);
        rootView.findViewById(R.id.rl_title).setBackgroundColor(ContextCompat.getColor(getActivity(), colorRes));
        rootView.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        return this;
    }

    public void setRightText(String text, int colorRes, View.OnClickListener listener) {
        TextView right = rootView.findViewById(R.id.tv_title_right);
        right.setText(text);
        right.setTextColor(ContextCompat.getColor(getActivity(), colorRes));
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }
}
