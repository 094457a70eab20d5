/*
 * Supplies the shared commodity block view with a title read from string resources and the type
 * code 1; these two overrides are all this subclass adds.
 */
package com.calnetor.iia.search.main.typecast.blocklist.commodity.product;

import android.content.Context;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.typecast.blocklist.commodity.common.BaseCommodityView;

/**
 * 交割产品
 */
public class CommodityProductView extends BaseCommodityView {
    public CommodityProductView(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return mContext.getString(R.string.search_deliver_product);
    }

    @Override
    protected int getType() {
        return 1;
    }
}
