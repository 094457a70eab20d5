/*
 * Binds six TextViews of a TurnoverTableView to the view's fields and releases them later. Each
 * lookup throws an IllegalStateException naming the field if the ID is absent or the view found is
 * not a TextView. A layout change that drops or retypes one of these IDs therefore stops
 * construction instead of leaving a null field.
 */
package com.calnetor.iia.forecast.main.summary.turnover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.forecast.R;

public class TurnoverTableView_ViewBinding implements Unbinder {
  private TurnoverTableView target;

  @UiThread
  public TurnoverTableView_ViewBinding(TurnoverTableView target) {
    this(target, target);
  }

  @UiThread
  public TurnoverTableView_ViewBinding(TurnoverTableView target, View source) {
    this.target = target;

    target.shangZhengShoupanTv = Utils.findRequiredViewAsType(source, R.id.shangzheng_shoupan, "field 'shangZhengShoupanTv'", TextView.class);
    target.shangZhengRateTv = Utils.findRequiredViewAsType(source, R.id.shangzheng_rate, "field 'shangZhengRateTv'", TextView.class);
    target.shenchengShoupanTv = Utils.findRequiredViewAsType(source, R.id.shencheng_shoupan, "field 'shenchengShoupanTv'", TextView.class);
    target.shenchengRateTv = Utils.findRequiredViewAsType(source, R.id.shencheng_rate, "field 'shenchengRateTv'", TextView.class);
    target.chuangyeShoupanTv = Utils.findRequiredViewAsType(source, R.id.chuangye_shoupan, "field 'chuangyeShoupanTv'", TextView.class);
    target.chuangyeRateTv = Utils.findRequiredViewAsType(source, R.id.chuangye_rate, "field 'chuangyeRateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnoverTableView target = this.target;
    // Because this.target is cleared just after this check, a second call to unbind finds null and
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shangZhengShoupanTv = null;
    target.shangZhengRateTv = null;
    target.shenchengShoupanTv = null;
    target.shenchengRateTv = null;
    target.chuangyeShoupanTv = null;
    target.chuangyeRateTv = null;
  }
}
