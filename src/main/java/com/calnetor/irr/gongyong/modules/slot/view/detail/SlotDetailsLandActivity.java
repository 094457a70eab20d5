/*
 * Shows one DataSlotBean of data indicators on a landscape chart, either as a single-indicator
 * view with summary figures and year-range paging or as a multi-indicator view with a row per
 * indicator and left and right axes. onResume asks startLoadDataDetails to fetch indicator details
 * that are not cached yet. networkFinished passes each response to DataMonitoringDetailsCache
 * together with mDataAnalysisHandler, and that handler's messages lead to refreshSlotDataView once
 * parsing ends. Drawing reads only from that cache, so the chart-type popup, the period popup and
 * the axis dialog either redraw from it or start a new load. finishActivity hands the chosen
 * year-range and period indices back to the caller.
 */
package com.calnetor.irr.gongyong.modules.slot.view.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.model.bean.SimpleStringListViewBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.irr.gongyong.comm.view.mpcharts.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SlotChartContainer;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataDetailService;
import com.calnetor.irr.gongyong.modules.slot.model.DataGroupManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataIndicatorVisualManager;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.IndicItemBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 监控数据横屏详情页
 *
 */
@Route(path = "/home/data/slot/detail/land")
public class SlotDetailsLandActivity extends BaseActivity implements ChartTypePopupWindow.OnItemClickListener,
                                                                    ChartTypePopupWindow.OnDismissListener,
                                                                    ChartShowPopWindow.DataChartShowCall, PeriodPopupWindow.OnItemClickListener,
    View.OnClickListener {

    @BindString(R.string.scan_code_hint)
    String LOCK_TEXT;
    @BindString(com.calnetor.irr.R.string.screen_locked)
    String UNLOCK_TEXT;

    /**
     * Label colours as the code uses them: H9 for active filter labels, H10 for greyed text and
     * missing values, Black for a zero change, R1 for a positive change, G2 for a negative one,
     * and B1 for a filter label whose popup is open.
     */
    @BindColor(com.calnetor.irr.R.color.color_H9)
    int mH9Color;
    @BindColor(com.calnetor.irr.R.color.color_Black)
    int mBlackColor;
    @BindColor(com.calnetor.irr.R.color.color_R1)
    int mR1Color;
    @BindColor(com.calnetor.irr.R.color.color_G2)
    int mG2Color;
    @BindColor(com.calnetor.irr.R.color.color_H10)
    int mH10Color;
    @BindColor(com.calnetor.irr.R.color.color_B1)
    int mB1Color;

    /**
     * Change icons for the multi-indicator rows: mRiseIcon for a positive value from getHuanBi,
     * mDropIcon for a negative one, and mNosIcon for zero or NaN; initView gives each its minimum
     * size as bounds.
     */
    @BindDrawable(com.calnetor.irr.R.drawable.ic_show_up_red)
    Drawable      mRiseIcon;
    @BindDrawable(com.calnetor.irr.R.drawable.ic_show_down_green)
    Drawable      mDropIcon;
    @BindDrawable(com.calnetor.irr.R.drawable.ic_nos)
    Drawable      mNosIcon;
    @BindDrawable(com.calnetor.irr.R.drawable.rectangle_solid_transparent_size)
    Drawable      mNoneIcon;

    @BindDrawable(com.calnetor.irr.R.drawable.rectangle_solid_b1_size_8)
    Drawable shape_rectangle_b1;
    @BindDrawable(com.calnetor.irr.R.drawable.rectangle_solid_y3_size)
    Drawable shape_rectangle_y3;
    @BindDrawable(com.calnetor.irr.R.drawable.rectangle_solid_g1_size)
    Drawable shape_rectangle_g1;

    /**
     * Arrows drawn after the filter labels: mDropDraw while a popup is closed and mDropHoverDraw
     * while it is open. mIconDataLock replaces the colour square in multi-indicator rows without
     * privilege.
     */
    @BindDrawable(com.calnetor.irr.R.drawable.ic_arrow_down_gray)
    Drawable mDropDraw;
    @BindDrawable(com.calnetor.irr.R.drawable.ic_arrow_up_blue)
    Drawable mDropHoverDraw;
    @BindDrawable(com.calnetor.irr.R.drawable.ic_data_lock_dark)
    Drawable mIconDataLock;

    /**
     * Chart container; onCreate takes its DataSlotChart into mChart, and its left and right axis
     * areas report their clicks to onClick, which opens the axis dialog.
     */
    @BindView(com.calnetor.irr.R.id.slotChart)
    SlotChartContainer     mSlotChart;
    /**
     * Year-range paging buttons; updatePeriodControlBar enables or disables each one from the
     * position of mQujianIndex in mQujianList.
     */
    @BindView(com.calnetor.irr.R.id.btn_time_left)
    Button             mBtnTimeLeft;
    @BindView(com.calnetor.irr.R.id.btn_time_right)
    Button             mBtnTimeRight;
    @BindView(com.calnetor.irr.R.id.tv_tongbi_land)
    AutoFontSizeTextView mTvTongbiValue;
    @BindView(com.calnetor.irr.R.id.tv_chart_type)
    TextView           mTvChartType;
    @BindView(com.calnetor.irr.R.id.tv_lastDate)
    TextView           mTvUpdateTime;
    @BindView(com.calnetor.irr.R.id.tv_period_type)
    TextView           mTvPeriodType;
    @BindView(com.calnetor.irr.R.id.tv_time_qujian)
    TextView           mTvTimeQujian;
    @BindView(com.calnetor.irr.R.id.tv_slotName)
    TextView           mTvSlotName;
    @BindView(com.calnetor.irr.R.id.tv_hightest_land)
    AutoFontSizeTextView mTvHighValue;
    @BindView(com.calnetor.irr.R.id.tv_lowest_land)
    AutoFontSizeTextView mTvLowerValue;
    @BindView(com.calnetor.irr.R.id.tv_huanbi_land)
    AutoFontSizeTextView mTvHuanbiValue;

    /**
     * Summary block for a single indicator; refreshSlotDataView makes either it or
     * mMultiDataRecyclerView visible and hides the other.
     */
    @BindView(com.calnetor.irr.R.id.ll_single_data_container)
    LinearLayout mLlSingleDataContainer;
    /**
     * Filter areas: the left one opens the chart-type popup, or the axis dialog when there are
     * several indicators, and the right one opens the period popup; formatPeriodData and
     * refreshTabView switch whether the right one is clickable.
     */
    @BindView(com.calnetor.irr.R.id.ll_leftFilter)
    LinearLayout mLeftFilter;
    @BindView(com.calnetor.irr.R.id.ll_rightFilter)
    LinearLayout mRightFilter;
    @BindView(com.calnetor.irr.R.id.tv_value_latest_land)
    AutoFontSizeTextView mTvLastValue;
    @BindView(com.calnetor.irr.R.id.tv_sourceValue)
    TextView           mTvSourceValue;
    @BindView(com.calnetor.irr.R.id.tv_freqValue)
    TextView           mTvFreqValue;
    @BindView(com.calnetor.irr.R.id.rl_dataInfoLayout)
    RelativeLayout mRlDataInfoLayout;
    /**
     * Year-range bar; refreshTabView shows it for chart types 5 and 6 and hides it for 1, 3 and 4,
     * and the multi-indicator layout hides it too.
     */
    @BindView(com.calnetor.irr.R.id.rl_ChangeYearLayout)
    RelativeLayout mRlChangeYearLayout;
    /**
     * Dimmed backdrop, shown while a popup is open and hidden again in onDismiss.
     */
    @BindView(com.calnetor.irr.R.id.view_trans_bg)
    View               mTransBg;

    /**
     * Horizontal list with one row per indicator, used only in the multi-indicator layout.
     */
    @BindView(com.calnetor.irr.R.id.recyclerView)
    RecyclerView mMultiDataRecyclerView;
    //多指标轴指标名称数据
    private SlotBaseInfoAdapter            mMultiSlotInfoAdapter;

    /**
     * Slot being shown, taken from DataGroupManager by id or from the intent as a serialized bean;
     * most methods read its indicator list, and doChangeChartView and chartClickCall edit that
     * list and save the slot.
     */
    private DataSlotBean mDataSlotBean;
    /**
     * Single or multi layout, chosen by refreshPageView from the indicator count. It stays null
     * while the slot has no indicators, and refreshSlotDataView then returns early.
     */
    private SlotDetailsActivity.ETypeOfSlotSize mCurrSlotSize;
    /**
     * Parallel lists built by formatPeriodData from one frequency: the period popup shows
     * mCurrFrequencyList, and a tapped position is read back from mCurrMonthList, so a position
     * must mean the same period in both.
     */
    private List<ConstantUtils.EMonthType>  mCurrMonthList;
    private List<SimpleStringListViewBean> mCurrFrequencyList;
    /**
     * Period that filters the data and the max/min values. It is set in initGlobal,
     * formatPeriodData and the period popup, and startLoadDataDetails compares it with the month
     * type of each cached entry.
     */
    private ConstantUtils.EMonthType        mCurSelectMonthType;
    /**
     * Index into mQujianList. It is -1 until the intent supplies one or refreshSlotDataView sets
     * it to 0; moveToPrevious raises it and moveToNext lowers it.
     */
    private int                             mQujianIndex    = -1;
    /**
     * Position in the period lists; -1 means unknown, and formatCurPeriodIndex resolves it before
     * the period popup opens.
     */
    private int                             mCurPeriodIndex = -1;
    private DataSlotChart mChart;
    /**
     * Year bounds parsed from the selected mQujianList entry by updatePeriodControlBar; chart
     * types 5 and 6 use them to choose which years to draw.
     */
    private int     mCurFirstYear;
    private int     mCurLastYear;
    /**
     * True when the single indicator's unit is "%"; showSingleDataView sets it, and the max/min
     * labels read it to decide whether to append a percent sign.
     */
    private boolean mIsPercentUnit;
    /**
     * Working copy of the axis and chart-type choices for up to eight indicators.
     * initMultiAxisData builds it once, and doChangeChartView refills it from the dialog.
     */
    private List<MultiAxisSwitchDialog.MultiAxisInfoBean> mMultiAxisInfoBeanList;
    private DataDetailManager    mRequestManager;
    /**
     * Stores the chosen chart type per indicator id; the single view reads it as its chart type
     * and the chart-type popup writes it.
     */
    private DataIndicatorVisualManager mIndicatorVisualDao;
    private PeriodPopupWindow          mPeriodPopupWindow;
    private ChartTypePopupWindow       mChartTypePopupWindow;
    /**
     * Year ranges from DataChartUtils.dividerYear, in the form first-last, which
     * updatePeriodControlBar splits on "-".
     */
    private ArrayList<String>          mQujianList;
    private OrientationEventListener   mOrientationEventListener;
    private Handler                    mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            finishActivity();
        }
    };
    //多指标轴调整弹窗
    private MultiAxisSwitchDialog mSwitchSettingDialog;

    /**
     * Receives parse results from DataMonitoringDetailsCache. A message with a non-empty "id"
     * string reports one indicator; once checkAllDataLoaded holds, slot-wide analysis is started
     * with this same handler. A message without it must carry a non-negative "slotID" long, and it
     * ends the load by hiding the wait dialog and redrawing. The activity is created on the main
     * thread, so the default constructor binds this handler to the main looper and handleMessage
     * runs there.
     */
    private Handler mDataAnalysisHandler = new Handler() {
        @Override
        public synchronized void handleMessage(Message msg) {

            // Messages that arrive after the activity is finishing or destroyed are dropped, so no
            // view is touched.
            if (isDestroyed() || isFinishing()) {
                return;
            }

            if (mDataSlotBean == null || mCurSelectMonthType == null) {
                return;
            }

            // The default "" sends a message without "id" to the slotID branch.
            String indicId = msg.getData().getString("id", "");
            if (!indicId.isEmpty()) {
                //当所有的数据都加载完毕时才进行解析
                if (checkAllDataLoaded(mDataSlotBean)) {
                    DataMonitoringDetailsCache.INSTANCE.analaysisSlotChartBean(mDataSlotBean, this, mCurSelectMonthType);
                }
            } else {
                // The -1 default from a missing "slotID" key makes the message be ignored, so the
                // wait dialog stays up.
                long slotID = msg.getData().getLong("slotID", -1);
                if (slotID < 0) {
                    return;
                }
                hideWaitDialog();
                refreshSlotDataView();
            }
        }
    };

    /**
     * Returns true as soon as one indicator has privilege, and also for a null or empty slot; it
     * returns false only when every indicator lacks privilege. setMultiChartDataNew uses it to
     * choose between clearing the chart with the no-privilege text and showing it.
     */
    private boolean checkAllDataHasPrivilege(DataSlotBean slot) {
        if (slot == null || slot.getIndics().isEmpty()) {
            return true;
        }

        List<DataDetailBean> details = slot.getIndics();
        for (DataDetailBean detail : details) {
            if (detail.hasPrivilege()) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when every privileged indicator already has a cache entry; indicators without privilege
     * are skipped, since startLoadDataDetails does not request them. A null or empty slot gives
     * false, so no analysis starts. Example: A (privileged, cached), B (no privilege, not cached)
     * and C (privileged, cached) give true; removing C's cache entry gives false.
     */
    private boolean checkAllDataLoaded(DataSlotBean slot) {
        if (slot == null || slot.getIndics().isEmpty()) {
            return false;
        }

        List<DataDetailBean> details = slot.getIndics();
        for (DataDetailBean detail : details) {
            DataChartUtils.DataChartBean chartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(detail.getIndicID());

            // 有权限但是没有数据，说明需要进行解析加载
            if (chartBean == null && detail.hasPrivilege()) {
                return false;
            }
        }

        return true;
    }

    /**
     * ButterKnife.bind must come before getChart, because mSlotChart is injected by the bind call.
     * A positive bundle_slot_id loads the slot from DataGroupManager; otherwise the serialized
     * bean from the intent is used. The range and period indices from the intent must be read
     * before init, since initGlobal uses the period index to choose the starting period.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_details_land);
        ButterKnife.bind(this);
        mChart = mSlotChart.getChart();
        if (getIntent() != null) {
            long slotId = getIntent().getLongExtra("bundle_slot_id", -1);
            mQujianIndex = getIntent().getIntExtra("bundle_qujian_index", -1);
            mCurPeriodIndex = getIntent().getIntExtra("bundle_period_index", -1);

            if (slotId > 0) {
                mDataSlotBean = DataGroupManager.INSTANCE.getSlotByID(slotId);
            } else {
                mDataSlotBean = (DataSlotBean) getIntent().getSerializableExtra("bundle_slot_bean");
            }
        }
        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        initGlobal();
        initView();
    }

    /**
     * 初始化全局变量
     */
    private void initGlobal() {
        mRequestManager = new DataDetailManager();
        mIndicatorVisualDao = DataIndicatorVisualManager.getInstance();

        // When a period index arrives in the intent, mCurSelectMonthType is taken here from the
        // period list of the slot's frequency, so the first resume loads that period; it is set
        // again later by formatPeriodData.
        if (mCurPeriodIndex < 0) {
            mCurSelectMonthType = DataChartUtils.getSlotDefaultMonth(mDataSlotBean);
        } else if (mDataSlotBean != null && !GlobalUtil.checkListEmpty(mDataSlotBean.getIndics())) {
            // A single indicator uses its own frequency and several use the slot's highest
            // frequency. This matches the frequency that refreshSlotDataView later passes to
            // formatPeriodData, so the same index picks the same period in both places.
            String frequency = mDataSlotBean.getIndics().size() == 1 ? mDataSlotBean.getIndics().get(0).getFrequency()
                : DataChartUtils.getSlotHighFrequency(mDataSlotBean);
            mCurSelectMonthType = DataChartUtils.getMonthTypeList(frequency).get(mCurPeriodIndex);
        }
    }

    /**
     * 初始化页面控件
     */
    private void initView() {
        mTvLastValue.setAutoFitTextSize(true);
        mTvTongbiValue.setAutoFitTextSize(true);
        mTvHuanbiValue.setAutoFitTextSize(true);
        mTvHighValue.setAutoFitTextSize(true);
        mTvLowerValue.setAutoFitTextSize(true);
        // setCompoundDrawables, used for the filter arrows, draws a drawable at its existing
        // bounds, so each drawable gets its minimum width and height as bounds here, once.
        mIconDataLock.setBounds(0, 0, mIconDataLock.getMinimumWidth(), mIconDataLock.getMinimumHeight());
        shape_rectangle_b1.setBounds(0, 0, shape_rectangle_b1.getMinimumWidth(), shape_rectangle_b1.getMinimumHeight());
        shape_rectangle_y3.setBounds(0, 0, shape_rectangle_y3.getMinimumWidth(), shape_rectangle_y3.getMinimumHeight());
        shape_rectangle_g1.setBounds(0, 0, shape_rectangle_g1.getMinimumWidth(), shape_rectangle_g1.getMinimumHeight());

        mRiseIcon.setBounds(0, 0, mRiseIcon.getMinimumWidth(), mRiseIcon.getMinimumHeight());
        mDropIcon.setBounds(0, 0, mDropIcon.getMinimumWidth(), mDropIcon.getMinimumHeight());
        mNosIcon.setBounds(0, 0, mNosIcon.getMinimumWidth(), mNosIcon.getMinimumHeight());
        mNoneIcon.setBounds(0, 0, mNoneIcon.getMinimumWidth(), mNoneIcon.getMinimumHeight());
        mDropDraw.setBounds(0, 0, mDropDraw.getMinimumWidth(), mDropDraw.getMinimumHeight());
        mDropHoverDraw.setBounds(0, 0, mDropHoverDraw.getMinimumWidth(), mDropHoverDraw.getMinimumHeight());
        // Taps on the chart's axis-label areas go to onClick in this activity.
        mSlotChart.setOnLeftClickListener(this);
        mSlotChart.setOnRightClickListener(this);
    }

    /**
     * The load runs on every resume, so coming back to this page checks the cache again. When
     * startLoadDataDetails reports nothing to fetch or parse, the page is drawn now; otherwise
     * mDataAnalysisHandler draws it when parsing ends.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDataSlotBean != null) {
            refreshPageView();
            if (startLoadDataDetails()) {
                refreshSlotDataView();
            }
        }
    }

    private void startOrientationListener() {
        if (mOrientationEventListener == null) {
            mOrientationEventListener = new OrientationEventListener(this) {
                @Override
                public void onOrientationChanged(int rotation) {
                    if (rotation == -1) {
                        return;
                    }

                    if ((rotation < 10) || (rotation > 350)) {
                        boolean isScreenLocked = (boolean) SPUtils.get(getApplicationContext(), "screen_islocked_by_user", false);
                        if (!isScreenLocked) {
                            mHandler.postDelayed(mRunnable, 500);
                        }
                    } else if ((rotation > 80) && (rotation < 100)) {
                        mHandler.removeCallbacks(mRunnable);
                    } else if ((rotation > 260) && (rotation < 280)) {
                        mHandler.removeCallbacks(mRunnable);
                    }

                }
            };
        }
        mOrientationEventListener.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 显示数据指标页面
     */
    private void refreshPageView() {
        // The indicator count picks the layout: one indicator gives the single view, and two or
        // more give the multi view. An empty list leaves mCurrSlotSize as it was.
        mTvSlotName.setText(mDataSlotBean.getTitle());
        if (!GlobalUtil.checkListEmpty(mDataSlotBean.getIndics())) {
            switch (mDataSlotBean.getIndics().size()) {
                case 1:
                    mCurrSlotSize = SlotDetailsActivity.ETypeOfSlotSize.TYPE_SINGLE;
                    break;
                case 2:
                default:
                    mCurrSlotSize = SlotDetailsActivity.ETypeOfSlotSize.TYPE_MULTI;
                    break;
            }
        }
    }

    /**
     * 根据当前分组刷新数据界面
     */
    private void refreshSlotDataView() {
        // The loading indicator is hidden first, so it is cleared even when an unknown size makes
        // the method return early.
        mSlotChart.hideLoading();
        if (mCurrSlotSize == null) {
            return;
        }
        switch (mCurrSlotSize) {
            case TYPE_SINGLE:
                mLlSingleDataContainer.setVisibility(View.VISIBLE);
                mMultiDataRecyclerView.setVisibility(View.GONE);
                mRlDataInfoLayout.setVisibility(View.VISIBLE);
                mSlotChart.setIsSingleChart(true);
                //获取具体的某一个数据
                DataDetailBean data = mDataSlotBean.getIndics().get(0);
                // formatPeriodData runs before refreshTabView because it may reset
                // mCurSelectMonthType from mCurPeriodIndex, and the tabs show that period's
                // description.
                formatPeriodData(data.getFrequency());
                DataChartUtils.DataChartBean chartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(data.getIndicID());
                showSingleDataView(data, chartBean);
                int type = mIndicatorVisualDao.getDataChartType(data.getIndicID());
                // A negative range index becomes 0, the first entry of mQujianList.
                mQujianIndex = mQujianIndex >= 0 ? mQujianIndex : 0;
                refreshTabView(type);
                // getQujianList runs before drawing because updatePeriodControlBar sets
                // mCurFirstYear and mCurLastYear, which chart types 5 and 6 need.
                getQujianList();
                setSingleChartData(type, mCurSelectMonthType.getMonth());
                break;
            case TYPE_MULTI:
                mLlSingleDataContainer.setVisibility(View.GONE);
                mMultiDataRecyclerView.setVisibility(View.VISIBLE);
                mRlDataInfoLayout.setVisibility(View.GONE);
                mRlChangeYearLayout.setVisibility(View.GONE);
                mSlotChart.setIsSingleChart(false);
                // Several indicators share one time axis, so the period lists come from the slot's
                // highest frequency.
                formatPeriodData(DataChartUtils.getSlotHighFrequency(mDataSlotBean));
                showMultiDataView();
                setMultiChartDataNew();
                mTvChartType.setText(getString(R.string.chart_show));
                mTvPeriodType.setText(mCurSelectMonthType.getDesc());
                // 初始化轴信息
                initMultiAxisData();
                // 设置双轴显示
                setChartAxisName();
                break;
        }
    }

    /**
     * With no frequency entries or no month entries, the period filter is disabled and shows
     * ALL_TYPE in grey; in the single layout refreshTabView runs afterwards and may make it
     * clickable again. A non-negative mCurPeriodIndex picks the period again, by position, from
     * the new month list.
     */
    private void formatPeriodData(String frequency) {
        mCurrFrequencyList = DataChartUtils.getFrequencyList(frequency);
        mCurrMonthList = DataChartUtils.getMonthTypeList(frequency);
        if (GlobalUtil.checkListEmpty(mCurrFrequencyList) || GlobalUtil.checkListEmpty(mCurrMonthList)) {
            mRightFilter.setClickable(false);
            mTvPeriodType.setText(ConstantUtils.EMonthType.ALL_TYPE.getDesc());
            mTvPeriodType.setTextColor(mH10Color);
        }
        if (mCurPeriodIndex >= 0) {
            mCurSelectMonthType = mCurrMonthList.get(mCurPeriodIndex);
        }
    }

    /**
     * Types 1, 3 and 4 draw one period, so the period label shows the selection and its filter is
     * active. Types 5 and 6 span years, so the period is fixed to ALL_TYPE, its filter is disabled
     * and the year bar appears. Any other value changes nothing.
     */
    private void refreshTabView(int type) {
        switch (type) {
            case 1:
                mTvChartType.setText(getString(R.string.line_chart_type));
                mTvPeriodType.setText(mCurSelectMonthType.getDesc());
                mTvPeriodType.setTextColor(mH9Color);
                mRightFilter.setClickable(true);
                mRlChangeYearLayout.setVisibility(View.GONE);
                break;
            case 3:
                mTvChartType.setText(getString(R.string.area_chart_type));
                mTvPeriodType.setText(mCurSelectMonthType.getDesc());
                mTvPeriodType.setTextColor(mH9Color);
                mRightFilter.setClickable(true);
                mRlChangeYearLayout.setVisibility(View.GONE);
                break;
            case 4:
                mTvChartType.setText(getString(R.string.histogram_type));
                mTvPeriodType.setText(mCurSelectMonthType.getDesc());
                mTvPeriodType.setTextColor(mH9Color);
                mRightFilter.setClickable(true);
                mRlChangeYearLayout.setVisibility(View.GONE);
                break;
            case 5:
                mTvChartType.setText(getString(R.string.multi_years_line));
                mTvPeriodType.setText(ConstantUtils.EMonthType.ALL_TYPE.getDesc());
                mTvPeriodType.setTextColor(mH10Color);
                mRightFilter.setClickable(false);
                mRlChangeYearLayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                mTvChartType.setText(getString(R.string.multi_years_bar));
                mTvPeriodType.setText(ConstantUtils.EMonthType.ALL_TYPE.getDesc());
                mTvPeriodType.setTextColor(mH10Color);
                mRightFilter.setClickable(false);
                mRlChangeYearLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the summary for the single indicator, using its cache entry. A "%" unit adds a percent
     * sign to the formatted change values and to max/min. Without privilege every figure becomes
     * "***".
     */
    @SuppressLint("SetTextI18n")
    private void showSingleDataView(DataDetailBean dataBean, DataChartUtils.DataChartBean chartBean) {
        if (dataBean == null) {
            return;
        }
        mIsPercentUnit = TextUtils.equals("%", dataBean.getIndicUnit());
        // Both change values follow the same rule: NaN or a missing entry shows no_data in H10,
        // zero shows in black, a positive value shows in R1 with an added "+", and a negative
        // value shows in G2 with the formatter's own sign. For example, 2.5 becomes "+" followed
        // by its formatted text.
        if (dataBean.hasPrivilege()) {
            // 环比赋值
            if (chartBean == null || Double.isNaN(chartBean.getHuanBi())) {
                mTvHuanbiValue.setTextColor(mH10Color);
                mTvHuanbiValue.setText(getString(R.string.no_data));
            } else if (chartBean.getHuanBi() == 0) {
                mTvHuanbiValue.setTextColor(mBlackColor);
                mTvHuanbiValue.setText(NumberFormatUtils.number2StringWithPercent(chartBean.getHuanBi(), mIsPercentUnit));
            } else if (chartBean.getHuanBi() > 0) {
                mTvHuanbiValue.setTextColor(mR1Color);
                mTvHuanbiValue.setText("+" + NumberFormatUtils.number2StringWithPercent(chartBean.getHuanBi(), mIsPercentUnit));
            } else {
                mTvHuanbiValue.setTextColor(mG2Color);
                mTvHuanbiValue.setText(NumberFormatUtils.number2StringWithPercent(chartBean.getHuanBi(), mIsPercentUnit));
            }

            // 同比赋值
            if (chartBean == null || Double.isNaN(chartBean.getTongBi())) {
                mTvTongbiValue.setTextColor(mH10Color);
                mTvTongbiValue.setText(getString(R.string.no_data));
            } else if (chartBean.getTongBi() == 0) {
                mTvTongbiValue.setTextColor(mBlackColor);
                mTvTongbiValue.setText(NumberFormatUtils.number2StringWithPercent(chartBean.getTongBi(), mIsPercentUnit));
            } else if (chartBean.getTongBi() > 0) {
                mTvTongbiValue.setTextColor(mR1Color);
                mTvTongbiValue.setText("+" + NumberFormatUtils.number2StringWithPercent(chartBean.getTongBi(), mIsPercentUnit));
            } else {
                mTvTongbiValue.setTextColor(mG2Color);
                mTvTongbiValue.setText(NumberFormatUtils.number2StringWithPercent(chartBean.getTongBi(), mIsPercentUnit));
            }

            //最大值和最小值
            if (mCurSelectMonthType == ConstantUtils.EMonthType.ALL_TYPE) {
                if (mIsPercentUnit) {
                    mTvHighValue.setText(chartBean.getDataMaxMin().getTotalMax() + "%");
                    mTvLowerValue.setText(chartBean.getDataMaxMin().getTotalMin() + "%");
                } else {
                    mTvHighValue.setText(chartBean.getDataMaxMin().getTotalMax());
                    mTvLowerValue.setText(chartBean.getDataMaxMin().getTotalMin());
                }
            } else {
                // For any period other than ALL_TYPE, whose whole-series totals are shown above,
                // the extremes for the selected month come from updateMaxMinData.
                updateMaxMinData();
            }

            // 最新值和更新时间赋值
            DataDetailNewProto.DataDetailNew newLastBean = chartBean.getLastData();
            if (newLastBean != null) {
                // The latest value is cast to float before rounding, and "%" is appended for
                // percent units; without a latest entry no_data is shown.
                mTvLastValue.setText(NumberFormatUtils.number2Round((float) newLastBean.getDataValue()) + (mIsPercentUnit ? "%" : ""));
            } else {
                mTvLastValue.setText(getString(R.string.no_data));
            }
            //更新时间
            mTvUpdateTime.setText(mDataSlotBean.getIndics().get(0).getPeriodDate());
        } else {
            // 无权限
            mTvHuanbiValue.setText("***");
            mTvTongbiValue.setText("***");
            mTvLowerValue.setText("***");
            mTvHighValue.setText("***");
            mTvLastValue.setText("***");
            mTvUpdateTime.setText("***");
        }
        // 数据来源和频率赋值
        mTvSourceValue.setText(TextUtils.isEmpty(dataBean.getDataSource()) ? getString(R.string.no_data) : dataBean.getDataSource());
        // Source and frequency are shown with or without privilege; an empty source is replaced by
        // the no_data text.
        mTvFreqValue.setText(dataBean.getFrequency());
    }

    /**
     * Reads the first indicator's cache entry and uses the selected period's month number to pick
     * the max and min strings. Chart types 1, 3 and 4 call it after choosing their series.
     */
    @SuppressLint("SetTextI18n")
    private void updateMaxMinData() {
        // 按当前选中的时间段显示最大值和最小值
        DataChartUtils.DataChartBean chartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(mDataSlotBean.getIndics().get(0).getIndicID());
        if (mIsPercentUnit) {
            mTvHighValue.setText(chartBean.getDataMaxMin().getMax(mCurSelectMonthType.getMonth()) + "%");
            mTvLowerValue.setText(chartBean.getDataMaxMin().getMin(mCurSelectMonthType.getMonth()) + "%");
        } else {
            mTvHighValue.setText(chartBean.getDataMaxMin().getMax(mCurSelectMonthType.getMonth()));
            mTvLowerValue.setText(chartBean.getDataMaxMin().getMin(mCurSelectMonthType.getMonth()));
        }
    }

    /**
     * Builds the year-range list from the first and last years of the cached multi-year series.
     * When the entry has no multi-year series, both paging buttons are disabled and no_data is
     * shown; when there is no cache entry at all, nothing changes.
     */
    private void getQujianList() {
        DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(mDataSlotBean.getIndics().get(0).getIndicID());
        if (dataChartBean != null) {
            if (dataChartBean.getMultipleLine() != null) {
                mQujianList = DataChartUtils.dividerYear(dataChartBean.getMultipleLine().getFirstYear(), dataChartBean.getMultipleLine().getLastYear());
                updatePeriodControlBar();
            } else {
                mBtnTimeLeft.setEnabled(false);
                mBtnTimeRight.setEnabled(false);
                mTvTimeQujian.setText(getString(R.string.no_data));
            }
        }
    }

    /**
     * An out-of-range mQujianIndex leaves the bar, the buttons and the year bounds untouched.
     */
    @SuppressLint("SetTextI18n")
    private void updatePeriodControlBar() {
        if (mQujianIndex >= 0 && mQujianIndex < mQujianList.size()) {
            String qujianStr = mQujianList.get(mQujianIndex);
            // Equal halves show one year: "2020-2020" shows "2020", while "2018-2020" is shown as
            // is. A parse failure is only logged, and the previous year bounds stay.
            String[] years = qujianStr.split("-");
            try {
                mCurFirstYear = Integer.parseInt(years[0]);
                mCurLastYear = Integer.parseInt(years[1]);
                if (mCurFirstYear == mCurLastYear) {
                    mTvTimeQujian.setText(mCurFirstYear + "");
                } else {
                    mTvTimeQujian.setText(qujianStr);
                }
            } catch (Exception e) {
                DYLog.d(e.getMessage());
            }

            // Button state by position: with three ranges, index 0 enables only the left button,
            // index 1 enables both, and index 2 enables only the right one; a single range
            // disables both.
            if (mQujianList.size() == 1) {
                mBtnTimeLeft.setEnabled(false);
                mBtnTimeRight.setEnabled(false);
                return;
            }

            if (mQujianIndex == mQujianList.size() - 1) {
                mBtnTimeRight.setEnabled(true);
                mBtnTimeLeft.setEnabled(false);
            } else if (mQujianIndex == 0) {
                mBtnTimeLeft.setEnabled(true);
                mBtnTimeRight.setEnabled(false);
            } else {
                mBtnTimeLeft.setEnabled(true);
                mBtnTimeRight.setEnabled(true);
            }
        }

    }

    /**
     * 设置数据指标数据到页面图表控件中
     */
    @SuppressLint("SetTextI18n")
    private void setSingleChartData(int chartType, int monthType) {
        // Draws the first indicator from its cache entry for the given chart type and month.
        // Max/min start from that month's values and are replaced, for the multi-year types, by
        // the range over the drawn years. Without a cache entry nothing is drawn, but the
        // privilege check at the end still clears or shows the chart.
        if (mDataSlotBean != null && mDataSlotBean.getIndics() != null && !mDataSlotBean.getIndics().isEmpty()) {
            DataDetailBean detailBean = mDataSlotBean.getIndics().get(0);
            DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(detailBean.getIndicID());
            if (dataChartBean != null) {
                List<String> xModes = new ArrayList<>();
                List<MPLine> datasMPLine = new ArrayList<>();
                List<MPBar> datasMPBar = new ArrayList<>();
                DataChartUtils.DataMaxMin dataMaxMin = dataChartBean.getDataMaxMin();
                // "--" marks a missing extreme and is read as 0, because Float.valueOf would throw
                // NumberFormatException on it.
                float max = Float.valueOf("--".equals(dataMaxMin.getMax(monthType)) ? "0.00" : dataMaxMin.getMax(monthType));
                float min = Float.valueOf("--".equals(dataMaxMin.getMin(monthType)) ? "0.00" : dataMaxMin.getMin(monthType));

                // When the cache entry has no privilege, or the type is not listed, both lists
                // stay empty and the chart receives no series.
                if (dataChartBean.isHasPrivilege()) {
                    switch (chartType) {
                        case 1:
                            // 折线图
                            DataChartUtils.SingleLine<Entry> singleLine = dataChartBean.getSingleLine();
                            // The x labels are computed first because getYValsByCount takes them
                            // to pick the matching values.
                            xModes = singleLine.getXValsByTime(monthType);
                            datasMPLine.add(new MPLine.Builder().setName(detailBean.getIndicName())
                                .setTag("line_base")
                                .setColor(ChartConstant.COLOR_BASE)
                                .setUnit(dataChartBean.getDataUnit())
                                .setUnitVisible(true)
                                .setValues(singleLine.getYValsByCount(xModes, monthType))
                                .build());
                            // Single-series mode is used for types 1, 3 and 4; types 5 and 6
                            // switch to multiple mode and pass the last year as well.
                            mChart.setForMultiple(false);
                            mChart.setCurChartType(chartType);
                            mChart.setVisibility(View.VISIBLE);
                            updateMaxMinData();
                            break;
                        case 3:
                            // 面积图
                            DataChartUtils.SingleLine<Entry> areaSingleLine = dataChartBean.getSingleLine();
                            xModes = areaSingleLine.getXValsByTime(monthType);
                            datasMPLine.add(new MPLine.Builder().setName(detailBean.getIndicName())
                                .setTag("line_base")
                                .setColor(ChartConstant.COLOR_BASE)
                                .setUnit(dataChartBean.getDataUnit())
                                .setUnitVisible(true)
                                .setValues(areaSingleLine.getYValsByCount(xModes, monthType))
                                .setFill(true)
                                .build());
                            mChart.setForMultiple(false);
                            mChart.setCurChartType(chartType);
                            mChart.setVisibility(View.VISIBLE);
                            updateMaxMinData();
                            break;
                        case 4:
                            // 柱状图
                            DataChartUtils.SingleLine<BarEntry> barSingleLine = dataChartBean.getHistogramSingleLine();
                            xModes = barSingleLine.getXValsByTime(monthType);
                            datasMPBar.add(new MPBar.Builder().setName(detailBean.getIndicName())
                                .setTag("bar_base")
                                .setColor(ChartConstant.COLOR_BAR)
                                .setUnit(dataChartBean.getDataUnit())
                                .setUnitVisible(true)
                                .setValues(barSingleLine.getYValsByCount(xModes, monthType))
                                .build());
                            mChart.setForMultiple(false);
                            mChart.setCurChartType(chartType);
                            mChart.setVisibility(View.VISIBLE);
                            updateMaxMinData();
                            break;
                        case 5:
                            DataChartUtils.MultipleLine<Entry> multipleLine = dataChartBean.getMultipleLine();
                            xModes = multipleLine.getXVals();
                            List<List<Entry>> yLine = multipleLine.getYLinesByYear(xModes, mCurFirstYear, mCurLastYear);
                            // Lines are drawn, and max/min replaced, only when the year lines are
                            // non-empty; index 0 of getMultipleMaxMinByRand is the maximum and
                            // index 1 the minimum.
                            if (yLine != null && !yLine.isEmpty()) {
                                for (int i = 0; i < yLine.size(); i++) {
                                    List<Entry> yVal = yLine.get(i);
                                    // Series colours repeat only once every colour of the series
                                    // palette has been used.
                                    datasMPLine.add(new MPLine.Builder().setTag("line" + i).setMode(LineDataSet.Mode.LINEAR)
                                        .setColor(ChartConstant.COLORS_SERIES_5[i % ChartConstant.COLORS_SERIES_5.length])
                                        .setUnit(dataChartBean.getDataUnit())
                                        .setUnitVisible(true)
                                        .setValues(yVal)
                                        .build());
                                }
                                // 从返回的数据中取得最大值和最小值
                                max = multipleLine.getMultipleMaxMinByRand(yLine)[0];
                                min = multipleLine.getMultipleMaxMinByRand(yLine)[1];
                                // 更新最大值和最小值
                                if (mIsPercentUnit) {
                                    mTvHighValue.setText(max + "%");
                                    mTvLowerValue.setText(min + "%");
                                } else {
                                    mTvHighValue.setText(String.valueOf(max));
                                    mTvLowerValue.setText(String.valueOf(min));
                                }
                            }
                            mChart.setForMultiple(true);
                            mChart.setCurChartType(chartType);
                            mChart.setLastYear(mCurLastYear);
                            mChart.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            // 多年柱状图
                            DataChartUtils.MultipleLine<BarEntry> histogramMultipleLine = dataChartBean.getHistogramMultipleLine();
                            xModes = histogramMultipleLine.getXVals();
                            List<BarEntry> yLines = histogramMultipleLine.getHistogramYLinesByYear(xModes, mCurFirstYear, mCurLastYear);
                            // One stack label per year, inclusive of both ends: 2018 to 2020 gives
                            // 2020 - 2018 + 1 = 3 entries, "2018", "2019" and "2020".
                            String[] stackLabels = new String[mCurLastYear - mCurFirstYear + 1];
                            for (int i = mCurFirstYear; i <= mCurLastYear; i++) {
                                stackLabels[i - mCurFirstYear] = String.valueOf(i);
                            }
                            // The number of stack colours is the length of the first entry's y
                            // values, and index 0 and 1 of the returned pair are again the maximum
                            // and minimum.
                            if (yLines != null && !yLines.isEmpty()) {
                                datasMPBar.add(new MPBar.Builder().setTag("bar1")
                                    .setColors(ChartTool.getColorsBySize(yLines.get(0).getYVals().length))
                                    .setStackLabels(stackLabels)
                                    .setUnit(dataChartBean.getDataUnit())
                                    .setUnitVisible(true)
                                    .setValues(yLines)
                                    .build());
                                max = histogramMultipleLine.getHistogramMultipleMaxMinByRand(yLines)[0];
                                min = histogramMultipleLine.getHistogramMultipleMaxMinByRand(yLines)[1];
                                // 更新最大值和最小值
                                if (mIsPercentUnit) {
                                    mTvHighValue.setText(max + "%");
                                    mTvLowerValue.setText(min + "%");
                                } else {
                                    mTvHighValue.setText(String.valueOf(max));
                                    mTvLowerValue.setText(String.valueOf(min));
                                }
                            }
                            mChart.setForMultiple(true);
                            mChart.setCurChartType(chartType);
                            mChart.setLastYear(mCurLastYear);

                            mChart.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // The axis range is computed after the switch so that the multi-year extremes are
                // used; it widens max and min by a factor of 1.2, and isCubicLine lets the chart
                // type affect the result.
                float[] m = ChartTool.getXAxisMaxmin(max, min, 1.2f, ChartTool.isCubicLine(chartType));
                mChart.setLeftAxisValue(0, m[0], m[1], null);
                // Labels, lines and bars are all passed on each call; the list the chosen type did
                // not fill is passed empty.
                mChart.setLabels(xModes);
                mChart.setLines(datasMPLine);
                mChart.setBars(datasMPBar);
                mChart.setForSlot(false);
            }
            // This check uses the indicator's own privilege flag, not the one on the cache entry,
            // to choose between clearing the chart with the no-privilege text and showing it.
            if (!detailBean.hasPrivilege()) {
                mChart.setNoDataText(getString(R.string.no_privilege_description));
                mChart.clear();
            } else {
                mChart.setNoDataText(getString(R.string.default_no_data));
                mChart.show();
            }
        }
    }

    /**
     * 通用切换方式
     */
    private void setMultiChartDataNew() {
        // Draws all indicators on one chart from the slot-wide bean that analaysisSlotChartBean
        // caches under the slot id, so nothing happens before that analysis has run. Entry lists
        // in that bean are read by indicator position j. Each series gets its colour from its
        // position, its axis from axisIndex, and its own range from its max/min for the current
        // period widened by 1.2; ChartTool.setMaxmin then works on all series together.
        if (mDataSlotBean != null) {
            //     多指标图标通用数据
            DataChartUtils.DataSlotChartBean dataSlotChartBean = DataMonitoringDetailsCache.INSTANCE
                .getSlotChartBean(String.valueOf(mDataSlotBean.getSlotId()));
            if (dataSlotChartBean != null) {
                List<String> dateList = dataSlotChartBean.getXVals();
                List<MPLine> multipleLine = new ArrayList<>();
                List<MPBar> multipleBar = new ArrayList<>();
                for (int j = 0; j < mDataSlotBean.getIndics().size(); j++) {
                    // Only the first eight indicators are drawn, the same eight that
                    // initMultiAxisData puts in the axis list.
                    if (j < 8) {
                        DataDetailBean detailBean = mDataSlotBean.getIndics().get(j);
                        DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(detailBean.getIndicID());
                        // The indicator's stored chart type picks its series: 1 adds a line, 3 a
                        // filled line and 4 a bar. Other types, and indicators whose cache entry
                        // is missing or has no privilege, add nothing.
                        int type = detailBean.getChartType();
                        if (dataChartBean != null) {
                            DataChartUtils.DataMaxMin dataMaxMin = dataChartBean.getDataMaxMin();
                            float max = ChartTool.formatValue(dataMaxMin.getMaxByType(mCurSelectMonthType));
                            float min = ChartTool.formatValue(dataMaxMin.getMinByType(mCurSelectMonthType));
                            float[] m = ChartTool.getXAxisMaxmin(max, min, 1.2f, false);
                            if (dataChartBean.isHasPrivilege()) {
                                switch (type) {
                                    case 1:
                                        multipleLine.add(new MPLine.Builder().setColor(
                                            ChartConstant.SLOT_COLOR[j % ChartConstant.SLOT_COLOR.length])
                                            .setDependency(ChartTool.getDependencyByIndex(detailBean.getAxisIndex()))
                                            .setDependencyIndex(j)
                                            .setName(detailBean.getIndicName())
                                            .setTag(ChartConstant.SLOT_TYPE[j])
                                            .setColor(ChartConstant.SLOT_COLOR[j % ChartConstant.SLOT_COLOR.length])
                                            .setUnit(dataChartBean.getDataUnit())
                                            .setAxisVisible(ChartTool.isShowAxis(detailBean.getAxisIndex()))
                                            .setUnitVisible(ChartTool.isShowAxis(detailBean.getAxisIndex()))
                                            .setValues(dataSlotChartBean.getEntryList().get(j))
                                            .setMax(m[0])
                                            .setMin(m[1])
                                            .build());
                                        mChart.setForMultiple(false);
                                        break;
                                    case 3:
                                        multipleLine.add(new MPLine.Builder().setColor(
                                            ChartConstant.SLOT_COLOR[j % ChartConstant.SLOT_COLOR.length])
                                            .setDependency(ChartTool.getDependencyByIndex(detailBean.getAxisIndex()))
                                            .setDependencyIndex(j)
                                            .setUnit(dataChartBean.getDataUnit())
                                            .setAxisVisible(ChartTool.isShowAxis(detailBean.getAxisIndex()))
                                            .setUnitVisible(ChartTool.isShowAxis(detailBean.getAxisIndex()))
                                            .setName(detailBean.getIndicName())
                                            .setTag(ChartConstant.SLOT_TYPE[j])
                                            .setColor(ChartConstant.SLOT_COLOR[j % ChartConstant.SLOT_COLOR.length])
                                            .setValues(dataSlotChartBean.getEntryList().get(j))
                                            .setMax(m[0])
                                            .setMin(m[1])
                                            .setFill(true)
                                            .build());
                                        mChart.setForMultiple(false);
                                        break;
                                    case 4:
                                        multipleBar.add(new MPBar.Builder().setColor(
                                            ChartConstant.SLOT_COLOR[j % ChartConstant.SLOT_COLOR.length])
                                            .setDependency(ChartTool.getDependencyByIndex(detailBean.getAxisIndex()))
                                            .setDependencyIndex(j)
                                            .setUnit(dataChartBean.getDataUnit())
                                            .setAxisVisible(ChartTool.isShowAxis(detailBean.getAxisIndex()))
                                            .setUnitVisible(ChartTool.isShowAxis(detailBean.getAxisIndex()))
                                            .setName(detailBean.getIndicName())
                                            .setTag(ChartConstant.SLOT_TYPE[j])
                                            .setColor(ChartConstant.SLOT_COLOR[j % ChartConstant.SLOT_COLOR.length])
                                            .setValues(dataSlotChartBean.getBarEntryList().get(j))
                                            .setMax(m[0])
                                            .setMin(m[1])
                                            .build());
                                        mChart.setForMultiple(false);
                                        break;
                                }
                            }
                        }
                    }
                }
                ChartTool.setMaxmin(multipleLine, multipleBar, mChart);
                mChart.setLabels(dateList);
                mChart.setLines(multipleLine);
                mChart.setBars(multipleBar);
                // One privileged indicator is enough for the chart to be shown; only a slot with
                // no privileged indicator clears it.
                if (!checkAllDataHasPrivilege(mDataSlotBean)) {
                    mChart.setNoDataText(getString(R.string.no_privilege_description));
                    mChart.clear();
                } else {
                    mChart.setNoDataText(getString(R.string.default_no_data));
                    mChart.show();
                }
            }
        }
    }

    /**
     * 刷新多指标轴布局内容
     */
    private void showMultiDataView() {
        // Builds one row per indicator, covering all of them rather than only the first eight.
        // Each row's colour square uses the same palette position as the chart series, so row i
        // matches series i for the drawn indicators.
        if (mDataSlotBean != null) {
            List<DataDetailBean> dataDetailList = mDataSlotBean.getIndics();
            if (!GlobalUtil.checkListEmpty(dataDetailList)) {
                List<IndicItemBean> indicList = new ArrayList<>();
                IndicItemBean itemBean;
                for (int i = 0; i < dataDetailList.size(); i++) {
                    DataDetailBean indic = dataDetailList.get(i);
                    String indicID = indic.getIndicID();
                    String indicName = indic.getIndicName();
                    DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(indicID);
                    itemBean = new IndicItemBean();
                    itemBean.setIndicName(indicName);
                    if (indic.hasPrivilege()) {
                        if (dataChartBean != null) {
                            ShapeDrawable drawType = new ShapeDrawable(new RectShape());
                            DataDetailNewProto.DataDetailNew lastBean = dataChartBean.getLastData();
                            String dataUnit = dataChartBean.getDataUnit();
                            // A unit is appended to the value only when it is non-empty and not
                            // "--".
                            boolean hasUnit = !TextUtils.isEmpty(dataUnit) && !TextUtils.equals(dataUnit, "--");

                            drawType.getPaint().setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length]);
                            // An 8dp colour square; a new ShapeDrawable is made for each row
                            // because each row needs its own paint colour.
                            drawType.setBounds(0, 0, BaseApp.getInstance().dip2px(8), BaseApp.getInstance().dip2px(8));
                            itemBean.setTitleDraw(drawType);
                            if (lastBean != null) {
                                double value = lastBean.getDataValue();
                                itemBean.setValue(NumberFormatUtils.number2Round(value) + (hasUnit ? dataUnit : ""));
                            } else {
                                itemBean.setValue("--");
                            }
                            double huanbi = dataChartBean.getHuanBi();
                            // NaN and zero both show mNosIcon; a positive value shows mRiseIcon
                            // and a negative one mDropIcon.
                            if (Double.isNaN(huanbi)) {
                                itemBean.setChangeDraw(mNosIcon);
                            } else if (huanbi == 0) {
                                itemBean.setChangeDraw(mNosIcon);
                            } else if (huanbi > 0) {
                                itemBean.setChangeDraw(mRiseIcon);
                            } else {
                                itemBean.setChangeDraw(mDropIcon);
                            }
                        }
                    } else {
                        // Rows without privilege show "***", no change icon, and the lock icon in
                        // place of the colour square. A privileged indicator with no cache entry
                        // keeps only its name.
                        itemBean.setValue("***");
                        itemBean.setChangeDraw(null);
                        itemBean.setTitleDraw(mIconDataLock);
                    }
                    indicList.add(itemBean);
                }
                // The adapter and its horizontal layout manager are set up once and reused on
                // later refreshes.
                if (mMultiSlotInfoAdapter == null) {
                    mMultiSlotInfoAdapter = new SlotBaseInfoAdapter(SlotDetailsLandActivity.this);
                    mMultiDataRecyclerView.setLayoutManager(new LinearLayoutManager(SlotDetailsLandActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    mMultiDataRecyclerView.setAdapter(mMultiSlotInfoAdapter);

                }
                if (!indicList.isEmpty()) {
                    mMultiSlotInfoAdapter.setDataList(indicList);
                }
            }
        }
    }

    /**
     * ButterKnife routes taps on the close button, both filters and both paging buttons here.
     * Closing goes through finishActivity, so the caller gets the chosen indices.
     */
    @SuppressLint("InvalidR2Usage")
    @OnClick({com.calnetor.irr.R.id.iv_close, com.calnetor.irr.R.id.ll_leftFilter, com.calnetor.irr.R.id.ll_rightFilter,
        com.calnetor.irr.R.id.btn_time_left, com.calnetor.irr.R.id.btn_time_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.calnetor.irr.R.id.iv_close:
                finishActivity();
                break;
            case com.calnetor.irr.R.id.btn_time_left:
                moveToPrevious();
                break;
            case com.calnetor.irr.R.id.btn_time_right:
                moveToNext();
                break;
            case com.calnetor.irr.R.id.ll_leftFilter:
                showChartPopupWindow();
                break;
            case com.calnetor.irr.R.id.ll_rightFilter:
                showPeriodPopupWindow();
                break;
        }
    }


    /**
     * Reached from the chart container's left and right axis areas; both open the axis dialog.
     */
    @Override
    @SuppressLint("InvalidR2Usage")
    public void onClick(View view) {
        switch (view.getId()) {
            case com.calnetor.irr.R.id.left_layout:
            case com.calnetor.irr.R.id.right_layout:
                showSettingDialogView();
                break;
            default:
                break;
        }
    }

    /**
     * 弹出设置对话框
     */
    private void showSettingDialogView() {
        // initMultiAxisData runs first, so the list handed to the dialog exists and has a left and
        // a right axis. The dialog and its listener are created once, and each opening loads
        // mMultiAxisInfoBeanList into it again. Reset hands that saved list back to the dialog,
        // and OK applies the dialog's list through doChangeChartView.
        initMultiAxisData();
        if (mSwitchSettingDialog == null) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                @SuppressLint("InvalidR2Usage")
                public void onClick(View v) {
                    switch (v.getId()) {
                        case com.calnetor.irr.R.id.tv_reset: {
                            if (mMultiAxisInfoBeanList != null && !mMultiAxisInfoBeanList.isEmpty()) {
                                mSwitchSettingDialog.setItemList(mMultiAxisInfoBeanList);
                            }
                            break;
                        }
                        case com.calnetor.irr.R.id.tv_ok: {
                            doChangeChartView();
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
            mSwitchSettingDialog = new MultiAxisSwitchDialog(this);
            mSwitchSettingDialog.setOnResetClickListener(onClickListener);
            mSwitchSettingDialog.setOnOkClickListener(onClickListener);
        }

        mSwitchSettingDialog.setItemList(mMultiAxisInfoBeanList);
        mSwitchSettingDialog.show();

    }

    /**
     * 保存修改的图形
     */
    private void doChangeChartView() {
        // Copies the dialog's list into mMultiAxisInfoBeanList and writes each entry's chart type
        // and axis onto the first indicator with the same id. It then saves the slot through
        // DataGroupManager and redraws the chart and the axis names. A null or empty list from the
        // dialog changes nothing.
        if (mSwitchSettingDialog != null) {
            List<MultiAxisSwitchDialog.MultiAxisInfoBean> infoList = mSwitchSettingDialog.getItemList();
            if (infoList != null && !infoList.isEmpty()) {
                mMultiAxisInfoBeanList.clear();
                mMultiAxisInfoBeanList.addAll(infoList);
                for (MultiAxisSwitchDialog.MultiAxisInfoBean bean : mMultiAxisInfoBeanList) {
                    String indicId = bean.getIndicId();
                    int type = bean.getChartType();
                    int axisIndex = bean.getAxisIndex();
                    // 保存修改的数据到对应的指标中
                    for (DataDetailBean detailBean : mDataSlotBean.getIndics()) {
                        if (TextUtils.equals(detailBean.getIndicID(), indicId)) {
                            detailBean.setChartType(type);
                            detailBean.setAxisIndex(axisIndex);
                            break;
                        }
                    }
                }
                DataGroupManager.INSTANCE.saveSlotBeanRequest(null, mDataSlotBean, false);
                setMultiChartDataNew();
                // 组装指标名称
                setChartAxisName();
            }
        }
    }

    /**
     * 初始化多指标轴Dialog
     */
    public void initMultiAxisData() {
        // Builds the axis list once from the first eight indicators, then makes sure a left (0)
        // and a right (1) axis both exist; the positions kept are those of the last entry on each
        // axis. With neither, indicators 0 and 1 become left and right. With only a left axis at
        // position 0, indicator 1 becomes right; otherwise indicator 0 does, and the right-only
        // case mirrors this. Example: [0,2,2] becomes [0,1,2] and [2,0,2] becomes [1,0,2]. Each
        // change goes to both the indicator and the list, and at least two indicators are needed.
        List<DataDetailBean> indics = mDataSlotBean.getIndics();
        boolean hasLeftAxis = false;
        boolean hasRightAxis = false;
        int leftAxisPosition = -1;
        int rightAxisPosition = -1;
        if (mMultiAxisInfoBeanList == null) {
            mMultiAxisInfoBeanList = new ArrayList<>();
            MultiAxisSwitchDialog.MultiAxisInfoBean infoBean;
            for (int i = 0; i < indics.size() && i < 8; i++) {
                DataDetailBean indic = indics.get(i);
                infoBean = new MultiAxisSwitchDialog.MultiAxisInfoBean();
                infoBean.setIndicId(indic.getIndicID());
                infoBean.setTitle(indic.getIndicName());
                infoBean.setChartType(indic.getChartType());
                infoBean.setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length]);
                infoBean.setAxisIndex(indic.getAxisIndex());
                mMultiAxisInfoBeanList.add(infoBean);
            }
        }
        int i;
        for (i = 0; i < mMultiAxisInfoBeanList.size(); i++) {
            MultiAxisSwitchDialog.MultiAxisInfoBean infoBean = mMultiAxisInfoBeanList.get(i);
            if (infoBean.getAxisIndex() == 0) {
                hasLeftAxis = true;
                leftAxisPosition = i;
            } else if (infoBean.getAxisIndex() == 1) {
                hasRightAxis = true;
                rightAxisPosition = i;
            }
        }
        if (hasLeftAxis && hasRightAxis) {
            // 左右轴都已存在的情况下不需要做任何处理
        } else if (!hasLeftAxis && !hasRightAxis) {
            // 如果左右轴都不存在，则默认为双轴，重设索引
            indics.get(0).setAxisIndex(0);
            indics.get(1).setAxisIndex(1);
            mMultiAxisInfoBeanList.get(0).setAxisIndex(0);
            mMultiAxisInfoBeanList.get(1).setAxisIndex(1);
        } else {
            // 左右轴不都存在
            if (!hasRightAxis && hasLeftAxis) {
                if (leftAxisPosition == 0) {
                    // 第一个是左轴，将第二个指标设置为右轴
                    indics.get(1).setAxisIndex(1);
                    mMultiAxisInfoBeanList.get(1).setAxisIndex(1);
                } else {
                    indics.get(0).setAxisIndex(1);
                    mMultiAxisInfoBeanList.get(0).setAxisIndex(1);
                }
            }
            if (!hasLeftAxis && hasRightAxis) {
                if (rightAxisPosition == 0) {
                    // 第一个是右轴，将第二个指标设置为左轴
                    indics.get(1).setAxisIndex(0);
                    mMultiAxisInfoBeanList.get(1).setAxisIndex(0);
                } else {
                    indics.get(0).setAxisIndex(0);
                    mMultiAxisInfoBeanList.get(0).setAxisIndex(0);
                }
            }
        }
    }

    /**
     * 设置横屏下的指标名称
     */
    private void setChartAxisName() {
        // Puts each entry's title, in its colour, on the chart's left label for axis 0 or its
        // right label for axis 1. When several entries share an axis, the last one in the list
        // wins, and other axis values are skipped.
        for (MultiAxisSwitchDialog.MultiAxisInfoBean bean : mMultiAxisInfoBeanList) {
            switch (bean.getAxisIndex()) {
                case 0:
                    String leftIndicName = GlobalUtil.formatString(bean.getTitle());
                    mSlotChart.setLeftText(leftIndicName, bean.getColor());
                    break;
                case 1:
                    String rightIndicName = GlobalUtil.formatString(bean.getTitle());
                    mSlotChart.setRightText(rightIndicName, bean.getColor());
                    break;
            }
        }
    }

    /**
     * 显示窗口控件
     */
    private void showPeriodPopupWindow() {
        // An unknown period index is resolved first, so the popup can mark the current entry. The
        // popup is created once, sized to the left filter's measured width, and shown at the
        // bottom right 40dp up; meanwhile the period label turns B1 with the up arrow and the
        // backdrop appears, and onDismiss undoes these.
        if (mCurPeriodIndex == -1) {
            formatCurPeriodIndex();
        }
        if (mPeriodPopupWindow == null) {
            mPeriodPopupWindow = new PeriodPopupWindow(this, mLeftFilter.getMeasuredWidth(), false);
            mPeriodPopupWindow.setOnItemClickListener(this);
            mPeriodPopupWindow.setOnDismissListener(this);
        }
        mPeriodPopupWindow.notifyDataChanged(mCurrFrequencyList, mCurPeriodIndex);
        mPeriodPopupWindow.showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.RIGHT, 0, BaseApp.getInstance().dip2px(40));
        mTvPeriodType.setTextColor(mB1Color);
        mTvPeriodType.setCompoundDrawables(null, null, mDropHoverDraw, null);
        mTransBg.setVisibility(View.VISIBLE);
    }

    /**
     * Matches the selected period's description against the popup entries and keeps the first
     * match; no match, or missing data, leaves mCurPeriodIndex unchanged.
     */
    private void formatCurPeriodIndex() {
        if (mDataSlotBean == null || mCurrFrequencyList == null || mCurSelectMonthType == null) {
            return;
        }
        int currIndex = 0;
        for (SimpleStringListViewBean bean : mCurrFrequencyList) {
            if (bean.getContent().equals(mCurSelectMonthType.getDesc())) {
                mCurPeriodIndex = currIndex;
                return;
            }
            currIndex++;
        }
    }

    /**
     * 显示图表类型切换控件
     */
    private void showChartPopupWindow() {
        // The single layout opens the chart-type popup for the first indicator, anchored at the
        // left filter; the multi layout opens the axis dialog instead.
        switch (mCurrSlotSize) {
            case TYPE_SINGLE:
                if (mChartTypePopupWindow == null) {
                    mChartTypePopupWindow = new ChartTypePopupWindow(this, mLeftFilter.getMeasuredWidth());
                    mChartTypePopupWindow.setOnItemClickListener(this);
                    mChartTypePopupWindow.setOnDismissListener(this);
                }
                mTvChartType.setTextColor(mB1Color);
                mTvChartType.setCompoundDrawables(null, null, mDropHoverDraw, null);
                mTransBg.setVisibility(View.VISIBLE);
                mChartTypePopupWindow.showPopupWindow(mLeftFilter, mDataSlotBean.getIndics().get(0).getIndicID(), true);
                break;
            case TYPE_MULTI:
                showSettingDialogView();
                break;
        }
    }

    /**
     * Returns the current range and period indices with RESULT_OK, so they are available to the
     * activity that started this one.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra("bundle_qujian_index", mQujianIndex);
        intent.putExtra("bundle_period_index", mCurPeriodIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 查看更早的数据
     */
    private void moveToPrevious() {
        // Raises mQujianIndex, updates the bar and year bounds, and redraws with the stored chart
        // type; updatePeriodControlBar disables this button at the last index. Without a
        // multi-year series nothing moves.
        DataDetailBean indic = mDataSlotBean.getIndics().get(0);
        String indicID = indic.getIndicID();
        DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(indicID);
        DataChartUtils.MultipleLine<Entry> multipleLine = dataChartBean.getMultipleLine();
        if (multipleLine != null) {
            mQujianIndex++;
            updatePeriodControlBar();
            int chartType = mIndicatorVisualDao.getDataChartType(indicID);
            setSingleChartData(chartType, mCurSelectMonthType.getMonth());
        }
    }

    /**
     * 查看更新的数据
     */
    private void moveToNext() {
        // Mirror of moveToPrevious: it lowers mQujianIndex, and the right button is disabled at
        // index 0.
        DataDetailBean indic = mDataSlotBean.getIndics().get(0);
        String indicID = indic.getIndicID();
        DataChartUtils.DataChartBean dataChartBean = DataMonitoringDetailsCache.INSTANCE.getDataCache(indicID);
        DataChartUtils.MultipleLine<Entry> multipleLine = dataChartBean.getMultipleLine();
        if (multipleLine != null) {
            mQujianIndex--;
            updatePeriodControlBar();
            int chartType = mIndicatorVisualDao.getDataChartType(indicID);
            setSingleChartData(chartType, mCurSelectMonthType.getMonth());
        }
    }

    /**
     * 获取数据指标详情
     *
     * @return 不需要发起请求且无需解析时返回true
     */
    private boolean startLoadDataDetails() {
        // Requests details for each privileged indicator whose cache entry does not cover the
        // selected period; no request is made without privilege. Returns true when no request was
        // made and, for several indicators, the slot-wide bean is already cached; it also returns
        // true when the slot or period is null. A false result means the wait dialog is up and
        // mDataAnalysisHandler will redraw.
        int requestCount = 0;
        if (mDataSlotBean != null && mCurSelectMonthType != null) {
            List<DataDetailBean> indics = mDataSlotBean.getIndics();
            for (DataDetailBean detailBean : indics) {
                ConstantUtils.EMonthType monType = DataChartUtils.getBeginIntervalByFrequency(detailBean.getFrequency());
                DataChartUtils.DataChartBean dataChartBean =
                    DataMonitoringDetailsCache.INSTANCE.getDataCache(detailBean.getIndicID());
                if (detailBean.hasPrivilege()) {
                    // Worked case: if the selected period's getMonth() is 12 and the indicator's
                    // starting interval gives 3, a cache entry built for 6 is fetched again, with
                    // the selected period passed along, while an entry built for 12 or for
                    // ALL_TYPE is kept.
                    if (monType.getMonth() < mCurSelectMonthType.getMonth()) {
                        if (dataChartBean == null || (dataChartBean.getMonthType().getMonth() < mCurSelectMonthType.getMonth() &&
                            dataChartBean.getMonthType() != ConstantUtils.EMonthType.ALL_TYPE)) {
                            requestCount++;
                            mRequestManager.dataDetailRequest(this, detailBean.getIndicID(), detailBean.getPeriodDate(), detailBean
                                .getFrequency(), false, detailBean.getBeginDate(), new NetCallBack.InitService() {
                                @Override
                                public BaseBusinessProcess initService() {
                                    return new DataDetailService();
                                }
                            }, this, mCurSelectMonthType);
                        }
                    } else {
                        // When the starting interval already reaches the selection, only a missing
                        // cache entry triggers a request, marked as a full load when ALL_TYPE is
                        // selected; a cached entry that is not ALL_TYPE is fetched again in full
                        // once ALL_TYPE is chosen.
                        if (dataChartBean == null) {
                            requestCount++;
                            mRequestManager.dataDetailRequest(this, detailBean.getIndicID(), detailBean.getPeriodDate(), detailBean
                                .getFrequency(), mCurSelectMonthType == ConstantUtils.EMonthType.ALL_TYPE, detailBean.getBeginDate(), new
                                NetCallBack.InitService() {
                                    @Override
                                    public BaseBusinessProcess initService() {
                                        return new DataDetailService();
                                    }
                                }, this, null);
                        } else if (mCurSelectMonthType == ConstantUtils.EMonthType.ALL_TYPE && dataChartBean.getMonthType() !=
                            mCurSelectMonthType) {
                            requestCount++;
                            mRequestManager.dataDetailRequest(this, detailBean.getIndicID(), detailBean.getPeriodDate(), detailBean
                                .getFrequency(), true, detailBean.getBeginDate(), new NetCallBack.InitService() {
                                @Override
                                public BaseBusinessProcess initService() {
                                    return new DataDetailService();
                                }
                            }, this, null);
                        }
                    }
                }
            }

            // 如果requestCount为0，说明分组内的所有的数据已经获取完毕
            if (requestCount > 0) {
                // mDataAnalysisHandler hides this dialog when a slotID message arrives, and
                // networkFinished hides it when a request fails.
                showWaitDialog("");
            } else if (indics.size() > 1) {
                // Even with all indicator data cached, a multi-indicator slot still needs its
                // slot-wide bean. If it is absent, analysis starts on the handler and false is
                // returned, so onResume does not draw yet.
                DataChartUtils.DataSlotChartBean slotChart = DataMonitoringDetailsCache.INSTANCE.getSlotChartBean(String.valueOf(mDataSlotBean
                    .getSlotId()));
                if (slotChart == null) {
                    showWaitDialog("");
                    DataMonitoringDetailsCache.INSTANCE.analaysisSlotChartBean(mDataSlotBean, mDataAnalysisHandler, mCurSelectMonthType);
                    return false;
                }
            }
        }
        return requestCount == 0;
    }

    @Override
    public void onNetworkStateChanged(NetworkState mNetWorkState) {

    }

    /**
     * A negative result hides the wait dialog and shows the chart as it is. "/whitelist/data" is
     * parsed with the interval derived from the
     * response's frequency, and "/whitelist/data_all" as ALL_TYPE. Any other request id must be an
     * EMonthType constant name, or valueOf throws IllegalArgumentException.
     */
    @Override
    public void networkFinished(String requestId, BaseBusinessProcess baseService, int result, String msg) {
        if (result < 0) {
            hideWaitDialog();
            mSlotChart.hideLoading();
            mChart.show();
            return;
        }

        if ("/whitelist/data".equals(requestId)) {
            DataDetailService dataDetailService = (DataDetailService) baseService;
            DataDetailNewProto.DataDetailNewList outerClass = dataDetailService.getDetailNewList();
            DataMonitoringDetailsCache.INSTANCE
                .analysisDataDetail(outerClass, DataChartUtils.getBeginIntervalByFrequency(outerClass.getFrequency()), mDataAnalysisHandler);
        } else if ("/whitelist/data_all".equals(requestId)) {
            DataDetailService dataDetailService = (DataDetailService) baseService;
            DataDetailNewProto.DataDetailNewList outerClass = dataDetailService.getDetailNewList();
            DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(outerClass, ConstantUtils.EMonthType.ALL_TYPE, mDataAnalysisHandler);
        } else {
            ConstantUtils.EMonthType monthType = ConstantUtils.EMonthType.valueOf(requestId);
            // For these request ids, a service that is not a DataDetailService is ignored.
            if (baseService instanceof DataDetailService) {
                DataDetailService detailService = (DataDetailService) baseService;
                DataDetailNewProto.DataDetailNewList DetailNewList = detailService.getDetailNewList();
                DataMonitoringDetailsCache.INSTANCE.analysisDataDetail(DetailNewList, monthType, mDataAnalysisHandler);
            }
        }
    }


    /**
     * Stores the chosen type for the first indicator as a string, updates the tabs, and redraws
     * with the current period and year range.
     */
    @Override
    public void onItemClick(int type, String chartTypeName) {
        mIndicatorVisualDao.setDataChartType(mDataSlotBean.getIndics().get(0).getIndicID(), String.valueOf(type));
        refreshTabView(type);
        setSingleChartData(type, mCurSelectMonthType.getMonth());
    }

    /**
     * The dimmed background is hidden in every case.
     */
    @Override
    public void onDismiss(int type) {
        switch (type) {
            case ChartTypePopupWindow.OnDismissListener.CHART_TYPE_POPUPWINDOW:
                // The label is reset only when the popup has actually closed.
                if (mChartTypePopupWindow != null && !mChartTypePopupWindow.isShowing()) {
                    mTvChartType.setTextColor(mH9Color);
                    mTvChartType.setCompoundDrawables(null, null, mDropDraw, null);
                }
                break;
            case ChartTypePopupWindow.OnDismissListener.PERIOD_POPUPWINDOW:
                if (mPeriodPopupWindow != null && !mPeriodPopupWindow.isShowing()) {
                    mTvPeriodType.setTextColor(mH9Color);
                    mTvPeriodType.setCompoundDrawables(null, null, mDropDraw, null);
                }
                break;
        }
        mTransBg.setVisibility(View.GONE);
    }

    /**
     * Sets the new chart type on every indicator with a matching id, then saves and redraws; a
     * null or empty list still saves and redraws without changes.
     */
    @Override
    public void chartClickCall(List<ChartShowPopWindow.ChartShowPopBean> mPopBean) {
        if (mPopBean != null && mPopBean.size() > 0) {
            // 更新对应指标的图表类型，随后保存
            for (ChartShowPopWindow.ChartShowPopBean bean : mPopBean) {
                String indicID = bean.getDataId();
                int newType = bean.getChartType();
                for (DataDetailBean detailBean : mDataSlotBean.getIndics()) {
                    if (TextUtils.equals(detailBean.getIndicID(), indicID)) {
                        detailBean.setChartType(newType);
                    }
                }
            }
        }
        DataGroupManager.INSTANCE.saveSlotBeanRequest(null, mDataSlotBean, false);
        setMultiChartDataNew();
    }

    /**
     * Handles a choice in the period popup: the position indexes mCurrMonthList, which is in the
     * same order as the mCurrFrequencyList entries the popup showed.
     */
    @Override
    public void onItemClick(int position) {
        mCurSelectMonthType = mCurrMonthList.get(position);
        mCurPeriodIndex = position;
        mTvPeriodType.setText(mCurSelectMonthType.getDesc());
        // The slot-wide chart bean is dropped, so for several indicators startLoadDataDetails
        // starts a new analysis for the new period; the page is redrawn now only when nothing has
        // to be fetched or parsed.
        DataMonitoringDetailsCache.INSTANCE.removeSlotChartBean(String.valueOf(mDataSlotBean.getSlotId()));
        if (startLoadDataDetails()) {
            refreshSlotDataView();
        }
    }


}
