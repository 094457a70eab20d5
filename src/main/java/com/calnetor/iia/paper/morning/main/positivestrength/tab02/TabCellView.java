/*
 * A custom row view for one entry in a ranked stock list: it inflates its own layout and shows a
 * stock's name, ticker and rank, and when tapped opens a detail page for that ticker and the date
 * the caller set.
 */
package com.calnetor.iia.paper.morning.main.positivestrength.tab02;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.paper.R;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TabCellView extends RelativeLayout {

    private TextView mTvName;
    private TextView mTvTicker;
    private TextView mTvRank;
    /**
     * Holds the date sent as the "date" extra when the row is tapped. It is read only at click
     * time, so setDate may be called before or after setContent.
     */
    private String mDate;

    public TabCellView(Context context) {
        super(context);
        init(context);
    }

    public TabCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.paper_view_positive_strength_tab_cell, this);
        initView();
    }

    private void initView() {
        mTvName = findViewById(R.id.tv_name);
        mTvTicker = findViewById(R.id.tv_ticker);
        mTvRank = findViewById(R.id.tv_rank);
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    /**
     * Each empty argument leaves that TextView's current text as it was. The click listener is
     * attached only if at least one of the three values is non-empty.
     */
    public void setContent(String stockName, String ticker, String rank) {
        boolean enable = false;
        if (!TextUtils.isEmpty(stockName)) {
            enable = true;
            mTvName.setText(stockName);
        }
        if (!TextUtils.isEmpty(ticker)) {
            enable = true;
            mTvTicker.setText(ticker);
        }
        if (!TextUtils.isEmpty(rank)) {
            enable = true;
            mTvRank.setText(rank);
        }

        if (enable) {
            // The secId extra is read from the ticker TextView when the tap happens, so it carries
            // whatever ticker text is showing at that moment.
            setOnClickListener(v -> {
                ARouter.getInstance()
                        .build("/paper/morning/goodnewshot/detail")
                        .withString("secId", String.valueOf(mTvTicker.getText()))
                        .withString("date", mDate)
                        .navigation();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
