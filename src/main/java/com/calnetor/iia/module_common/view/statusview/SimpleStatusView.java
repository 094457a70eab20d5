/*
 * A status view whose content is one line of text. Loading and no-data show a message with no
 * click action. A network failure shows a retry message that runs the refresh listener.
 * hideLoading and onNormal hide the whole view. Each shown state goes through show.
 */
package com.calnetor.iia.module_common.view.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.calnetor.iia.module_common.R;

/**
 * 只有一行文字的状态视图：加载中、暂无数据、加载失败（点击重试）。
 */
public class SimpleStatusView extends BaseStatusView {

    private TextView mTvContent;
    private OnClickListener mRefreshListener;

    public SimpleStatusView(Context context) {
        super(context);
    }

    public SimpleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.common_simple_statusview;
    }

    @Override
    protected void onViewCreated(View rootView) {
        // The layout's root must itself be a TextView for this cast to work.
        mTvContent = (TextView) rootView;
    }

    private void show(String text, OnClickListener click) {
        ensureContent();
        // hideLoading and onNormal hide this whole view, so both this view and its content are
        // made visible again.
        setVisibility(VISIBLE);
        mRootView.setVisibility(VISIBLE);
        mTvContent.setText(text);
        mTvContent.setOnClickListener(click);
    }

    @Override
    public void setRefreshStatusListener(OnClickListener listener) {
        // Used only at the next onNetFail; a failure message already on screen keeps its earlier
        // listener.
        mRefreshListener = listener;
    }

    @Override
    public void showLoading(String... status) {
        // Uses the first status string when it is given and not null, otherwise the default
        // loading text.
        show(status != null && status.length > 0 && status[0] != null ? status[0] : "加载中…", null);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        setVisibility(GONE);
    }

    @Override
    public void onNormal() {
        super.onNormal();
        setVisibility(GONE);
    }

    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        show("暂无数据", null);
    }

    @Override
    public void onNetFail(Throwable throwable) {
        super.onNetFail(throwable);
        show("加载失败，点击重试", mRefreshListener);
    }
}
