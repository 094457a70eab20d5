/*
 * Binds TargetDataFragment's result text and divider from the inflated layout in the constructor,
 * and clears them in unbind. The findRequired helpers report the quoted field name when an id is
 * missing from the layout. unbind can run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main_v2.tab.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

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
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewSearchDataResult = null;
    target.vSearchDataResultBars = null;
  }
}
