/*
 * Supplies the rows of the trade deal list on top of BaseMoreRecyclerWrapper. Each row is inflated
 * from the trade detail item layout and bound by Holder. Holder writes the deal's time, rounded
 * price and volume, and paints the price and volume in one colour chosen from the deal's side.
 */
package com.calnetor.iia.stockmarket.stockdetail.tradedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.module_common.base.wrapper.BaseMoreRecyclerWrapper;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.module_common.view.EThemeColor;
import com.calnetor.iia.stockmarket.R;

/**
 * The deal rows: time, price and volume, the price and volume coloured by side (buy up, sell down).
 */
class RvWrapper extends BaseMoreRecyclerWrapper<TradeDetailBean> {

    RvWrapper(Context context, View rootView, EThemeColor themeColor) {
        super(context, rootView, themeColor);
    }

    @Override
    public void setRecyclerPool(int viewType, int max) {
        super.setRecyclerPool(viewType, max);
    }

    @Override
    protected View createItemView(Context context, ViewGroup parent, int viewType) {
        // Inflated unattached, so the list itself adds the row with the parent's layout params.
        return LayoutInflater.from(context).inflate(R.layout.stockmarket_item_trade_detail, parent, false);
    }

    @Override
    protected BaseHolder<TradeDetailBean> createItemHolder(Context context, View view, int viewType, RecyclerView.ViewHolder viewHolder) {
        return new Holder(context, view);
    }

    static class Holder extends BaseHolder<TradeDetailBean> {
        private final TextView mTvTime;
        private final TextView mTvPrice;
        private final TextView mTvVolume;

        Holder(Context context, View view) {
            super(context, view);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvPrice = view.findViewById(R.id.tv_price);
            mTvVolume = view.findViewById(R.id.tv_volume);
        }

        @Override
        public void setContent(Context context, TradeDetailBean bean) {
            if (bean == null) {
                return;
            }
            // The side picks a skin colour name: "B" gives tc_market_zhang, "S" gives
            // tc_market_die, and any other value, null included, gives tc_market_default. Calling
            // equals on the literal keeps a null side from throwing.
            String colorName = "B".equals(bean.side) ? "tc_market_zhang" : "S".equals(bean.side) ? "tc_market_die" : "tc_market_default";
            // The colour is looked up by name on each bind rather than kept in the holder.
            int color = SkinColorUtils.getSkinColor(context, colorName);
            mTvTime.setText(bean.time);
            mTvPrice.setText(NumberFormatUtils.number2Round(bean.price));
            mTvPrice.setTextColor(color);
            mTvVolume.setText(NumberFormatUtils.number2Round(bean.volume, 0));
            mTvVolume.setTextColor(color);
        }
    }
}
