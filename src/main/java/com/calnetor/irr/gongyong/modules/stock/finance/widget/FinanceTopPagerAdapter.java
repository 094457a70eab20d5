/*
 * Builds and caches the four pages of a finance indicator pager, each holding two segmented radio
 * groups, a chart wrapper and two legend labels. The page views are kept in a position-keyed cache
 * and never evicted, so later calls such as refreshChartView, showLoadingView and
 * showEmptyChartView find a page's children by tag. Those calls do nothing until instantiateItem
 * has built that page. A change in either radio group reports both groups' checked indices to the
 * listener. refreshChartView turns a DataSlotBean into line and bar series, filters them by the
 * two indices, and fills the legend texts.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYSegment;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.irr.gongyong.comm.view.mpcharts.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.IndicChartWrapper;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.IndicChart;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class FinanceTopPagerAdapter extends PagerAdapter {
    /**
     * Loaded once for the class; getPageTitle indexes it with positions 0 to 3, so the array
     * resource needs at least four entries.
     */
    private static final List<String> TITLE_LIST = ConstantUtils.getResArrayList(R.array.financeIndicatorTabs);

    /**
     * Legend dots shared by the left and right labels of every page; their bounds are set in the
     * constructor because setCompoundDrawables draws a drawable at the bounds it already has.
     */
    private Drawable mChart0Draw = ConstantUtils.getDrawable(R.drawable.oval_solid_b1_size_8);
    private Drawable mChart1Draw = ConstantUtils.getDrawable(R.drawable.oval_solid_y3_size_8);

    /**
     * Page views keyed by position; entries are added in instantiateItem and never removed, so a
     * page keeps its views and chart after the pager destroys it.
     */
    private SparseArray<View> mViewSparseArray;

    private IOnPagerChildTabChangedListener mChildTabChangedListener;

    public FinanceTopPagerAdapter() {
        mViewSparseArray = new SparseArray<>(4);
        mChart0Draw.setBounds(0, 0, mChart0Draw.getMinimumWidth(), mChart0Draw.getMinimumHeight());
        mChart1Draw.setBounds(0, 0, mChart1Draw.getMinimumWidth(), mChart1Draw.getMinimumHeight());
    }

    @Override
    public int getCount() {
        // Fixed page count; it has to stay in step with TITLE_LIST and the cache capacity of 4.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is enough
        // here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A cached page is reused as is, so its segment selections and chart survive being
        // scrolled out; only a cache miss builds new views.
        View cacheView = mViewSparseArray.get(position);
        if (cacheView == null) {
            Context context = container.getContext();

            LinearLayout itemView = new LinearLayout(context);
            ViewGroup.LayoutParams itemLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView.setPadding(dip2px(15), dip2px(10), dip2px(15), dip2px(15));
            itemView.setLayoutParams(itemLayoutParams);
            itemView.setOrientation(LinearLayout.VERTICAL);

            /**
             * 顶部控制菜单 (单季和年)
             */
            RelativeLayout controlLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams controlLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dip2px(26));
            controlLayout.setLayoutParams(controlLayoutParams);

            // No default checked position is set here, unlike the right group; checkedRadioButton
            // falls back to index 0 for this group when nothing is checked.
            DYSegment leftSegment = new DYSegment.Builder(context)
                .setRadioArray(R.array.financeQRadios)
                .setRadioTextColor(R.color.selector_color_check_b1_h8)
                .setRadioTextSize(13)
                .setRadioBackground(R.drawable.rectangle_stroke_h2_1px_corner_4_left,
                    R.drawable.rectangle_solid_transparent_stroke_h2_1px_size,
                    R.drawable.rectangle_stroke_h2_1px_corner_4_right)
                .build();
            // The tags set in this method are the only link between these views and the lookups in
            // checkedRadioButton, refreshChartView and the loading methods, so a tag must match in
            // both places.
            leftSegment.setTag("leftSegment");
            RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(dip2px(100),
                RelativeLayout.LayoutParams.MATCH_PARENT);
            leftSegment.setLayoutParams(leftParams);
            // position is captured from the enclosing call, so each page's listener reports for
            // its own page.
            leftSegment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    checkedRadioButton(position);
                }
            });
            controlLayout.addView(leftSegment);


            DYSegment rightSegment = new DYSegment.Builder(context)
                .setRadioArray(R.array.financeYearRadios)
                .setRadioTextSize(13)
                .setDefaultCheckedPosition(2)
                .setRadioTextColor(R.color.selector_color_check_b1_h8)
                .setRadioBackground(R.drawable.rectangle_stroke_h2_1px_corner_4_left,
                    R.drawable.rectangle_solid_transparent_stroke_h2_1px_size,
                    R.drawable.rectangle_stroke_h2_1px_corner_4_right)
                .build();
            rightSegment.setTag("rightSegment");
            RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rightSegment.setLayoutParams(rightLayoutParams);
            rightSegment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    checkedRadioButton(position);
                }
            });
            controlLayout.addView(rightSegment);
            itemView.addView(controlLayout);

            /**
             * MPChartView
             */
            IndicChartWrapper chartWrapper = new IndicChartWrapper(context);
            LinearLayout.LayoutParams chartLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(160));
            chartLayoutParams.topMargin = dip2px(10);
            chartWrapper.setLayoutParams(chartLayoutParams);
            // Looked up and cast to IndicChartWrapper by showEmptyChartView, showLoadingView,
            // hideLoadingView and refreshChartView.
            chartWrapper.setTag("chartView");
            itemView.addView(chartWrapper);

            /**
             * 连个指标
             */
            LinearLayout bottomTextLayout = new LinearLayout(context);
            LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bottomTextLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            bottomLayoutParams.topMargin = dip2px(15);
            bottomTextLayout.setLayoutParams(bottomLayoutParams);

            // left
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final AutoFontSizeTextView leftText = new AutoFontSizeTextView(context);
            leftText.setTag("leftText");
            leftText.setLayoutParams(linearParams);
            leftText.setCompoundDrawablePadding(dip2px(3));
            leftText.setCompoundDrawables(mChart0Draw, null, null, null);
            leftText.setTextColor(ConstantUtils.getColor(R.color.color_H5));
            leftText.setTextSize(12);
            // Auto-fit is turned on through post, so it runs in a later main-thread pass and not
            // while the view is still being built.
            leftText.post(new Runnable() {
                @Override
                public void run() {
                    leftText.setAutoFitTextSize(true);
                }
            });
            // Placeholder text "--(左)" stays until refreshChartView gets a non-empty value1.
            leftText.setText(String.format("%s(左)", "--"));
            bottomTextLayout.addView(leftText);

            // right
            linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.leftMargin = dip2px(20);
            final AutoFontSizeTextView rightText = new AutoFontSizeTextView(context);
            rightText.setTag("rightText");
            rightText.setLayoutParams(linearParams);
            // The right label uses the second legend dot and 5dp drawable padding, against 3dp on
            // the left.
            rightText.setCompoundDrawables(mChart1Draw, null, null, null);
            rightText.setCompoundDrawablePadding(dip2px(5));
            rightText.setTextColor(ConstantUtils.getColor(R.color.color_H5));
            rightText.setTextSize(12);
            rightText.post(new Runnable() {
                @Override
                public void run() {
                    rightText.setAutoFitTextSize(true);
                }
            });
            rightText.setText(String.format("%s(右)", "--"));
            bottomTextLayout.addView(rightText);
            itemView.addView(bottomTextLayout);
            cacheView = itemView;
            // Stored before the view is added so that later lookups by position find this page.
            mViewSparseArray.put(position, cacheView);
        }
        // A reused view was detached by destroyItem, so it can be added to the container again.
        container.addView(cacheView);
        return cacheView;
    }


    /**
     * Converts each group's checked radio id into a child index by scanning the children in order,
     * e.g. if the right group's third button is checked it reports 2. If no child's id matches the
     * checked id (nothing checked), the defaults 0 and 2 are kept. Both indices are always sent,
     * whichever group fired, and nothing is sent for a page missing from the cache or when no
     * listener is set.
     */
    private void checkedRadioButton(int position) {
        View pagerView = mViewSparseArray.get(position);
        if (pagerView != null) {
            View leftChildSegment = pagerView.findViewWithTag("leftSegment");
            View rightChildSegment = pagerView.findViewWithTag("rightSegment");
            int leftChildPosition = 0;
            int rightChildPosition = 2;
            if (leftChildSegment instanceof RadioGroup) {
                for (int i = 0; i < ((RadioGroup) leftChildSegment).getChildCount(); i++) {
                    if (((RadioGroup) leftChildSegment).getChildAt(i).getId() == ((RadioGroup) leftChildSegment).getCheckedRadioButtonId()) {
                        leftChildPosition = i;
                        break;
                    }
                }
            }
            if (rightChildSegment instanceof RadioGroup) {
                for (int i = 0; i < ((RadioGroup) rightChildSegment).getChildCount(); i++) {
                    if (((RadioGroup) rightChildSegment).getChildAt(i).getId() == ((RadioGroup) rightChildSegment).getCheckedRadioButtonId()) {
                        rightChildPosition = i;
                        break;
                    }
                }
            }
            if (mChildTabChangedListener != null) {
                mChildTabChangedListener.onTopChildTabChanged(leftChildPosition, rightChildPosition);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the cache still holds it for the next instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLE_LIST.get(position);
    }

    private int dip2px(int dipValue) {
        // The result is truncated by the int cast, e.g. 15dp at density 2.625 gives 39.375 and
        // returns 39.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, ConstantUtils.getDisplayMetrics());
    }


    /**
     * A single listener; a later call replaces it and null stops the callbacks.
     */
    public void setChildTabChangedListener(IOnPagerChildTabChangedListener childTabChangedListener) {
        mChildTabChangedListener = childTabChangedListener;
    }

    public interface IOnPagerChildTabChangedListener {
        /**
         * In refreshChartView the caller passes these back as topChildLeftTabPosition, which is
         * used as frequencyIndex, and topChildRightTabPosition, which is used as periodIndex.
         */
        void onTopChildTabChanged(final int leftChildPosition, int rightChildPosition);
    }


    /**
     * Does nothing for a page that has not been instantiated yet; the same guard applies to the
     * two loading methods below.
     */
    public void showEmptyChartView(int tabPosition) {
        View view = mViewSparseArray.get(tabPosition);
        if (view != null) {
            IndicChartWrapper chartView = (IndicChartWrapper) view.findViewWithTag("chartView");
            chartView.clear();
        }
    }

    public void showLoadingView(int tabPosition) {
        View view = mViewSparseArray.get(tabPosition);
        if (view != null) {
            IndicChartWrapper chartView = (IndicChartWrapper) view.findViewWithTag("chartView");
            chartView.showLoading();
        }
    }

    public void hideLoadingView(int tabPosition) {
        View view = mViewSparseArray.get(tabPosition);
        if (view != null) {
            IndicChartWrapper chartView = (IndicChartWrapper) view.findViewWithTag("chartView");
            chartView.hideLoading();
        }
    }

    /**
     * Draws the chart first and then updates the two legend labels from value1 and value2. The
     * whole call is skipped if the page for tabPosition is not cached.
     */
    public void refreshChartView(int tabPosition,
                                 int topChildLeftTabPosition,
                                 int topChildRightTabPosition,
                                 String value1,
                                 String value2,
                                 DataSlotBean chartBean) {
        View view = mViewSparseArray.get(tabPosition);
        if (view != null) {
            final IndicChartWrapper chartView = (IndicChartWrapper) view.findViewWithTag("chartView");
            final View leftText = view.findViewWithTag("leftText");
            final View rightText = view.findViewWithTag("rightText");
            setChart(chartView, chartBean, topChildLeftTabPosition, topChildRightTabPosition);

            /***
             * 设置底部
             */
            // left
            if (TextUtils.isEmpty(value1)) {
                // A null or empty value hides the label with GONE, so the other label is centred
                // alone by the horizontal gravity of the bottom row.
                leftText.setVisibility(View.GONE);
            } else {
                leftText.setVisibility(View.VISIBLE);
                if (leftText instanceof AutoFontSizeTextView) {
                    ((AutoFontSizeTextView) leftText).setText(String.format("%s(左)", value1));
                    // Auto-fit runs again after the text changes, because the new value can be
                    // longer than the placeholder.
                    leftText.post(new Runnable() {
                        @Override
                        public void run() {
                            ((AutoFontSizeTextView) leftText).setAutoFitTextSize(true);
                        }
                    });
                }
            }

            //right
            if (TextUtils.isEmpty(value2)) {
                rightText.setVisibility(View.GONE);
            } else {
                rightText.setVisibility(View.VISIBLE);
                if (rightText instanceof AutoFontSizeTextView) {
                    ((AutoFontSizeTextView) rightText).setText(String.format("%s(右)", value2));
                    rightText.post(new Runnable() {
                        @Override
                        public void run() {
                            ((AutoFontSizeTextView) rightText).setAutoFitTextSize(true);
                        }
                    });
                }

            }
        }
    }

    /**
     * periodIndex chooses the month range and frequencyIndex filters the entries. With a null bean
     * or a null result from analysisSlotBean, nothing is drawn, and hideLoading is called only on
     * the drawn path.
     */
    private void setChart(IndicChartWrapper chartView, DataSlotBean dataSlotBean, int frequencyIndex, int periodIndex) {
        ConstantUtils.EMonthType month = getPeriod(periodIndex);
        if (dataSlotBean != null) {
            DataChartUtils.DataSlotChartBean slotChartBean = DataChartUtils.analysisSlotBean(dataSlotBean, month);
            if (slotChartBean != null) {
                List<MPLine> lines = new ArrayList<>();
                List<MPBar> bars = new ArrayList<>();
                List<String> xValues = slotChartBean.getXVals();

                // This month count picks the max and min for the chosen range from each
                // indicator's cached DataMaxMin.
                int period = month.getMonth();
                // Index i selects the series name, colour, axis side and the i-th entry list, so
                // slotChartBean's entry lists have to follow the order of getIndics.
                for (int i = 0; i < dataSlotBean.getIndics().size(); i++) {
                    DataDetailBean data = dataSlotBean.getIndics().get(i);
                    // An indicator with no cached chart bean adds no series at all.
                    DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(data.getIndicID());
                    int type = data.getChartType();
                    if (dataChartBean != null) {
                        DataChartUtils.DataMaxMin maxMin = dataChartBean.getDataMaxMin();
                        // A max or min of "--" counts as 0.00, e.g. a max of "--" and a min of
                        // "-3.5" give 0 and -3.5; any other non-numeric string makes Float.valueOf
                        // throw NumberFormatException.
                        float realMax = Float.valueOf("--".equals(maxMin.getMax(period)) ? "0.00" : maxMin.getMax(period));
                        float realMin = Float.valueOf("--".equals(maxMin.getMin(period)) ? "0.00" : maxMin.getMin(period));
                        // mm[0] is used as the series max and mm[1] as the min in both builders
                        // below; 1.2f is the factor given to ChartTool.
                        float[] mm = ChartTool.getXAxisMaxmin(realMax, realMin, 1.2f, false);
                        // Chart type 1 becomes a line and type 4 a bar; any other type is skipped.
                        switch (type) {
                            case 1: {
                                MPLine mLine = new MPLine.Builder()
                                    .setName(ChartConstant.SLOT_TYPE[i])
                                    .setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length])
                                    .setDependency(ChartTool.getDependencyByIndex(i))
                                    .setDependencyIndex(i)
                                    .setValues(getDataByFrequency(slotChartBean.getEntryList().get(i), slotChartBean.getXVals(), frequencyIndex, periodIndex))
                                    .setDrawCircle(true)
                                    .setUnit(dataChartBean.getDataUnit())
                                    .setUnitVisible(ChartTool.getDependencyByIndex(i) == YAxis.AxisDependency.LEFT)
                                    .setMax(mm[0])
                                    .setMin(mm[1])
                                    .build();
                                lines.add(mLine);
                                break;
                            }
                            case 4: {
                                MPBar mBar = new MPBar.Builder()
                                    .setName(ChartConstant.SLOT_TYPE[i])
                                    .setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length])
                                    .setDependency(ChartTool.getDependencyByIndex(i))
                                    .setDependencyIndex(i)
                                    .setValues(getDataByFrequency(slotChartBean.getBarEntryList().get(i), slotChartBean.getXVals(), frequencyIndex, periodIndex))
                                    .setUnit(dataChartBean.getDataUnit())
                                    .setUnitVisible(ChartTool.getDependencyByIndex(i) == YAxis.AxisDependency.LEFT)
                                    .setMax(mm[0])
                                    .setMin(mm[1])
                                    .build();
                                bars.add(mBar);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                final IndicChart mChart = chartView.getChart();
                // Max and min for the axes are set from all the built series before labels, lines
                // and bars are applied and show() draws the chart.
                ChartTool.setMaxmin(lines, bars, mChart);
                mChart.setLabels(ChartTool.setFormatValues(xValues, lines, bars));
                mChart.setLines(lines);
                mChart.setBars(bars);
                mChart.show();
                chartView.hideLoading();
            }
        }

    }

    /**
     * With frequencyIndex 1, only entries whose x label formats to month "12" are kept. If
     * periodIndex is also 3 and more than one entry is left, the first is dropped, e.g. [Dec A,
     * Dec B] becomes [Dec B]. Any other frequencyIndex returns the same list instance that was
     * passed in, not a copy.
     */
    private <T extends Entry> List<T> getDataByFrequency(List<T> entries, List<String> xValues, int frequencyIndex, int periodIndex) {
        List<T> filterEntries = new ArrayList<>();
        if (frequencyIndex == 1) {
            for (T entry : entries) {
                // The entry's x value, cast to int, is used as an index into xValues, so every x
                // has to be a valid index there.
                if (TextUtils.equals(GlobalUtil.formatMillionSecond(xValues.get((int) entry.getX()), "MM"), "12")) {
                    filterEntries.add(entry);
                }
            }
            if (periodIndex == 3) {
                if (filterEntries.size() > 1) {
                    filterEntries.remove(0);
                }
            }
        } else {
            filterEntries = entries;
        }
        return filterEntries;
    }

    /**
     * Maps the right segment index to a month range: 0 to ten years, 1 to five, 2 to three, and 3
     * or any other value to one year.
     */
    private ConstantUtils.EMonthType getPeriod(int index) {
        ConstantUtils.EMonthType type;
        switch (index) {
            case 0: {
                type = ConstantUtils.EMonthType.TEN_YEAR_TYPE;
                break;
            }
            case 1: {
                type = ConstantUtils.EMonthType.FIVE_YEAR_TYPE;
                break;
            }
            case 2: {
                type = ConstantUtils.EMonthType.THREE_YEAR_TYPE;
                break;
            }
            case 3: {
                type = ConstantUtils.EMonthType.ONE_YEAR_TYPE;
                break;
            }
            default: {
                type = ConstantUtils.EMonthType.ONE_YEAR_TYPE;
                break;
            }
        }
        return type;
    }
}
