/*
 * Shows a stock's live quote and key figures inside the layout named by getLayoutId, and is filled
 * by two refresh hooks. refreshBaseView reads the tick snapshot from the base class: it shows the
 * price and change, colours the container by the change's sign, and when suspended swaps the
 * change views for a status label looked up through the injected table service. refreshExtraView
 * reads the streamline info and fills the six figure views. Either hook writes "0.00" placeholders
 * when its data is null, and clicks only report to the two analytics helpers.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.StockStreamlineInfoProto;
import com.calnetor.bdb.rrp.common.pb.bean.TickRTSnapshotProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.AutoFontSizeTextView;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.calnetor.irr.rrp_api.servicestock.IStockTableService;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class StockDetailsInformationView extends BaseStockDetailView implements View.OnClickListener{
    TextView mTvCurPrice;
    AutoFontSizeTextView mTvPriceChange;
    AutoFontSizeTextView mTvPriceChangeRate;
    TextView mTvCurPe;
    TextView mTvHighestPe;
    TextView mTvLowestPe;
    TextView mTvCurEps;
    TextView mTvHighestEps;
    TextView mTvLowestEps;
    TextView mTvSuspended;
    LinearLayout mLlViewContainer;


    @Autowired
    IStockTableService mTableService;

    public StockDetailsInformationView(Context context) {
        super(context);
    }

    public StockDetailsInformationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StockDetailsInformationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // Injection comes first, so mTableService is set before super.init runs.
        ARouter.getInstance().inject(this);
        super.init(context);
        // These lookups follow super.init, so they rely on the base class having added this
        // layout's children by then.
        mTvCurPrice = findViewById(R.id.tv_cur_price);
        mTvPriceChange = findViewById(R.id.tv_price_change);
        mTvPriceChangeRate = findViewById(R.id.tv_price_change_rate);
        mTvCurPe = findViewById(R.id.tv_cur_pe);
        mTvHighestPe = findViewById(R.id.tv_highest_pe);
        mTvLowestPe = findViewById(R.id.tv_lowest_pe);
        mTvCurEps = findViewById(R.id.tv_cur_eps);
        mTvHighestEps = findViewById(R.id.tv_highest_eps);
        mTvLowestEps = findViewById(R.id.tv_lowest_eps);
        mTvSuspended = findViewById(R.id.tv_suspended);
        mLlViewContainer = findViewById(R.id.ll_view_container);
        // The whole view is its own click target; onClick only tracks the click.
        setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_stock_details_information;
    }

    @Override
    public void setExtraViewsParam() {
        // Both change views may hold long signed values such as "+12.34%", so their text size is
        // fitted to the space.
        mTvPriceChange.setAutoFitTextSize(true);
        mTvPriceChangeRate.setAutoFitTextSize(true);
    }

    @Override
    public void refreshBaseView() {
        if (getTickRTSnapshot() != null) {
            TickRTSnapshotProto.TickRTSnapshotList.TickRTSnapshot snapshot = getTickRTSnapshot();
            // A last price of zero or below falls back to the previous close: lastPrice 0 with
            // prevClose 12.5 shows 12.5.
            double lastPrice = snapshot.getLastPrice() <= 0 ? snapshot.getPrevClosePrice() : snapshot.getLastPrice();
            double changePct = snapshot.getChangePct();
            mTvCurPrice.setText(GlobalUtil.dF(lastPrice));
            // The sign of changePct picks both the background colour and whether a "+" is
            // prepended. changePct is treated as a fraction: 0.0123 becomes dF(1.23) followed by
            // "%". Zero gets the neutral colour and no sign.
            if (changePct > 0) {
                mLlViewContainer.setBackgroundColor(getResources().getColor(R.color.color_R1));
                mTvPriceChangeRate.setText("+" + GlobalUtil.dF(changePct * 100) + "%");
                mTvPriceChange.setText("+" + GlobalUtil.dF(snapshot.getChange()));
            } else if (changePct < 0) {
                mLlViewContainer.setBackgroundColor(getResources().getColor(R.color.color_G2));
                mTvPriceChangeRate.setText(GlobalUtil.dF(changePct * 100) + "%");
                mTvPriceChange.setText(GlobalUtil.dF(snapshot.getChange()));
            } else {
                mLlViewContainer.setBackgroundColor(getResources().getColor(R.color.color_H10));
                mTvPriceChangeRate.setText(GlobalUtil.dF(changePct * 100) + "%");
                mTvPriceChange.setText(GlobalUtil.dF(snapshot.getChange()));
            }
            // The status label is resolved only for suspension code 1. The stock's status code
            // maps "DE", "S" and "UN" to their own strings, and any other code to the generic
            // suspended string.
            if (snapshot.getSuspension() == 1){
                String status =  mTableService.queryStock(getTickRTSnapshot().getTicker(),null).getStatus();
                switch (status){
                    case "DE":
                        status = mContext.getString(R.string.exit_market);
                        break;
                    case "S":
                        status = mContext.getString(R.string.pause_market);
                        break;
                    case "UN":
                        status = mContext.getString(R.string.unlisted_);
                        break;
                    default:
                        status = mContext.getString(R.string.suspended);
                        break;
                }
                mTvSuspended.setText(status);
            }
            // Code 1 shows only the status label and code 0 shows only the change views. Any other
            // code hides all three.
            mTvSuspended.setVisibility(snapshot.getSuspension() == 1 ? VISIBLE : GONE);
            mTvPriceChangeRate.setVisibility(snapshot.getSuspension() == 0 ? VISIBLE : GONE);
            mTvPriceChange.setVisibility(snapshot.getSuspension() == 0 ? VISIBLE : GONE);
        } else {
            // Without a snapshot, the view falls back to the neutral colour and placeholder zeros,
            // with the change views visible and the status hidden.
            mLlViewContainer.setBackgroundColor(getResources().getColor(R.color.color_H10));
            mTvPriceChangeRate.setText("0.00%");
            mTvPriceChange.setText("0.00");
            mTvCurPrice.setText("0.00");
            mTvSuspended.setVisibility(GONE);
            mTvPriceChangeRate.setVisibility(VISIBLE);
            mTvPriceChange.setVisibility(VISIBLE);
        }
    }

    @Override
    public void refreshExtraView() {
        if (getStockStreamlineInfo() != null) {
            StockStreamlineInfoProto.StockStreamlineInfo stockStreamlineInfo = getStockStreamlineInfo();
            mTvCurPe.setText(GlobalUtil.dF(stockStreamlineInfo.getPe()));
            mTvCurEps.setText(GlobalUtil.dF(stockStreamlineInfo.getEps()));
            // The "Pe" range views are fed maximum and minimum prices. The "Eps" range views are
            // fed getNegMarketValue and getMarketVal through getChineseDoubleToString0 rather than
            // dF.
            mTvHighestPe.setText(GlobalUtil.dF(stockStreamlineInfo.getMaxPrice()));
            mTvLowestPe.setText(GlobalUtil.dF(stockStreamlineInfo.getMinPrice()));
            mTvHighestEps.setText(GlobalUtil.getChineseDoubleToString0(stockStreamlineInfo.getNegMarketValue()));
            mTvLowestEps.setText(GlobalUtil.getChineseDoubleToString0(stockStreamlineInfo.getMarketVal()));
        } else {
            mTvCurPe.setText("0.00");
            mTvCurEps.setText("0.00");
            mTvHighestPe.setText("0.00");
            mTvLowestPe.setText("0.00");
            mTvHighestEps.setText("0.00");
            mTvLowestEps.setText("0.00");
        }

    }

    @Override
    public void onClick(View v) {
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
