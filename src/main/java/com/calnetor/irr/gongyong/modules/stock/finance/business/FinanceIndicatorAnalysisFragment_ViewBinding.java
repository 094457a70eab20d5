/*
 * Connects the fragment's two chart pagers and its nested scroll view to views looked up by id and
 * expected type in the given root view, and clears those fields again on unbind. The binding keeps
 * the fragment in target until unbind, which allows only one successful call.
 */
package com.calnetor.irr.gongyong.modules.stock.finance.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.stock.finance.widget.FinanceViewPager;

public class FinanceIndicatorAnalysisFragment_ViewBinding implements Unbinder {
    private FinanceIndicatorAnalysisFragment target;

    @UiThread
    public FinanceIndicatorAnalysisFragment_ViewBinding(FinanceIndicatorAnalysisFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the message text, so a failed lookup identifies which
        // field could not be bound.
        target.mTopViewPager = Utils.findRequiredViewAsType(source, R.id.fvp_chart0, "field 'mTopViewPager'", FinanceViewPager.class);
        target.mBottomViewPager = Utils.findRequiredViewAsType(source, R.id.fvp_chart1, "field 'mBottomViewPager'", FinanceViewPager.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinanceIndicatorAnalysisFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding no longer holds the fragment
        // once unbinding begins.
        this.target = null;

        target.mTopViewPager = null;
        target.mBottomViewPager = null;
        target.mNestedScrollView = null;
    }
}
