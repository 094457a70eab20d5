/*
 * Wires StockFragment's header, tab, search and layout fields to views found by id in a source
 * view, and nulls them on unbind. There is only the two-argument constructor, so the caller must
 * pass the fragment's inflated root as source; without that view the required lookups throw.
 */
package com.calnetor.iia.robotmarket.main.stock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.robotmarket.R;
import com.calnetor.iia.robotmarket.main.stock.view.SegTabLayout;

public class StockFragment_ViewBinding implements Unbinder {
  private StockFragment target;

  @UiThread
  public StockFragment_ViewBinding(StockFragment target, View source) {
    this.target = target;

    // MainHeader, SegTabLayout and SearchHolderView are custom views cast here, so each id in the
    // layout must be declared with that class or the lookup fails.
    target.mMainHeader = Utils.findRequiredViewAsType(source, R.id.main_header, "field 'mMainHeader'", MainHeader.class);
    target.mSegTabLayout = Utils.findRequiredViewAsType(source, R.id.seg_tab_layout, "field 'mSegTabLayout'", SegTabLayout.class);
    target.mSearchHolder = Utils.findRequiredViewAsType(source, R.id.search_holder, "field 'mSearchHolder'", SearchHolderView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mLayoutContent'", FrameLayout.class);
    target.mFlSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainHeader = null;
    target.mSegTabLayout = null;
    target.mSearchHolder = null;
    target.mLayoutTitle = null;
    target.mLayoutContent = null;
    target.mFlSearch = null;
  }
}
