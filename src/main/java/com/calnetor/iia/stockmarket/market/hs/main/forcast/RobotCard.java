/*
 * A card that re-queries on each tick of a market-time interval and shows one of two panels,
 * chosen by the forecast time status. One is a robot forecast panel with a dial and a trend label;
 * the other is a market-breadth panel with up/down counts and a distribution chart. Each panel
 * sits in a ViewStub that is inflated on first use, and showing one panel hides the other. Callers
 * drive polling with start() and stop(). mIsShowForecast, set on each tick, also decides which
 * sub-page the header click opens.
 */
package com.calnetor.iia.stockmarket.market.hs.main.forcast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_utils.resource.ColorUtil;
import com.calnetor.iia.forecast.common.ForecastTimeUtils;
import com.calnetor.iia.forecast_api.bean.MarketForecastBean;
import com.calnetor.iia.forecast_api.service.IForecastService;
import com.calnetor.iia.module_chart.distribution.DistributionDataLoader;
import com.calnetor.iia.module_common.base.bean.BaseIiaBean;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.manager.time.MarketTime;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.widget.DialView;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.R2;
import com.calnetor.iia.stockmarket.common.Request;
import com.calnetor.iia.stockmarket.common.bean.response.BriefStatisticsBean;
import com.calnetor.iia.stockmarket.common.chart.DistributionChartWrapper;
import com.calnetor.iia.stockmarket.market.hs.common.view.TitleAndRightView;
import com.calnetor.iia.stockmarket.common.view.UpDownVsView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RobotCard extends LinearLayout {
    @BindView(R2.id.trv_stock_news)
    TitleAndRightView mTrvStockNews;
    /**
     * This field and the other panel views below stay null until their ViewStub is first inflated
     * in showForecast or showStareDisc.
     */
    private DialView mDialView;
    private TextView marketForecastTv;
    /**
     * Both panels write into this shared content TextView: the forecast description or the breadth
     * comment.
     */
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    //星椋盘面
    @BindView(R2.id.view_stub_stare_disc)
    ViewStub mViewStubStareDisc;
    @BindView(R2.id.view_stub_forecast)
    ViewStub mViewStubForecast;
    private Request mRequest;
    /**
     * These three subscriptions (the ticker, the forecast request and the breadth request) are
     * what stop() disposes.
     */
    private BaseNetObserver<Long> mTimeDisposer;
    private BaseNetObserver<MarketForecastBean> mPredictDispose;
    private BaseNetObserver<BaseIiaBean<BriefStatisticsBean>> mStareDispose;
    /**
     * Written on every tick by requestData and read by the header click handler and by
     * setForecastData; it is false before the first tick.
     */
    private boolean mIsShowForecast;
    private LinearLayout mLlStubStareDisc;
    private LinearLayout mLlStubRobotForecast;
    //星椋盘面
    private UpDownVsView mUdvvFirst;
    private UpDownVsView mUdvvSecond;
    private DistributionChartWrapper mChartWrapper;

    private TextView mTvWeek;

    /**
     * 大盘预测
     */
    @Autowired
    IForecastService mService;

    public RobotCard(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Injection runs before anything else so that mService is set, or left null, by the time
        // start() checks it.
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.stockmarket_view_market_hs_main_forcast_robot, this, true);
        // Binds the header, the shared content TextView and the two ViewStubs; the panel contents
        // are looked up later, after inflation.
        ButterKnife.bind(this, rootView);
        mRequest = new Request();
    }

    @SuppressLint("CheckResult")
    private void initEvent() {
        // throttleFirst passes the first click and drops further clicks for 500 ms; each click
        // that passes is tracked before navigating.
        RxView.clicks(mTrvStockNews)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .doOnNext(aVoid -> Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                        .setModuleId(2L)
                        .setPageId(2L)
                        .setName("预测head")
                        .setClickId(3L)
                        .build()))
                .subscribe(aVoid -> {
                    // Sub-page 1 opens when the last tick chose the forecast panel and sub-page 2
                    // otherwise; before any tick this is 2.
                    if (mIsShowForecast) {
                        ARouter.getInstance().build("/robotforecast/main")
                                .withInt("sub_page", 1)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/robotforecast/main")
                                .withInt("sub_page", 2)
                                .navigation();
                    }
                });
    }


    public void start() {
        // Disposing first keeps repeated start() calls from stacking several tickers and requests.
        stop();
        if (mService == null) {
            return;
        }
        // Each emitted tick triggers a fresh request. Errors and completion are ignored, so if the
        // interval ends or fails, polling stops without notice.
        mTimeDisposer = MarketTime.marketInterval().subscribeWith(new BaseNetObserver<Long>() {
            @Override
            public void doNext(Long aLong) {
                requestData();
            }

            @Override
            public void doComplete() {

            }

            @Override
            public void doError(Throwable e) {

            }
        });
    }

    private void requestData() {
        // Status 1 shows the forecast panel with placeholder data and no network call, status 2
        // fetches the forecast, and any other value loads breadth statistics.
        int timeStatus = ForecastTimeUtils.getTimeStatus(IiaTimeManager.INSTANCE.isTradeDay());
        switch (timeStatus) {
            case 1:
                mIsShowForecast = true;
                // The placeholder display goes through the same scheduler transform as the network
                // cases.
                Observable.just(1)
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribe(integer -> showForecast(null));
                break;
            case 2:
                mIsShowForecast = true;
                // Each tick replaces this reference; a failed fetch still shows the panel with
                // placeholders.
                mPredictDispose = mService.fetchMarketForecastV2()
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribeWith(new BaseNetObserver<MarketForecastBean>() {
                            @Override
                            public void doNext(MarketForecastBean bean) {
                                showForecast(bean);
                            }

                            @Override
                            public void doError(Throwable e) {
                                showForecast(null);
                            }

                            @Override
                            public void doComplete() {

                            }
                        });
                break;
            default:
                mIsShowForecast = false;
                mStareDispose = getStareObservable()
                        .compose(RxJavaUtils.observableIoToMain())
                        .subscribeWith(new BaseNetObserver<BaseIiaBean<BriefStatisticsBean>>() {
                            @Override
                            public void doNext(BaseIiaBean<BriefStatisticsBean> bean) {
                                // A missing body or missing data still switches to the breadth
                                // panel, but setStarlingData then leaves its values unchanged.
                                if (bean == null || bean.getData() == null) {
                                    showStareDisc(null);
                                } else {
                                    showStareDisc(bean.getData());
                                }
                            }

                            @Override
                            public void doError(Throwable e) {
                                showStareDisc(null);
                            }

                            @Override
                            public void doComplete() {

                            }
                        });
                break;
        }
    }

    private Observable<BaseIiaBean<BriefStatisticsBean>> getStareObservable() {
        return mRequest.getSzStockMktBriefStatistics("all");
    }

    private void showForecast(MarketForecastBean bean) {
        // 第一次加载，没隐藏就显示了
        if (mLlStubRobotForecast == null || mLlStubRobotForecast.getVisibility() != View.VISIBLE) {
            // A ViewStub removes itself from its parent when it inflates, so a non-null parent
            // means this is the first showing.
            if (mViewStubForecast.getParent() != null) {
                mViewStubForecast.inflate();
                mLlStubRobotForecast = findViewById(R.id.ll_stub_robot_forecast);
                mDialView = mLlStubRobotForecast.findViewById(R.id.circle_pb);
                marketForecastTv = mLlStubRobotForecast.findViewById(R.id.tv_market_forecast);
                mTvWeek = mLlStubRobotForecast.findViewById(R.id.forecast_title);
            } else {
                mLlStubRobotForecast.setVisibility(View.VISIBLE);
            }

            // Hides the breadth panel so that only one panel is visible at a time.
            if (mLlStubStareDisc != null) {
                mLlStubStareDisc.setVisibility(View.GONE);
            }
        }
        setForecastData(bean);
    }

    private void showStareDisc(BriefStatisticsBean bean) {
        // 第一次加载，没隐藏就显示了
        if (mLlStubStareDisc == null || mLlStubStareDisc.getVisibility() != View.VISIBLE) {
            // Same first-inflation test as in showForecast, applied to the breadth stub.
            if (mViewStubStareDisc.getParent() != null) {
                mViewStubStareDisc.inflate();
                mLlStubStareDisc = findViewById(R.id.ll_stub_stare_disc);
                mUdvvFirst = mLlStubStareDisc.findViewById(R.id.udvv_first);
                mUdvvSecond = mLlStubStareDisc.findViewById(R.id.udvv_second);
                mChartWrapper = mLlStubStareDisc.findViewById(R.id.wrapper_chart);
            } else {
                mLlStubStareDisc.setVisibility(View.VISIBLE);
            }

            // Hides the forecast panel so that only one panel is visible at a time.
            if (mLlStubRobotForecast != null) {
                mLlStubRobotForecast.setVisibility(View.GONE);
            }
        }
        setStarlingData(bean);
    }

    private void setForecastData(MarketForecastBean content) {
        // Writes only when the latest tick chose the forecast panel.
        if (mIsShowForecast) {
            if (mTvWeek != null) {
                String weekTitle = ForecastTimeUtils.getWeekFromIssueTime();
                mTvWeek.setText(weekTitle);
            }
            // With no data, every forecast view gets a placeholder and the dial gets percent -1.
            if (content == null) {
                mTvContent.setText("回顾：暂无内容");
                mDialView.setText("--");
                mDialView.setPercent(-1);
                marketForecastTv.setText("--");
            } else {
                String desc = content.getForecastDesc();
                if (!TextUtils.isEmpty(desc)) {
                    mTvContent.setText(desc);
                } else {
                    mTvContent.setText("--");
                }
                int trend = content.getForecastResult();
                // The probability is a fraction scaled to percent, and the dial always shows the
                // probability of the side named in its label. For example, trend -1 with 0.3 gives
                // 30, which is flipped to 70 under the bearish label.
                double tempProbability = content.getProbability() * 100;
                // Trend -1 is bearish, trend 1 is bullish, and any other value is labelled
                // cautious, leaning by probability.
                if (trend == -1) {
                    mDialView.setText("看空概率");
                    marketForecastTv.setText("整体看空");
                    marketForecastTv.setTextColor(ColorUtil.getResourcesColor(getContext(), R.color.color_G3));

                    if (tempProbability < 50) {
                        tempProbability = 100 - tempProbability;
                    }
                } else if (trend == 1) {
                    //看多
                    mDialView.setText("看多概率");
                    marketForecastTv.setText("整体看多");
                    marketForecastTv.setTextColor(ColorUtil.getResourcesColor(getContext(), R.color.color_R3));

                } else {
                    // Cautious case: 0.42 gives 42, which is below 50, so the bearish label is
                    // used and 58 is shown; 0.5 gives 50 and leans bullish.
                    if (tempProbability >= 50) {
                        mDialView.setText("看多概率");
                        marketForecastTv.setText("谨慎看多");
                        marketForecastTv.setTextColor(ColorUtil.getResourcesColor(getContext(), R.color.color_R3));
                    } else {
                        mDialView.setText("看空概率");
                        marketForecastTv.setText("谨慎看空");
                        marketForecastTv.setTextColor(ColorUtil.getResourcesColor(getContext(), R.color.color_G3));
                        tempProbability = 100 - tempProbability;
                    }
                }

                // Math.round rounds half up, so 57.5 shows as 58; its long result is narrowed to
                // int.
                mDialView.setPercent((int) Math.round(tempProbability));
            }
        }
    }

    private void setStarlingData(BriefStatisticsBean bean) {
        // A null bean leaves the previous texts and chart in place.
        if (bean != null) {
            mTvContent.setText(bean.getComment());

            // Counts u/d go to the first up/down view and ul/dl to the second, each shown as its
            // decimal string.
            mUdvvFirst.setUpTxt(String.valueOf(bean.getU()));
            mUdvvFirst.setDownTxt(String.valueOf(bean.getD()));

            mUdvvSecond.setUpTxt(String.valueOf(bean.getUl()));
            mUdvvSecond.setDownTxt(String.valueOf(bean.getDl()));

            List<Integer> dbl = bean.getDbl();
            // The chart is touched only when a distribution list is present; each tick then
            // installs a new loader built from that list.
            if (dbl != null) {
                mChartWrapper.setTheme(ChartTheme.THEME_DARK);
                mChartWrapper.hideLoading();
                mChartWrapper.setLoader(new DistributionDataLoader(getContext(), dbl));
            }
        }
    }

    /**
     * Each subscription is disposed only if still live and then cleared, so stop() can run before
     * start() or more than once.
     */
    public void stop() {
        if (mTimeDisposer != null && !mTimeDisposer.isDisposed()) {
            mTimeDisposer.dispose();
            mTimeDisposer = null;
        }

        if (mPredictDispose != null && !mPredictDispose.isDisposed()) {
            mPredictDispose.dispose();
            mPredictDispose = null;
        }

        if (mStareDispose != null && !mStareDispose.isDisposed()) {
            mStareDispose.dispose();
            mStareDispose = null;
        }
    }
}
