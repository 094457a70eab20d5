/*
 * Shows a stock's K-line chart in landscape. init reads the ticker and the initial tab from the
 * intent and prepares the chart view. The view's market-data timer runs only between onResume and
 * onPause. Closing returns the selected tab index to the caller as the activity result.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.modules.stock.view.charts.kline.StockKlineLandView;

/**
 * 说明： 横屏显示股票的Activity;
 */
@Route(path = "/home/kline/detail/land")
public class StockDetailLandActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.stock_kline_view)
    StockKlineLandView mStockKlineView;

    /**
     * Intent extra key for the ticker code.
     */
    public static final String TICKER = "ticker";
    /**
     * Intent extra key for the initial tab index; the string "0" is the key itself, not a tab
     * value.
     */
    public static final String TYPE = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.calnetor.irr.gongyong.R.layout.activity_stock_detail_land);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on each resume and stopped in onPause, so the timer does not run while the
        // screen is in the background.
        mStockKlineView.startHQTime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mStockKlineView.stopHQTime();
    }

    /**
     * 初始化
     */
    private void init() {
        Intent in = getIntent();
        String ticker = in.getStringExtra(TICKER);
        // Falls back to tab 0 when the caller sends no tab index.
        int type = in.getIntExtra(TYPE, 0);
        // Passes the ticker, the support fragment manager and the flag true to the chart view.
        mStockKlineView.init(ticker, getSupportFragmentManager(), true);
        mStockKlineView.getBtnClose().setOnClickListener(this);
        mStockKlineView.setSelectedTab(type);
    }

    @Override
    public void onClick(View v) {
        // Only the close button, whose listener is set in init, finishes the activity.
        if (v.getId() == com.calnetor.irr.gongyong.R.id.iv_close) {
            finishActivity();
        }
    }

    private void finishActivity() {
        Intent intent = new Intent();
        // Sends back the tab that is selected when closing, under "bundle_stock_tab_index", with
        // RESULT_OK.
        intent.putExtra("bundle_stock_tab_index", mStockKlineView.getSelectedTab());
        setResult(RESULT_OK, intent);
        finish();
    }

}
