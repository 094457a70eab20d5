/*
 * Hosts the clue card and stock card under a collapsing app bar whose header changes as it
 * scrolls. The offset listener fades a white overlay in proportion to how far the bar has
 * collapsed and switches to the collapsed header past 85%. The back arrow finishes the activity,
 * and both cards are told to become visible once all the views are found.
 */
package com.calnetor.iia.report.ai.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnetor.common_utils.view.statusbar.StatusBarUtils;
import com.calnetor.iia.module_common.base.BaseActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils;
import com.calnetor.iia.report.R;
import com.calnetor.iia.report.ai.main.cluecard.AiReportClueCard;
import com.calnetor.iia.report.ai.main.stockcard.AiReportStockCard;
import com.google.android.material.appbar.AppBarLayout;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AiReportMainActivity extends BaseActivity {

    AppBarLayout mAppBarLayout;
    View mConvertView;
    TextView mTvTitle;
    ImageView mIvBack;
    View mDividerView;
    AiReportClueCard mClueCard;
    AiReportStockCard mStockCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.translucentStatusBar(this, true);
        mAppBarLayout = findViewById(R.id.app_bar);
        mConvertView = findViewById(R.id.view_convert);
        mTvTitle = findViewById(R.id.tv_title);
        mIvBack = findViewById(R.id.iv_back);
        mDividerView = findViewById(R.id.view_divider);
        mClueCard = findViewById(R.id.arcc_card);
        mStockCard = findViewById(R.id.arsc_card);

        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // percent is the collapsed fraction: with a scroll range of 400 and an offset of -360
            // it is 0.9, which gives alpha 229 and the collapsed style, while an offset of 0 gives
            // a fully transparent overlay. If both the range and the offset are 0, 0f/0 is NaN,
            // which casts to alpha 0 and keeps the expanded style.
            float percent = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
            int color = Color.argb((int) (percent * 255), 255, 255, 255);
            mConvertView.setBackgroundColor(color);

            // Above 0.85 the title, divider and black back arrow appear and the status bar is set
            // to the light style; at or below it they revert to the expanded look.
            if (percent > 0.85f) {
                mTvTitle.setVisibility(View.VISIBLE);
                mIvBack.setImageResource(R.drawable.ic_arrow_left_black);
                StatusBarStyleUtils.setStatusBarStyleToLight(this);
                mDividerView.setVisibility(View.VISIBLE);
            } else {
                mTvTitle.setVisibility(View.GONE);
                mIvBack.setImageResource(R.drawable.common_ic_left_arrow);
                StatusBarStyleUtils.setStatusBarStyleToDark(this);
                mDividerView.setVisibility(View.GONE);
            }
        });

        RxJavaUtils.viewClick(mIvBack, v -> {
            finish();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // visible() on each card starts its loading; the clue card only sends a request while it
        // holds no data.
        mClueCard.visible();
        mStockCard.visible();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.rrp_report_aireport_main_activity;
    }
}
