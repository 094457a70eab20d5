/*
 * Supplies the pages of a BaseUltraViewPagerWrapper of strings. createItemView builds a
 * single-line, ellipsized TextView that fills the page, and createItemHolder wraps that view in
 * SimpleTextHolder, which sets its text. Tapping any page opens the global search route with no
 * search key. mColorType is read only when a page view is created, so setStyleType affects only
 * pages built after the call.
 */
package com.calnetor.irr.home.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.view.ultraviewpager.BaseUltraViewPagerWrapper;
import com.calnetor.irr.home.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class VerticalViewPagerWrapper extends BaseUltraViewPagerWrapper<String> {
    /**
     * Defaults to 1 until setStyleType changes it.
     */
    private int mColorType = 1;

    public VerticalViewPagerWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseHolder<String> createItemHolder(Context context, View view, int position) {
        return new SimpleTextHolder(context, view);
    }

    @Override
    protected View createItemView(Context context, ViewGroup container, int position) {
        TextView tvContent = new TextView(context);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (mColorType == 0) {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_H5));
        } else {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_H5));
        }
        // Long text stays on one line and ends in an ellipsis instead of wrapping inside the page.
        tvContent.setMaxLines(1);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        tvContent.setGravity(Gravity.CENTER_VERTICAL);
        tvContent.setLayoutParams(lp);
        return tvContent;
    }

    public void setStyleType(int type) {
        mColorType = type;
    }

    static class SimpleTextHolder extends BaseHolder<String> {
        private final TextView mTvContent;

        SimpleTextHolder(Context context, View itemView) {
            super(context, itemView);
            // The cast depends on createItemView returning a bare TextView, so the two methods
            // must change together.
            mTvContent = (TextView) itemView;
            mTvContent.setOnClickListener(v -> {
                // Unlike the tag chips, no search key is passed, so the tapped text does not reach
                // the search page.
                ARouter.getInstance()
                        .build("/rrphome/search/global_search")
                        .navigation();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        protected void setContent(Context context, String text) {
            // A null text shows an empty page.
            mTvContent.setText(text);
        }

    }
}
