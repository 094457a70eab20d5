/*
 * Shows a drop-down list of chart types for a data indicator and reports which one was tapped. A
 * caller registers listeners, then calls one of two show overloads. The indicator overload reads
 * the supported visuals from DataMonitoringDetailsCache and the last choice from
 * DataIndicatorVisualManager. It uses them to decide which rows appear and which is highlighted,
 * and it can lift the window above the anchor. The other overload shows the line, area and
 * histogram rows and highlights the given type. A tap passes a numeric type code and a localized
 * name to the item listener and closes the window, which then notifies the dismiss listener with
 * CHART_TYPE_POPUPWINDOW.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.modules.slot.model.DataIndicatorVisualManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;

import java.util.List;

/**
 * 选择图形类型 Dialog
 */
public class ChartTypePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Receives the code of the tapped row (1 line, 3 area, 4 histogram, 5 multi-year line, 6
     * multi-year histogram) together with its display name from string resources.
     */
    public interface OnItemClickListener {
        void onItemClick(int chartType, String chartName);
    }

    /**
     * Tells the listener which popup closed, so one listener can serve several popups; in this
     * class only CHART_TYPE_POPUPWINDOW is sent.
     */
    public interface OnDismissListener {
        int CHART_TYPE_POPUPWINDOW = 100;
        int CHART_SHOW_POPUPWINDOW = 101;
        int PERIOD_POPUPWINDOW = 102;
        void onDismiss(int popupwindow);
    }

    private OnItemClickListener mOnItemClickListener;
    private OnDismissListener mOnDismissListener;
    private Context mContext;

    /**
     * Each row container has a matching *Line view that is shown and hidden together with it, so
     * the two must be toggled in pairs.
     */
    private final ViewGroup mSelectTabLineChart;//折线图
    private final ViewGroup mSelectTabAreaChart;//面积图
    private final ViewGroup mSelectTabHistogramChart;//柱状图
    private final ViewGroup mSelectTabManyYearLineChart;//多年折线图
    private final ViewGroup mSelectTabManyYearHistogramChart;//多年柱状图
    private final View mSelectTabLineChartLine;//折线图
    private final View mSelectTabAreaChartLine;//面积图
    private final View mSelectTabHistogramChartLine;//柱状图
    private final View mSelectTabManyYearLineChartLine;//多年折线图
    private final View mSelectTabManyYearHistogramChartLine;//多年柱状图

    /**
     * width becomes the window width in pixels; the height wraps the inflated rows.
     */
    public ChartTypePopupWindow(Context context, final int width){
        super(context);

        mContext = context;

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(width);

        View contentView = View.inflate(context, R.layout.pop_data_detail_chart_type, null);
        mSelectTabLineChart = (RelativeLayout) contentView.findViewById(R.id.line_chart);
        mSelectTabHistogramChart = (RelativeLayout) contentView.findViewById(R.id.histogram_chart);
        mSelectTabAreaChart = (RelativeLayout) contentView.findViewById(R.id.area_chart);
        mSelectTabManyYearLineChart = (RelativeLayout) contentView.findViewById(R.id.multi_year_line);
        mSelectTabManyYearHistogramChart = (RelativeLayout) contentView.findViewById(R.id.multiple_histogram_chart);
        mSelectTabLineChartLine = contentView.findViewById(R.id.line_chart_line);
        mSelectTabAreaChartLine = contentView.findViewById(R.id.area_chart_line);
        mSelectTabHistogramChartLine = contentView.findViewById(R.id.histogram_chart_line);
        mSelectTabManyYearLineChartLine = contentView.findViewById(R.id.manyYears_line_chart_line);
        mSelectTabManyYearHistogramChartLine = contentView.findViewById(R.id.multiple_histogram_chart_line);
        setContentView(contentView);

        //设置点击事件
        mSelectTabLineChart.setOnClickListener(this);
        mSelectTabHistogramChart.setOnClickListener(this);
        mSelectTabAreaChart.setOnClickListener(this);
        mSelectTabManyYearHistogramChart.setOnClickListener(this);
        mSelectTabManyYearLineChart.setOnClickListener(this);


        // The background together with outside-touchable and focusable lets an outside touch close
        // the window, which in turn fires the dismiss forwarder below.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        setAnimationStyle(R.style.popupAnimation);
        // The forwarder reads mOnDismissListener at the moment the window closes, so a listener
        // set after construction is still used; with none set, dismissal reports nothing.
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
        // Without an item listener a tap returns early and the window stays open.
        if (mOnItemClickListener == null) {
            return;
        }
        // The code sent for each row equals the code that shows and highlights that row in
        // showPopupWindow; code 2 is never produced here.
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
        dismiss();

    }

    /**
     * indicId keys both the cache lookup and the saved choice. If the cache has no entry, row
     * visibility is left as the previous show set it and tabCount stays 0.
     */
    public void showPopupWindow(final View address, String indicId, final boolean isTop) {
        int selectchartType;
        int tabCount = 0;
        DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(indicId);
        //读取该指标上一次选择的图形类型
        selectchartType = DataIndicatorVisualManager.getInstance().getDataChartType(indicId);
        //根据指标支持的数据类型，展示相关图形
        if (dataChartBean != null) {
            // All tabs are hidden first, then the supported ones are switched to VISIBLE. Codes
            // outside 1, 3, 4, 5 and 6 are ignored and not counted. A duplicate code is counted
            // twice.
            mSelectTabLineChart.setVisibility(View.GONE);
            mSelectTabLineChartLine.setVisibility(View.GONE);
            mSelectTabAreaChart.setVisibility(View.GONE);
            mSelectTabAreaChartLine.setVisibility(View.GONE);
            mSelectTabHistogramChart.setVisibility(View.GONE);
            mSelectTabHistogramChartLine.setVisibility(View.GONE);
            mSelectTabManyYearLineChart.setVisibility(View.GONE);
            mSelectTabManyYearLineChartLine.setVisibility(View.GONE);
            mSelectTabManyYearHistogramChart.setVisibility(View.GONE);
            mSelectTabManyYearHistogramChartLine.setVisibility(View.GONE);
            List<Integer> visuaList = dataChartBean.getSupportedVisuals();
            for (int i = 0; i < visuaList.size(); i++) {
                if (visuaList.get(i) == 1) {
                    mSelectTabLineChart.setVisibility(View.VISIBLE);
                    mSelectTabLineChartLine.setVisibility(View.VISIBLE);
                    tabCount++;
                } else if (visuaList.get(i) == 3) {
                    mSelectTabAreaChart.setVisibility(View.VISIBLE);
                    mSelectTabAreaChartLine.setVisibility(View.VISIBLE);
                    tabCount++;
                } else if (visuaList.get(i) == 4) {
                    mSelectTabHistogramChart.setVisibility(View.VISIBLE);
                    mSelectTabHistogramChartLine.setVisibility(View.VISIBLE);
                    tabCount++;
                } else if (visuaList.get(i) == 5) {
                    mSelectTabManyYearLineChart.setVisibility(View.VISIBLE);
                    mSelectTabManyYearLineChartLine.setVisibility(View.VISIBLE);
                    tabCount++;
                } else if (visuaList.get(i) == 6) {
                    mSelectTabManyYearHistogramChart.setVisibility(View.VISIBLE);
                    mSelectTabManyYearHistogramChartLine.setVisibility(View.VISIBLE);
                    tabCount++;
                }
            }
        }

        //选择的tab显示蓝色
        mSelectTabLineChart.setBackgroundColor(mContext.getResources().getColor(selectchartType == 1
                ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabAreaChart.setBackgroundColor(mContext.getResources().getColor(selectchartType == 3
                ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabHistogramChart.setBackgroundColor(mContext.getResources().getColor(selectchartType == 4
                ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabManyYearLineChart.setBackgroundColor(mContext.getResources().getColor(selectchartType == 5
                ? R.color.ffeaf4fd : R.color.color_W1));
        Resources resources = mContext.getResources();
        mSelectTabManyYearHistogramChart.setBackgroundColor(resources.getColor(selectchartType == 6
                ? R.color.ffeaf4fd : R.color.color_W1));
        //弹出的动画
        setAnimationStyle(R.style.share_menu_animation);
        //显示位置
        showAsDropDown(address, 0, isTop ? -(tabCount + 1) * BaseApp.getInstance().dip2px(40) : 0);
    }

    /**
     * Makes the line, area and histogram rows visible and highlights chartType among them; the two
     * multi-year rows keep whatever visibility and background the layout or an earlier indicator
     * show left them with.
     */
    public  void  showPopupWindow(View address, int chartType){

        mSelectTabLineChart.setVisibility(View.VISIBLE);
        mSelectTabLineChartLine.setVisibility(View.VISIBLE);

        mSelectTabAreaChart.setVisibility(View.VISIBLE);
        mSelectTabAreaChartLine.setVisibility(View.VISIBLE);

        mSelectTabHistogramChart.setVisibility(View.VISIBLE);
        mSelectTabHistogramChartLine.setVisibility(View.VISIBLE);

        mSelectTabLineChart.setBackgroundColor(mContext.getResources().getColor(chartType == 1
                ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabAreaChart.setBackgroundColor(mContext.getResources().getColor(chartType == 3
                ? R.color.ffeaf4fd : R.color.color_W1));
        mSelectTabHistogramChart.setBackgroundColor(mContext.getResources().getColor(chartType == 4
                ? R.color.ffeaf4fd : R.color.color_W1));

        showAsDropDown(address);
    }

    /**
     * 必须在show方法之前调用（包含show方法）
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 必须在show方法之前调用（包含show方法）
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }
}
