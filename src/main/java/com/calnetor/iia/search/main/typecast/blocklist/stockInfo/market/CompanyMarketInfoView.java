/*
 * Shows a live stock quote card in search results and keeps it current by polling while the view
 * is created. The constructor binds the child views, caches colors and arrow drawables, and wires
 * two throttled taps: one adds or removes the block item's ticker in the self-stock service, the
 * other opens the stock detail route. onCreate starts the poll, and each response rewrites the
 * prices, colors the card by the sign of the change or shows the suspended state, then resyncs the
 * add/remove label. onDestroy disposes the poll, and every step reads the ticker afresh from
 * getKMapBlockItem().
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.beans.ComplexSearchBean;
import com.calnetor.iia.search.common.beans.SearchV2ResultBean;
import com.calnetor.iia.search.main.typecast.common.view.base.BaseView;
import com.calnetor.irr.rrp_api.selfstock.ISelfStockService;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 个股行情
 */
public class CompanyMarketInfoView extends BaseView {


    /**
     * Child views are looked up once in the constructor and rewritten in place on each poll.
     */
    TextView mTvStockName;
    TextView mTvStockTicker;
    TextView mTvStockPrice;
    /**
     * Visible only while the latest response marks the stock as suspended; hidden again on the
     * next non-suspended response.
     */
    TextView mTvStopPlate;//停盘
    ImageView mTvPriceArrow;
    TextView mTvStockChange;
    ImageView mTvRiseArrow;
    TextView mTvStockChangePac;
    TextView mTvAddText;
    TextView mTvTodayOpenPrice;
    TextView mTvYesterdayClosePrice;
    TextView mTvHighestPrice;
    TextView mTvLowestPrice;
    LinearLayout mLlStockDetailContainer;
    LinearLayout mColorContainer;

    /**
     * 为了频繁调用 优化处理颜色值
     */
    int mRedColor, mGreenColor, mNormalColor;
    /**
     * Background tints for mColorContainer, picked in the same red, normal or green case as the
     * matching text colors above.
     */
    int mRedBackgroundColor, mGreenBackgroundColor, mNormalBackgroundColor;
    /**
     * One drawable instance is shared by both arrow views; the zero-change case clears both arrows
     * by setting a null drawable.
     */
    Drawable mDownPic;
    Drawable mUpPic;

    /**
     * Filled by the ARouter inject call in the constructor; the click handler and the label resync
     * both check it for null before use.
     */
    @Autowired
    ISelfStockService mSelfStockService;

    public CompanyMarketInfoView(Context context) {
        super(context);
        // Injection runs before the click subscriptions are set up, so mSelfStockService is
        // already assigned when the first tap can arrive.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.global_search_special_type_stock);
        mTvStockName = getLayoutView().findViewById(R.id.tv_stock_name);
        mTvStockTicker = getLayoutView().findViewById(R.id.tv_stock_ticker);
        mTvStockPrice = getLayoutView().findViewById(R.id.tv_stock_price);
        mTvStopPlate = getLayoutView().findViewById(R.id.tv_stop_plate);
        mTvPriceArrow = getLayoutView().findViewById(R.id.tv_price_arrow);
        mTvStockChange = getLayoutView().findViewById(R.id.tv_stock_change);
        mTvRiseArrow = getLayoutView().findViewById(R.id.tv_rise_arrow);
        mTvStockChangePac = getLayoutView().findViewById(R.id.tv_stock_change_pac);
        mTvAddText = getLayoutView().findViewById(R.id.tv_add_text);
        mTvTodayOpenPrice = getLayoutView().findViewById(R.id.tv_today_open_price);
        mTvYesterdayClosePrice = getLayoutView().findViewById(R.id.tv_yesterday_close_price);
        mTvHighestPrice = getLayoutView().findViewById(R.id.tv_stock_highest_price);
        mTvLowestPrice = getLayoutView().findViewById(R.id.tv_stock_lowest_price);
        mLlStockDetailContainer = getLayoutView().findViewById(R.id.ll_stock_detail_container);
        mColorContainer = getLayoutView().findViewById(R.id.ll_color_container);
        mRedColor = ContextCompat.getColor(context, R.color.color_R1);
        mGreenColor = ContextCompat.getColor(context, R.color.color_G2);
        mNormalColor = ContextCompat.getColor(context, R.color.color_H10);
        mRedBackgroundColor = ContextCompat.getColor(context, R.color.search_color_R1_5alpha);
        mGreenBackgroundColor = ContextCompat.getColor(context, R.color.search_color_G2_5alpha);
        mNormalBackgroundColor = ContextCompat.getColor(context, R.color.search_color_H10_5alpha);
        mDownPic = ContextCompat.getDrawable(context, R.drawable.search_ic_arrow_down_white);
        mUpPic = ContextCompat.getDrawable(context, R.drawable.search_ic_arrow_up_white);

        // throttleFirst keeps the first tap and drops further taps for 500 ms, so a quick double
        // tap cannot add and then remove the stock again.
        RxView.clicks(mTvAddText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    if (mSelfStockService != null) {
                        String security = getKMapBlockItem().getProperties().getTicker();
                        // The label names the action the next tap will take: when the stock is
                        // already listed it is removed and the label becomes 添加, otherwise it is
                        // added and the label becomes 删除. The text is set before the service call.
                        if (mSelfStockService.isContainsSelfStock(getKMapBlockItem().getProperties().getTicker())) {
                            mTvAddText.setText("添加");
                            mSelfStockService.removeSelfStock(mContext, security);
                        } else {
                            mTvAddText.setText("删除");
                            mSelfStockService.addSelfStockStock(mContext, security);
                        }
                    }
                });

        // Same 500 ms throttle, so repeated taps open the detail page only once per window.
        RxView.clicks(mLlStockDetailContainer)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> {

                    // The ticker is read when the tap happens, so it follows whatever block item
                    // the view holds at that time.
                    ARouter.getInstance()
                            .build("/stock/detail")
                            .withString("ticker", getKMapBlockItem().getProperties().getTicker())
                            .navigation();
                });
    }


    /**
     * Holds the polling subscription created in onCreate so that onDestroy can stop it.
     */
    private Disposable mDisposable;

    /**
     * onNext writes to views, and Android permits that only on the main thread. The composed
     * transformers before subscribeWith are where delivery is set up, so keep them in front of
     * subscribeWith when reordering.
     */
    @Override
    public void onCreate() {
        // Polls at once and then every 5 seconds. concatMap runs one request at a time, so
        // responses arrive in request order. A failed request is skipped and polling continues.
        mDisposable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .concatMap(aLong -> getRequest().stockTickerRequest(getKMapBlockItem().getProperties().getTicker())
                        .onErrorResumeNext(Observable.empty()))
                .compose(RxJavaUtils.observableIoToMain())
                .compose(bindToLifecycle())
                .subscribeWith(new DisposableObserver<SearchV2ResultBean>() {
                    // Walks a chain of null-checked levels. A null at any level skips all view
                    // updates for this tick, but onViewCompleted still runs.
                    @Override
                    public void onNext(SearchV2ResultBean data) {
                        if (data != null) {
                            SearchV2ResultBean.SearchResultDetail searchResultDetail = data.getSearchResultDetail();
                            if (searchResultDetail != null) {
                                List<SearchV2ResultBean.SearchResultDetail.StockSearchResultBean> stockSearchResultBeanList =
                                        searchResultDetail.getStockSearchResult();

                                if (stockSearchResultBeanList != null && !stockSearchResultBeanList.isEmpty()) {
                                    // Only the first entry of the result list is shown; any other
                                    // entries are ignored.
                                    SearchV2ResultBean.SearchResultDetail.StockSearchResultBean stockSearchResultBean
                                            = stockSearchResultBeanList.get(0);
                                    if (stockSearchResultBean != null) {
                                        SearchV2ResultBean.SearchResultDetail.StockSearchResultBean.StockRealTimeData stockRealTimeData =
                                                stockSearchResultBean.getStockRealTimeData();
                                        if (stockRealTimeData != null) {
                                            mTvStockName.setText(stockRealTimeData.getStockName());
                                            mTvStockTicker.setText(stockRealTimeData.getTickerSymbol());

                                            // A null field leaves the text from the previous poll
                                            // in place rather than clearing it.
                                            if (stockRealTimeData.getLastPrice() != null) {
                                                mTvStockPrice.setText(NumberFormatUtils.number2Round(stockRealTimeData.getLastPrice()));
                                            }
                                            // In the suspended branch below, open and previous
                                            // close are set here first and then overwritten with
                                            // the no-data text.
                                            if (stockRealTimeData.getOpenPrice() != null) {
                                                mTvTodayOpenPrice.setText(NumberFormatUtils.number2Round(stockRealTimeData.getOpenPrice()));
                                            }
                                            if (stockRealTimeData.getPreClosePrice() != null) {
                                                mTvYesterdayClosePrice.setText(NumberFormatUtils.number2Round(stockRealTimeData.getPreClosePrice()));
                                            }

                                            // 停盘，0-表示未停盘，1-表示停盘
                                            if (stockRealTimeData.getSuspension() != null && stockRealTimeData.getSuspension() == 1) {
                                                //显示灰色背景，停盘，无升跌箭头，价格文字灰色，涨跌幅、涨跌额等显示为无数据
                                                mColorContainer.setBackgroundColor(mNormalBackgroundColor);
                                                // Price and both change views take the normal color,
                                                // which matches the grey tint applied to the
                                                // container.
                                                mTvStockPrice.setTextColor(mNormalColor);
                                                mTvStockChange.setTextColor(mNormalColor);
                                                mTvStockChangePac.setTextColor(mNormalColor);
                                                // INVISIBLE keeps the arrows' layout space. Later
                                                // non-suspended updates restore these visibility
                                                // states.
                                                mTvPriceArrow.setVisibility(View.INVISIBLE);
                                                mTvRiseArrow.setVisibility(View.INVISIBLE);
                                                mTvStopPlate.setVisibility(View.VISIBLE);

                                                // One no-data string fills every change and range
                                                // field, so a suspended card shows the last price
                                                // and nothing else numeric.
                                                String content = mContext.getString(R.string.no_data);

                                                if (stockRealTimeData.getLastPrice() != null) {
                                                    mTvStockPrice.setText(NumberFormatUtils.number2Round(stockRealTimeData.getLastPrice()));
                                                }
                                                mTvStockChange.setText(content);
                                                mTvStockChangePac.setText(content);
                                                mTvTodayOpenPrice.setText(content);
                                                mTvYesterdayClosePrice.setText(content);
                                                mTvHighestPrice.setText(content);
                                                mTvLowestPrice.setText(content);

                                            } else {
                                                // Restores the arrows and hides the suspended label,
                                                // which undoes a suspended state left by an earlier
                                                // poll.
                                                mTvPriceArrow.setVisibility(View.VISIBLE);
                                                mTvRiseArrow.setVisibility(View.VISIBLE);
                                                mTvStopPlate.setVisibility(View.GONE);
                                                // High and low are filled only on this path; a
                                                // suspended response overwrites them with no-data
                                                // text instead.
                                                if (stockRealTimeData.getHighestPrice() != null) {
                                                    mTvHighestPrice.setText(NumberFormatUtils.number2Round(stockRealTimeData.getHighestPrice()));
                                                }
                                                if (stockRealTimeData.getLowestPrice() != null) {
                                                    mTvLowestPrice.setText(NumberFormatUtils.number2Round(stockRealTimeData.getLowestPrice()));
                                                }
                                                // Three cases on valueDelta: above zero gives red
                                                // with up arrows and a "+" prefix, exactly zero
                                                // gives the normal color with no arrows, and
                                                // anything else, a negative or a null delta, gives
                                                // green with down arrows. For example, a delta of
                                                // 1.25 shows "+" followed by number2Round's output
                                                // for 1.25.
                                                if (stockRealTimeData.getValueDelta() != null && stockRealTimeData.getValueDelta() > 0) {
                                                    //显示红色背景，涨幅为正，显示上升箭头，前面加"+"号
                                                    if (stockRealTimeData.getValueDelta() != null) {
                                                        mTvStockChange.setText("+" + NumberFormatUtils.number2Round(stockRealTimeData.getValueDelta()));
                                                    }
                                                    if (stockRealTimeData.getPriceDelta() != null) {
                                                        // priceDelta goes into the percent view through the
                                                        // percent formatter, and it gets the same "+" prefix
                                                        // as the value change.
                                                        mTvStockChangePac.setText("+" + NumberFormatUtils.number2StringWithPercent(stockRealTimeData.getPriceDelta()));
                                                    }
                                                    mColorContainer.setBackgroundColor(mRedBackgroundColor);
                                                    mTvStockPrice.setTextColor(mRedColor);
                                                    mTvStockChange.setTextColor(mRedColor);
                                                    mTvStockChangePac.setTextColor(mRedColor);
                                                    mTvPriceArrow.setImageDrawable(mUpPic);
                                                    mTvRiseArrow.setImageDrawable(mUpPic);

                                                } else if (stockRealTimeData.getValueDelta() != null && stockRealTimeData.getValueDelta() == 0) {
                                                    //显示灰色背景，涨幅为0，没有“+”号
                                                    mTvStockChange.setText(NumberFormatUtils.number2Round(stockRealTimeData.getValueDelta()));
                                                    if (stockRealTimeData.getPriceDelta() != null) {
                                                        mTvStockChangePac.setText(NumberFormatUtils.number2StringWithPercent(stockRealTimeData.getPriceDelta()));
                                                    }
                                                    // Zero change uses the same normal tint and text
                                                    // color as the suspended state, but the arrows stay
                                                    // visible with no image.
                                                    mColorContainer.setBackgroundColor(mNormalBackgroundColor);
                                                    mTvStockPrice.setTextColor(mNormalColor);
                                                    mTvStockChange.setTextColor(mNormalColor);
                                                    mTvStockChangePac.setTextColor(mNormalColor);
                                                    // A null drawable empties the ImageView while it
                                                    // stays VISIBLE, so its space is kept and no arrow
                                                    // shows.
                                                    mTvPriceArrow.setImageDrawable(null);
                                                    mTvRiseArrow.setImageDrawable(null);

                                                } else {
                                                    //显示绿色背景，无"+"号，显示下降箭头
                                                    if (stockRealTimeData.getValueDelta() != null) {
                                                        // When valueDelta is null this case is still chosen:
                                                        // the change text keeps the previous poll's value
                                                        // while the colors and arrows turn green.
                                                        mTvStockChange.setText(NumberFormatUtils.number2Round(stockRealTimeData.getValueDelta()));
                                                    }
                                                    if (stockRealTimeData.getPriceDelta() != null) {
                                                        mTvStockChangePac.setText(NumberFormatUtils.number2StringWithPercent(stockRealTimeData.getPriceDelta()));
                                                    }
                                                    // Green tint and text colors mirror the red case, so
                                                    // the three cases each set the background, all three
                                                    // text colors and both arrows.
                                                    mColorContainer.setBackgroundColor(mGreenBackgroundColor);
                                                    mTvStockPrice.setTextColor(mGreenColor);
                                                    mTvStockChange.setTextColor(mGreenColor);
                                                    mTvStockChangePac.setTextColor(mGreenColor);
                                                    mTvPriceArrow.setImageDrawable(mDownPic);
                                                    mTvRiseArrow.setImageDrawable(mDownPic);

                                                }
                                            }

                                        }
                                    }

                                    // Runs on every poll with a non-empty result list, even when
                                    // the realtime data is missing, so the label tracks the
                                    // service's current list and not only the last tap here. This
                                    // re-reads the membership, so it can replace the text set by
                                    // the click handler.
                                    ComplexSearchBean.KMapBasicInfo.BlockBean blockBean = getKMapBlockItem();
                                    if (blockBean != null) {
                                        ComplexSearchBean.KMapBasicInfo.BlockBean.Properties properties = blockBean.getProperties();
                                        if (properties != null) {
                                            String security = properties.getTicker();
                                            if (security != null && mSelfStockService != null) {
                                                if (mSelfStockService.isContainsSelfStock(security)) {
                                                    mTvAddText.setText("删除");
                                                } else {
                                                    mTvAddText.setText("添加");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Called once per response, whether or not any view was updated.
                        onViewCompleted();
                    }

                    // Request failures are turned into empty streams before concatMap passes them
                    // on, so a failed poll never reaches this handler.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // The check avoids disposing twice when onDestroy runs after the subscription has already
        // ended.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Clearing the field drops the finished subscription; onCreate assigns a new one when the
        // view is created again.
        mDisposable = null;
    }
}
