/*
 * Binds the fragment's tab, value and date views from a caller-supplied root, wires both tab
 * containers to the fragment's onClick, and reads two colours once at bind time. The binding keeps
 * its own references to the clickable views so unbind can detach their listeners after the
 * fragment's fields are nulled.
 */
package com.calnetor.iia.announce.event.category.performancenotice.stock;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.iia.announce.R;

public class StockEventFragment_ViewBinding implements Unbinder {
  private StockEventFragment target;

  /**
   * Kept so unbind can still remove the listener after target.mPopContainer is nulled.
   */
  private View mPopContainerView;

  /**
   * The fragment has no field for this tab, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View mTab1View;

  @UiThread
  public StockEventFragment_ViewBinding(final StockEventFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTab0 = Utils.findRequiredViewAsType(source, R.id.tv_tab_0, "field 'mTvTab0'", TextView.class);
    target.mIvTab0 = Utils.findRequiredViewAsType(source, R.id.iv_tab_0, "field 'mIvTab0'", ImageView.class);
    target.mTvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'mTvTab1'", TextView.class);
    target.mIvTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_1, "field 'mIvTab1'", ImageView.class);
    // ll_tab_0 serves both as a stored field and as a click source, which is why the failure
    // description names both.
    view = Utils.findRequiredView(source, R.id.ll_tab_0, "field 'mPopContainer' and method 'onClick'");
    target.mPopContainer = view;
    mPopContainerView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs call the same onClick, so it must tell them apart by the clicked view passed
        // in.
        target.onClick(p0);
      }
    });
    target.mTvTopValue = Utils.findRequiredViewAsType(source, R.id.tv_top_value, "field 'mTvTopValue'", TextView.class);
    target.mTvBottomValue = Utils.findRequiredViewAsType(source, R.id.tv_bottom_value, "field 'mTvBottomValue'", TextView.class);
    // Fetched without a class check, so only View methods are available on this field.
    target.mIvBrief = Utils.findRequiredView(source, R.id.iv_brief, "field 'mIvBrief'");
    target.mTvBeyondPerformance = Utils.findRequiredViewAsType(source, R.id.iv_beyond_performance, "field 'mTvBeyondPerformance'", TextView.class);
    target.mTvChangePercentage = Utils.findRequiredViewAsType(source, R.id.iv_change_percentage, "field 'mTvChangePercentage'", TextView.class);
    target.mTvPerformanceLastYear = Utils.findRequiredViewAsType(source, R.id.iv_performance_last_year, "field 'mTvPerformanceLastYear'", TextView.class);
    target.mTvAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.iv_announcement_date, "field 'mTvAnnouncementDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_1, "method 'onClick'");
    mTab1View = view;
    // Same handler as tab 0; only the clicked view differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colours are resolved once from the root's context and stored as ints, so a later theme
    // change is not picked up.
    Context context = source.getContext();
    target.mColorB14 = ContextCompat.getColor(context, R.color.color_B14);
    target.mColorH9 = ContextCompat.getColor(context, R.color.color_H9);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTab0 = null;
    target.mIvTab0 = null;
    target.mTvTab1 = null;
    target.mIvTab1 = null;
    target.mPopContainer = null;
    target.mTvTopValue = null;
    target.mTvBottomValue = null;
    target.mIvBrief = null;
    target.mTvBeyondPerformance = null;
    target.mTvChangePercentage = null;
    target.mTvPerformanceLastYear = null;
    target.mTvAnnouncementDate = null;

    // The listeners are detached through the binding's own references, and the int colour fields
    // are left as they are.
    mPopContainerView.setOnClickListener(null);
    mPopContainerView = null;
    mTab1View.setOnClickListener(null);
    mTab1View = null;
  }
}
