/*
 * Binds the views of an IndicCellHolder with Butter Knife. The constructor looks up nine views by
 * id under source and stores each one in a field of the holder. unbind nulls those same fields and
 * clears the binding's own target reference, so the binding can be released only once.
 */
package com.calnetor.irr.gongyong.modules.slot.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class IndicCellHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. A null value marks the binding as already cleared.
   */
  private IndicCellHolder target;

  @UiThread
  public IndicCellHolder_ViewBinding(IndicCellHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming this description when the id is absent
    // from source or the view is not of the given class. So a layout without any of these ids
    // cannot be bound.
    target.mTvIndicatorName = Utils.findRequiredViewAsType(source, R.id.tv_indicatorName, "field 'mTvIndicatorName'", TextView.class);
    target.mTvMonitorBtn = Utils.findRequiredViewAsType(source, R.id.tv_monitorBtn, "field 'mTvMonitorBtn'", TextView.class);
    target.mTvLastValue = Utils.findRequiredViewAsType(source, R.id.tv_lastValue, "field 'mTvLastValue'", TextView.class);
    target.mTvSourceValue = Utils.findRequiredViewAsType(source, R.id.tv_sourceValue, "field 'mTvSourceValue'", TextView.class);
    target.mTvFreqValue = Utils.findRequiredViewAsType(source, R.id.tv_freqValue, "field 'mTvFreqValue'", TextView.class);
    target.mTvUpdateValue = Utils.findRequiredViewAsType(source, R.id.tv_updateValue, "field 'mTvUpdateValue'", TextView.class);
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'mItemContainer'", LinearLayout.class);
    target.mLlGroupLayout = Utils.findRequiredViewAsType(source, R.id.ll_groupLayout, "field 'mLlGroupLayout'", LinearLayout.class);
    target.mTvGroupNames = Utils.findRequiredViewAsType(source, R.id.tv_groupNames, "field 'mTvGroupNames'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicCellHolder target = this.target;
    // A second unbind lands here and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call sees null and fails
    // fast.
    this.target = null;

    target.mTvIndicatorName = null;
    target.mTvMonitorBtn = null;
    target.mTvLastValue = null;
    target.mTvSourceValue = null;
    target.mTvFreqValue = null;
    target.mTvUpdateValue = null;
    target.mItemContainer = null;
    target.mLlGroupLayout = null;
    target.mTvGroupNames = null;
  }
}
