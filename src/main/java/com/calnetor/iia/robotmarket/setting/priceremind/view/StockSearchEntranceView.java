/*
 * Compound view used as the stock slot on the price-reminder page. It switches among a "pick a
 * stock" prompt, a loading row and a detail row with name, code, price and change. setStockMarket
 * needs setLifecycleTransformer to have been called first. It shows a cached quote from the market
 * service if there is one; otherwise it looks the stock up in the table service and requests its
 * quote, then ends in onSetStockMarket, onNoData or onFail. Clicks on the prompt or the detail row
 * go to the outside search listener only while the loading row is hidden. getDataBean returns the
 * last applied quote, and clearView resets it to null.
 */
package com.calnetor.iia.robotmarket.setting.priceremind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.net.rx.BaseNetObserver;
import com.calnetor.common_utils.collection.CollectionUtils;
import com.calnetor.common_utils.toast.ToastUtils;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.utils.RxJavaUtils;
import com.calnetor.iia.robotmarket.R;
import com.calnetor.irr.rrp_api.servicestock.IStockMarketService;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.calnetor.irr.rrp_api.servicestock.bean.RequestBody;
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean;
import com.calnetor.irr.rrp_api.servicestock.bean.StockMarketBean;
import com.calnetor.irr.rrp_api.servicestock.type.EStockMarket;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * 到价提醒页面搜索栏
 */
public class StockSearchEntranceView extends LinearLayout implements View.OnClickListener {
    TextView mTvStockName;
    TextView mTvStockCode;
    TextView mTvStockPrice;
    TextView mTvStockChange;

    TextView mTvInputStock;

    LinearLayout mStockDetail;
    LinearLayout mLoading;

    /**
     * setStockMarket calls both services without a null check. The inject call in the constructor
     * is the only step in this class that can supply them.
     */
    IStockTableService mTableService;
    IStockMarketService mService;

    private View.OnClickListener mOnSearchClickListener;
    /**
     * Required by setStockMarket, which throws a RuntimeException if it is still null.
     */
    private LifecycleTransformer<StockMarketBean> mLifecycleTransformer;

    /**
     * Last quote passed to onSetStockMarket; onNoData and onFail leave it unchanged.
     */
    private StockMarketBean.DataBean mDataBean;

    public StockSearchEntranceView(Context context) {
        this(context,null);
    }

    public StockSearchEntranceView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public StockSearchEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // Injection runs after initView, so the child views already exist when it happens.
        ARouter.getInstance().inject(this);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.robotmarket_view_stock_search_entrance, this,true);
        mTvStockName = contentView.findViewById(R.id.tv_stock_name);
        mTvStockCode = contentView.findViewById(R.id.tv_stock_code);
        mTvStockPrice = contentView.findViewById(R.id.tv_stock_price);
        mTvStockChange = contentView.findViewById(R.id.tv_stock_change);
        mTvInputStock = contentView.findViewById(R.id.tv_input_stock);
        mStockDetail = contentView.findViewById(R.id.ll_stock_detail);
        mLoading = contentView.findViewById(R.id.ll_loading_);

        // Starting state: prompt visible, loading and detail hidden.
        mLoading.setVisibility(GONE);
        mTvInputStock.setVisibility(VISIBLE);
        mStockDetail.setVisibility(GONE);

        // The prompt and the detail row both route to onClick, so either one reopens the search.
        RxJavaUtils.viewClick(mTvInputStock,this);
        RxJavaUtils.viewClick(mStockDetail,this);
    }

    @Override
    public void onClick(View v) {
        if(mOnSearchClickListener != null) {
            // Taps are ignored while a request shows the loading row.
            if(mLoading.getVisibility() == GONE) {
                mOnSearchClickListener.onClick(v);
            }
        }
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public StockMarketBean.DataBean getDataBean(){
        return mDataBean;
    }

    public void setOnSearchClickListener(OnClickListener onSearchClickListener) {
        mOnSearchClickListener = onSearchClickListener;
    }

    public void setLifecycleTransformer(LifecycleTransformer<StockMarketBean> lifecycleTransformer) {
        this.mLifecycleTransformer = lifecycleTransformer;
    }

    public boolean isStockSelected() {
        // onNoData also shows the detail row, so this returns true in that case too, while
        // getDataBean may still be null or an older quote.
        return mStockDetail.getVisibility() == VISIBLE;
    }

    public void setStockMarket(String ticker, String market) {
        // Checked before any view changes, so a missing transformer leaves the view untouched.
        if(mLifecycleTransformer == null) {
            throw new RuntimeException("StockSearchEntranceView 未绑定生命周期");
        }

        mLoading.setVisibility(VISIBLE);
        // 有缓存则直接从缓存中去
        if (mService.containsCache(ticker)) {
            mLoading.setVisibility(GONE);
            onSetStockMarket(mService.getTickerMarketCache(ticker));
        } else {
            RequestBody.AssetsBean assetBean = new RequestBody.AssetsBean();
            // EStockMarket.valueOf throws IllegalArgumentException if market is not exactly a
            // constant name.
            StockBean stock = mTableService.queryStock(ticker, EStockMarket.valueOf(market));
            assetBean.setCode(stock.getCode());
            assetBean.setMarket(stock.getMarket());
            assetBean.setMarketType(stock.getType());
            // The lifecycle transformer is applied before the IO-to-main thread switch.
            mService.getTickerMarket(assetBean).compose(mLifecycleTransformer)
                    .compose(RxJavaUtils.observableIoToMain())
                    .subscribe(new BaseNetObserver<StockMarketBean>() {
                        @Override
                        public void doNext(StockMarketBean stockMarketBean) {
                            if(stockMarketBean.isSuccess()) {
                                // A successful reply with an empty data list changes nothing
                                // visible except that doComplete hides the loading row.
                                if (!CollectionUtils.isEmpty(stockMarketBean.getData())) {
                                    onSetStockMarket(stockMarketBean.getData().get(0));
                                }
                            } else {
                                // An unsuccessful reply fills the detail row with no-data
                                // placeholders.
                                onNoData();
                            }
                        }

                        @Override
                        public void doError(Throwable throwable) {
                            // Goes back to the prompt without clearing mDataBean.
                            onFail();
                            ToastUtils.showShortToast(getContext(),"获取股票信息失败！");
                        }

                        @Override
                        public void doComplete() {
                            mLoading.setVisibility(GONE);
                        }
                    });
        }
    }

    public void clearView() {
        onSetStockMarket(null);
    }

    /**
     * Null works like a reset to the prompt. Example: changePct 1.5 gets a "+" prefix and
     * color_R3; 0 or -0.8 get no prefix and color_G3, so an unchanged stock is colored like a
     * fall.
     */
    public void onSetStockMarket(StockMarketBean.DataBean stockMarketBean) {
        if(stockMarketBean != null) {
            mDataBean = stockMarketBean;
            mTvInputStock.setVisibility(GONE);
            mStockDetail.setVisibility(VISIBLE);
            mTvStockName.setText(stockMarketBean.getShortNM());
            mTvStockCode.setText(stockMarketBean.getTicker());

            // The price color follows the sign of changePct, not the price itself.
            mTvStockPrice.setText(NumberFormatUtils.anyNumber2StringWithUnit(stockMarketBean.getLastPrice()));
            mTvStockPrice.setTextColor(stockMarketBean.getChangePct() > 0 ?
                    ContextCompat.getColor(getContext(), R.color.color_R3) :
                    ContextCompat.getColor(getContext(), R.color.color_G3));
            mTvStockChange.setText(stockMarketBean.getChangePct() > 0 ?
                    "+" + NumberFormatUtils.anyNumber2StringWithPercent(stockMarketBean.getChangePct()) :
                    NumberFormatUtils.anyNumber2StringWithPercent(stockMarketBean.getChangePct()));
            mTvStockChange.setTextColor(stockMarketBean.getChangePct() > 0 ?
                    ContextCompat.getColor(getContext(), R.color.color_R3) :
                    ContextCompat.getColor(getContext(), R.color.color_G3));
        } else {
            mDataBean = null;
            mTvInputStock.setVisibility(VISIBLE);
            mStockDetail.setVisibility(GONE);
        }
    }

    /**
     * Shows the detail row so the placeholders are visible; the loading row is hidden here as
     * well.
     */
    private void onNoData() {
        mLoading.setVisibility(GONE);
        mTvInputStock.setVisibility(GONE);
        mStockDetail.setVisibility(VISIBLE);
        mTvStockName.setText(R.string.no_data);
        mTvStockCode.setText(R.string.no_data);
        mTvStockPrice.setText(R.string.no_data);
        mTvStockChange.setText(R.string.no_data);
        mTvStockPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_H8));
        mTvStockChange.setTextColor(ContextCompat.getColor(getContext(), R.color.color_H8));

    }

    private void onFail() {
        mLoading.setVisibility(GONE);
        mTvInputStock.setVisibility(VISIBLE);
        mStockDetail.setVisibility(GONE);
    }

    public float getLastPrice() {
        return 0.0f;
    }
}
