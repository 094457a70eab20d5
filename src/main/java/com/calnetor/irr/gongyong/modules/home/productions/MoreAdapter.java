/*
 * Keeps all ProductionBaseAdapter behaviour and only supplies item_more_view as the row layout
 * through getLayoutId.
 */
package com.calnetor.irr.gongyong.modules.home.productions;

import android.content.Context;

import com.calnetor.irr.gongyong.R;

public class MoreAdapter extends ProductionBaseAdapter {

    public MoreAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_more_view;
    }
}
