/*
 * Binds the stock fragment's layout views to its fields and routes clicks on the refresh, edit and
 * two add-stock views to DataDetailStockFragment.onClick. The constructor must run against the
 * inflated layout, because each required lookup fails when its id is missing. unbind later clears
 * the fields and detaches the listeners. The four click views are kept here only so unbind can
 * remove their listeners.
 */
package com.calnetor.irr.gongyong.modules.slot.view.relativestock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListView;

public class DataDetailStockFragment_ViewBinding implements Unbinder {
    private DataDetailStockFragment target;

    private View tvFreshView;
    private View tvEditView;
    private View tvAddStockView;
    /**
     * btnAddStock has no field on the fragment; only its click is wired, so this reference is the
     * sole handle unbind has to it.
     */
    private View btnAddStockView;

    @UiThread
    public DataDetailStockFragment_ViewBinding(final DataDetailStockFragment target, View source) {
        this.target = target;

        target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'mLlNodata'", LinearLayout.class);
        View view;
        // tv_fresh is looked up once and then used both as the mTvFresh field and as a click
        // source; the description string names both for the failure message.
        view = Utils.findRequiredView(source, R.id.tv_fresh, "field 'mTvFresh' and method 'onClick'");
        target.mTvFresh = Utils.castView(view, R.id.tv_fresh, "field 'mTvFresh'", TextView.class);
        tvFreshView = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
        target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLvStock = Utils.findRequiredViewAsType(source, R.id.lv_stock, "field 'mLvStock'", CListView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_stock, "field 'mTvAddStock' and method 'onClick'");
        target.mTvAddStock = Utils.castView(view, R.id.tv_add_stock, "field 'mTvAddStock'", TextView.class);
        tvAddStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlStockInfo = Utils.findRequiredViewAsType(source, R.id.ll_stock_info, "field 'mLlStockInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnAddStock, "method 'onClick'");
        btnAddStockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataDetailStockFragment target = this.target;
        // The target is cleared first, so a second unbind fails here instead of touching views
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlNodata = null;
        target.mTvFresh = null;
        target.mTvEdit = null;
        target.mLvStock = null;
        target.mTvAddStock = null;
        target.mLlStockInfo = null;

        // Removing the listeners releases the anonymous click handlers, each of which holds a
        // reference to the fragment.
        tvFreshView.setOnClickListener(null);
        tvFreshView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvAddStockView.setOnClickListener(null);
        tvAddStockView = null;
        btnAddStockView.setOnClickListener(null);
        btnAddStockView = null;
    }
}
