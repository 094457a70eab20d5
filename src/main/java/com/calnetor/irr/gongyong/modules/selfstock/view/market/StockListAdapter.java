/*
 * Shows a list of stock tickers, one row each, and fills every row from the quote cache rather
 * than from the list itself. getView takes the ticker at the position and looks up its combined
 * stock data in StockCacheManager, then either hands that data to the ViewHolder's bindItemData or
 * blanks the row. The ViewHolder turns the stock's basic info and real-time snapshot into price
 * text, change text and a colored badge, and the adapter-wide sort type picks what the badge
 * shows. Row taps open the stock detail screen, badge taps go to the constructor's listener, and
 * long presses go to the optional long-click listener.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.market;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.baseapp.view.OnItemClickListener;
import com.calnetor.baseapp.view.adapter.ArrayListAdapter;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.umenganalytics.UmengAnalyticsHelper;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockCacheManager;
import com.calnetor.irr.gongyong.modules.selfstock.model.StockPoolService;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

public class StockListAdapter extends ArrayListAdapter<String, StockListAdapter.ViewHolder> {

    private OnItemClickListener<String> mOnItemLongClickListener;
    /**
     * 1 replaces the badge with the absolute change, 2 with the market value, and any other value
     * keeps the percentage. It is read only when a row is bound, so a new type shows on rows bound
     * after the call.
     */
    private int mSortType;// 当前排序类型
    /**
     * Handed to every holder on each bind and called for taps on the change badge.
     */
    private View.OnClickListener mOnClickListener;

    public StockListAdapter(Context context, View.OnClickListener onClickListener) {
        super(context);
        mOnClickListener = onClickListener;
    }

    public void setSortType(int sortType) {
        mSortType = sortType;
    }


    public void setOnItemLongClickListener(OnItemClickListener<String> listener) {
        mOnItemLongClickListener = listener;
    }

    @Override
    protected void getView(final int position, View convertView, ViewHolder viewHolder, ViewGroup parent) {
        // The list holds only ticker strings; all display data comes from the cache lookup below.
        final String ticker = getList().get(position);

        // A cache miss (null) sends the row down the blank branch.
        final StockPoolService.TotalDataItem itemData = StockCacheManager.INSTANCE.getSingleStock(ticker);

        if (itemData != null) {
            viewHolder.bindItemData(itemData, mOnClickListener, mSortType);

            // Set again on every bind because rows are recycled, so the captured ticker and
            // position always match the current row. It returns true only when a listener is
            // present, otherwise the long press is not consumed.
            viewHolder.mItemContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        mOnItemLongClickListener.onItemClicked(v, ticker, position);
                        return true;
                    }
                    return false;
                }
            });

        } else {
            // Clearing the item data makes a later row tap do nothing in enterStockDetails, and
            // removing the long-click listener stops a recycled row from reporting a stale ticker.
            viewHolder.mItemData = null;
            viewHolder.mStockName.setText("");
            viewHolder.mStockCode.setText("");
            viewHolder.mTxtPrice.setText(viewHolder.mNoDataZeroText);
            viewHolder.mTxtChange.setText(viewHolder.mNoDataRateText);
            viewHolder.mTxtChangeContainer.setBackground(viewHolder.mGrayCorner);
            viewHolder.mItemContainer.setOnLongClickListener(null);
        }
    }

    @Override
    protected View getConvertView(ViewGroup parent) {
        // Inflated with no parent; the base adapter pairs it with a holder from holderChildView.
        return View.inflate(mContext, R.layout.menu_company_item, null);
    }

    @Override
    protected ViewHolder holderChildView(View convertView) {
        return new ViewHolder(mContext, convertView);
    }


    static class ViewHolder {
        @BindView(R.id.ll_outer_container)
        View mItemContainer;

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

        private Context mContext;
        /**
         * Null until bound, or after a cache miss; enterStockDetails checks it before navigating.
         */
        private StockPoolService.TotalDataItem mItemData;
        private View.OnClickListener mOnClickListener;
        private StockDao mStockDao;

        public ViewHolder(Context context, View contentView) {
            ButterKnife.bind(this, contentView);
            mContext = context;
            // Used only to look up a suspended stock's listing state.
            mStockDao = new StockDao(mContext);
        }

        @SuppressLint("InvalidR2Usage")
        @OnClick({R.id.ll_outer_container, R.id.txtChangeContainer})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.txtChangeContainer:
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(view);
                    }
                    break;

                case R.id.ll_outer_container:
                    enterStockDetails();
                    break;

                default:
                    break;
            }
        }


        private void bindItemData(StockPoolService.TotalDataItem itemData, View.OnClickListener onClickListener, int sortType) {
            mItemData = itemData;
            // Replaced on every bind, so badge taps always reach the adapter's current listener.
            mOnClickListener = onClickListener;

            StocksBean stockBean = mItemData.stockBean;
            // When stockBean is null, none of the row's views are touched.
            if (stockBean != null) {
                mStockName.setText(stockBean.shortNM);
                mStockCode.setText(stockBean.ticker);

                mTxtChange.setAutoFitTextSize(true);
                mTxtPrice.setAutoFitTextSize(true);

                // The badge is reset to gray first, so a recycled row loses any red or blue left
                // from an earlier stock unless the change sets it again.
                mTxtChangeContainer.setBackground(mGrayCorner);

                TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot = mItemData.tickRTSnapshot;
                if (tickRTSnapshot != null) {
                    //停牌的价格等于前收
                    if (tickRTSnapshot.getSuspension() == 1) {//停牌
                        // Both the suspended case and a non-positive last price fall back to the
                        // previous close.
                        mTxtPrice.setText(GlobalUtil.dF(tickRTSnapshot.getPrevClosePrice()));
                    } else if (tickRTSnapshot.getLastPrice() <= 0 ) {
                        //最新价无效时显示前收
                        mTxtPrice.setText(GlobalUtil.dF(tickRTSnapshot.getPrevClosePrice()));
                    } else {
                        mTxtPrice.setText(GlobalUtil.dF(tickRTSnapshot.getLastPrice()));
                    }

                    //涨跌幅 = 百分比
                    double changePct = tickRTSnapshot.getChangePct();
                    // The DAO state maps as follows: S gives the pause text, DE gives the exit
                    // text, UN gives the unlisted text, and anything else gives the generic
                    // suspended text.
                    if (tickRTSnapshot.getSuspension() == 1) {
                        //停牌时按股票状态显示
                        StocksBean findBean = mStockDao.findBean(tickRTSnapshot.getTicker());
                        String textStr;
                        switch (findBean.state) {
                            case "S":
                                textStr = mPauseMarketStr;
                                break;
                            case "DE":
                                textStr = mExitMarketStr;
                                break;
                            case "UN":
                                textStr = mUnlisedStr;
                                break;
                            default:
                                textStr = mSuspendedStr;
                                break;
                        }
                        mTxtChange.setText(textStr);
                    } else if (tickRTSnapshot.getLastPrice() <= 0) {
                        // 最新价无效时显示无数据
                        mTxtChange.setText(mNoDataRateText);
                    } else if (changePct > 0) {
                        mTxtChangeContainer.setBackground(mRedCorner);
                        mTxtChange.setText("+" + GlobalUtil.dF(Math.abs(changePct * 100)) + "%");
                    } else if (changePct < 0) {
                        mTxtChangeContainer.setBackground(mBlueCorner);
                        mTxtChange.setText("-" + GlobalUtil.dF(Math.abs(changePct * 100)) + "%");
                    } else {
                        // An exact zero change keeps the gray badge and shows the no-data rate
                        // text.
                        mTxtChange.setText(mNoDataRateText);
                    }

                    // This runs after the badge color is chosen, so it only overrides the text.
                    // For example, with changePct 0.02 and sortType 1 the badge stays red but
                    // shows the absolute change.
                    if (sortType == 1) {//涨跌
                        //如果是停牌股， 显示停牌
                        if (tickRTSnapshot.getSuspension() == 1) {
                            StocksBean findBean = mStockDao.findBean(tickRTSnapshot.getTicker());
                            String textStr;
                            switch (findBean.state) {
                                case "S":
                                    textStr = mPauseMarketStr;
                                    break;
                                case "DE":
                                    textStr = mExitMarketStr;
                                    break;
                                case "UN":
                                    textStr = mUnlisedStr;
                                    break;
                                default:
                                    textStr = mSuspendedStr;
                                    break;
                            }
                            mTxtChange.setText(textStr);
                        } else {
                            if (changePct > 0) {
                                // mPlusValue is a format string taking the formatted change as its
                                // one argument. Zero or negative changes are shown without it.
                                mTxtChange.setText(String.format(mPlusValue, GlobalUtil.yiWan(tickRTSnapshot.getChange())));
                            } else {
                                mTxtChange.setText(GlobalUtil.yiWan(tickRTSnapshot.getChange()));
                            }
                        }
                    } else if (sortType == 2) {//市值
                        // Sort type 2 shows the market value through GlobalUtil.yiWan, whatever
                        // the suspension state.
                        mTxtChange.setText(GlobalUtil.yiWan(tickRTSnapshot.getMarketVal()));
                    }
                }
                else {
                    //没有行情数据
                    mTxtPrice.setText(mNoDataZeroText);
                    // With no snapshot, compound drawables are cleared, and the badge gets a plain
                    // gray color rather than the rounded gray drawable.
                    mTxtChange.setText(mNoDataRateText);
                    mTxtChange.setCompoundDrawables(null, null, null, null);
                    mTxtChangeContainer.setBackgroundColor(mGrayColor);
                }

            }
        }

        private void enterStockDetails() {
            // Blank rows, and rows whose data has no stock info, have no ticker to open, so the
            // tap is ignored.
            if (mItemData == null || mItemData.stockBean == null) {
                return;
            }
            // Opens the detail route for this ticker with needMore set to false, then records a
            // ticker-click analytics event.
            ARouter.getInstance().build("/home/stock/detail")
                    .withString("stockCode", mItemData.stockBean.ticker)
                    .withBoolean("needMore", false).navigation();
            UmengAnalyticsHelper.sendUmengCountEventV3(mContext, UmengAnalyticsHelper.UmengAnalyticsType.V3_EVENT_STOCK_TICKER_CLICK);
        }

    }
}
