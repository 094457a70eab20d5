/*
 * Looks up the count text and its bar of TargetDataFragment by id and writes them into its fields,
 * then nulls them on unbind. A missing view fails in the constructor.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class TargetDataFragment_ViewBinding implements Unbinder {
  private TargetDataFragment target;

  @UiThread
  public TargetDataFragment_ViewBinding(TargetDataFragment target, View source) {
    this.target = target;

    target.mTextViewSearchDataResult = Utils.findRequiredViewAsType(source, R.id.tv_search_data_result, "field 'mTextViewSearchDataResult'", TextView.class);
    target.vSearchDataResultBars = Utils.findRequiredView(source, R.id.v_search_data_result_bars, "field 'vSearchDataResultBars'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetDataFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewSearchDataResult = null;
    target.vSearchDataResultBars = null;
  }
}
