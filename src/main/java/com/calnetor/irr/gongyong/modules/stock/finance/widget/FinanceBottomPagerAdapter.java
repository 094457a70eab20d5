/*
 * Builds and caches the four pages of a bottom chart pager. Each page has a header row, with a
 * unit label on the left and a year segment on the right, above a line chart. Pages are built once
 * in instantiateItem and kept in a SparseArray by position. destroyItem only detaches a page, so
 * the loading, empty and refresh methods can still reach it by position and find its parts by the
 * tags leftText and chartView. A segment change is reported to the listener as a radio index.
 * Tapping the label shows a shared bubble popup with that page's formula text and dims the host
 * activity window until the popup is dismissed.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.PagerAdapter;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.iia.stockmarket.stockdetail.main_irr.first.finance.analysis.view.bubble.BubblePopupWindow;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYSegment;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.IndicChartWrapper;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.IndicChart;
import com.calnetor.irr.gongyong.modules.stock.finance.network.bean.PEBand;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FinanceBottomPagerAdapter extends PagerAdapter {

    private Drawable mDraw;
    private static final int H8_COLOR = Color.parseColor("#676767");
    private IOnPagerChildTabChangedListener mOnPagerChildTabChangedListener;
    /**
     * Static, so the title array is read once when the class loads and shared by all instances;
     * getPageTitle indexes it directly, so it needs an entry for each of the four positions.
     */
    private static final List<String> TITLE_LIST = ConstantUtils.getResArrayList(R.array.financeReportTabs);
    /**
     * Page cache keyed by position; its initial capacity of 4 matches getCount.
     */
    private SparseArray<View> mViewSparseArray = new SparseArray<>(4);
    /**
     * The popup and its text view are created on the first label tap and then reused for every
     * page.
     */
    private TextView mTextView;
    private BubblePopupWindow mBubbleView;
    private Context mContext;

    public FinanceBottomPagerAdapter(Context context) {
        mDraw = ConstantUtils.getDrawable(R.drawable.ic_mark_question);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // here once to its minimum size.
        mDraw.setBounds(0, 0, mDraw.getMinimumWidth(), mDraw.getMinimumHeight());
        mContext = context;
    }

    @Override
    public int getCount() {
        // Fixed count; showBubbleView has formula text for exactly positions 0 to 3.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page view is also its own key object, so a view matches only itself.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A cached page is reused; destroyItem removed it from the container, so adding it again
        // below is valid.
        View itemView = mViewSparseArray.get(position);
        if (itemView == null) {

            Context context = container.getContext();
            final LinearLayout wrapView = new LinearLayout(context);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            wrapView.setPadding(dip2px(15), dip2px(10), dip2px(15), dip2px(15));
            wrapView.setLayoutParams(lp);
            wrapView.setOrientation(LinearLayout.VERTICAL);

            //头部控件
            RelativeLayout controlView = new RelativeLayout(context);
            LinearLayout.LayoutParams controlViewLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(26));
            controlView.setLayoutParams(controlViewLP);
            TextView textView = new TextView(context);

            // These tags are how the refresh and loading methods find the label and the chart
            // later, with no stored references.
            textView.setTag("leftText");

            RelativeLayout.LayoutParams leftLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            textView.setLayoutParams(leftLp);
            textView.setCompoundDrawablePadding(dip2px(5));
            textView.setCompoundDrawables(mDraw, null, null, null);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBubbleView(position, view);
                }
            });
            textView.setTextColor(H8_COLOR);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText("--");
            controlView.addView(textView);

            DYSegment segment = new DYSegment.Builder(context)
                    .setRadioArray(R.array.financeYearRadios)
                    .setRadioTextSize(13)
                    .setDefaultCheckedPosition(2)
                    .setRadioTextColor(R.color.selector_color_check_b1_h8)
                    .setRadioBackground(R.drawable.rectangle_stroke_h2_1px_corner_4_left, R.drawable.rectangle_solid_transparent_stroke_h2_1px_size, R.drawable.rectangle_stroke_h2_1px_corner_4_right)
                    .build();
            RelativeLayout.LayoutParams segmentLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            segmentLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            segment.setLayoutParams(segmentLP);
            segment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // checkedId is a view id; the loop turns it into the radio's child index, so
                    // checking the third radio reports 2.
                    final int childCount = group.getChildCount();
                    if (childCount > 0) {
                        for (int index = 0; index < childCount; ++index) {
                            final View child = group.getChildAt(index);
                            if (child.getId() == checkedId && mOnPagerChildTabChangedListener != null) {
                                mOnPagerChildTabChangedListener.onRightTabChanged(index);

                            }
                        }
                    }
                }
            });

            controlView.addView(segment);
            wrapView.addView(controlView);


            //可以抽象
            IndicChartWrapper indicChartWrapper = new IndicChartWrapper(context);
            indicChartWrapper.setTag("chartView");
            LinearLayout.LayoutParams indiLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(160));
            indiLp.topMargin = dip2px(10);
            indicChartWrapper.setLayoutParams(indiLp);

            wrapView.addView(indicChartWrapper);

            // Cached before it is returned, so every later call for this position reuses the same
            // view.
            mViewSparseArray.put(position, wrapView);
            itemView = wrapView;
        }
        container.addView(itemView);
        return itemView;
    }

    @SuppressLint("SetTextI18n")
    private void showBubbleView(final int position, View view) {
        // Needs a non-null context; if mContext is null, no popup is ever built and taps show
        // nothing.
        if (mBubbleView == null && mContext != null) {
            mBubbleView = new BubblePopupWindow(mContext);
            View v = View.inflate(mContext, R.layout.popup_stock_detail_pe_desc, null);
            mTextView = v.findViewById(R.id.txt_content1);
            mBubbleView.setBubbleView(v, ConstantUtils.getColor(R.color.color_W1));

            mBubbleView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full window alpha on dismiss, undoing the dimming applied when the
                    // popup is shown.
                    if (mContext instanceof Activity) {
                        Window window = ((Activity) mContext).getWindow();
                        if (window != null && window.getAttributes() != null) {
                            WindowManager.LayoutParams params = window.getAttributes();
                            params.alpha = 1f;
                            window.setAttributes(params);
                        }
                    }
                }
            });
        }

        // Text is reset on every tap because one popup is shared by all four pages.
        if(mTextView != null){
            switch (position){
                case 0:
                    mTextView.setText("市盈率PE=总市值/归母净利润");
                    break;
                case 1:
                    mTextView.setText("PEG=PE/归母净利润3年复合增长率");
                    break;
                case 2:
                    mTextView.setText("市净率PB=股价/每股净资产");
                    break;
                case 3:
                    mTextView.setText("市销率PS=股票总市值/总销售额");
                    break;
                default:break;
            }
        }
        // A tap while the popup is already showing only updates its text.
        if (mBubbleView != null && !mBubbleView.isShowing()) {
            mBubbleView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shifts the popup left by half the label width minus half the icon width; a 200px
            // label with a 40px icon gives -(100 - 20) = -80.
            final int xoff = -(view.getMeasuredWidth() / 2 - mDraw.getMinimumWidth() / 2);
            mBubbleView.show(view, Gravity.TOP, xoff, 0);
            if (mContext instanceof Activity) {
                Window window = ((Activity) mContext).getWindow();
                if (window != null && window.getAttributes() != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    // Dims the whole activity window behind the popup; the dismiss listener sets
                    // alpha back to 1.
                    params.alpha = 0.6f;
                    window.setAttributes(params);
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the cached copy stays in the SparseArray for reuse.
        container.removeView((View) object);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return TITLE_LIST.get(position);
    }

    private int dip2px(int dp) {
        // Converts dp to pixels with the display metrics, truncating; at density 2, dip2px(15)
        // gives 30.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ConstantUtils.getDisplayMetrics());
    }

    public void setOnPagerChildTabChangedListener(IOnPagerChildTabChangedListener onPagerChildTabChangedListener) {
        mOnPagerChildTabChangedListener = onPagerChildTabChangedListener;
    }

    /**
     * 显示空图表
     */
    public void showEmptyChartView(int position) {
        // Each position-based method does nothing if that page has not been built yet.
        View view = mViewSparseArray.get(position);
        if (view != null) {
            final IndicChartWrapper indicChartWrapper = view.findViewWithTag("chartView");
            indicChartWrapper.clear();
        }
    }

    /**
     * 显示加载状态
     */
    public void showLoadingView(int position) {
        View view = mViewSparseArray.get(position);
        if (view != null) {
            final IndicChartWrapper indicChartWrapper = view.findViewWithTag("chartView");
            indicChartWrapper.showLoading();
        }
    }

    public void hideLoadingView(int position) {
        View view = mViewSparseArray.get(position);
        if (view != null) {
            final IndicChartWrapper indicChartWrapper = view.findViewWithTag("chartView");
            indicChartWrapper.hideLoading();
        }
    }

    public void refreshChartView(int tabPosition, String unit, List<PEBand.PEBandInfoBean.DataListBean> dataList) {
        View view = mViewSparseArray.get(tabPosition);
        if (view != null) {
            final View leftText = view.findViewWithTag("leftText");
            final IndicChartWrapper indicChartWrapper = view.findViewWithTag("chartView");
            // A null dataList leaves the chart unchanged, but the label is still set to unit,
            // replacing the initial "--".
            setChart(indicChartWrapper, dataList);
            if (leftText instanceof TextView) {
                ((TextView) leftText).setText(unit);
            }
        }
    }

    /**
     * 绘制图表
     */
    private void setChart(final IndicChartWrapper wrapper, final List<PEBand.PEBandInfoBean.DataListBean> dataList) {

        // Returning early here skips the hideLoading call at the end, so any loading indicator
        // stays on.
        if (dataList == null) {
            return;
        }
        final List<String> labelList = new ArrayList<>();

        final List<Entry> baseEntryList = new ArrayList<>();

        int index = 0;
        // Both bounds start at 0, so the range always takes in zero: values 5, 12, 8 give max 12
        // and min 0, and all-negative values give max 0.
        float dataMax = 0f;
        float dataMin = 0f;


        for (final PEBand.PEBandInfoBean.DataListBean pe : dataList) {
            // Labels stay index-aligned with the entries: each is the string form of the helper's
            // result for the trade date with the yyyy-MM-dd pattern.
            labelList.add(String.valueOf(GlobalUtil.formatDateToMillionSecond(pe.getTradeDate(), "yyyy-MM-dd", Locale.CHINA)));
            // X positions are 0, 1, 2 in list order, not taken from the dates.
            baseEntryList.add(new Entry(index++, (float) pe.getValue()));
            if (dataMax < pe.getValue()) {
                dataMax = (float) pe.getValue();
            }

            if (dataMin > pe.getValue()) {
                dataMin = (float) pe.getValue();
            }
        }

        // The helper's two outputs, computed with factor 1.2, become the left-axis arguments below
        // in the order returned.
        final float[] pos = ChartTool.getXAxisMaxmin(dataMax, dataMin, 1.2f, false);
        final List<MPLine> mpLines = new ArrayList<>();
        mpLines.add(new MPLine.Builder().setName("line_base")
                .setColor(ChartConstant.COLOR_BASE)
                .setValues(baseEntryList)
                .setDrawCircle(false)
                .setUnitVisible(false)
                .build());

        final IndicChart mChart = wrapper.getChart();


        mChart.setLeftAxisValue(0, pos[0], pos[1], null);
        mChart.setLabels(labelList);
        mChart.setLines(mpLines);
        mChart.show();

        // Loading is hidden only after the chart has been drawn.
        wrapper.hideLoading();
    }

    /**
     * Receives the index of the radio checked in a page's year segment.
     */
    public interface IOnPagerChildTabChangedListener {
        void onRightTabChanged(int position);
    }
}
