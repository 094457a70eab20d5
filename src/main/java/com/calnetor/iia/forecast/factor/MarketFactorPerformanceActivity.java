/*
 * Shows a horizontal bar chart of market factor performance for a chosen time interval, with a
 * conclusion line, a data-date line and a pop-up brief. The presenter fetches data and calls back
 * into setGraphView and setDateView. The radio group sends each interval change to the presenter.
 * The chart wrapper is sized, masked and configured once in init, before the first DAY request is
 * made.
 */
package com.calnetor.iia.forecast.factor;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnetor.common.tracking.annontations.PageTracking;
import com.calnetor.common_chart.common.chart.horizontalbar.DYHorizontalBarChartWrapper;
import com.calnetor.common_chart.common.components.settings.HorizontalBarChartSettings;
import com.calnetor.common_chart.formatter.CommonFormatter;
import com.calnetor.common_chart.formatter.EFormatterType;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.iia.forecast.R;
import com.calnetor.iia.forecast.common.view.ScrollTextBubbleView;
import com.calnetor.iia.module_common.base.BaseTitleActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@PageTracking(moduleId = 7, pageId = 6, pageName = "市场风格因子表现详情页")
public class MarketFactorPerformanceActivity extends BaseTitleActivity implements IContract.IView,
        RadioGroup.OnCheckedChangeListener {

    private IContract.IPresenter mPresenter;
    RadioGroup mRadioGroup;
    DYHorizontalBarChartWrapper mChartWrapper;
    TextView mTvConclusion;
    TextView mTvDesc;
    private ChartMaskView mMaskView;
    int mH7Color;
    String mDataUpdateText;

    /**
     * The activity's layout comes from getContentLayoutRes, so the views that init looks up should
     * exist once super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init(){
        mRadioGroup = findViewById(R.id.rg_group);
        mChartWrapper = findViewById(R.id.chart_wrapper);
        mTvConclusion = findViewById(R.id.tv_conclusion);
        mTvDesc = findViewById(R.id.tv_desc);
        mDataUpdateText = getString(R.string.forecast_market_factor_hint);
        mH7Color = ContextCompat.getColor(this, R.color.color_H7);
        // The right text view of the title bar opens the brief bubble. It may be null, so the
        // click wiring is skipped when it is absent.
        TextView tvBrief= mTitleBar.getRightTextView();
        if (tvBrief != null) {
            tvBrief.setCompoundDrawablePadding(ScreenUtils.dp2px(6));
            RxJavaUtils.viewClick(tvBrief, v -> {
                showBrief();
                ViewClickHookAop.trackViewOnClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        mRadioGroup.setOnCheckedChangeListener(this);

        if (mMaskView == null) {
            mMaskView = new ChartMaskView(this);
        }
        mChartWrapper.setMaskView(mMaskView);
        HorizontalBarChartSettings settings = new HorizontalBarChartSettings();
        settings.setShowZeroLimitLine(false);
        mChartWrapper.init(settings);
        settings.getXAxis().setTextSize(12);
        settings.getXAxis().setTextColor(mH7Color);
        settings.setRightYAxis((index, axis) -> axis.setLabelCount(7, false));
        settings.setRightYAxis((index, axis) -> axis.setValueFormatter(new CommonFormatter(EFormatterType.NUMBER_PERCENT)));

        // The presenter is built only after the chart and listeners are ready, because it may call
        // setGraphView as soon as data arrives. The DAY request then loads the first chart.
        mPresenter = new Presenter(this, bindToLifecycle());
        mPresenter.changeGraphInterval(EFactorInterval.DAY);

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.forecast_activity_market_factor_performance;
    }

    /**
     * A null manager means there is nothing to draw, so only the loading state is cleared. The
     * conclusion text is still updated either way, and an empty conclusion falls back to the
     * default string resource.
     */
    @Override
    public void setGraphView(HorizontalBarChartManager manager, String conclusion) {
        if (manager != null) {
            resetHeight(manager.getDataSize());

            // The height is reset before show so the chart is laid out with one row slot per data
            // item.
            mChartWrapper.show(manager);
            mChartWrapper.getChart().notifyDataSetChanged();
            mChartWrapper.setMaskViewVisibility(View.VISIBLE);
        } else {
            mChartWrapper.hideLoading();
        }

        if (!TextUtils.isEmpty(conclusion)) {
            mTvConclusion.setText(String.format("结论：%s", conclusion));
        } else {
            mTvConclusion.setText(R.string.forecast_market_factor_conclusion);
        }
    }

    /**
     * An empty or null date falls back to the update hint that init read from resources.
     */
    @Override
    public void setDateView(String date) {
        if (!TextUtils.isEmpty(date)) {
            mTvDesc.setText(date);
        } else {
            mTvDesc.setText(mDataUpdateText);
        }
    }

    /**
     * Each row gets 30dp, converted to pixels. For example, 8 items give 8 × dp2px(30), which is
     * 240dp in height. Zero items give a height of 0. If the wrapper has no layout params yet,
     * nothing changes.
     */
    private void resetHeight(int stockNum){
        ViewGroup.LayoutParams layoutParams = mChartWrapper.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = ScreenUtils.dp2px(30) * stockNum;
            mChartWrapper.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.btn_day) {
            mPresenter.changeGraphInterval(EFactorInterval.DAY);
        }else if (checkedId == R.id.btn_week) {
            mPresenter.changeGraphInterval(EFactorInterval.WEEK);
        }else if (checkedId == R.id.btn_month) {
            mPresenter.changeGraphInterval(EFactorInterval.MONTH);
        }else if (checkedId == R.id.btn_quarter) {
            mPresenter.changeGraphInterval(EFactorInterval.QUARTER);
        }
        ViewClickHookAop.trackRadioGroup(group, checkedId);
        SensorsDataAutoTrackHelper.trackRadioGroup(group,checkedId);
    }

    /**
     * Each array entry must contain the full-width colon. Otherwise indexOf returns -1 and setSpan
     * rejects the range. The text before the colon is bolded, and the entries are joined with no
     * separator, so any line breaks must already be in the resource strings.
     */
    private void showBrief(){
        String[] briefs = getResources().getStringArray(R.array.market_factor_brief);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        for (String brief : briefs) {
            SpannableString ss = new SpannableString(brief);
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            ss.setSpan(span, 0, brief.indexOf("："), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.append(ss);
        }
        ScrollTextBubbleView.Builder builder = new ScrollTextBubbleView.Builder(this, mTitleBar.getRightTextView())
                .setContent(ssb);
        builder.show();
    }

}
