/*
 * Binds one CommodityBean to a list row, showing its name, previous and last price and price
 * change rate. Tapping the name opens search for that name, and tapping elsewhere on the row opens
 * the commodity detail page with the whole bean.
 */
package com.calnetor.iia.search.main.typecast.blocklist.commodity.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common_view.holder.BaseHolder;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.search.R;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ItemHolder extends BaseHolder<CommodityBean> {

    TextView mTvName;
    TextView mTvPrevPrice;
    TextView mTvLastPrice;
    TextView mTvChangeRate;

    public ItemHolder(Context context, View itemView) {
        super(context, itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvPrevPrice = itemView.findViewById(R.id.tv_prev_price);
        mTvLastPrice = itemView.findViewById(R.id.tv_last_price);
        mTvChangeRate = itemView.findViewById(R.id.tv_change_rate);
        // throttleFirst keeps the first click and drops any others within 500 ms; getBean is read
        // at click time, so the route uses the bean bound at that moment.
        RxView.clicks(mTvName).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> ARouter.getInstance().build("/searchv2/main")
                .withString("keyword", getBean().getName())
                .navigation());

        RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(o -> ARouter.getInstance().build("/searchv2/commodity/detail")
                .withObject("dataInfo", getBean())
                .navigation());
    }

    @Override
    protected void setContent(Context context, CommodityBean commodityBean) {
        if (commodityBean != null) {
            mTvName.setText(commodityBean.getName());
            mTvPrevPrice.setText(NumberFormatUtils.number2Round(commodityBean.getPreviousPrice()));
            mTvLastPrice.setText(NumberFormatUtils.number2Round(commodityBean.getLastPrice()));
            // Only a rate above zero gets a leading "+"; zero and other values are shown as
            // formatted. For a rate r above zero the text is "+" followed by the rounded r and
            // "%", with "%%" in the format producing the literal percent sign.
            if (commodityBean.getPriceChangeRate() > 0) {
                mTvChangeRate.setText(String.format("+%s%%", NumberFormatUtils.number2Round(commodityBean.getPriceChangeRate())));
            } else {
                mTvChangeRate.setText(String.format("%s%%", NumberFormatUtils.number2Round(commodityBean.getPriceChangeRate())));
            }
        }
    }
}
