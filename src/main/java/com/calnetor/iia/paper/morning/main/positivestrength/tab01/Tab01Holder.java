/*
 * Renders the first positive-strength tab as a bubble chart of stocks, with hot on the index axis
 * and sentiment as the value, plus a styled note. init wires the chart once: tapping a bubble that
 * carries a SentimentHotListBean opens its detail page with the stock id and mDate. setContent
 * sorts the list by hot and turns it into CommonSingleBean entries and a BubbleChartManager inside
 * an Rx map, then shows the chart on the main thread. There it also installs axis and label
 * formatters, a zoom listener and axis padding. mDate is shared state between setContent and the
 * click listener.
 */
package com.calnetor.iia.paper.morning.main.positivestrength.tab01;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_chart.common.chart.bubble.DYBubbleChart;
import com.calnetor.common_chart.common.chart.bubble.DYBubbleChartWrapper;
import com.calnetor.common_chart.listener.OnChartZoomListener;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.bean.CommonSingleBean;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.common.beans.response.PaperDistributionBean;
import com.calnetor.iia.paper.morning.main.positivestrength.PositiveStrengthBean;
import com.calnetor.iia.paper.morning.main.positivestrength.tab01.chart.BubbleChartManager;
import com.calnetor.iia.paper.morning.main.positivestrength.tab01.chart.PositiveStrengthChartSettings;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Tab01Holder extends BaseHolder<PositiveStrengthBean> {

    /**
     * Zoom multiplier for showing labels: both axis scales must exceed manager.getScaleFactor() ×
     * 2.5. With a scale factor of 2, for example, both must go above 5 before names and
     * highlighting appear.
     */
    private static final float STATE_CHANGED_VALUE = 2.5f;
    DYBubbleChartWrapper mChartWrapper;
    TextView mTvDesc;

    /**
     * Date of the last non-null bean bound; it is null before the first setContent and is sent as
     * the "date" extra on bubble taps.
     */
    private String mDate;

    public Tab01Holder(Context context, View root) {
        super(context, root);
        mChartWrapper = root.findViewById(R.id.positive_strength_chart_wrapper);
        mTvDesc = root.findViewById(R.id.tv_desc);

        init();
    }

    private void init() {
        PositiveStrengthChartSettings settings = new PositiveStrengthChartSettings();
        settings.setShowZeroLimitLine(false);
        mChartWrapper.init(settings);
        mChartWrapper.getChart().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Entries whose y is NaN are ignored, so tapping them never navigates.
                if (Float.isNaN(e.getY())) {
                    return;
                }
                // Only entries whose data is a SentimentHotListBean, as attached in setContent,
                // lead to the detail page; instanceof already rejects null.
                if (e.getData() != null && e.getData() instanceof PaperDistributionBean.SentimentHotListBean) {
                    PaperDistributionBean.SentimentHotListBean bean = (PaperDistributionBean.SentimentHotListBean) e.getData();
                    ARouter.getInstance().build("/paper/morning/goodnewshot/detail")
                            .withString("secId", bean.getStockId())
                            .withString("date", mDate)
                            .navigation();
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        SpannableString spannableString = new SpannableString("* 利好强度值越高，利好偏向越强。双指缩放可查看详情。利好强度基于大数据分析生成，仅供参考，具体个股需要具体分析，投资需谨慎。");
        // Offsets 17 to 26 cover the pinch-to-zoom sentence, without its closing full stop.
        // Editing the text before or inside it means moving these offsets in both spans.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_H20)), 17, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 17, 26, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvDesc.setText(spannableString);
    }

    @Override
    protected void setContent(Context context, PositiveStrengthBean bean) {
        // A null bean leaves mDate and the chart as they were.
        if (bean == null) {
            return;
        }
        mDate = bean.getDate();
        List<PaperDistributionBean.SentimentHotListBean> rawList = bean.getSentimentHotBeans();
        // A null or empty list leaves the chart untouched even though mDate was just updated, so a
        // tap on an old bubble would send the new date.
        if (!CollectionUtils.isEmpty(rawList)) {
            Observable.just(rawList)
                    .map(new Function<List<PaperDistributionBean.SentimentHotListBean>, BubbleChartManager>() {
                        @Override
                        public BubbleChartManager apply(List<PaperDistributionBean.SentimentHotListBean> list) {
                            // The sort is ascending by hot and happens in place. Observable.just
                            // passes the same list, so the bean's own list is reordered too.
                            Collections.sort(list, new Comparator<PaperDistributionBean.SentimentHotListBean>() {
                                @Override
                                public int compare(PaperDistributionBean.SentimentHotListBean o1, PaperDistributionBean.SentimentHotListBean o2) {
                                    return Double.compare(o1.getHot(), o2.getHot());
                                }
                            });
                            List<CommonSingleBean> dataList = new ArrayList<>();
                            for (PaperDistributionBean.SentimentHotListBean item : list) {
                                // Each entry keeps its source bean as its object, which lets the
                                // click listener and the value formatter get the stock back.
                                dataList.add(new CommonSingleBean.Builder()
                                        .setIndex((float) item.getHot())
                                        .setValue((float) item.getSentiment())
                                        .setLabel(item.getStockName())
                                        .setObject(item).build());
                            }
                            // The manager is built inside map, before observableIoToMain moves
                            // delivery to the main thread, where the views are touched.
                            BubbleChartManager manager = new BubbleChartManager(context, dataList);
                            return manager;
                        }
                    })
                    .compose(RxJavaUtils.<BubbleChartManager>observableIoToMain())
                    .subscribe(new Consumer<BubbleChartManager>() {
                        @Override
                        public void accept(BubbleChartManager manager) {
                            mChartWrapper.show(manager);
                            DYBubbleChart chart = mChartWrapper.getChart();
                            chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                                @Override
                                public String getFormattedValue(float value, AxisBase axis) {
                                    // The index axis holds scaled values, so each label divides by
                                    // manager.getScale() before formatting with a unit. With a
                                    // scale of 100, for example, an axis value of 5000 is shown as
                                    // the formatted form of 50.
                                    return NumberFormatUtils.anyNumber2StringWithUnit(value / manager.getScale());
                                }
                            });

                            chart.setOnChartZoomListener(new OnChartZoomListener() {
                                @Override
                                public void zoomX(float zoomProportion) {
                                    // Both axes must be past the threshold, so zooming only one
                                    // way keeps names and highlighting off. zoomX and zoomY run
                                    // the same test, so either gesture re-evaluates it.
                                    if (chart.getScaleX() > manager.getScaleFactor()* STATE_CHANGED_VALUE
                                            && chart.getScaleY() > manager.getScaleFactor()* STATE_CHANGED_VALUE) {
                                        ((BubbleData)chart.getData()).setDrawValues(true);
                                        ((BubbleData)chart.getData()).setHighlightEnabled(true);
                                    } else {
                                        ((BubbleData)chart.getData()).setDrawValues(false);
                                        ((BubbleData)chart.getData()).setHighlightEnabled(false);
                                    }
                                }

                                @Override
                                public void zoomY(float zoomProportion) {
                                    if (chart.getScaleX() > manager.getScaleFactor()* STATE_CHANGED_VALUE
                                            && chart.getScaleY() > manager.getScaleFactor()* STATE_CHANGED_VALUE) {
                                        ((BubbleData)chart.getData()).setDrawValues(true);
                                        ((BubbleData)chart.getData()).setHighlightEnabled(true);
                                    } else {
                                        ((BubbleData)chart.getData()).setDrawValues(false);
                                        ((BubbleData)chart.getData()).setHighlightEnabled(false);
                                    }
                                }
                            });

                            ((BubbleData)chart.getData()).setValueFormatter(new IValueFormatter() {
                                @Override
                                public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
                                    // Each bubble's label is its stock name; entries without a
                                    // bean get an empty label.
                                    if (entry.getData() != null && entry.getData() instanceof PaperDistributionBean.SentimentHotListBean) {
                                        PaperDistributionBean.SentimentHotListBean bean = (PaperDistributionBean.SentimentHotListBean) entry.getData();
                                        if (bean != null) {
                                            return bean.getStockName();
                                        }
                                    }
                                    return "";
                                }
                            });
                            XAxis xAxis = chart.getXAxis();
                            // Pads each end of the index axis by a tenth of the current range;
                            // with a range of 200, for example, 20 is added on each side.
                            xAxis.setSpaceMax(xAxis.mAxisRange * 0.1f);
                            xAxis.setSpaceMin(xAxis.mAxisRange * 0.1f);
                            // Redraws the chart with the padding and formatters set after show().
                            mChartWrapper.getChart().notifyDataSetChanged();
                        }
                    });
        }
    }
}
