package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card;

import android.content.Context;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.calnetor.iia.module_common.base.adapter.vlayout.BaseSubAdapter;
import com.calnetor.iia.module_common.base.holder.BaseRecyclerHolder;

/**
 * One card of the stock watch page: a single item for the stock's code and secid; its holder
 * asks for the card's own data when it is bound.
 */
public abstract class BaseCard<T> extends BaseSubAdapter<T> {

    private final String mStockCode;
    private final String mSecId;

    public BaseCard(Context context, String stockCode, String secId) {
        super(context, new SingleLayoutHelper(), 1);
        mStockCode = stockCode;
        mSecId = secId;
    }

    public String getStockCode() {
        return mStockCode;
    }

    public String getSecId() {
        return mSecId;
    }

    @Override
    protected void bindView(BaseRecyclerHolder<T> holder, int position) {
        holder.getHolder().setBean(null);
    }
}
