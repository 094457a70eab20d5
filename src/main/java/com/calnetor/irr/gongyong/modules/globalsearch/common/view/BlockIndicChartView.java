/*
 * Shows a chart for a slot of one or two indicators, in a portrait or a landscape layout chosen by
 * the isLand XML attribute. setSlotInfo stores the slot, fills the indicator labels and sends one
 * data request per indicator through DataDetailManager. networkFinished passes the response list
 * held by mService to DataMonitoringDetailsCache, together with mDataAnalysisHandler. The handler
 * tells messages apart by an id or slotID key in their data. Once every indicator is cached, it
 * asks the cache to build the combined slot chart, and a slotID message leads to drawing. Both
 * paths read their chart data back from that shared singleton cache, keyed by indicator id or by
 * slot id.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto.DataDetailNew;
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto.DataDetailNewList;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.irr.gongyong.comm.view.mpcharts.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils.DataChartBean;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils.DataMaxMin;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils.DataSlotChartBean;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils.SingleLine;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.BlockIndicChart;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own network callback, its own service provider and its own click listener, so the
 * view and its requests share one lifecycle.
 */
public class BlockIndicChartView extends LinearLayout implements NetCallBack, NetCallBack.InitService, View.OnClickListener {

    /**
     * Portrait header views, shown only when mIsLand is false.
     */
    public LinearLayout mHeaderContainer;
    public LinearLayout mLastValueContainer;
    public LinearLayout mLabelContainer;

    public TextView mLastValue;
    public TextView mChartLeftLabel;
    public TextView mChartRightLabel;
    public TextView mSourceValue;
    public TextView mFreqValue;
    public TextView mDateValue;

    public ImageView mChangeLand;
    public BlockIndicChart mChartView;
    public LinearLayout mLayoutContainer;

    /**
     * Landscape header views, shown only when mIsLand is true.
     */
    public RelativeLayout mLandHeaderContainer;
    public LinearLayout mLandLastValueContainer;
    public LinearLayout mLandLabelContainer;
    public LinearLayout mLandFilterContainer;
    public FrameLayout  mChartContainer;

    public TextView mLandLastValue;
    public TextView mLandLeftChartLabel;
    public TextView mLandRightChartLabel;

    /**
     * Landscape filter label, written only by setLandFilterData.
     */
    public TextView mFilterBtnValue;

    /**
     * Default month range, taken from the slot in setSlotInfo. It stays null until a slot with at
     * least one indicator is set, and portrait drawing uses it.
     */
    private ConstantUtils.EMonthType mDefaultMontyType;
    private DataSlotBean mSlotBean;
    /**
     * Read once from XML in the constructor. It is sent with every request and makes drawing use
     * ALL_TYPE instead of the default range.
     */
    private boolean     mIsLand = false;
    /**
     * Created lazily by initService. networkFinished reads it without a null check, so it relies
     * on initService having run before a result arrives.
     */
    private DataDetailService mService;
    private DataDetailManager mRequestManager;

    /**
     * External handlers for the rotate button and the landscape filter. Both may stay null, and
     * onClick checks for that.
     */
    private OnClickListener mJumpLandClickListener;
    private OnClickListener mOnLandFilterBtnClickListener;

    public BlockIndicChartView(Context context) {
        this(context, null);
    }

    public BlockIndicChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first, because the attribute handling below changes the visibility and
     * layout params of the inflated children.
     */
    public BlockIndicChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        final TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.BlockIndicChartView);
        int indexCount = typeArray.getIndexCount();

        // Only attributes actually set in XML are visited, so isLand keeps its false default when
        // it is absent.
        for(int i = 0; i < indexCount; i++) {
            int index = typeArray.getIndex(i);
            if(index == R.styleable.BlockIndicChartView_isLand) {
                mIsLand = typeArray.getBoolean(index, false);
            }
        }
        // The TypedArray is recycled once the flag is read and is not used again.
        typeArray.recycle();

        mHeaderContainer.setVisibility(mIsLand ? GONE : VISIBLE);
        mLandHeaderContainer.setVisibility(mIsLand ? VISIBLE : GONE);
        // In landscape the rotate button is hidden and the outer container fills its parent. The
        // chart container gets height 0 and weight 1, so it takes all space its LinearLayout
        // parent has left. The cast assumes that parent is a LinearLayout.
        if(mIsLand) {
            mChangeLand.setVisibility(GONE);
            mLayoutContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            LinearLayout.LayoutParams params = (LayoutParams) mChartContainer.getLayoutParams();
            params.height = 0;
            params.weight = 1.0f;
            mChartContainer.setLayoutParams(params);
        }
    }

    /**
     * Inflates the layout into this view and caches its children. Clicks on the rotate button and
     * on the landscape filter are routed to onClick.
     */
    private void initView(Context context) {
        inflate(context, R.layout.layout_block_indic_chart, this);

        mHeaderContainer      = (LinearLayout) findViewById(R.id.headerContainer);
        mLastValueContainer   = (LinearLayout) findViewById(R.id.lastValueContainer);
        mLabelContainer       = (LinearLayout) findViewById(R.id.labelContainer);
        mLastValue            = (TextView) findViewById(R.id.lastValue);
        mChartLeftLabel       = (TextView) findViewById(R.id.leftChartLabel);
        mChartRightLabel      = (TextView) findViewById(R.id.rightChartLabel);

        mChartView            = (BlockIndicChart) findViewById(R.id.chartView);

        mChangeLand           = (ImageView) findViewById(R.id.changeLandBtn);

        mSourceValue          = (TextView) findViewById(R.id.sourceValue);
        mFreqValue            = (TextView) findViewById(R.id.freqValue);
        mDateValue            = (TextView) findViewById(R.id.dateValue);

        mLayoutContainer      = (LinearLayout) findViewById(R.id.layoutContainer);

        mLandHeaderContainer  = (RelativeLayout) findViewById(R.id.headerContainer_land);
        mLandLastValueContainer = (LinearLayout) findViewById(R.id.lastValueContainer_land);
        mLandLabelContainer   = (LinearLayout) findViewById(R.id.labelContainer_land);
        mFilterBtnValue       = (TextView) findViewById(R.id.filterBtnValue);
        mLandLastValue        = (TextView) findViewById(R.id.lastValue_land);

        mChartContainer       = (FrameLayout) findViewById(R.id.chartContainer);

        mLandFilterContainer   = (LinearLayout) findViewById(R.id.filterContainer_land);
        mLandLeftChartLabel    = (TextView) findViewById(R.id.leftChartLabel_land);
        mLandRightChartLabel   = (TextView) findViewById(R.id.rightChartLabel_land);

        mChangeLand.setOnClickListener(this);
        mLandFilterContainer.setOnClickListener(this);
    }

    /**
     * The bean is stored even when it is null or has no indicators, but then nothing is requested.
     * With one indicator the portrait labels are hidden. With two, names are written only into
     * label containers that are visible. With three or more, no labels are set and
     * requestIndicData sends nothing. For example, indicators A and B in portrait put A in the
     * left label and B in the right.
     */
    public void setSlotInfo(DataSlotBean slotBean) {
        this.mSlotBean = slotBean;
        if(mSlotBean == null || mSlotBean.getIndics() == null || mSlotBean.getIndics().isEmpty()) return;
        mDefaultMontyType = DataChartUtils.getSlotDefaultMonth(this.mSlotBean);
        switch (mSlotBean.getIndics().size()) {
            case 1:
                mLabelContainer.setVisibility(GONE);
                break;
            case 2:
                DataDetailBean detailBean1 = mSlotBean.getIndics().get(0);
                DataDetailBean detailBean2 = mSlotBean.getIndics().get(1);
                if(mLandLabelContainer.getVisibility() == VISIBLE) {
                    mLandLeftChartLabel.setText(detailBean1.getIndicName());
                    mLandRightChartLabel.setText(detailBean2.getIndicName());
                }
                if(mLabelContainer.getVisibility() == VISIBLE) {
                    mChartLeftLabel.setText(detailBean1.getIndicName());
                    mChartRightLabel.setText(detailBean2.getIndicName());
                }
                break;
            default:
                break;
        }
        // Starts the async path, and the chart is drawn only after results come back through
        // networkFinished and the handler.
        requestIndicData();
    }

    /**
     * Stored and called from onClick when the rotate button is pressed.
     */
    public void setOnLandBtnClickListener(final OnClickListener listener) {
        this.mJumpLandClickListener = listener;
    }

    /**
     * Called only while the landscape filter container is visible.
     */
    public void setOnLandFilterBtnClickListener(OnClickListener listener) {
        mOnLandFilterBtnClickListener = listener;
    }

    /**
     * Fills the footer from one indicator. An empty source or frequency shows the no_data string.
     * The date is the last point's timestamp formatted as yyyy-MM-dd. The last value is the value
     * text followed directly by the unit, so 3.5 with unit % shows 3.5%.
     */
    private void setBottomView(DataChartBean dataChartBean) {
        String source = dataChartBean.getDataSource();
        mSourceValue.setText(TextUtils.isEmpty(source) ? getContext().getString(R.string.no_data) : source);

        String freq = dataChartBean.getDataFrequency();
        mFreqValue.setText(TextUtils.isEmpty(freq) ? getContext().getString(R.string.no_data) : freq);

        DataDetailNew dataDetailNew = dataChartBean.getLastData();
        // With no last data point, the date and last value keep their previous text.
        if(dataDetailNew != null) {
            String dateStr = GlobalUtil.formatMillionSecond(dataDetailNew.getTimestamp(), "yyyy-MM-dd");
            mDateValue.setText(dateStr);
            if(mLastValueContainer.getVisibility() == VISIBLE) {
                mLastValue.setText(dataDetailNew.getDataValue() + dataChartBean.getDataUnit());
            }
            // The landscape value is written only when its header, its container and the text view
            // itself are all visible.
            if(mLandHeaderContainer.getVisibility() == VISIBLE && mLandLastValueContainer.getVisibility() == VISIBLE && mLandLastValue.getVisibility() == VISIBLE) {
                mLandLastValue.setText(dataDetailNew.getDataValue() + dataChartBean.getDataUnit());
            }
        }
    }

    /**
     * Affects only the portrait container. Because setBottomView checks this visibility, hiding it
     * also stops the portrait last value from updating.
     */
    public void setLastValueVisible(boolean visible) {
        mLastValueContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Does nothing in portrait or for empty text, so the previous filter label stays.
     */
    public void setLandFilterData(final String dataType) {
        if(mIsLand) {
            if(!TextUtils.isEmpty(dataType)) {
                mFilterBtnValue.setText(dataType);
            }
        }
    }

// ============================ 刷新显示 =====================================
    /**
     * 检查指标缓存是否已经加载完毕
     */
    private boolean checkAllDataLoaded(final DataSlotBean slotBean) {
        // Returns false for a null or empty slot. It returns true only when each indicator id
        // already has a DataChartBean in the cache, so one missing indicator blocks slot analysis.
        if(slotBean == null || slotBean.getIndics() == null || slotBean.getIndics().isEmpty()) return false;
        for(DataDetailBean detailBean : slotBean.getIndics()) {
            if(DataMonitoringDetailsCache.INSTANCE.getDataCache(detailBean.getIndicID()) == null) {
                return false;
            }
        }
        return true;
    }

    private final int mCount = 0;
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * this view. handleMessage is synchronized on the handler instance.
     */
    private final Handler mDataAnalysisHandler = new Handler() {
        @Override
        public synchronized void handleMessage(Message msg) {
            // Messages that arrive before setSlotInfo are dropped.
            if(mSlotBean == null) return;
            // id 不为空，说明是指标解析完毕，但是没有进行槽位分析
            // 如果 id 是空的，但是 slotId >= 0，这走的是刷新的逻辑
            String id = msg.getData().getString("id", "");
            // With two indicators, the first parse message finds the second one missing and does
            // nothing, and the second one starts slot analysis. This handler is passed on again,
            // so later messages for this slot come back here.
            if(!id.isEmpty()) {
                if(checkAllDataLoaded(mSlotBean)) {
                    DataMonitoringDetailsCache.INSTANCE.analaysisSlotChartBean(mSlotBean, this, mDefaultMontyType);
                }
            } else {
                // A message with neither key reads the default -1 and is ignored.
                long slotId = msg.getData().getLong("slotID", -1);
                if(slotId < 0) return;
                resolveSlotChartData();
            }
        }
    };

    /**
     * Portrait uses the slot's default range and landscape always uses ALL_TYPE. Slots with zero
     * or more than two indicators are not drawn.
     */
    private void resolveSlotChartData() {
        if(mSlotBean ==  null || mSlotBean.getIndics() == null)    return;
        switch (mSlotBean.getIndics().size()) {
            case 1:
                ConstantUtils.EMonthType monthType = mIsLand ? ConstantUtils.EMonthType.ALL_TYPE : mDefaultMontyType;
                setSingleChartView(mSlotBean, monthType.getMonth());
                break;
            case 2:
                ConstantUtils.EMonthType dataType = mIsLand ? ConstantUtils.EMonthType.ALL_TYPE : mDefaultMontyType;
                setMultiChartView(mSlotBean, dataType);
                break;
            default:
                break;
        }
    }


// ========================== 函数时序图 ==============================
    /**
     * 设置单折线图
     */
    @SuppressWarnings("unchecked")
    private void setSingleChartView(final DataSlotBean slotBean, int month) {
        // Draws the first indicator from its own cached bean and does not use the combined slot
        // bean. When that bean is not cached yet, the chart is left unchanged.
        if(slotBean == null || slotBean.getIndics() == null || slotBean.getIndics().isEmpty()) return;
        DataDetailBean indicBean = slotBean.getIndics().get(0);
        DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(indicBean.getIndicID());
        if(dataChartBean != null) {
            List<MPLine> lines = new ArrayList<>();
            List<MPBar> bars = new ArrayList<>();

            SingleLine<BarEntry> singleLine = dataChartBean.getHistogramSingleLine();
            // The x labels cover the chosen month window, and the y values below are fetched to
            // match those labels.
            List<String> xVals = singleLine.getXValsByTime(month);

            DataMaxMin dataMaxMin = dataChartBean.getDataMaxMin();
            // The "--" placeholder becomes 0.00 so that Float.valueOf does not fail. For example,
            // max "--" and min "-2.5" are parsed as 0.0 and -2.5 before the 1.2 factor is applied.
            String maxStr = "--".equals(dataMaxMin.getMax(month)) ? "0.00" : dataMaxMin.getMax(month);
            String minStr = "--".equals(dataMaxMin.getMin(month)) ? "0.00" : dataMaxMin.getMin(month);
            float[] maxMin = ChartTool.getXAxisMaxmin(Float.valueOf(maxStr), Float.valueOf(minStr), 1.2f, false);

            // 1: 折线图, 4: 柱状图
            switch (indicBean.getChartType()) {
                // For any other chart type both lists stay empty, and only the axis and labels are
                // set. The raw cast works because BarEntry extends Entry in MPAndroidChart.
                case 1:
                    lines.add(new MPLine.Builder()
                            .setName("line_base")
                            .setColor(ChartConstant.COLOR_BASE)
                            .setValues((List<Entry>) (List) singleLine.getYValsByCount(xVals, month))
                            .setUnit(dataChartBean.getDataUnit())
                            .build());
                    break;
                case 4:
                    bars.add(new MPBar.Builder()
                            .setName("bar_base")
                            .setColor(ChartConstant.COLOR_BAR)
                            .setValues(singleLine.getYValsByCount(xVals, month))
                            .setUnit(dataChartBean.getDataUnit())
                            .build());
                    break;
                default:
                    break;
            }

            // Element 0 of the computed pair is used as the left axis maximum and element 1 as the
            // minimum. All setters run before show().
            mChartView.setLeftAxisValue(0, maxMin[0], maxMin[1], null);
            mChartView.setLabels(xVals);
            mChartView.setLines(lines);
            mChartView.setBars(bars);
            mChartView.show();
            // The footer reflects this single indicator.
            setBottomView(dataChartBean);
        }
    }

    /**
     * 设置多折线图
     */
    @SuppressWarnings("unchecked")
    private void setMultiChartView(final DataSlotBean slotBean, ConstantUtils.EMonthType month) {
        // Needs the combined bean cached under the slot id as a string, and nothing is drawn until
        // slot analysis has produced it. getIndics is not null-checked here, because
        // resolveSlotChartData has already checked it.
        if(slotBean == null) return;
        DataSlotChartBean slotChartBean = DataMonitoringDetailsCache.INSTANCE.getSlotChartBean(String.valueOf(slotBean.getSlotId()));
        if(slotChartBean == null)   return;

        List<MPLine> lines = new ArrayList<>();
        List<MPBar>  bars  = new ArrayList<>();

        // Both indicators share these x labels.
        List<String> xVal  = slotChartBean.getXVals();

        // The index i selects the series name, the color, the axis dependency and the i-th entry
        // list of the combined bean, so those lists must follow the indicator order. Colors wrap
        // around by modulo.
        for(int i = 0; i < slotBean.getIndics().size(); i++) {
            DataDetailBean indicBean = slotBean.getIndics().get(i);
            DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(indicBean.getIndicID());
            int type = indicBean.getChartType();

            if(dataChartBean != null) {
                DataMaxMin dataMaxMin = dataChartBean.getDataMaxMin();
                // Each series carries its own range, derived from its own max and min for the
                // month type with the 1.2 factor. An indicator missing from the cache adds no
                // series.
                Float max = ChartTool.formatValue(dataMaxMin.getMaxByType(month));
                Float min = ChartTool.formatValue(dataMaxMin.getMinByType(month));
                float[] maxMin = ChartTool.getXAxisMaxmin(max, min, 1.2f, false);
                // 1: 折线图, 4: 柱状图
                switch (type) {
                    case 1:
                        lines.add(new MPLine.Builder()
                                .setName(ChartConstant.SLOT_TYPE[i])
                                .setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length])
                                .setDependency(ChartTool.getDependencyByIndex(i))
                                .setDependencyIndex(i)
                                .setValues((List) slotChartBean.getEntryList().get(i))
                                .setUnit(dataChartBean.getDataUnit())
                                .setMax(maxMin[0])
                                .setMin(maxMin[1])
                                .build());
                        break;
                    case 4:
                        bars.add(new MPBar.Builder()
                                .setName(ChartConstant.SLOT_TYPE[i])
                                .setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length])
                                .setDependency(ChartTool.getDependencyByIndex(i))
                                .setDependencyIndex(i)
                                .setValues((List) slotChartBean.getBarEntryList().get(i))
                                .setUnit(dataChartBean.getDataUnit())
                                .setMax(maxMin[0])
                                .setMin(maxMin[1])
                                .build());
                        break;
                    default:
                        break;
                }
            }

            // The footer comes only from the first indicator. If that one is not cached, the
            // footer is not updated.
            if(i == 0 && dataChartBean != null) {
                setBottomView(dataChartBean);
            }
        }
        // Applies the per-series ranges to the chart's axes before the labels and series are set
        // and drawn.
        ChartTool.setMaxmin(lines, bars, mChartView);
        mChartView.setLabels(xVal);
        mChartView.setLines(lines);
        mChartView.setBars(bars);
        mChartView.show();
    }

// ========================== 网络请求 =================================
    private void requestIndicData() {
        // With two indicators both requests go out together. Their results arrive independently in
        // networkFinished, and the handler waits until both are cached.
        if(mSlotBean == null || mSlotBean.getIndics() == null || mSlotBean.getIndics().isEmpty()) return;
        switch (mSlotBean.getIndics().size()) {
            case 1:
                requestIndic(mSlotBean.getIndics().get(0));
                break;
            case 2:
                DataDetailBean detailBean1 = mSlotBean.getIndics().get(0);
                DataDetailBean detailBean2 = mSlotBean.getIndics().get(1);
                requestIndic(detailBean1);
                requestIndic(detailBean2);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the indicator's id, period, frequency, landscape flag and begin date. This view is
     * passed as both the callback and the service provider.
     */
    private void requestIndic(final DataDetailBean detailBean) {
        if(detailBean == null)  return;
        getRequestManager().dataDetailRequest(this, detailBean.getIndicID(), detailBean.getPeriodDate(), detailBean.getFrequency(),
                mIsLand, detailBean.getBeginDate(), this,  null, null);
    }

    /**
     * A single manager is created lazily and reused for all requests from this view.
     */
    private DataDetailManager getRequestManager() {
        if(mRequestManager == null) {
            mRequestManager = new DataDetailManager();
        }
        return mRequestManager;
    }

    /**
     * A non-positive status or a null process is treated as no result and ignored. The key s picks
     * the range. "/whitelist/data" derives a begin interval from the response frequency, and
     * "/whitelist/data_all" uses ALL_TYPE. Any other key is tried as an EMonthType constant name,
     * so "ONE_YEAR_TYPE" maps directly. Unknown keys fall back to ONE_YEAR_TYPE.
     */
    @Override
    public void networkFinished(String s, BaseBusinessProcess baseBusinessProcess, int i, String s1) {
        if(i <= 0 || baseBusinessProcess == null)   return;
        if("/whitelist/data".equals(s)) {
            // Reads whatever list the shared service holds when this callback runs.
            DataDetailNewList detailNewList = mService.getDetailNewList();
            DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(detailNewList,
                    DataChartUtils.getBeginIntervalByFrequency(detailNewList.getFrequency()), mDataAnalysisHandler);
        } else if("/whitelist/data_all".equals(s)) {
            DataDetailNewList detailNewList = mService.getDetailNewList();
            DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(detailNewList,ConstantUtils.EMonthType.ALL_TYPE, mDataAnalysisHandler);
        } else {
            try {
                ConstantUtils.EMonthType monthType = ConstantUtils.EMonthType.valueOf(s);
                DataDetailNewList detailNewList = mService.getDetailNewList();
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(detailNewList, monthType, mDataAnalysisHandler);
            } catch (IllegalArgumentException illegalArgumentException) {
                DataDetailNewList detailNewList = mService.getDetailNewList();
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(detailNewList, ConstantUtils.EMonthType.ONE_YEAR_TYPE, mDataAnalysisHandler);
            }
        }
    }

    /**
     * Errors are ignored, so the chart keeps its current content.
     */
    @Override
    public void onErrorResponse(String s, String s1, String s2, Throwable throwable) {

    }

    @Override
    public BaseBusinessProcess initService() {
        if(mService == null) {
            mService = new DataDetailService();
        }
        return mService;
    }

    @Override
    public void onClick(View v) {
        // The filter click is forwarded only while its container is visible. The tracking calls at
        // the end run for every click.
        int id = v.getId();
        if(id == R.id.changeLandBtn) {
            if(mJumpLandClickListener != null) {
                mJumpLandClickListener.onClick(v);
            }
        } else if(id == R.id.filterContainer_land) {     // component 横屏下的数据范围筛选按钮
            if(mLandFilterContainer.getVisibility() == VISIBLE && mOnLandFilterBtnClickListener != null) {
                mOnLandFilterBtnClickListener.onClick(v);
            }
        }
        // Click analytics hooks run after the click has been dispatched.
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
