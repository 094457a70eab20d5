/*
 * A status overlay for a card that switches between a loading state, where the content text shows,
 * and an empty state, where an empty layout shows instead. When loading ends the whole overlay
 * hides. A network failure leads to the same empty state as having no data. Taps on the empty
 * layout are exposed as an Observable throttled to one per 500 ms.
 */
package com.calnetor.iia.paper.morning.main.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.module_common.view.statusview.BaseStatusView;
import com.calnetor.iia.paper.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * @ClassName PaperCardStatusView
 * @Description 晨刊合集卡片状态
 */
public class PaperCardStatusView extends BaseStatusView {

    private TextView mTvContent;
    private View mEmptyLayout;

    public PaperCardStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.paper_view_card_status;
    }

    @Override
    protected void onViewCreated(View contentView) {
        mTvContent = contentView.findViewById(R.id.tv_content);
        mEmptyLayout = contentView.findViewById(R.id.empty_layout);
    }

    @Override
    public void showLoading(String... msg) {
        // The msg arguments are ignored. Loading only shows the overlay and puts the content text
        // in place of the empty layout.
        setVisibility(VISIBLE);
        mTvContent.setVisibility(VISIBLE);
        mEmptyLayout.setVisibility(GONE);
    }

    @Override
    public void hideLoading() {
        setVisibility(GONE);
    }

    @Override
    public void onNoDataFail() {
        super.onNoDataFail();
        setVisibility(VISIBLE);
        mTvContent.setVisibility(GONE);
        mEmptyLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onNetFail(Throwable e) {
        super.onNetFail(e);
        // After the base class handles the error, the empty layout is shown exactly as for no
        // data.
        onNoDataFail();
    }

    /**
     * Overridden to do nothing, so any listener passed here is dropped. Taps are offered through
     * clickAdd instead.
     */
    @Override
    public void setRefreshStatusListener(OnClickListener listener) {
    }

    @Override
    public void setThemeStyle(EThemeColor style) {
    }

    public Observable<Object> clickAdd() {
        // throttleFirst lets the first click through and drops further clicks for the next 500 ms,
        // so a double tap emits once. mEmptyLayout is set in onViewCreated, so that must have run
        // first.
        return RxView.clicks(mEmptyLayout).throttleFirst(500L, TimeUnit.MILLISECONDS);
    }
}
