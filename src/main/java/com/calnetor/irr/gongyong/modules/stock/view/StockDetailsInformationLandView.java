/*
 * Fills a single quote header for one stock from a real-time tick snapshot: the name and ticker,
 * the current price coloured by direction, the change amount and percent, a status-and-time
 * subtitle, and the open, previous-close, high and low values. It overrides methods of
 * BaseStockDetailView and reads its data through getTickRTSnapshot and getStockStreamlineInfo from
 * that class. The annotated fields are filled by StockDetailsInformationLandView_ViewBinding and
 * must be bound before refreshBaseView runs. When no snapshot is present, the price fields fall
 * back to zeros. refreshExtraView adds or removes a margin icon depending on the streamline info.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;
import com.calnetor.irr.gongyong.comm.model.time.AppTimeManager;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.irr.gongyong.modules.selfstock.model.bean.StockDao;
import com.calnetor.irr.gongyong.utils.GlobalUtil;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class StockDetailsInformationLandView extends BaseStockDetailView {

    @BindView(R.id.tv_cur_title)
    TextView mTvCurTitle;

    @BindView(R.id.tv_cur_subtitle)
    TextView mTvCurSubtitle;

    @BindView(R.id.tv_cur_price)
    TextView mTvCurPrice;

    @BindView(R.id.tv_suspended)
    TextView mTvSuspended;

    @BindView(R.id.tv_price_change)
    TextView mTvPriceChange;

    @BindView(R.id.tv_open)
    ExpandableTextView mTvOpen;

    @BindView(R.id.tv_close)
    ExpandableTextView mTvClose;

    @BindView(R.id.tv_highest)
    ExpandableTextView mTvHighest;

    @BindView(R.id.tv_lowest)
    ExpandableTextView mTvLowest;

    /**
     * The close icon. It becomes null again after the binding's unbind.
     */
    @BindView(R.id.iv_close)
    ImageView mBtnClose;

    public StockDetailsInformationLandView(Context context) {
        super(context);
    }

    public StockDetailsInformationLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockDetailsInformationLandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives callers the bound close icon. It returns null if the view is not bound.
     */
    public ImageView getBtnClose() {
        return mBtnClose;
    }

    @Override
    public int getLayoutId() {
        // The layout comes from the gongyong R, as the ids in the generated binding do, not from
        // the imported com.calnetor.irr.R.
        return com.calnetor.irr.gongyong.R.layout.view_stock_details_information_2;
    }

    @Override
    public void setExtraViewsParam() {

    }

    @Override
    public void refreshBaseView() {

        if (getTickRTSnapshot() != null) {
            TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot mTickRTSnapshot = getTickRTSnapshot();
            double lastPrice = mTickRTSnapshot.getLastPrice();
            double changePct = mTickRTSnapshot.getChangePct();

            // A zero or negative last price falls back to the previous close, so the header never
            // shows 0 while a previous close exists.
            if (lastPrice <= 0) {
                lastPrice = mTickRTSnapshot.getPrevClosePrice();
            }

            mTvCurTitle.setText(mTickRTSnapshot.getShortNM() + "(" + mTickRTSnapshot.getTicker() + ")");
            mTvCurPrice.setText("" + GlobalUtil.dF(lastPrice));

            // Only a positive change gets explicit "+" signs and color_R1. Otherwise the values
            // are printed as dF formats them, in color_H8 when exactly zero and color_G2 when
            // below zero. changePct is scaled by 100, so for example 0.0123 becomes 1.23 before
            // formatting.
            if (changePct > 0) {
                mTvPriceChange.setText("(+" + GlobalUtil
                        .dF(mTickRTSnapshot.getChange()) + "/+" + GlobalUtil.dF(changePct * 100) + "%)");
                mTvCurPrice.setTextColor(ContextCompat.getColor(mContext, com.calnetor.irr.gongyong.R.color.color_R1));
                mTvPriceChange.setTextColor(ContextCompat.getColor(mContext, com.calnetor.irr.gongyong.R.color.color_R1));
            } else {
                mTvPriceChange.setText("(" + GlobalUtil.dF(mTickRTSnapshot.getChange()) + "/"
                        + GlobalUtil.dF(changePct * 100) + "%)");
                if (changePct == 0) {
                    mTvCurPrice.setTextColor(ContextCompat.getColor(mContext, com.calnetor.irr.gongyong.R.color.color_H8));
                    mTvPriceChange.setTextColor(ContextCompat.getColor(mContext, com.calnetor.irr.gongyong.R.color.color_H8));
                } else {
                    mTvCurPrice.setTextColor(ContextCompat.getColor(mContext, com.calnetor.irr.gongyong.R.color.color_G2));
                    mTvPriceChange.setTextColor(ContextCompat.getColor(mContext, com.calnetor.irr.gongyong.R.color.color_G2));
                }
            }

            // 设置时间
            Date date = new Date(mTickRTSnapshot.getTradeDate());
            // Both values are read as epoch milliseconds. noonDate carries the data time and is
            // used only to find the minute of day.
            Date noonDate = new Date(mTickRTSnapshot.getDataTime());
            DateFormat dateFormat = AppTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINESE, "MM-dd");
            DateFormat dateFormatSecond = AppTimeManager.INSTANCE.getSafeDateFomat(Locale.CHINESE, "HH:mm:ss");
            String viewFormat;
            // A suspended stock shows only the month-day of the trade date, with no trading-status
            // word in front.
            if (mTickRTSnapshot.getSuspension() == 1) {
                viewFormat = dateFormat.format(date);
            } else {
                if (mTickRTSnapshot.getIsTradeTime()) {
                    // Minute of day, for example 11:30 gives 690 and 13:00 gives 780. The window
                    // counts as the noon break from 11:30 up to, not including, 13:00.
                    int min = noonDate.getHours() * 60 + noonDate.getMinutes();
                    if (min >= 11 * 60 + 30 && min < 13 * 60) {
                        viewFormat = mContext.getString(com.calnetor.irr.gongyong.R.string.closed_at_noon) + " " + dateFormat.format(date);
                    } else {
                        viewFormat = mContext.getString(com.calnetor.irr.gongyong.R.string.trading_text) + " " + dateFormat.format(date);
                    }
                } else {
                    viewFormat = mContext.getString(com.calnetor.irr.gongyong.R.string.has_been_closed) + " " + dateFormat.format(date);
                }
            }

            // The time suffix is appended on top of the text built above, including for suspended
            // stocks. In trading time, date is reset to the data time so that the HH:mm:ss part
            // shows the data time rather than the trade date.
            if (mTickRTSnapshot.getIsTradeTime()) {
                date.setTime(mTickRTSnapshot.getDataTime());
                noonDate.setTime(mTickRTSnapshot.getDataTime());
                int min = noonDate.getHours() * 60 + noonDate.getMinutes();
                // Inside the noon window the time is pinned: for example, a data time of 12:10
                // gives 730, which lies in the range 690 to 779, so the text ends with 11:30:00
                // instead of 12:10:00.
                if (min >= 11 * 60 + 30 && min < 13 * 60) {
                    viewFormat += " " + "11:30:00";
                } else {
                    viewFormat += " " + dateFormatSecond.format(date);
                }
                mTvCurSubtitle.setText(viewFormat);
            } else {
                // Outside trading time the suffix is always the fixed text 15:00:00, whatever the
                // data time is.
                viewFormat += " " + "15:00:00";
                mTvCurSubtitle.setText(viewFormat);
            }

            if (mTickRTSnapshot.getSuspension() == 1) {
                // The status text for a suspended stock comes from the stored bean for this
                // ticker. Each recognised state code selects its own string resource, and any
                // other code falls back to the suspended text.
                StockDao mStockDao = new StockDao(getContext());
                StocksBean bean = mStockDao.findBean(getTickRTSnapshot().getTicker());
                String textStr;
                switch (bean.state) {
                    case "UN":
                        textStr = mContext.getString(com.calnetor.irr.gongyong.R.string.unlisted_);
                        break;
                    case "DE":
                        textStr = mContext.getString(com.calnetor.irr.gongyong.R.string.exit_market);
                        break;
                    case "S":
                        textStr = mContext.getString(com.calnetor.irr.gongyong.R.string.pause_market);
                        break;
                    default:
                        textStr = mContext.getString(com.calnetor.irr.gongyong.R.string.suspended);
                        break;
                }
                mTvSuspended.setText(textStr);
            }
            // These two views are shown only when suspension is exactly 1 or exactly 0
            // respectively. Any other value hides both of them.
            mTvSuspended.setVisibility(mTickRTSnapshot.getSuspension() == 1 ? VISIBLE : GONE);
            mTvPriceChange.setVisibility(mTickRTSnapshot.getSuspension() == 0 ? VISIBLE : GONE);
            // These four values are passed through String.valueOf rather than dF, so they keep the
            // double's default text, for example 12.5 rather than a fixed number of decimals.
            mTvOpen.setValue(String.valueOf(mTickRTSnapshot.getOpenPrice()));
            mTvClose.setValue(String.valueOf(mTickRTSnapshot.getPrevClosePrice()));
            mTvHighest.setValue(String.valueOf(mTickRTSnapshot.getHighPrice()));
            mTvLowest.setValue(String.valueOf(mTickRTSnapshot.getLowPrice()));
        } else { // 当前数据为空，缺省设置
            mTvPriceChange.setText("(0.00/0.00%)");
            mTvCurPrice.setText("0.00");
            mTvSuspended.setVisibility(GONE);
            mTvPriceChange.setVisibility(VISIBLE);
            mTvOpen.setValue("0.00");
            mTvClose.setValue("0.00");
            mTvHighest.setValue("0.00");
            mTvLowest.setValue("0.00");
        }
    }

    @Override
    public void refreshExtraView() {
        // Does nothing while the title view is null or there is no streamline info. The second
        // null check repeats the first one.
        if (mTvCurTitle != null && getStockStreamlineInfo() != null) {
            if (getStockStreamlineInfo() != null && getStockStreamlineInfo().getIsMargin()) {
                Drawable startDrawable = ContextCompat.getDrawable(mContext, com.calnetor.irr.gongyong.R.drawable.ic_rong_red);
                Drawable endDrawable = ContextCompat.getDrawable(mContext, com.calnetor.irr.gongyong.R.drawable.rectangle_solid_transparent_size_48);
                // setCompoundDrawables draws using each drawable's existing bounds, so the bounds
                // are set to the intrinsic minimum size first. Without this the icons would have
                // empty bounds.
                startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
                endDrawable.setBounds(0, 0, endDrawable.getMinimumWidth(), endDrawable.getMinimumHeight());
                mTvCurTitle.setCompoundDrawables(startDrawable, null, null, null);
                // The subtitle gets the transparent drawable so that its text shifts by the same
                // amount as the title next to the margin icon.
                mTvCurSubtitle.setCompoundDrawables(endDrawable, null, null, null);
            } else {
                // Clearing both drawables removes an icon left from an earlier refresh in which
                // the stock was on margin.
                mTvCurTitle.setCompoundDrawables(null, null, null, null);
                mTvCurSubtitle.setCompoundDrawables(null, null, null, null);
            }
        }
    }
}
