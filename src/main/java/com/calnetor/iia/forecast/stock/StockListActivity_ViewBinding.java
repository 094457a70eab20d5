/*
 * Wires a StockListActivity to its switcher text, switcher frame and stock-count label. It also
 * loads two colors and two arrow drawables from resources into the activity's fields. View lookups
 * come first, and resource values are then read through the source view's Context. Unbind resets
 * only the three view fields.
 */
package com.calnetor.iia.forecast.stock;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.forecast.R;

public class StockListActivity_ViewBinding implements Unbinder {
  private StockListActivity target;

  @UiThread
  public StockListActivity_ViewBinding(StockListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockListActivity_ViewBinding(StockListActivity target, View source) {
    this.target = target;

    target.mTvChangeSwitcher = Utils.findRequiredViewAsType(source, R.id.tv_change_switcher, "field 'mTvChangeSwitcher'", TextView.class);
    target.mFlChangeSwitcher = Utils.findRequiredViewAsType(source, R.id.fl_change_switcher, "field 'mFlChangeSwitcher'", FrameLayout.class);
    target.mTvStockCount = Utils.findRequiredViewAsType(source, R.id.tv_stock_count, "field 'mTvStockCount'", TextView.class);
    // Colors and drawables come from resources, not the layout, so these lines cannot fail on a
    // missing view ID the way the lookups above can. An absent resource still throws
    // Resources.NotFoundException.
    Context context = source.getContext();
    target.mB14Color = ContextCompat.getColor(context, R.color.color_B14);
    target.mH9Color = ContextCompat.getColor(context, R.color.color_H9);
    target.mArrowDownDraw = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_down_gray_2);
    target.mArrowUpDraw = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_up_blue_2);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChangeSwitcher = null;
    target.mFlChangeSwitcher = null;
    target.mTvStockCount = null;
  }
}
