/*
 * Shows the paged limit-up stock list in a RecyclerView through BaseMoreRecyclerWrapper, in the
 * light theme. Each row inflates forecast_item_limit_up_stock and binds with
 * RvWrapper.StockHolder, the holder the limit-up type card also uses, so both lists show and open
 * stocks the same way.
 */
package com.calnetor.iia.forecast.limitupclue.limitupstock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.forecast.R;
import com.calnetor.iia.forecast.limitupclue.cluedata.limituptype.RvWrapper;
import com.calnetor.iia.forecast.limitupclue.common.model.LimitUpStockBean;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.view.EThemeColor;

/**
 * The limit-up stocks list, a page at a time; its rows are the limit-up type card's rows.
 */
public class LimitUpRvWrapper extends BaseMoreRecyclerWrapper<LimitUpStockBean.StockBean> {

    public LimitUpRvWrapper(Context context, View rootView) {
        super(context, rootView, EThemeColor.LIGHT);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // The parent is passed only for layout params. attachToParent is false because the
        // RecyclerView attaches each row itself.
        return LayoutInflater.from(context).inflate(R.layout.forecast_item_limit_up_stock, parent, false);
    }

    @Override
    protected BaseHolder<LimitUpStockBean.StockBean> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        return new RvWrapper.StockHolder(context, view);
    }
}
