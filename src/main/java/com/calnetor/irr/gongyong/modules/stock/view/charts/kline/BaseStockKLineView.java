/*
 * Acts as an abstract chart container that joins a stock detail view, two floating overlays and a
 * four-tab ViewPager of market pages. Construction inflates the subclass's layout and takes its
 * three child views from the abstract getters. The ticker is then set, the page adapter built and
 * the first requests sent only once init(ticker, ...) is called. Network callbacks are routed by
 * URL: they read the parsed results from the shared StockPoolForDetailsService, which initService
 * also hands out, and push them to the detail view and the adapter. startHQTime polls every 5000
 * ms, with mIsOnRequest keeping at most one timer request in flight, while the chart callbacks
 * switch and feed the overlays.
 */
package com.calnetor.irr.gongyong.modules.stock.view.charts.kline;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.bdb.rrp.common.pb.bean.StockStreamlineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver;
import com.calnetor.iia.module_common.manager.time.interval.TimerInterval;
import com.calnetor.iia.module_common.manager.time.interval.filter.MarketTimeFilter;
import com.calnetor.iia.module_common.utils.TimeUtils;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.network.NetCallBack;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.calnetor.irr.gongyong.modules.stock.model.StockPoolForDetailsService;
import com.calnetor.irr.gongyong.modules.stock.model.bean.KLineDataBean;
import com.calnetor.irr.gongyong.modules.stock.view.BaseStockDetailView;
import com.calnetor.irr.gongyong.modules.stock.view.charts.ICallback;
import com.calnetor.irr.gongyong.modules.stock.view.charts.floatview.BaseStockFloatView;
import com.calnetor.irr.gongyong.modules.stock.view.charts.floatview.EFloatViewType;
import com.calnetor.irr.gongyong.modules.stock.view.market.StockDetailsMarketPageAdapter;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.concurrent.TimeUnit;

public abstract class BaseStockKLineView<DV extends BaseStockDetailView, KFV extends BaseStockFloatView, TFV extends BaseStockFloatView> extends LinearLayout implements View.OnClickListener, ICallback, NetCallBack, NetCallBack.InitService {

    TFV                                   mLlTimeLineFloatView;
    KFV                                   mLlFloatView;
    DV                                    mSdvStockDetailInfo;
    TextView                              mTvTabMarket0;
    TextView                              mTvTabMarket1;
    TextView                              mTvTabMarket2;
    TextView                              mTvTabMarket3;
    ViewPager                             mVpMarket;
    private StockDetailsMarketPageAdapter mAdapter;
    public TickRTSnapshotProto.TickRTSnapshotList mTickRTSnapshotList;
    private StockStreamlineInfoProto.StockStreamlineInfo mStockStreamlineInfo;
    private TimerInterval                                 mTimerInterval;
    private String                                        mTicker;
    /**
     * Records the last overlay mode, which updateFloatViewData uses to choose the overlay that
     * receives data.
     */
    private EFloatViewType                                mFloatViewType          = EFloatViewType.NONE_TYPE;
    /**
     * This flag is set when the timer sends a request. It is cleared only by a response or error
     * for "/whitelist/stock/ticker", or by startHQTime.
     */
    private boolean                                       mIsOnRequest            = false;
    private StockDetailManager mRequestManager;
    private StockPoolForDetailsService mService;

    public BaseStockKLineView(Context context) {
        super(context);
        init(context);
    }

    public BaseStockKLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseStockKLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // init runs from the superclass constructors, so the abstract getters run before the
        // subclass's own field initializers. Their results must not depend on subclass fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        mSdvStockDetailInfo = getDetailView();
        mLlFloatView = getKlineFloatView();
        mLlTimeLineFloatView = getTimelineFloatView();

        mTvTabMarket0 = findViewById(R.id.tv_tab_market_0);
        mTvTabMarket1 = findViewById(R.id.tv_tab_market_1);
        mTvTabMarket2 = findViewById(R.id.tv_tab_market_2);
        mTvTabMarket3 = findViewById(R.id.tv_tab_market_3);

        mTvTabMarket0.setOnClickListener(this);
        mTvTabMarket1.setOnClickListener(this);
        mTvTabMarket2.setOnClickListener(this);
        mTvTabMarket3.setOnClickListener(this);

        mVpMarket = findViewById(R.id.vp_market);

        mRequestManager = new StockDetailManager();
        mService = new StockPoolForDetailsService();
    }

    public abstract int getLayoutId();

    public abstract DV  getDetailView();

    public abstract KFV getKlineFloatView();

    public abstract TFV getTimelineFloatView();

    public void init(String ticker, FragmentManager supportFragmentManager, boolean supportReportTrade) {
        mTicker = ticker;
        // The adapter is built only on the first call that has a fragment manager. Later calls
        // with another ticker keep the adapter built for the first ticker.
        if (mAdapter == null && supportFragmentManager != null) {
            mAdapter = new StockDetailsMarketPageAdapter(supportFragmentManager, getRequestManager(),
                    ticker, this, supportReportTrade);
            mVpMarket.setAdapter(mAdapter);
        }
        mVpMarket.addOnPageChangeListener(mMarketPageChangedListener);
        mLlTimeLineFloatView.setVisibility(GONE);
        mLlFloatView.setVisibility(GONE);
        // The overlays start hidden until a chart reports a press mode.
        startFirstRequest();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_tab_market_0) {
            // Tabs jump without a smooth scroll, and the page listener then restyles the tab
            // labels.
            mVpMarket.setCurrentItem(0, false);
        } else if (vId == R.id.tv_tab_market_1) {
            mVpMarket.setCurrentItem(1, false);
        } else if (vId == R.id.tv_tab_market_2) {
            mVpMarket.setCurrentItem(2, false);
        } else if (vId == R.id.tv_tab_market_3) {
            mVpMarket.setCurrentItem(3, false);
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void startFirstRequest() {
        // Two requests go out, one without and one with the extra "1" argument. A lifecycle
        // provider is passed only when the context implements LifecycleProvider, and null
        // otherwise.
        if (!TextUtils.isEmpty(mTicker)) {
            mRequestManager.stockTickerRequest(this, mTicker, this, getContext() instanceof LifecycleProvider ? (LifecycleProvider) getContext() : null);
            mRequestManager.stockTickerRequest(this, "1", mTicker, this, getContext() instanceof LifecycleProvider ? (LifecycleProvider) getContext() : null);
        }
    }

    @Override
    public void networkFinished(String url, BaseBusinessProcess ServiceBase, int cacheStrategy, String traceId) {
        // A negative cache strategy drops the result entirely. On the ticker URL this also leaves
        // mIsOnRequest unchanged.
        if (cacheStrategy < 0) {
            return;
        }
        if ("/whitelist/stock/ticker".equals(url)) {
            mTickRTSnapshotList = mService.getTickerRTSnapshotList();
            refreshTickerMarketView();
            if (mAdapter != null) {
                mAdapter.setTickRTSnapshotList(mTickRTSnapshotList);
            }
            // Clearing the flag here lets the next timer tick send a new request.
            mIsOnRequest = false;
        } else if ("/whitelist/stock/TickerBaseInfo".equals(url)) {
            mStockStreamlineInfo = mService.getStockStreamlineInfo();
            refreshTickerBaseView();
        }
    }

    @Override
    public void onErrorResponse(String url, String errCode, String errMsg, Throwable t) {
        if ("/whitelist/stock/ticker".equals(url)) {
            mIsOnRequest = false;
        }
        // Errors on either URL are reported to onChartFinished, which does nothing in this class.
        onChartFinished();
    }

    private void refreshTickerMarketView() {
        // Only the first snapshot in the list is used, and only if its ticker matches the part of
        // mTicker before the first dot. For example, "600000.SH" is compared as "600000".
        if (mTickRTSnapshotList == null || mTickRTSnapshotList.getTickRTSnapshotCount() <= 0) return;
        TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot = mTickRTSnapshotList.getTickRTSnapshot(0);
        String[] publicTicker = mTicker.split("\\.");
        if (publicTicker.length <= 0) return;
        if (tickRTSnapshot.getTicker().equals(publicTicker[0])) {
            if (mSdvStockDetailInfo != null) {
                mSdvStockDetailInfo.setTickRTSnapshot(tickRTSnapshot);
            }
        }
    }

    private void refreshTickerBaseView() {
        if (mSdvStockDetailInfo != null) {
            mSdvStockDetailInfo.setStockStreamlineInfo(mStockStreamlineInfo);
        }
    }

    /**
     * 启动 检查是否在交易时间的线程
     */
    public void startHQTime() {
        if (mTimerInterval == null) {
            // The timer is built once and reused across start/stop cycles. It fires every 5000 ms
            // and is filtered by MarketTimeFilter.
            mTimerInterval = new TimerInterval(0L, 5000L, TimeUnit.MILLISECONDS, false, new MarketTimeFilter());
        }

        // Resetting the flag keeps a request still pending from before a stop from blocking the
        // first tick after this restart.
        mIsOnRequest = false;
        if (!TextUtils.isEmpty(mTicker)) {
            mRequestManager.stockTickerRequest(this, mTicker, this, null);
            // The request with the extra "1" argument is sent at once only when
            // TimeUtils.judgeInOPenMarket() returns false. The timer sends that request from then
            // on.
            if(!TimeUtils.judgeInOPenMarket())
                mRequestManager.stockTickerRequest(this, "1", mTicker, this, getContext() instanceof LifecycleProvider ? (LifecycleProvider) getContext() : null);
        }
        mTimerInterval.start(new NextObserver<Long>() {
            @Override
            public void onNext(Long timer) {
                //未正在请求时,可以进行请求
                if (!mIsOnRequest) {
                    mRequestManager.stockTickerRequest(BaseStockKLineView.this, "1", mTicker, BaseStockKLineView.this, getContext() instanceof LifecycleProvider ? (LifecycleProvider) getContext() : null);
                    mIsOnRequest = true;
                }
            }
        });
    }

    public void stopHQTime() {
        if (mTimerInterval != null) {
            // Only stops the timer; the instance stays for the next startHQTime.
            mTimerInterval.stop();
        }
    }


    private final ViewPager.OnPageChangeListener mMarketPageChangedListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The selected tab gets color_B1 in bold and the other three get color_H8 in the
            // default face. The padding of every tab is reset to zero each time.
            mTvTabMarket0.setTextColor(ContextCompat.getColor(getContext(),
                    position == 0 ? R.color.color_B1 : R.color.color_H8));
            mTvTabMarket0.setTypeface(position == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTvTabMarket0.setPadding(0, 0, 0, 0);
            mTvTabMarket1.setTextColor(ContextCompat.getColor(getContext(),
                    position == 1 ? R.color.color_B1 : R.color.color_H8));
            mTvTabMarket1.setTypeface(position == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTvTabMarket1.setPadding(0, 0, 0, 0);
            mTvTabMarket2.setTextColor(ContextCompat.getColor(getContext(),
                    position == 2 ? R.color.color_B1 : R.color.color_H8));
            mTvTabMarket2.setTypeface(position == 2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTvTabMarket2.setPadding(0, 0, 0, 0);
            mTvTabMarket3.setTextColor(ContextCompat.getColor(getContext(),
                    position == 3 ? R.color.color_B1 : R.color.color_H8));
            mTvTabMarket3.setTypeface(position == 3 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTvTabMarket3.setPadding(0, 0, 0, 0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onChartFinished() {

    }

    @Override
    public void onChartPressedChanged(EFloatViewType type) {
        // 浮层view显示逻辑控制
        updateFloatView(type);
    }

    @Override
    public void onChartLongPressed(KLineDataBean klineData) {
        // 浮层view数据显示和更新
        updateFloatViewData(klineData);
    }

    private void updateFloatView(EFloatViewType type) {
        // The mode is stored before the switch, so later data goes to the overlay matching this
        // mode. Codes other than 0, 1 and 2 change no visibility.
        mFloatViewType = type;

        switch (type.type) {
            case 0:
                mLlTimeLineFloatView.setVisibility(GONE);
                mLlFloatView.setVisibility(GONE);

                break;
            case 1:
                mLlTimeLineFloatView.setVisibility(VISIBLE);
                mLlFloatView.setVisibility(GONE);

                break;
            case 2:
                mLlTimeLineFloatView.setVisibility(GONE);
                mLlFloatView.setVisibility(VISIBLE);

                break;
        }
    }

    private void updateFloatViewData(KLineDataBean value) {
        // Null data is ignored. In NONE_TYPE mode data is dropped, because neither overlay is
        // visible.
        if (value != null) {
            if (mFloatViewType == EFloatViewType.K_LINE_TYPE) {
                mLlFloatView.setData(value);
            } else if (mFloatViewType == EFloatViewType.TIME_LINE_TYPE) {
                mLlTimeLineFloatView.setData(value);
            }
        }
    }

    @Override
    public BaseBusinessProcess initService() {
        // Returns the same service object that networkFinished reads the parsed snapshot list and
        // streamline info from.
        return mService;
    }

    public StockDetailManager getRequestManager() {
        // Normally already set by the constructor. The null check only builds a manager if one is
        // missing.
        if (mRequestManager == null) {
            mRequestManager = new StockDetailManager();
        }
        return mRequestManager;
    }
}
