/*
 * Shows a stock's quote and valuation figures in a dialog-style window, and every figure comes
 * from the launching intent's extras under the KEY_ constants. onCreate sets the layout and window
 * size, binds the views, then calls init, which reads the extras and writes each value into its
 * TextView. Prices go through setTextViewContent, which leaves a view's layout text in place for a
 * missing or non-positive value. The other figures fall back to "0.00". The close view finishes
 * the activity.
 */
package com.calnetor.irr.gongyong.modules.stock.view.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.model.network.networkstate.NetworkState;
import com.calnetor.common_utils.sys.ScreenUtils;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.BaseDialogActivity;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

@Route(path = "/stock/detail/info/detail")
public class StockDetailInfoActivity extends BaseDialogActivity {

    /**
     * Extra names a caller must use when building the launch intent; every one except
     * KEY_ORDER_VALUE is read as a double.
     */
    public static final String KEY_OPEN_PRICE = "key_open_price";
    public static final String KEY_PREV_CLOSE_PRICE = "key_prev_close_price";
    public static final String KEY_HIGH_PRICE = "key_high_price";
    public static final String KEY_LOW_PRICE = "key_low_price";
    public static final String KEY_TURNOVER_RATE = "key_turnover_rate";
    public static final String KEY_ORDER_VALUE = "key_order_value";
    public static final String KEY_MARKET_VAL = "key_market_val";
    public static final String KEY_NEG_MARKET_VAL = "key_neg_market_val";
    public static final String KEY_PE = "key_pe";
    public static final String KEY_EPS = "key_eps";
    public static final String KEY_MAX_PRICE = "key_max_price";
    public static final String KEY_MIN_PRICE = "key_min_price";

    @BindView(R.id.tv_open_price)
    TextView  mTvOpenPrice;
    @BindView(R.id.tv_prev_close_price)
    TextView  mTvPrevClosePrice;
    @BindView(R.id.tv_high_price)
    TextView  mTvHighPrice;
    @BindView(R.id.tv_low_price)
    TextView  mTvLowPrice;
    @BindView(R.id.tv_turnover_rate)
    TextView  mTvTurnoverRate;
    @BindView(R.id.tv_order_value)
    TextView  mTvOrderValue;
    @BindView(R.id.tv_market_val)
    TextView  mTvMarketVal;
    @BindView(R.id.tv_neg_market_val)
    TextView  mTvNegMarketVal;
    @BindView(R.id.tv_pe)
    TextView  mTvPe;
    @BindView(R.id.tv_eps)
    TextView  mTvEps;
    @BindView(R.id.tv_max_price)
    TextView  mTvMaxPrice;
    @BindView(R.id.tv_min_price)
    TextView  mTvMinPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnetor.irr.gongyong.R.layout.activity_dialog_stock_detail_info);
        // Window width is the screen width minus a 20dp margin on each side, and the height wraps
        // its content. On a 1080px screen at density 3 that is 1080 - 60*2 = 960px.
        getWindow().setLayout(ScreenUtils.getScreenWidth(this) -
                BaseApp.getInstance().dip2px(20f) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view and a required view that is absent makes binding fail.
        ButterKnife.bind(this);
        // Runs after binding so every TextView field is set before init writes to it.
        init();
    }

    private void init() {
        Intent intent = getIntent();
        // A missing extra yields -1, which the later "> 0" checks treat as no data.
        double mOpenPrice = intent.getDoubleExtra(KEY_OPEN_PRICE, -1);
        double mPrevClosePrice = intent.getDoubleExtra(KEY_PREV_CLOSE_PRICE, -1);
        double mHighPrice = intent.getDoubleExtra(KEY_HIGH_PRICE, -1);
        double mLowPrice = intent.getDoubleExtra(KEY_LOW_PRICE, -1);

        double mTurnOverRate = intent.getDoubleExtra(KEY_TURNOVER_RATE, -1);
        // Read as a long extra and widened to double; when the extra is absent, -1 becomes -1.0
        // and the order value shows "0.00".
        double mOrderValue = intent.getLongExtra(KEY_ORDER_VALUE, -1);
        double mMarketValue = intent.getDoubleExtra(KEY_MARKET_VAL, -1);
        double mNegMarketValue = intent.getDoubleExtra(KEY_NEG_MARKET_VAL, -1);
        // PE and EPS default to 0 rather than -1 because they are tested with "!= 0": a negative
        // value such as -3.2 is still shown, and only zero or an absent extra gives "0.00".
        double mPe = intent.getDoubleExtra(KEY_PE, 0);
        double mEps = intent.getDoubleExtra(KEY_EPS, 0);
        double mMaxPrice = intent.getDoubleExtra(KEY_MAX_PRICE, -1);
        double mMinPrice = intent.getDoubleExtra(KEY_MIN_PRICE, -1);

        setTextViewContent(mTvOpenPrice, mOpenPrice);
        setTextViewContent(mTvPrevClosePrice, mPrevClosePrice);
        setTextViewContent(mTvHighPrice, mHighPrice);
        setTextViewContent(mTvLowPrice, mLowPrice);
        setTextViewContent(mTvMaxPrice, mMaxPrice);
        setTextViewContent(mTvMinPrice, mMinPrice);

        // Fallback text for the non-price figures; the price views instead keep whatever text the
        // layout gave them.
        String textEmpty = "0.00";
        mTvTurnoverRate.setText(mTurnOverRate > 0 ? NumberFormatUtils.number2StringWithPercent(mTurnOverRate) : textEmpty);
        // A positive order value is formatted and then followed by the unit_of_hand string, so
        // 1500 shows as the formatted number plus that unit.
        mTvOrderValue.setText(mOrderValue > 0 ?
                GlobalUtil.getChineseDoubleToString0(mOrderValue) + getString(com.calnetor.irr.gongyong.R.string.unit_of_hand) : textEmpty);
        mTvMarketVal.setText(mMarketValue > 0 ? GlobalUtil.getChineseDoubleToString0(mMarketValue) : textEmpty);
        mTvNegMarketVal.setText(mNegMarketValue > 0 ? GlobalUtil.getChineseDoubleToString0(mNegMarketValue) : textEmpty);
        mTvPe.setText(mPe != 0 ? "" + GlobalUtil.dF(mPe) : textEmpty);
        mTvEps.setText(mEps != 0 ? "" + GlobalUtil.dF(mEps) : textEmpty);
    }

    /**
     * Writes the value only when it is above zero, so an open price of 12.5 is shown through
     * GlobalUtil.dF, while 0 or a missing -1 leaves the view untouched; the null check skips a
     * view that was never bound.
     */
    private void setTextViewContent(TextView textView, double value) {
        if (textView != null && value > 0) {
            textView.setText(GlobalUtil.dF(value));
        }
    }

    /**
     * Network changes need no handling here, because all of the content comes from the intent.
     */
    @Override
    public void onNetworkStateChanged(NetworkState netWorkState) {
    }

    /**
     * Tapping the close view ends the activity, which dismisses the dialog.
     */
    @OnClick(R.id.tv_close_dialog)
    public void onClick() {
        finish();
    }
}
