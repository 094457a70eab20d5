/*
 * Binds a shareholder row by writing the holder's name and the shares held, and reports clicks
 * through the listener given to BaseClickHolder.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.share;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.search.R;

/**
 * A shareholder row: the holder and the shares held in ten thousands ("no data" when unknown).
 */
class ShareStringHolder extends BaseClickHolder<ShareCellBean> {
    private final TextView mTvHolder;
    private final TextView mTvStockNum;

    ShareStringHolder(Context context, View itemView, IClickListener<ShareCellBean> listener) {
        super(context, itemView, listener);
        mTvHolder = itemView.findViewById(R.id.tv_stock_holder);
        mTvStockNum = itemView.findViewById(R.id.tv_stock_num);
    }

    @Override
    protected void setContent(Context context, ShareCellBean bean) {
        mTvHolder.setText(bean.getHolderName());
        // Shares are divided by 10000 before rounding: for example, 1234567 shares becomes
        // 123.4567 before number2Round formats it. Exactly 0 shows the no-data text.
        mTvStockNum.setText(bean.getStockNum() == 0 ? context.getString(R.string.no_data)
                : NumberFormatUtils.number2Round(bean.getStockNum() / 10000.0));
    }
}
