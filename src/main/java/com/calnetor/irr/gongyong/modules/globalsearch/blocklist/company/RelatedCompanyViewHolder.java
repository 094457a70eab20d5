/*
 * Binds one related-company row in the base view-holder pattern: name with ticker, market value
 * and PE. Tapping the header area opens the stock detail route for that row's ticker.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder.BaseViewHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class RelatedCompanyViewHolder extends BaseViewHolder<RelativeCompanyBean> {

    TextView mTvStockTicker;
    TextView mTvMarketValue;
    TextView mTvPe;

    public RelatedCompanyViewHolder(View itemView) {
        super(itemView);
        mTvStockTicker = (TextView) itemView.findViewById(R.id.tv_stock_ticker);
        mTvMarketValue = (TextView) itemView.findViewById(R.id.tv_market_value);
        mTvPe = (TextView) itemView.findViewById(R.id.tv_pe);

        itemView.findViewById(R.id.ll_senior_manager_header).setOnClickListener(this::onClick);
    }

    @Override
    protected void setupData(RelativeCompanyBean data) {
        mTvStockTicker.setText(String.format(getString(R.string.relative_stock_and_ticker), data.getName(), data.getTicker()));
        // Dividing by 1e8 shows the market value in hundred-millions, e.g. 2.5e9 becomes 25 before
        // number2Round formats it.
        mTvMarketValue.setText(NumberFormatUtils.number2Round(data.getMarketValue()/1e8));
        mTvPe.setText(NumberFormatUtils.number2Round(data.getPe()));
    }

    public void onClick(View v) {
        // The ticker of the bound item in mHolderBean is the only value the route receives.
        ARouter.getInstance()
                .build("/stock/detail")
                .withString("ticker", mHolderBean.getTicker())
                .navigation();
        ViewClickHookAop.trackViewOnClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
