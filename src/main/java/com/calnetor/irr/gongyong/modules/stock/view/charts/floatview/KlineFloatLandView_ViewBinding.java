/*
 * Binds a KlineFloatLandView to nine text views found by id inside the view itself, storing each
 * in a field such as mTvTime or mTvOpenPrice. Unbind nulls them all and throws if the binding was
 * already cleared.
 */
package com.calnetor.irr.gongyong.modules.stock.view.charts.floatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class KlineFloatLandView_ViewBinding implements Unbinder {
  private KlineFloatLandView target;

  @UiThread
  public KlineFloatLandView_ViewBinding(KlineFloatLandView target) {
    // The one-argument form searches the view's own subtree, so its layout must be inflated before
    // construction.
    this(target, target);
  }

  @UiThread
  public KlineFloatLandView_ViewBinding(KlineFloatLandView target, View source) {
    this.target = target;

    // mTvTime at tv_kline_time is the one field this view binds that KlineFloatView does not. Each
    // lookup throws an IllegalStateException naming the field if its id is missing.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_kline_time, "field 'mTvTime'", TextView.class);
    target.mTvOpenPrice = Utils.findRequiredViewAsType(source, R.id.tv_open_price, "field 'mTvOpenPrice'", TextView.class);
    target.mTvHighestPrice = Utils.findRequiredViewAsType(source, R.id.tv_highest_price, "field 'mTvHighestPrice'", TextView.class);
    target.mTvChangePac = Utils.findRequiredViewAsType(source, R.id.tv_change_pac, "field 'mTvChangePac'", TextView.class);
    target.mTvChengjiao = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao, "field 'mTvChengjiao'", TextView.class);
    target.mTvClosePrice = Utils.findRequiredViewAsType(source, R.id.tv_close_price, "field 'mTvClosePrice'", TextView.class);
    target.mTvLowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'mTvLowestPrice'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mTvZhenfu = Utils.findRequiredViewAsType(source, R.id.tv_zhenfu, "field 'mTvZhenfu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind fail fast rather than touching
    // released views.
    KlineFloatLandView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvOpenPrice = null;
    target.mTvHighestPrice = null;
    target.mTvChangePac = null;
    target.mTvChengjiao = null;
    target.mTvClosePrice = null;
    target.mTvLowestPrice = null;
    target.mTvChange = null;
    target.mTvZhenfu = null;
  }
}
