/*
 * A header row for the commodity chart: it inflates a title and two side labels into itself and
 * lets callers set their text.
 */
package com.calnetor.iia.search.main.common.chart.commodity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnetor.iia.search.R;

public class CommodityChartTopView extends LinearLayout {

    TextView mTvTitle, mTvLeft, mTvRight;
    LinearLayout mLlContent;

    public CommodityChartTopView(Context context) {
        this(context, null);
    }

    public CommodityChartTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommodityChartTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated children go into this LinearLayout and rootView is
        // this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.global_search_view_commodity_chart_top, this, true);
        mTvTitle = rootView.findViewById(R.id.tv_title);
        mTvLeft = rootView.findViewById(R.id.tv_left);
        mTvRight = rootView.findViewById(R.id.tv_right);
        mLlContent = rootView.findViewById(R.id.ll_content);
    }

    /**
     * Each null or empty argument is skipped and keeps its current text, so a label cannot be
     * cleared through this method.
     */
    public void setLabel(String title, String left, String right) {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(left)) {
            mTvLeft.setText(left);
        }

        if (!TextUtils.isEmpty(right)) {
            mTvRight.setText(right);
        }
    }
}
