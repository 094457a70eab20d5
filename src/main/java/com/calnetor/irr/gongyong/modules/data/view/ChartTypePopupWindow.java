/*
 * Shows a dropdown from which the user picks a chart style for an indicator, and reports the
 * choice as a numeric code plus a localized label. The constructor inflates five option rows,
 * routes their taps to onClick, and forwards the window's own dismissal to an optional listener
 * tagged CHART_TYPE_POPUPWINDOW. The indicator overload of showPopupWindow reads the cached
 * supported codes and the locally saved code for that indicator. It makes the matching rows
 * visible, highlights the saved one and, when showTop is set, lifts the window by one row height
 * per counted option plus one. The int overload shows the line, area and histogram rows and
 * highlights the code it is given.
 */
package com.calnetor.irr.gongyong.modules.data.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.view.PositionFixPopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.slot.model.DataIndicatorVisualManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;

import java.util.List;

/**
 * 下拉选择指标图表样式
 */
public class ChartTypePopupWindow extends PositionFixPopupWindow implements View.OnClickListener {

    /**
     * Tappable rows for the codes 1 (line), 4 (histogram), 3 (area), 5 (multi-year line) and 6
     * (multi-year histogram); their ids are what onClick matches on.
     */
    private final ViewGroup mSelectTabLineChart;
    private final ViewGroup mSelectTabHistogramChart;
    private final ViewGroup mSelectTabAreaChart;
    private final ViewGroup mSelectTabManyYearLineChart;
    private final ViewGroup mSelectTabManyYearHistogramChart;
    /**
     * Divider views, each shown together with its row.
     */
    private final View mSelectTabLineChartLine;
    private final View mSelectTabAreaChartLine;
    private final View mSelectTabHistogramChartLine;
    private final View mSelectTabManyYearLineChartLine;
    private final View mSelectTabManyYearHistogramChartLine;


    /**
     * Receives the chosen code; while it is null, taps neither report anything nor close the
     * window.
     */
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Separate from PopupWindow's own dismiss listener, which the constructor sets to call this
     * one with a type tag.
     */
    private OnDismissListener mOnDismissListener;

    public ChartTypePopupWindow(Context context, int width) {
        super(context);
        mContext = context;
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(width);

        View view = View.inflate(context, R.layout.pop_data_detail_chart_type, null);

        // The casts require these ids to be RelativeLayout in the inflated layout, or construction
        // throws ClassCastException.
        mSelectTabLineChart = (RelativeLayout) view.findViewById(R.id.line_chart);
        mSelectTabHistogramChart = (RelativeLayout) view.findViewById(R.id.histogram_chart);
        mSelectTabAreaChart = (RelativeLayout) view.findViewById(R.id.area_chart);
        mSelectTabManyYearLineChart = (RelativeLayout) view.findViewById(R.id.multi_year_line);
        mSelectTabManyYearHistogramChart = (RelativeLayout) view.findViewById(R.id.multiple_histogram_chart);
        mSelectTabLineChartLine = view.findViewById(R.id.line_chart_line);
        mSelectTabAreaChartLine = view.findViewById(R.id.area_chart_line);
        mSelectTabHistogramChartLine = view.findViewById(R.id.histogram_chart_line);
        mSelectTabManyYearLineChartLine = view.findViewById(R.id.manyYears_line_chart_line);
        mSelectTabManyYearHistogramChartLine = view.findViewById(R.id.multiple_histogram_chart_line);

        setContentView(view);

        mSelectTabLineChart.setOnClickListener(this);
        mSelectTabHistogramChart.setOnClickListener(this);
        mSelectTabAreaChart.setOnClickListener(this);
        mSelectTabManyYearHistogramChart.setOnClickListener(this);
        mSelectTabManyYearLineChart.setOnClickListener(this);

        // A non-null background is set together with outside-touchable and focusable, so that
        // touching outside the window or pressing back can close it.
        setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow外部可点击
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popupAnimation);
        // Turns every dismissal, whether by a tap outside or by onClick, into onDismiss(100) for
        // whoever set mOnDismissListener.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(OnDismissListener.CHART_TYPE_POPUPWINDOW);
                }
            }
        });
    }


    /**
     * Maps the tapped row id to its code, e.g. the area row reports (3, area label) and the
     * multi-year bar row reports (6, its label); the codes match those in getSupportedVisuals and
     * the saved chart type.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            int id = v.getId();
            if (id == R.id.line_chart) {
                mOnItemClickListener.onItemClick(1, mContext.getString(R.string.line_chart_type));
            } else if (id == R.id.histogram_chart) {
                mOnItemClickListener.onItemClick(4, mContext.getString(R.string.histogram_type));
            } else if (id == R.id.area_chart) {
                mOnItemClickListener.onItemClick(3, mContext.getString(R.string.area_chart_type));
            } else if (id == R.id.multi_year_line) {
                mOnItemClickListener.onItemClick(5, mContext.getString(R.string.multi_years_line));
            } else if (id == R.id.multiple_histogram_chart) {
                mOnItemClickListener.onItemClick(6, mContext.getString(R.string.multi_years_bar));
            }

            // Closes the window only after a listener has been told; with no listener set a tap
            // leaves it open.
            dismiss();
        }
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent, String indicId, boolean showTop) {
        // With no cached data, this call makes no row visible and number stays 0.
        DataChartUtils.DataChartBean cacheData = DataMonitoringDetailsCache.INSTANCE.getDataCache(indicId);
        //手机端已保存的图表样式type
        int dataVisual = DataIndicatorVisualManager.getInstance().getDataChartType(indicId);

        // Counts the supported codes found, driving the upward offset in showAsDropDown.
        int number = 0;//可选图表样式数量，用于计算向上弹出的偏移
        if (cacheData != null) {
            List<Integer> visuaList = cacheData.getSupportedVisuals();
            //后台返回的支持多个图形类型
            for (int i = 0; i < visuaList.size(); i++) {
                // Each element is unboxed for the comparison, so a null entry would throw. Codes
                // other than 1, 3, 4, 5 and 6 are skipped and not counted, and a repeated code is
                // counted once per occurrence.
                if (visuaList.get(i) == 1) {
                    //折线
                    mSelectTabLineChart.setVisibility(View.VISIBLE);
                    mSelectTabLineChartLine.setVisibility(View.VISIBLE);
                    number++;
                } else if (visuaList.get(i) == 3) {
                    //面积图
                    mSelectTabAreaChart.setVisibility(View.VISIBLE);
                    mSelectTabAreaChartLine.setVisibility(View.VISIBLE);
                    number++;
                } else if (visuaList.get(i) == 4) {
                    //柱形图
                    mSelectTabHistogramChart.setVisibility(View.VISIBLE);
                    mSelectTabHistogramChartLine.setVisibility(View.VISIBLE);
                    number++;
                } else if (visuaList.get(i) == 5) {
                    //多年折线图
                    mSelectTabManyYearLineChart.setVisibility(View.VISIBLE);
                    mSelectTabManyYearLineChartLine.setVisibility(View.VISIBLE);
                    number++;
                } else if (visuaList.get(i) == 6) {
                    //多年柱形图
                    mSelectTabManyYearHistogramChart.setVisibility(View.VISIBLE);
                    mSelectTabManyYearHistogramChartLine.setVisibility(View.VISIBLE);
                    number++;
                }
            }
        }


        //当前图表样式高亮
        mSelectTabLineChart.setBackgroundColor(mContext.getResources().getColor(dataVisual == 1 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabAreaChart.setBackgroundColor(mContext.getResources().getColor(dataVisual == 3 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabHistogramChart.setBackgroundColor(mContext.getResources().getColor(dataVisual == 4 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabManyYearLineChart.setBackgroundColor(mContext.getResources().getColor(dataVisual == 5 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabManyYearHistogramChart.setBackgroundColor(mContext.getResources().getColor(dataVisual == 6 ? R.color.ffeaf4fd : R.color.color_W1));


        // Replaces the animation set in the constructor, and the window keeps it for later shows,
        // including through the other overload.
        setAnimationStyle(com.calnetor.irr.gongyong.R.style.share_menu_animation);
        // Upward offset is -(row height) × (number + 1), e.g. with three supported codes and
        // dip2px(40) returning 120, y = -120 × 4 = -480. Without showTop the window drops straight
        // below parent.
        showAsDropDown(parent, 0, showTop ? -BaseApp.getInstance().dip2px(40) * (number + 1) : 0);
    }

    /**
     * Shows only the line, area and histogram rows. The two multi-year rows keep whatever
     * visibility the layout or an earlier call gave them.
     */
    public void showPopupWindow(View parent, int dataVisual) {

        mSelectTabLineChart.setVisibility(View.VISIBLE);
        mSelectTabLineChartLine.setVisibility(View.VISIBLE);
        mSelectTabAreaChart.setVisibility(View.VISIBLE);
        mSelectTabAreaChartLine.setVisibility(View.VISIBLE);
        mSelectTabHistogramChart.setVisibility(View.VISIBLE);
        mSelectTabHistogramChartLine.setVisibility(View.VISIBLE);

        mSelectTabLineChart.setBackgroundColor(mContext.getResources().getColor(dataVisual == 1 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabAreaChart.setBackgroundColor(mContext.getResources().getColor(dataVisual == 3 ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabHistogramChart.setBackgroundColor(mContext.getResources().getColor(dataVisual == 4 ? R.color.ffeaf4fd : R.color.color_W1));
        // Uses the default offsets, so this overload never opens upward.
        showAsDropDown(parent);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * chartType is the chart type code, not a row index; chartTypeName is its localized label.
     */
    public interface OnItemClickListener {
        void onItemClick(int chartType, String chartTypeName);
    }


    /**
     * Tags passed to onDismiss identify which popup closed. This class sends 100 and
     * PeriodPopupWindow sends 102.
     */
    public interface OnDismissListener {
        int CHART_TYPE_POPUPWINDOW = 100;//指标详情页选择不同图表样式的popwindow
        int CHART_SHOW_POPUPWINDOW = 101;
        int PERIOD_POPUPWINDOW = 102;//周期选择popwindow

        void onDismiss(int popupType);
    }

}
