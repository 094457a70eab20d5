/*
 * Binds a sales-detail row by copying a HolderStringBean's first, second and third strings into
 * three text views, and passes clicks to the listener given to BaseClickHolder.
 */
package com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.iia.module_common.view.holder.string.HolderStringBean;
import com.calnetor.iia.search.R;

/**
 * A row of the sales detail list: year, sales and share in tv_content_0 to tv_content_2.
 */
class WestHolder extends BaseClickHolder<HolderStringBean> {

    private final TextView mTvContent0;
    private final TextView mTvContent1;
    private final TextView mTvContent2;

    WestHolder(Context context, View itemView, IClickListener<HolderStringBean> listener) {
        super(context, itemView, listener);
        mTvContent0 = itemView.findViewById(R.id.tv_content_0);
        mTvContent1 = itemView.findViewById(R.id.tv_content_1);
        mTvContent2 = itemView.findViewById(R.id.tv_content_2);
    }

    @Override
    protected void setContent(Context context, HolderStringBean bean) {
        // The strings are shown as they are given, so any formatting of sales and share happens
        // where the bean is filled.
        mTvContent0.setText(bean.getFirstStr());
        mTvContent1.setText(bean.getSecondStr());
        mTvContent2.setText(bean.getThirdStr());
    }
}
