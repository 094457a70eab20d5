/*
 * Inherits everything from HomeProductionAdapter and only supplies item_production_view as the
 * item layout through getLayoutId.
 */
package com.calnetor.irr.gongyong.modules.home.productions;

import android.content.Context;

import com.calnetor.irr.gongyong.R;

public class ProductionAdapter extends HomeProductionAdapter {

    public ProductionAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_production_view;
    }

}
