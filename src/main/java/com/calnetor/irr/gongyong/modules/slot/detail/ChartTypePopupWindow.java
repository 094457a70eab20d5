/*
 * A dropdown popup lets the user pick a chart type from five rows, and each row is paired with a
 * separator view. The constructor inflates the layout, routes row clicks to onClick and wraps the
 * platform dismiss event so it reports a type code to a custom listener. One showPopupWindow
 * overload reads the per-data cache to reveal the supported rows and highlight the default one.
 * The other overload reveals the three basic rows and highlights a previous type. A click reports
 * a numeric type and a localized title to the item listener, then dismisses the popup.
 */
package com.calnetor.irr.gongyong.modules.slot.detail;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Type codes map to rows as follows: 1 line, 3 area, 4 histogram, 5 multi-year line, 6 multi-year
 * bar. The same codes drive clicks, visibility and highlighting.
 */
public class ChartTypePopupWindow extends PopupWindow implements View.OnClickListener {

    private final ViewGroup mSelectTabLineChart;
    private final ViewGroup mSelectTabAreaChart;
    private final ViewGroup mSelectTabHistogramChart;
    private final ViewGroup mSelectTabManyYearLineChart;
    private final ViewGroup mSelectTabManyYearHistogramChart;
    private final View mSelectTabLineChartLine;
    private final View mSelectTabAreaChartLine;
    private final View mSelectTabHistogramChartLine;
    private final View mSelectTabManyYearLineChartLine;
    private final View mSelectTabManyYearHistogramChartLine;
    private final Context mContext;
    /**
     * This field uses the nested OnDismissListener, not PopupWindow.OnDismissListener, so the
     * dismiss callback can carry a popup type code.
     */
    private OnDismissListener mOnDismissListener;
    private OnItemClickListener mOnItemClickListener;

    public ChartTypePopupWindow(Context context, int width) {
        super(context);
        this.mContext = context;
        // The width comes from the caller, and the height wraps whatever rows are visible.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(width);
        View view = View.inflate(context, R.layout.pop_data_detail_chart_type, null);
        mSelectTabLineChart = view.findViewById(R.id.line_chart);

        mSelectTabHistogramChart = view.findViewById(R.id.histogram_chart);
        mSelectTabAreaChart = view.findViewById(R.id.area_chart);
        mSelectTabManyYearLineChart = view.findViewById(R.id.multi_year_line);
        mSelectTabManyYearHistogramChart = view.findViewById(R.id.multiple_histogram_chart);
        mSelectTabLineChartLine = view.findViewById(R.id.line_chart_line);
        mSelectTabAreaChartLine = view.findViewById(R.id.area_chart_line);
        mSelectTabHistogramChartLine = view.findViewById(R.id.histogram_chart_line);
        mSelectTabManyYearLineChartLine = view.findViewById(R.id.manyYears_line_chart_line);
        mSelectTabManyYearHistogramChartLine = view.findViewById(R.id.multiple_histogram_chart_line);
        setContentView(view);
        // Only the five row containers receive clicks; the separator views are never clickable.
        mSelectTabLineChart.setOnClickListener(this);
        mSelectTabHistogramChart.setOnClickListener(this);
        mSelectTabAreaChart.setOnClickListener(this);
        mSelectTabManyYearHistogramChart.setOnClickListener(this);
        mSelectTabManyYearLineChart.setOnClickListener(this);
        // A non-null background is combined with outside-touchable and focusable so that touches
        // outside the window can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        // The data-id overload of showPopupWindow replaces this style with share_menu_animation.
        // Because the instance keeps that style, any later show also uses it.
        setAnimationStyle(R.style.popupAnimation);
        // The null check lets the popup be dismissed before a listener is set. When a listener is
        // set, every dismiss reports CHART_TYPE_POPUPWINDOW (100).
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(OnDismissListener.CHART_TYPE_POPUPWINDOW);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Without an item listener, a click reports nothing and does not dismiss the popup, but
        // the tracking below still runs.
        if (mOnItemClickListener != null) {
            int i = v.getId();
            // For example, tapping the area row sends (3, area title) and tapping the multi-year
            // bar row sends (6, its title).
            if (i == R.id.line_chart) {
                mOnItemClickListener.onItemClick(1, mContext.getString(R.string.line_chart_type));

            } else if (i == R.id.histogram_chart) {
                mOnItemClickListener.onItemClick(4, mContext.getString(R.string.histogram_type));

            } else if (i == R.id.area_chart) {
                mOnItemClickListener.onItemClick(3, mContext.getString(R.string.area_chart_type));

            } else if (i == R.id.multi_year_line) {
                mOnItemClickListener.onItemClick(5, mContext.getString(R.string.multi_years_line));

            } else if (i == R.id.multiple_histogram_chart) {
                mOnItemClickListener.onItemClick(6, mContext.getString(R.string.multi_years_bar));

            }
            // The item callback fires before dismiss, so the dismiss listener's 100 always arrives
            // after the choice.
            dismiss();
        }
        // Tracking runs for every click, whether or not a listener is set.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showPopupWindow(View view, String dataId, boolean isDown) {
        // If nothing is cached for dataId, defaultView stays 0, so no row is highlighted and
        // subIndex stays 0.
        DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(dataId);
        int defaultView = dataChartBean != null ? dataChartBean.getDefaultVisual() : 0;
        // subIndex counts matching list entries, not distinct rows. A list of [1, 1, 4] reveals
        // two rows but yields 3.
        int subIndex = 0;
        if (dataChartBean != null) {
            // Each comparison unboxes an Integer, so entries must be non-null. Codes outside 1, 3,
            // 4, 5 and 6 are skipped and not counted.
            List<Integer> list = dataChartBean.getSupportedVisuals();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == 1) {
                    mSelectTabLineChart.setVisibility(View.VISIBLE);
                    mSelectTabLineChartLine.setVisibility(View.VISIBLE);
                    subIndex++;
                } else if (list.get(i) == 3) {
                    mSelectTabAreaChart.setVisibility(View.VISIBLE);
                    mSelectTabAreaChartLine.setVisibility(View.VISIBLE);
                    subIndex++;
                } else if (list.get(i) == 4) {
                    mSelectTabHistogramChart.setVisibility(View.VISIBLE);
                    mSelectTabHistogramChartLine.setVisibility(View.VISIBLE);
                    subIndex++;
                } else if (list.get(i) == 5) {
                    mSelectTabManyYearLineChart.setVisibility(View.VISIBLE);
                    mSelectTabManyYearLineChartLine.setVisibility(View.VISIBLE);
                    subIndex++;
                } else if (list.get(i) == 6) {
                    mSelectTabManyYearHistogramChart.setVisibility(View.VISIBLE);
                    mSelectTabManyYearHistogramChartLine.setVisibility(View.VISIBLE);
                    subIndex++;
                }
            }
        }
        // Only the row whose code equals the default gets the ffeaf4fd color; every other row gets
        // color_W1.
        mSelectTabLineChart.setBackgroundColor(mContext.getResources().getColor(defaultView == 1 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabAreaChart.setBackgroundColor(mContext.getResources().getColor(defaultView == 3 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabHistogramChart.setBackgroundColor(mContext.getResources().getColor(defaultView == 4 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabManyYearLineChart.setBackgroundColor(mContext.getResources().getColor(defaultView == 5 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabManyYearHistogramChart.setBackgroundColor(mContext.getResources().getColor(defaultView == 6 ? R.color.ffeaf4fd : R.color.color_W1));

        setAnimationStyle(R.style.share_menu_animation);
        // 向上弹出时按可见条目数上移
        showAsDropDown(view, 0, isDown ? -(subIndex + 1) * ScreenUtils.dp2px(40) : 0);
    }

    /**
     * This overload skips the cache. The multi-year rows keep whatever visibility and background
     * they already had, and the popup drops down with default offsets.
     */
    public void showPopupWindow(View view, int prevType) {
        mSelectTabLineChart.setVisibility(View.VISIBLE);
        mSelectTabLineChartLine.setVisibility(View.VISIBLE);
        mSelectTabAreaChart.setVisibility(View.VISIBLE);
        mSelectTabAreaChartLine.setVisibility(View.VISIBLE);
        mSelectTabHistogramChart.setVisibility(View.VISIBLE);
        mSelectTabHistogramChartLine.setVisibility(View.VISIBLE);
        mSelectTabLineChart.setBackgroundColor(mContext.getResources().getColor(prevType == 1 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabAreaChart.setBackgroundColor(mContext.getResources().getColor(prevType == 3 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabHistogramChart.setBackgroundColor(mContext.getResources().getColor(prevType == 4 ? R.color.ffeaf4fd : R.color.color_W1));

        showAsDropDown(view);
    }

    /**
     * type is one of 1, 3, 4, 5 or 6, and title is the matching string resource.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, String title);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The parameter type differs from PopupWindow's, so this method overloads the platform setter
     * rather than overriding it.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        /**
         * This class reports only CHART_TYPE_POPUPWINDOW; the other two codes are for callers.
         */
        int CHART_TYPE_POPUPWINDOW = 100;
        int CHART_SHOW_POPUPWINDOW = 101;
        int PERIOD_POPUPWINDOW = 102;

        /**
         * popwindow消失时的事件
         *
         * @param dimissType 弹窗类型
         */
        void onDismiss(int dimissType);
    }
}
