/*
 * Binds a KlineFloatView to eight text views, including its open, high, close and low prices and
 * change. Each is found by id within the view itself and stored in a field. Unbind releases them
 * all and works only once.
 */
package com.calnetor.irr.gongyong.modules.stock.view.charts.floatview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class KlineFloatView_ViewBinding implements Unbinder {
  private KlineFloatView target;

  @UiThread
  public KlineFloatView_ViewBinding(KlineFloatView target) {
    // The view passes itself as the root, so lookups cover only its own children and need its
    // layout inflated first.
    this(target, target);
  }

  @UiThread
  public KlineFloatView_ViewBinding(KlineFloatView target, View source) {
    this.target = target;

    // These ids match those KlineFloatLandView uses, except that it also binds tv_kline_time.
    // Every lookup here is required, so a layout lacking any of them throws at construction.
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
    // A null target means unbind already ran, so a second call throws.
    KlineFloatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
