/*
 * A card section that shows three percentages from `LimitStocksBean`, with tappable info labels
 * that open explanatory bubbles. It also has a link to the market summary history screen and an
 * optional entrance with a badge dot. `init` injects `mService` through ARouter, inflates the
 * layout and wires every click handler. `start` loads the percentages and checks the badge once
 * while no result is cached; `refresh` clears the cache and reloads only when visible. The badge
 * check runs only after `setShowPursueEntrance(true)`, so that call must come before `start` for a
 * badge to appear.
 */
package com.calnetor.iia.forecast.main.summary.summarydetail.summary01;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.common.tracking.bean.ClickTrackInfo;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.common_view.widget.badge.Badge;
import com.calnetor.common_view.widget.badge.BadgeView;
import com.calnetor.iia.forecast.R;
import com.calnetor.iia.forecast.common.Request;
import com.calnetor.iia.forecast.common.bean.response.LimitStocksBean;
import com.calnetor.iia.forecast.summaryhistroy.ESummaryHistoryType;
import com.calnetor.iia.forecast.summaryhistroy.MarketSummaryHistoryActivity;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.module_common.view.bubble.SimpleTextBubbleView;
import com.calnetor.irr.rrp_api.base.BaseRoboBean;
import com.calnetor.irr.rrp_api.forecast.IForecastService;
import com.calnetor.irr.rrp_api.forecast.bean.LimitUpRemindBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.observers.DisposableObserver;

public class LimitStocksView extends FrameLayout {

    TextView fengBanTv;
    TextView lianBanTv;
    TextView zhaBanTv;
    TextView mTvHistory;
    TextView mTvPursue;
    TextView mFengbanRateDesc;
    TextView mLianbanRateDesc;
    TextView mCloseBoardPercentDesc;
    FrameLayout mPursueContainer;

    /**
     * Last successful result; null makes `start` request again.
     */
    private LimitStocksBean mBean;
    /**
     * A new badge is built on each badge check and bound to the entrance container. The entrance
     * click hides it.
     */
    private Badge mBadge;

    private Request mRequest = new Request();
    /**
     * Captured during the badge check and handed to `cacheLimitUpRemind` when the entrance is
     * tapped.
     */
    private LimitUpRemindBean.RemindBean mRemindBean;

    /**
     * Filled by `ARouter.inject` in `init`. ARouter cannot inject private fields, so this one
     * stays package-visible.
     */
    @Autowired
    IForecastService mService;
    /**
     * Gates `checkHintDot`. While false, no badge is built and no remind request is made.
     */
    private boolean mShowPursueEntrance;

    public LimitStocksView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LimitStocksView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs first, so `mService` is set before any click handler or badge check can use it.
        ARouter.getInstance().inject(this);
        View view = View.inflate(getContext(), R.layout.forecast_merge_percent_layout, this);

        fengBanTv = view.findViewById(R.id.fengban_rate);
        lianBanTv = view.findViewById(R.id.lianban_rate);
        zhaBanTv = view.findViewById(R.id.close_board_percent);
        mTvHistory = view.findViewById(R.id.tv_history);
        mTvPursue = view.findViewById(R.id.tv_pursue);
        mFengbanRateDesc = view.findViewById(R.id.fengban_rate_desc);
        mLianbanRateDesc = view.findViewById(R.id.lianban_rate_desc);
        mCloseBoardPercentDesc = view.findViewById(R.id.close_board_percent_desc);
        mPursueContainer = view.findViewById(R.id.fl_pursue_container);


        // One drawable instance serves all three labels. Its bounds are fixed at 12dp square
        // because `setCompoundDrawables` draws at the drawable's current bounds.
        Drawable imageTip = getResources().getDrawable(R.drawable.forecast_explain);
        imageTip.setBounds(0, 0, ScreenUtils.dp2px(12), ScreenUtils.dp2px(12));

        mFengbanRateDesc.setCompoundDrawables(null, null, imageTip, null);
        mCloseBoardPercentDesc.setCompoundDrawables(null, null, imageTip, null);
        mLianbanRateDesc.setCompoundDrawables(null, null, imageTip, null);


        // Opens the history screen with the `CHANGE_PCT` type in the "type" extra. It then sends a
        // click-tracking event with fixed module, page and click ids.
        RxJavaUtils.viewClick(mTvHistory, v -> {
            Intent intent = new Intent(getContext(), MarketSummaryHistoryActivity.class);
            intent.putExtra("type", ESummaryHistoryType.CHANGE_PCT.getType());
            getContext().startActivity(intent);
            Tracking.INSTANCE.getHelper().clickTrack(new ClickTrackInfo.Builder()
                    .setModuleId(7L)
                    .setPageId(4L)
                    .setClickId(4L)
                    .setName("涨停板跌停板查看历史")
                    .build());
            // Each handler passes the view to two analytics click hooks by hand, since the click
            // arrives through an RxJavaUtils wrapper.
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Caches the remind captured by the last badge check and hides the dot before navigating.
        // This way the dot is gone when the user comes back.
        RxJavaUtils.viewClick(mTvPursue, v -> {
            mService.cacheLimitUpRemind(mRemindBean);
            mBadge.hide(false);
            ARouter.getInstance().build("/robotforecast/clue/main").navigation();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Each info label opens a bubble anchored at the tapped label, with a fixed text for that
        // metric.
        RxJavaUtils.viewClick(findViewById(R.id.fengban_rate_desc), v -> {
            new SimpleTextBubbleView.Builder(getContext(), v)
                    .setContent("每天封住涨停板的股票占触摸到涨停板的股票的比例。封板率高反映出当天市场情绪较好，追涨情绪比较高。市场走好的过程往往是封板率上升的过程。")
                    .show();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RxJavaUtils.viewClick(findViewById(R.id.lianban_rate_desc), v -> {
            new SimpleTextBubbleView.Builder(getContext(), v)
                    .setContent("此处计算连续涨停的股票占上一交易日涨停股票个数的比率。连板率高往往是市场情绪向好的表现。")
                    .show();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RxJavaUtils.viewClick(findViewById(R.id.close_board_percent_desc), v -> {
            new SimpleTextBubbleView.Builder(getContext(), v)
                    .setContent("炸板率是测算股市温度很好的指标，炸板率越低（或者接近历史最小值）越能说明今天盘面乐观；炸板率越高（或者接近历史最大值），说明打板的人存在亏钱的可能。")
                    .show();
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Takes a raw `LifecycleTransformer` so one transformer can be passed to both `startRequest`
     * and `checkHintDot`, which expect different element types.
     */
    public void start(LifecycleTransformer transformer) {
        if (mBean == null) {
            startRequest(transformer);
            checkHintDot(transformer);
        }
    }

    /**
     * Clears the cache even when not visible, so the next `start` fetches fresh data and rechecks
     * the badge.
     */
    public void refresh(LifecycleTransformer transformer, boolean visible) {
        mBean = null;
        if (visible) {
            startRequest(transformer);
            checkHintDot(transformer);
        }
    }


    /**
     * The disposable returned by `subscribe` is not kept; the lifecycle transformer ends the
     * stream.
     */
    @SuppressLint("CheckResult")
    private void startRequest(LifecycleTransformer<BaseRoboBean<LimitStocksBean>> transformer) {
        mRequest.getLimitStocks()
                .compose(RxJavaUtils.observableIoToMain())
                .compose(transformer)
                .subscribe(new DisposableObserver<BaseRoboBean<LimitStocksBean>>() {
                    @Override
                    public void onNext(BaseRoboBean<LimitStocksBean> limitUpDownBeanBaseRoboBean) {
                        // Only code 1 is cached and shown. Other codes leave `mBean` null, so a
                        // later `start` retries.
                        if (limitUpDownBeanBaseRoboBean.getCode() == 1) {
                            mBean = limitUpDownBeanBaseRoboBean.getData();
                            setLimitStocks(mBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Builds a fresh badge and hides it until the answer arrives, so no dot shows during the
     * request. It then fetches the remind of type 1, keeps it in `mRemindBean` and asks the
     * service whether to show it. True sets the badge text and makes the container visible; false
     * or any error keeps the badge hidden.
     */
    public void checkHintDot(LifecycleTransformer<Boolean> transformer) {
        if (mShowPursueEntrance) {
            mBadge = new BadgeView(getContext())
                    .bindTarget(mPursueContainer)
                    .setBadgeText("")
                    .setBadgePadding(3, true)
                    .setShowShadow(false);
            mBadge.hide(false);
            mService.getLimitUpRemindByType(1)
                    .flatMap(remindBean -> {
                        mRemindBean = remindBean;
                        return mService.checkShowLimitUpRemind(remindBean);
                    })
                    .compose(RxJavaUtils.observableIoToMain())
                    .compose(transformer)
                    .subscribe(new BaseNetObserver<Boolean>() {
                        @Override
                        public void doNext(Boolean show) {
                            if (show) {
                                mBadge.setBadgeText("");
                                mPursueContainer.setVisibility(VISIBLE);
                            } else {
                                mBadge.hide(false);
                            }
                        }

                        @Override
                        public void doError(Throwable e) {
                            mBadge.hide(false);
                        }

                        @Override
                        public void doComplete() {
                        }
                    });
        }
    }

    /**
     * A null bean is ignored. Otherwise each ratio is multiplied by 100 and shown with two
     * decimals and no percent sign: 0.6789 gives "67.89".
     */
    public void setLimitStocks(LimitStocksBean bean) {
        if (bean != null) {
            fengBanTv.setText(String.format("%.2f", 100.0f * bean.getUpLimitRatio()));
            lianBanTv.setText(String.format("%.2f", 100.0f * bean.getContinuousUpLimitRatio()));
            zhaBanTv.setText(String.format("%.2f", 100.0f * bean.getDownLimitRatio()));
        }
    }

    /**
     * Shows or hides the entrance container at once. The flag is also read later by
     * `checkHintDot`.
     */
    public void setShowPursueEntrance(boolean showPursueEntrance) {
        mShowPursueEntrance = showPursueEntrance;
        if (mShowPursueEntrance) {
            mPursueContainer.setVisibility(VISIBLE);
        } else {
            mPursueContainer.setVisibility(GONE);
        }
    }

    /**
     * Called by `MarketSummaryView` when the card turns invisible. Running requests end through
     * the lifecycle transformer, not here.
     */
    public void stop() {

    }
}
