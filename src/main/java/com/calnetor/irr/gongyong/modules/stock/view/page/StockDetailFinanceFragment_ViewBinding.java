/*
 * Binds the fragment's three annotated fields: the constructor finds each view by its id in source
 * and assigns it, and Butter Knife's findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind nulls those fields and drops the target.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;

public class StockDetailFinanceFragment_ViewBinding implements Unbinder {
    private StockDetailFinanceFragment target;

    @UiThread
    public StockDetailFinanceFragment_ViewBinding(StockDetailFinanceFragment target, View source) {
        this.target = target;

        target.mLvFinancial = Utils.findRequiredViewAsType(source, R.id.lv_financial, "field 'mLvFinancial'", CListView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'mTvNoData'", TextView.class);
        target.mLvNoDataContainer = Utils.findRequiredViewAsType(source, R.id.lv_noDataContainer, "field 'mLvNoDataContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StockDetailFinanceFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvFinancial = null;
        target.mTvNoData = null;
        target.mLvNoDataContainer = null;
    }
}
