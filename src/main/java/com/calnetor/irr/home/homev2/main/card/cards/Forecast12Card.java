/*
 * Binds a feed item to a card showing a market summary, rise and fall counts, limit counts and a
 * price snapshot. onViewCreated looks up the text views and resolves three colours once. setBean
 * then calls parseData, which stamps a fixed nickname on the item, fills the footer, and parses
 * the item's content JSON into MarketWatch12Bean through a Single whose observer is kept in
 * mMarketObserver. A rebind or inVisible disposes any observer still live, so only the latest
 * parse can write into the views, and a click opens the forecast route.
 */
package com.calnetor.irr.home.homev2.main.card.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.common.bean.MarketWatch12Bean;
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard;
import com.calnetor.irr.home.homev2.main.cardV3.footer.FooterModel;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

public class Forecast12Card extends BaseHomeCard {

    TextView mTvSummary;
    TextView mTvPrice;
    TextView mTvChange;
    TextView mTvChangePct;
    TextView mTvUpLimit;
    TextView mTvDownLimit;
    TextView mTvUp;
    TextView mTvDown;
    V3Footer mFooterView;
    View mContentView;

    /**
     * Resolved once in onViewCreated and picked by the sign of the snapshot change, so
     * onViewCreated must run before any parse result arrives.
     */
    int mR3Color;
    int mG3Color;
    int mH20Color;

    /**
     * Observer for the current parse; replaced on each bind and disposed on rebind or when the
     * card goes invisible.
     */
    private DisposableSingleObserver<MarketWatch12Bean> mMarketObserver;
    /**
     * When true, a click also reports the item's module type to HomeTrackUtils; it stays false
     * unless a caller sets it.
     */
    public boolean needTrack = false;
    public Forecast12Card(Context context) {
        super(context);
    }

    public Forecast12Card(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.home_v2_main_card_forecast12_view;
    }

    @Override
    protected void onViewCreated(View view) {
        ARouter.getInstance().inject(this);
        mTvSummary = view.findViewById(R.id.tv_summary);
        mTvPrice = view.findViewById(R.id.tv_price);
        mTvChange = view.findViewById(R.id.tv_change);
        mTvChangePct = view.findViewById(R.id.tv_change_pct);
        mTvUpLimit = view.findViewById(R.id.tv_up_limit);
        mTvDownLimit = view.findViewById(R.id.tv_down_limit);
        mTvUp = view.findViewById(R.id.tv_up);
        mTvDown = view.findViewById(R.id.tv_down);
        mFooterView = view.findViewById(R.id.bottom_view);
        mR3Color = ContextCompat.getColor(getContext(), R.color.color_R3);
        mG3Color = ContextCompat.getColor(getContext(), R.color.color_G3);
        mH20Color = ContextCompat.getColor(getContext(), R.color.color_H20);
    }

    @Override
    public void setBean(FeedListBean.DataBean.ListBean bean) {
        super.setBean(bean);
        parseData(bean);
        // The listener captures this bean, so each bind replaces the previous listener and a click
        // reports the latest item's module type. It is set even for a null bean; then only
        // navigation and the two auto-track helpers run.
        setOnClickListener(v -> {
            ARouter.getInstance().build("/robotforecast/main").navigation();
            if (needTrack && bean != null && bean.getModuleType() != null) {
                HomeTrackUtils.clickFeedFuncCardTrack(bean.getModuleType());
            }
            ViewClickHookAop.trackViewOnClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @Override
    public void inVisible() {
        super.inVisible();
        // Disposing here keeps a parse that finishes after the card is hidden from touching the
        // views; the isDisposed check makes a repeated call do nothing.
        if (mMarketObserver != null && !mMarketObserver.isDisposed()) {
            mMarketObserver.dispose();
        }
    }

    private void parseData(FeedListBean.DataBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        // Set before the FooterModel is built so the item already carries the nickname when the
        // footer receives it.
        bean.setNickName("小A看盘");
        mFooterView.setData(new FooterModel(getBean(), true));

        // fromCallable defers reading the content until subscription, so a failure in reading or
        // parsing reaches onError instead of throwing out of setBean.
        Single<MarketWatch12Bean> marketWatchBody = Single.fromCallable(bean::getContent)
                .map(s -> JSON.parseObject(s, MarketWatch12Bean.class));

        // Disposing the earlier observer before subscribing stops a slower parse for a previous
        // item from overwriting the views after a quick rebind.
        if (mMarketObserver != null && !mMarketObserver.isDisposed()) {
            mMarketObserver.dispose();
        }
        mMarketObserver = marketWatchBody.compose(RxJavaUtils.singleIoToMain())
                .subscribeWith(new DisposableSingleObserver<MarketWatch12Bean>() {
                    @Override
                    public void onSuccess(MarketWatch12Bean rStockForecastBean) {
                        mTvSummary.setText(rStockForecastBean.getSummary());
                        mTvUp.setText(String.valueOf(rStockForecastBean.getUpNum()));
                        mTvDown.setText(String.valueOf(rStockForecastBean.getDownNum()));
                        mTvUpLimit.setText(String.valueOf(rStockForecastBean.getUpLimitNum()));
                        mTvDownLimit.setText(String.valueOf(rStockForecastBean.getDownLimitNum()));
                        MarketWatch12Bean.SnapshotDTOBean snapshotDTO = rStockForecastBean.getSnapshotDTO();

                        // Without a snapshot the price, change and percentage keep whatever text
                        // and colour the previous bind left.
                        if (snapshotDTO != null) {
                            double change = snapshotDTO.getChange();
                            mTvPrice.setText(NumberFormatUtils.number2Round(snapshotDTO.getLastPrice()));
                            mTvChange.setText(NumberFormatUtils.number2Round(change));
                            mTvChangePct.setText(NumberFormatUtils.number2StringWithPercent(snapshotDTO.getChangePct()));
                            // The sign of change colours all three price fields together: a change
                            // of 1.25 uses mR3Color, -0.8 uses mG3Color, and exactly 0 uses
                            // mH20Color.
                            if (change > 0) {
                                mTvPrice.setTextColor(mR3Color);
                                mTvChange.setTextColor(mR3Color);
                                mTvChangePct.setTextColor(mR3Color);
                            } else if (change < 0) {
                                mTvPrice.setTextColor(mG3Color);
                                mTvChange.setTextColor(mG3Color);
                                mTvChangePct.setTextColor(mG3Color);
                            } else {
                                mTvPrice.setTextColor(mH20Color);
                                mTvChange.setTextColor(mH20Color);
                                mTvChangePct.setTextColor(mH20Color);
                            }
                        }

                    }

                    // A failed parse leaves every view as it was.
                    @Override
                    public void onError(Throwable e) {
                    }
                });


    }

}
