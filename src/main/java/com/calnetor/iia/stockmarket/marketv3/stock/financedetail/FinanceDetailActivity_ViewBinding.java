/*
 * Connects eight views of a FinanceDetailActivity to the activity's fields by looking them up in
 * its window tree: a title bar, two tab indicators, a title row, a horizontal scroll view, an
 * arrow button, a list and a status view. unbind drops every one of them and can run only once.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.financedetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.stockmarket.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FinanceDetailActivity_ViewBinding implements Unbinder {
  private FinanceDetailActivity target;

  @UiThread
  public FinanceDetailActivity_ViewBinding(FinanceDetailActivity target) {
    // The search starts from the decor view, so setContentView must already have run; otherwise
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceDetailActivity_ViewBinding(FinanceDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mTitleBar'", DYTitleBar.class);
    // The top and bottom tabs share the MagicIndicator type but have separate ids, so swapping
    // those ids in the layout would swap the fields without any error.
    target.mTabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'mTabTop'", MagicIndicator.class);
    target.mTabBottom = Utils.findRequiredViewAsType(source, R.id.tab_bottom, "field 'mTabBottom'", MagicIndicator.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mTitleLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_details_container, "field 'mScrollView'", ListenerHorizontalScrollView.class);
    target.mImgArrowRight = Utils.findRequiredViewAsType(source, R.id.img_arrow_right, "field 'mImgArrowRight'", ImageButton.class);
    // These ids are looked up like the rest, and any one that is missing stops the whole binding
    // with an exception.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.common_status_view, "field 'mStatusView'", StatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes a repeated unbind throw rather than run
    // twice.
    this.target = null;

    target.mTitleBar = null;
    target.mTabTop = null;
    target.mTabBottom = null;
    target.mTitleLayout = null;
    target.mScrollView = null;
    target.mImgArrowRight = null;
    target.mRecyclerView = null;
    target.mStatusView = null;
  }
}
