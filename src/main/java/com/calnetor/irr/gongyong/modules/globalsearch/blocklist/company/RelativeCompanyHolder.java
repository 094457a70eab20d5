/*
 * Builds a stand-alone related-company row for IBaseViewHold users. It inflates its own layout and
 * fills the same three fields as RelatedCompanyViewHolder, with the same scaling, but has no click
 * handling. Its owner can show or hide the divider line.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.company;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;

public class RelativeCompanyHolder implements IBaseViewHold<RelativeCompanyBean> {

    private View mRootView;
    TextView mTvStockTicker;
    TextView mTvMarketValue;
    TextView mTvPe;
    View mDividerLine;
    private Context mContext;

    public RelativeCompanyHolder(Context context) {
        // With a null context every view stays null, so a non-null context is required before any
        // later call.
        if (context == null) {
            return;
        }
        mContext = context;
        // Inflated without a parent; the caller attaches the view returned by getRootView.
        mRootView = View.inflate(context, R.layout.item_relative_service_company, null);
        mTvStockTicker = mRootView.findViewById(R.id.tv_stock_ticker);
        mTvMarketValue = mRootView.findViewById(R.id.tv_market_value);
        mTvPe = mRootView.findViewById(R.id.tv_pe);
        mDividerLine = mRootView.findViewById(R.id.view_divider);
    }

    @Override
    public void setContent(int position, RelativeCompanyBean data) {
        if (data == null) {
            return;
        }
        mTvStockTicker.setText(String.format(getString(R.string.relative_stock_and_ticker), data.getName(), data.getTicker()));
        // Market value is shown in hundred-millions, e.g. 3e9 becomes 30 before number2Round
        // formats it.
        mTvMarketValue.setText(NumberFormatUtils.number2Round(data.getMarketValue()/1e8));
        mTvPe.setText(NumberFormatUtils.number2Round(data.getPe()));
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        mDividerLine.setVisibility(visible);
    }

    private String getString(int res) {
        return mContext.getString(res);
    }
}
