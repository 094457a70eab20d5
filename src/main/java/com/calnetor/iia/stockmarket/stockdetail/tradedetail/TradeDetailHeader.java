/*
 * Custom header view above the trade detail list. It inflates its layout into itself and binds a
 * stock name label and three two-part text cells. It fills them when the presenter delivers
 * statistics through onGetStockInfo. Each cell's first text gets a fixed skin color in init, while
 * the price and change cells recolor their second text on every update through the comparison
 * helpers.
 */
package com.calnetor.iia.stockmarket.stockdetail.tradedetail;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.view.textview.TwoTextView;
import com.calnetor.iia.servicestock_api.bean.IndexMktStatisticsBean;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.R2;

public class TradeDetailHeader extends LinearLayout implements IContract.IHeaderView {

    @BindView(R2.id.tv_stock_name)
    TextView mTvStockName;
    @BindView(R2.id.ttv_cur_price)
    TwoTextView mTtvCurPrice;
    @BindView(R2.id.ttv_up_rating)
    TwoTextView mTtvIncreaseRating;
    @BindView(R2.id.ttv_count)
    TwoTextView mTtvCount;


    /**
     * Every constructor ends in init, so a header inflated from XML and one built in code are set
     * up the same way.
     */
    public TradeDetailHeader(Context context) {
        this(context, null);
    }

    public TradeDetailHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeDetailHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TradeDetailHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // attachToRoot is true, so the children are added to this layout and the returned view is
        // this header itself, which is what ButterKnife searches.
        View view = LayoutInflater.from(context).inflate(R.layout.stockmarket_view_deal_record_header, this, true);

        ButterKnife.bind(this, view);

        int tc_50w1_878787 = SkinColorUtils.getSkinColor(context, "tc_60w1_676767");

        mTtvCurPrice.setFirstTextColor(tc_50w1_878787);
        mTtvIncreaseRating.setFirstTextColor(tc_50w1_878787);
        mTtvCount.setFirstTextColor(tc_50w1_878787);
        mTtvCount.setSecondTextColor(SkinColorUtils.getSkinColor(context, "tc_market_default"));
    }

    @Override
    public void onGetStockInfo(IndexMktStatisticsBean.DataBean dataBean) {
        // A null bean or null statistics leaves the previously shown values untouched.
        if (dataBean != null && dataBean.getStatistics() != null) {
            IndexMktStatisticsBean.DataBean.StatisticsBean statistics = dataBean.getStatistics();

            mTtvCurPrice.setSecondText(NumberFormatUtils.number2Round(statistics.getLastPrice()));
            mTtvCurPrice.setSecondTextColor(getCellColor(getContext(), statistics.getLastPrice(), statistics.getPrevClosePrice()));

            mTtvIncreaseRating.setSecondText(NumberFormatUtils.anyNumber2StringWithPercent(statistics.getChangePct()));
            mTtvIncreaseRating.setSecondTextColor(getUpDownStopColor(getContext(), statistics.getChangePct()));

            // An empty volume keeps the last shown count instead of blanking it.
            if (!TextUtils.isEmpty(statistics.getVolume())) {
                mTtvCount.setSecondText(statistics.getVolume());
            }
        }
    }

    public void setStockName(String stockName) {
        mTvStockName.setText(stockName);
    }

    /**
     * Compares the last price with the previous close. A higher price with a positive close gives
     * tc_market_zhang, a zero close or an equal price gives tc_market_default, and anything else
     * gives tc_market_die. For example, last 10.5 against close 10.0 picks zhang, while last 9
     * against close 0 picks default, because the first test requires preClose above zero.
     */
    private int getCellColor(Context context, double last, double preClose) {
        if (last > preClose && preClose > 0) {
            return SkinColorUtils.getSkinColor(context, "tc_market_zhang");
        } else if (preClose == 0 || preClose == last) {
            return SkinColorUtils.getSkinColor(context, "tc_market_default");
        } else {
            return SkinColorUtils.getSkinColor(context, "tc_market_die");
        }
    }

    /**
     * Colors by the sign of the change percentage; exactly zero falls through to the default
     * color.
     */
    private int getUpDownStopColor(Context context, double value) {
        if (value > 0) {
            return SkinColorUtils.getSkinColor(context, "tc_market_zhang");
        } else if (value < 0) {
            return SkinColorUtils.getSkinColor(context, "tc_market_die");
        }
        return SkinColorUtils.getSkinColor(context, "tc_market_default");
    }
}
