/*
 * Drives the header of a stock detail page: a title bar with the stock name and ticker, a subtitle
 * with trading status and time, and a detail view fed with a realtime snapshot and base info.
 * setStockBean drops the previous stock's data, redraws, and through refreshView schedules the two
 * data requests one second later. networkFinished stores each reply, ignoring a snapshot for
 * another ticker, and redraws the matching part; the market part colours the bar by the sign of
 * the change and rebuilds the subtitle. Every refresh checks that the views are bound, so
 * setStockBean may come before onActivityCreated, and init then repeats the work.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.bdb.rrp.common.pb.bean.StockStreamlineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.fragment.BaseFragment;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.network.BaseBusinessProcess;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.stock.model.StockDetailManager;
import com.calnetor.irr.gongyong.modules.stock.model.StockPoolForDetailsService;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StockDetailPageFakeFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.sdv_stock_detail_info)
    StockDetailsInformationView mSdvStockDetailInfo;
    @BindView(R.id.sv_scrollview_container)
    LinearLayout mSvScrollviewContainer;
    @BindView(R.id.marketTabLayout)
    DYTabLayout mMarketTabLayout;
    @BindView(R.id.relativeTabLayout)
    DYTabLayout mRelativeTabLayout;
    private StockPoolForDetailsService mService;
    private StockDetailManager mRequestManager;
    private StocksBean mTickerBean;
    private TickRTSnapshotProto.TickRTSnapshotList mTickRTSnapshotList;
    private StockStreamlineInfoProto.StockStreamlineInfo mStockStreamlineInfo;
    /**
     * Formats for the MM-dd trade date and the HH:mm:ss data time, created once in init and
     * reused.
     */
    private DateFormat mDateFormat = null;
    private DateFormat mDateFormatSecond = null;
    /**
     * Reused instances that are reset with setTime on each subtitle refresh instead of allocating
     * new dates.
     */
    private Date mDate = new Date();
    private Date mNoonDate = new Date();
    /**
     * Lets onGlobalLayout move the title texts only on its first call.
     */
    private boolean mIsInitLayout = false;


    public TickRTSnapshotProto.TickRTSnapshotList getTickRTSnapshotList() {
        return mTickRTSnapshotList;
    }

    public StockStreamlineInfoProto.StockStreamlineInfo getStockStreamlineInfo() {
        return mStockStreamlineInfo;
    }

    public StocksBean getTickerBean() {
        return mTickerBean;
    }

    public void setStockBean(StocksBean tickerBean) {
        mTickerBean = tickerBean;
        // Clearing both replies makes the redraw show the neutral colour, no snapshot and no
        // margin icon until the new stock's data arrives.
        mTickRTSnapshotList = null;
        mStockStreamlineInfo = null;
        refreshTickerMarketView();
        refreshTickerBaseView();
        refreshView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the views exist, since init touches the tab layouts and title bar directly.
        init();
    }

    private void init() {
        initMarketTabView();
        initRelativeTabView();

        if (mDateFormat == null) {
            mDateFormat = AppTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINESE, "MM-dd");
        }
        if (mDateFormatSecond == null) {
            mDateFormatSecond = AppTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINESE, "HH:mm:ss");
        }
        if (null == mRequestManager) mRequestManager = new StockDetailManager();
        mTitleBar.setTitleBarColor(com.calnetor.irr.gongyong.R.color.color_H10);
        // The title becomes wrap-content and centred horizontally; passing the same params back to
        // setLayoutParams makes the view apply the change.
        mTitleBar.getTitleTextView().getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((RelativeLayout.LayoutParams) mTitleBar.getTitleTextView().getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        mTitleBar.getTitleTextView().setLayoutParams(mTitleBar.getTitleTextView().getLayoutParams());
        mTitleBar.setTitleTextColor(com.calnetor.irr.gongyong.R.color.color_W1);

        mTitleBar.getSubTitleTextView().setVisibility(View.VISIBLE);
        mTitleBar.getSubTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitleBar.getSubTitleTextView().setTextColor(getResources().getColor(com.calnetor.irr.gongyong.R.color.color_W1_halfAlpha));
        // Covers a stock set before the views were bound, when refreshView had done nothing.
        refreshView();
    }

    private void initMarketTabView() {
        List<String> mStockList = Arrays.asList(mContext.getResources().getStringArray(com.calnetor.irr.gongyong.R.array.stock_detail_market_tab));
        mMarketTabLayout.setTitles(mStockList);
    }

    private void initRelativeTabView() {
        List<String> mStockList = Arrays.asList(mContext.getResources().getStringArray(com.calnetor.irr.gongyong.R.array.stock_detail_relative_tab));
        mRelativeTabLayout.setTitles(mStockList);
    }

    /**
     * 布局加载完后回调，仅首次将标题和副标题上移
     *
     * @param scrollY 上移的距离
     */
    public void onGlobalLayout(int scrollY) {
        if (!mIsInitLayout && mTitleBar != null) {
            TextView title = mTitleBar.getTitleTextView();
            TextView subTitle = mTitleBar.getSubTitleTextView();
            // The shift is relative to the current position, so a second run would move the texts
            // further; the flag stops that.
            title.setY(title.getY() - scrollY);
            subTitle.setY(subTitle.getY() - scrollY);
            mIsInitLayout = true;
        }
    }

    private void refreshView() {
        if (null != mTickerBean && null != mTitleBar) {
            mTitleBar.setTitleText(mTickerBean.shortNM + "(" + mTickerBean.ticker + ")");
            // The runnable reads mTickerBean when it runs, so if the stock changes within the
            // second, both scheduled runs request the newest stock.
            mTitleBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startRequest(mTickerBean);
                }
            }, 1000);
        }
    }

    @Override
    protected int getLayoutId() {
        return com.calnetor.irr.gongyong.R.layout.fragment_stock_detail_fake;
    }

    @Override
    public BaseBusinessProcess initService() {
        if (null == mService) {
            mService = new StockPoolForDetailsService();
        }
        return mService;
    }

    private void startRequest(StocksBean bean) {
        if (null != mRequestManager && null != bean) {
            // Two requests go out together; networkFinished tells their replies apart by operation
            // type.
            mRequestManager.stockTickerRequest(this, bean.ticker, this, this);
            mRequestManager.stockTickerRequest(this, "1", bean.ticker, this, this);
        }
    }

    @Override
    public void networkFinished(String operationType, BaseBusinessProcess business, int code, String tag) {
        // On failure the previous data and views stay as they were.
        if (code < 0) return;
        if ("/whitelist/stock/ticker".equals(operationType)) {
            TickRTSnapshotProto.TickRTSnapshotList list = mService.getTickerRTSnapshotList();
            // A snapshot whose first ticker differs from the current stock is dropped, such as a
            // late reply for the stock shown before; a null or empty list is still stored.
            if (list != null && list.getTickRTSnapshotCount() > 0 && mTickerBean != null
                    && !mTickerBean.ticker.equals(list.getTickRTSnapshot(0).getTicker())) {
                return;
            }
            mTickRTSnapshotList = list;
            refreshTickerMarketView();
        } else if ("/whitelist/stock/TickerBaseInfo".equals(operationType)) {
            // Base info replies are stored without a ticker check.
            mStockStreamlineInfo = mService.getStockStreamlineInfo();
            refreshTickerBaseView();
        }
    }

    private void refreshTickerBaseView() {
        if (null != mTitleBar && null != mSdvStockDetailInfo) {
            mSdvStockDetailInfo.setStockStreamlineInfo(mStockStreamlineInfo);
            // The margin flag is read back from the view that was just given the info.
            if (mStockStreamlineInfo != null && mSdvStockDetailInfo.getStockStreamlineInfo().getIsMargin()) {
                Drawable arrowd = ContextCompat.getDrawable(mContext, com.calnetor.irr.gongyong.R.drawable.ic_rong);
                // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                // size is set as its bounds first.
                arrowd.setBounds(0, 0, arrowd.getMinimumWidth(), arrowd.getMinimumHeight());
                mTitleBar.getTitleTextView().setCompoundDrawables(arrowd, null, null, null);
            } else {
                mTitleBar.getTitleTextView().setCompoundDrawables(null, null, null, null);
            }
        }
    }

    private void refreshTickerMarketView() {
        if (null != mTitleBar && null != mSdvStockDetailInfo && null != mTickerBean) {
            if (mTickRTSnapshotList != null) {
                if (mTickRTSnapshotList.getTickRTSnapshotCount() > 0) {
                    TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot = mTickRTSnapshotList.getTickRTSnapshot(0);
                    if (mTickerBean.ticker.equals(tickRTSnapshot.getTicker())) {
                        mSdvStockDetailInfo.setTickRTSnapshot(tickRTSnapshot);
                        double changePxJ = tickRTSnapshot.getChangePct();
                        // A positive change colours the bar R1, a negative one G2, and zero the
                        // neutral H10 that init and a null snapshot also use.
                        if (changePxJ > 0) {
                            mTitleBar.setTitleBarColor(com.calnetor.irr.gongyong.R.color.color_R1);
                        } else if (changePxJ < 0) {
                            mTitleBar.setTitleBarColor(com.calnetor.irr.gongyong.R.color.color_G2);
                        } else {
                            mTitleBar.setTitleBarColor(com.calnetor.irr.gongyong.R.color.color_H10);
                        }
                    }
                }
                refreshTitleBarView();
            } else {
                // A null snapshot list, as after setStockBean, resets the bar colour and clears
                // the detail view.
                mTitleBar.setTitleBarColor(com.calnetor.irr.gongyong.R.color.color_H10);
                mSdvStockDetailInfo.setTickRTSnapshot(null);
            }
        }
    }

    /**
     * 刷新头部 更新时间的显示
     */
    private void refreshTitleBarView() {
        if (mTickRTSnapshotList != null && mTickRTSnapshotList.getTickRTSnapshotCount() > 0) {
            TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot tickRTSnapshot = mTickRTSnapshotList.getTickRTSnapshot(0);

            String tipPrefixText;
            // 这里是检查来返回的数据中 有没有suspension改成true 如果有的话那就是停牌状态啦
            mDate.setTime(tickRTSnapshot.getTradeDate());
            // A suspended stock's prefix is only the MM-dd trade date, with no status word.
            if (tickRTSnapshot.getSuspension() == 1) {
                tipPrefixText = mDateFormat.format(mDate);
            } else {
                // 没有停牌且处于交易时段时：若时间在11:30-13:00之间则为午间休市，否则为交易中
                // 不在交易时段则为已收盘
                if (tickRTSnapshot.getIsTradeTime()) {
                    mNoonDate.setTime(tickRTSnapshot.getDataTime());
                    // Minutes since midnight in the device's time zone, e.g. 11:45 gives 705,
                    // between 690 and 780, so the noon-break text is used.
                    int min = mNoonDate.getHours() * 60 + mNoonDate.getMinutes();
                    int startNoonMin = 11 * 60 + 30;
                    int endNoonMin = 13 * 60;
                    // The start is inclusive and the end exclusive, so 11:30 counts as the noon break and 13:00 as trading.
                    if (min >= startNoonMin && min < endNoonMin) {
                        tipPrefixText = BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.closed_at_noon) + " " + mDateFormat.format(mDate);
                    } else {
                        tipPrefixText = BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.trading_text) + " " + mDateFormat.format(mDate);
                    }
                } else {
                    tipPrefixText = BaseApp.getInstance().getString(com.calnetor.irr.gongyong.R.string.has_been_closed) + " " + mDateFormat.format(mDate);
                }
            }

            // The time suffix follows the same split: during the noon break it is fixed at
            // 11:30:00, in other trading time it is the data time such as 10:05:30, and outside
            // trading time it is fixed at 15:00:00.
            if (tickRTSnapshot.getIsTradeTime()) {
                // This overwrites the trade date kept in mDate, which the prefix has already used.
                mDate.setTime(tickRTSnapshot.getDataTime());
                mNoonDate.setTime(tickRTSnapshot.getDataTime());
                int min = mNoonDate.getHours() * 60 + mNoonDate.getMinutes();
                int startNoonMin = 11 * 60 + 30;
                int endNoonMin = 13 * 60;
                if (min >= startNoonMin && min < endNoonMin) {
                    mTitleBar.getSubTitleTextView().setText(tipPrefixText + " 11:30:00");
                } else {
                    mTitleBar.getSubTitleTextView().setText(tipPrefixText + " " + mDateFormatSecond.format(mDate));
                }
            } else {
                mTitleBar.getSubTitleTextView().setText(tipPrefixText + " 15:00:00");
            }
        }
    }
}
