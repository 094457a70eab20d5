/*
 * Binds a feed item to a card that shows a market forecast through a ForecastView. setBean
 * disposes any earlier subscription, fills the footer, and parses the item's content JSON into
 * MarketForecastBean through a Single. onSubscribe stores the handle in mParseDisposable, and
 * onSuccess passes the result to setMarket9Data, which sets accuracy, direction, probability,
 * score and a date label. A click opens the forecast route and may report the module type.
 */
package com.calnetor.irr.home.homev2.main.card.cards;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.calnetor.iia.forecast.common.ForecastTimeUtils;
import com.calnetor.iia.module_common.manager.time.IiaTimeManager;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.irr.rrp_api.feed.bean.FeedListBean;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.card.BaseHomeCard;
import com.calnetor.irr.home.homev2.main.cardV3.footer.FooterModel;
import com.calnetor.irr.home.homev2.main.cardV3.footer.V3Footer;
import com.calnetor.irr.home.utils.HomeTrackUtils;
import com.calnetor.irr.rrp_api.forecast.IForecastService;
import com.calnetor.irr.rrp_api.forecast.bean.MarketForecastBean;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class Forecast9Card extends BaseHomeCard {

    private View mContentView;

    @Autowired
    IForecastService mForecastService;
    private V3Footer mFooterView;
    private ForecastView mForecastView;
    /**
     * Handle of the latest bind's subscription; set to null after disposal so a later bind does
     * not dispose it twice.
     */
    private Disposable mParseDisposable;
    public boolean needTrack = false;

    public Forecast9Card(Context context) {
        super(context);
    }

    public Forecast9Card(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.home_v2_main_card_forecast9_view;
    }

    @Override
    protected void onViewCreated(View view) {
        ARouter.getInstance().inject(this);
        mFooterView = view.findViewById(R.id.bottom_view);
        mForecastView = view.findViewById(R.id.forecast_view);
        mContentView = view.findViewById(R.id.ll_content);
    }

    @Override
    public void setBean(FeedListBean.DataBean.ListBean bean) {
        super.setBean(bean);
        // Disposing first stops a parse started for a previous item from calling setMarket9Data
        // after this bind.
        if (mParseDisposable != null) {
            mParseDisposable.dispose();
            mParseDisposable = null;
        }
        if (bean != null) {
            bean.setNickName("小A看盘");
            mFooterView.setData(new FooterModel(bean, true));

            // The subscription is stored and disposed when the card is bound again, and onSuccess
            // can still run after the card is hidden.
            Single.fromCallable(bean::getContent)
                    .map(s -> JSON.parseObject(s, MarketForecastBean.class))
                    .compose(RxJavaUtils.singleIoToMain())
                    .subscribe(new SingleObserver<MarketForecastBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Captured here because subscribe with a SingleObserver returns
                            // nothing, so this is the only handle for later disposal.
                            mParseDisposable = d;
                        }

                        @Override
                        public void onSuccess(MarketForecastBean marketForecastBean) {
                            setMarket9Data(marketForecastBean);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }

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
    }

    private void setMarket9Data(MarketForecastBean bean) {
        // Accuracy is always set, but direction and score are set only when both result and
        // probability exist; otherwise the view keeps the values from the previous bind.
        mForecastView.setForecastAccuracy(bean.getForecastAccuracy());

        if (bean.getForecastResult() != null && bean.getProbability() != null) {
            // Scaled by 100, so a probability of 0.3 becomes 30.
            double probability = bean.getProbability() * 100;
            mForecastView.setForecast(bean.getForecastResult(), probability);
            // The score is the confidence of the stronger side: 30 gives 100 - 30 = 70, 62 stays
            // 62, and 49.6 gives 50.4, which rounds to 50. Math.round returns a long, hence the
            // cast.
            int score = (int) Math.round(probability < 50 ? 100 - probability : probability);
            mForecastView.setForecastScore(score);
        }

        if (!TextUtils.isEmpty(bean.getDataDate())) {
            // Today's date is formatted from server time as yyyy-MM-dd so it can be compared as a
            // string with getDataDate.
            String currentDay = IiaTimeManager.INSTANCE.format(Locale.CHINA, "yyyy-MM-dd", IiaTimeManager.INSTANCE.getServerTimeStamp());
            // Data dated today shows the label ForecastTimeUtils builds from ts; any other date is
            // shown as the raw date string.
            if (TextUtils.equals(bean.getDataDate(), currentDay)) {
                String date = ForecastTimeUtils.getWeekFromIssueTime(true, bean.getTs());
                mForecastView.setDate(date);
            } else {
                mForecastView.setDate(bean.getDataDate());
            }
        } else {
            String date = ForecastTimeUtils.getWeekFromIssueTime(true, bean.getTs());
            mForecastView.setDate(date);
        }
    }
}
