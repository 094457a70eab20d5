/*
 * Binds the fragment's title bar, detail info view, scroll container and two tab layouts from a
 * given root view, and clears all five fields on unbind. Only the constructor taking an explicit
 * root exists, so the caller must pass the fragment's inflated view rather than a window.
 */
package com.calnetor.irr.gongyong.modules.stock.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class StockDetailPageFakeFragment_ViewBinding implements Unbinder {
  private StockDetailPageFakeFragment target;

  @UiThread
  public StockDetailPageFakeFragment_ViewBinding(StockDetailPageFakeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view has another type, so all
    // five ids must exist in the layout.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mSdvStockDetailInfo = Utils.findRequiredViewAsType(source, R.id.sdv_stock_detail_info, "field 'mSdvStockDetailInfo'", StockDetailsInformationView.class);
    target.mSvScrollviewContainer = Utils.findRequiredViewAsType(source, R.id.sv_scrollview_container, "field 'mSvScrollviewContainer'", LinearLayout.class);
    target.mMarketTabLayout = Utils.findRequiredViewAsType(source, R.id.marketTabLayout, "field 'mMarketTabLayout'", DYTabLayout.class);
    target.mRelativeTabLayout = Utils.findRequiredViewAsType(source, R.id.relativeTabLayout, "field 'mRelativeTabLayout'", DYTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailPageFakeFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the binding no longer references the fragment; the nulled
    // fields make the fragment's refresh checks on its views see them as gone.
    this.target = null;

    target.mTitleBar = null;
    target.mSdvStockDetailInfo = null;
    target.mSvScrollviewContainer = null;
    target.mMarketTabLayout = null;
    target.mRelativeTabLayout = null;
  }
}
