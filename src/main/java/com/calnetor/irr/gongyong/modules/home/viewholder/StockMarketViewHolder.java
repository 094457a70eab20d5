/*
 * Renders a stock search result: name and ticker come from the bean's StocksBean, and price and
 * change come from an optional real-time snapshot. A suspended stock (suspension == 1) or a
 * non-positive last price shows the previous close. The change box then shows one of three things:
 * a status word read from StockDao by ticker, the no-data rate text, or a signed percent on the
 * mRedCorner or mBlueCorner background. Without a snapshot, both fields show no-data text on the
 * gray color.
 */
package com.calnetor.irr.gongyong.modules.home.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.irr.gongyong.modules.home.model.bean.StockMarketBean;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

/**
 * 搜索结果个股ViewHolder
 */
public class StockMarketViewHolder implements IBaseViewHold<StockMarketBean> {
    protected Context mContext;
    private View mRootView;

    @BindView(R.id.v_bottom_line)
    View mBottomLine;
    @BindView(R.id.stockName)
    TextView mStockName;
    @BindView(R.id.stockCode)
    TextView mStockCode;
    @BindView(R.id.txtPrice)
    AutoFontSizeTextView mTxtPrice;
    @BindView(R.id.txtChange)
    AutoFontSizeTextView mTxtChange;
    @BindView(R.id.txtChangeContainer)
    LinearLayout mTxtChangeContainer;

    /**
     * Colors, backgrounds and texts are resolved once by binding and then swapped in by setContent
     * on each bind.
     */
    @BindColor(R.color.color_H10)
    int mGrayColor;
    @BindDrawable(R.drawable.rectangle_solid_h10_corner_3)
    Drawable mGrayCorner;
    @BindDrawable(R.drawable.rectangle_solid_r1_corner_3)
    Drawable mRedCorner;
    @BindDrawable(R.drawable.rectangle_solid_g2_corner_3)
    Drawable mBlueCorner;
    @BindString(R.string.no_data_show_zero)
    String mNoDataZeroText;
    @BindString(R.string.no_data_zero_rate)
    String mNoDataRateText;
    @BindString(R.string.plus_of_value)
    String mPlusValue;
    @BindString(R.string.exit_market)
    String mExitMarketStr;
    @BindString(R.string.unlisted_)
    String mUnlisedStr;
    @BindString(R.string.pause_market)
    String mPauseMarketStr;
    @BindString(R.string.suspended)
    String mSuspendedStr;

    /**
     * Queried in setContent to read a suspended stock's state code by ticker.
     */
    private StockDao mStockDao;

    /**
     * mContext is stored even when null, but inflation, binding and creating the StockDao happen
     * only for a non-null context.
     */
    public StockMarketViewHolder(Context context) {
        mContext = context;
        if (context != null) {
            mRootView = View.inflate(context, com.calnetor.irr.gongyong.R.layout.home_item_stock_market, null);
            ButterKnife.bind(this, mRootView);
            mStockDao = new StockDao(mContext);
        }
    }

    @Override
    public void setContent(int postion, StockMarketBean stockMarketBean) {
        if (stockMarketBean != null) {
            StocksBean stocksBean = stockMarketBean.stockBean;
            mStockName.setText(stocksBean.shortNM);
            mStockCode.setText(stocksBean.ticker);
            mTxtChange.setAutoFitTextSize(true);
            mTxtPrice.setAutoFitTextSize(true);
            // Reset to gray first so a row reused after a rising or falling stock does not keep
            // its red or blue background; only a nonzero percent with a valid price changes it
            // below.
            mTxtChangeContainer.setBackground(mGrayCorner);
            final TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot = stockMarketBean.tickRTSnapshot;
            if (tickRTSnapshot != null) {
                //当暂停上市 或者停牌的时候 价格变昨收
                if (tickRTSnapshot.getSuspension() == 1) {
                    mTxtPrice.setText(GlobalUtil.dF(tickRTSnapshot.getPrevClosePrice()));
                } else if (tickRTSnapshot.getLastPrice() <= 0) {
                    // A last price of zero or less is not shown; the previous close stands in for
                    // it.
                    mTxtPrice.setText(GlobalUtil.dF(tickRTSnapshot.getPrevClosePrice()));
                } else {
                    mTxtPrice.setText(GlobalUtil.dF(tickRTSnapshot.getLastPrice()));
                }

                // getChangePct is a fraction that is multiplied by 100 below, so 0.0123 is shown
                // as "+" followed by dF(1.23) and "%".
                double percent = tickRTSnapshot.getChangePct();
                //当 停牌的时候 涨跌幅单独处理
                if (tickRTSnapshot.getSuspension() == 1) {
                    StocksBean stockBeans = mStockDao.findBean(tickRTSnapshot.getTicker());
                    // State "DE", "UN" and "S" map to the exit, unlisted and pause texts, and any
                    // other code gets the generic suspended text.
                    String textStr = null;
                    //状态
                    switch (stockBeans.state) {
                        case "DE": {
                            textStr = mExitMarketStr;
                            break;
                        }
                        case "UN": {
                            textStr = mUnlisedStr;
                            break;
                        }
                        case "S": {
                            textStr = mPauseMarketStr;
                            break;
                        }
                        default: {
                            textStr = mSuspendedStr;
                            break;
                        }
                    }
                    // The background stays gray for every suspended case.
                    mTxtChange.setText(textStr);
                } else if (tickRTSnapshot.getLastPrice() <= 0) {
                    // Without a valid last price, the rate shows no-data text whatever
                    // getChangePct returns.
                    mTxtChange.setText(mNoDataRateText);
                } else if (percent > 0) {
                    mTxtChangeContainer.setBackground(mRedCorner);
                    mTxtChange.setText("+" + GlobalUtil.dF(Math.abs(percent * 100)) + "%");
                } else if (percent < 0) {
                    mTxtChangeContainer.setBackground(mBlueCorner);
                    // The sign is written explicitly and Math.abs drops the minus from the number,
                    // so -0.005 gives "-" followed by dF(0.5) and "%".
                    mTxtChange.setText("-" + GlobalUtil.dF(Math.abs(percent * 100)) + "%");
                } else {
                    // An exactly zero change keeps the gray background and shows the no-data rate
                    // text.
                    mTxtChange.setText(mNoDataRateText);
                }
            } else {
                mTxtPrice.setText(mNoDataZeroText);
                mTxtChange.setText(mNoDataRateText);
                // This branch clears compound drawables on the change text and sets a plain color,
                // not the corner drawable.
                mTxtChange.setCompoundDrawables(null, null, null, null);
                mTxtChangeContainer.setBackgroundColor(mGrayColor);
            }
        }
    }


    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        // mBottomLine is a required binding, so it is null only when no context was given or after
        // unbind.
        if (mBottomLine != null) {
            mBottomLine.setVisibility(visible);
        }
    }
}
