/*
 * Binds a section-head row of the shareholder list by showing the ShareCellBean's head text in
 * tv_title.
 */
package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.share;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.search.R;

/**
 * A section head of the shareholder list: its title over the columns.
 */
class ShareHoldHeadHolder extends BaseHolder<ShareCellBean> {
    private final TextView mTvTitle;

    ShareHoldHeadHolder(Context context, View itemView) {
        super(context, itemView);
        mTvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    protected void setContent(Context context, ShareCellBean bean) {
        // Only headStr is read, and it is null for a bean made by ShareCellBean.holder.
        mTvTitle.setText(bean.getHeadStr());
    }
}
