/*
 * Shows StockMarketBean items as a clickable list by giving BaseClickListView a
 * StockMarketViewHolder for each cell. It supplies no header and does nothing after a holder is
 * created.
 */
package com.calnetor.irr.gongyong.modules.home.view;

import android.content.Context;
import android.view.View;

import com.calnetor.irr.gongyong.modules.home.base.view.BaseClickListView;
import com.calnetor.irr.gongyong.modules.home.model.bean.StockMarketBean;
import com.calnetor.irr.gongyong.modules.home.viewholder.StockMarketViewHolder;

public class StockMarketView extends BaseClickListView<StockMarketBean, StockMarketViewHolder> {
    @Override
    protected StockMarketViewHolder createCellViewHold(int position, StockMarketBean stockMarketBean) {
        // Every cell gets the same holder type, since neither the position nor the bean is
        // consulted.
        return new StockMarketViewHolder(mContext);
    }

    @Override
    protected void afterCellViewHoldCreated(StockMarketViewHolder viewHold) {

    }

    public StockMarketView(Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        return null;
    }
}
