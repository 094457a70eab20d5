/*
 * Binds a HolderStringBean to a work's row: the first string to the name, the second to the
 * release date and the third to the box office or rating view. Clicks go to the listener handed to
 * BaseClickHolder.
 */
package com.calnetor.iia.search.main.typecast.blocklist.media.works.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calnetor.common_view.holder.BaseClickHolder;
import com.calnetor.iia.module_common.view.holder.string.HolderStringBean;
import com.calnetor.iia.search.R;

/**
 * A work's row: its name, release date and box office or rating.
 */
class Holder extends BaseClickHolder<HolderStringBean> {

    private final TextView mTvName;
    private final TextView mTvDate;
    private final TextView mTvTicket;

    /**
     * The three views are looked up once here and reused on every bind.
     */
    Holder(Context context, View itemView, IClickListener<HolderStringBean> listener) {
        super(context, itemView, listener);
        mTvName = itemView.findViewById(R.id.tv_product_name);
        mTvDate = itemView.findViewById(R.id.tv_release_date);
        mTvTicket = itemView.findViewById(R.id.tv_ticket);
    }

    @Override
    protected void setContent(Context context, HolderStringBean bean) {
        // The bean must not be null; its getters are called without a check.
        mTvName.setText(bean.getFirstStr());
        mTvDate.setText(bean.getSecondStr());
        mTvTicket.setText(bean.getThirdStr());
    }
}
