/*
 * Binds NewFortuneAnalystFragment's filter row, its label and its list from the fragment root with
 * ButterKnife, then nulls all three on unbind. All three lookups are required: a missing id, or a
 * view whose class is not RelativeLayout, RecyclerView or TextView respectively, throws
 * IllegalStateException during construction.
 */
package com.calnetor.irr.gongyong.modules.report.rank.newfortune.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class NewFortuneAnalystFragment_ViewBinding implements Unbinder {
  private NewFortuneAnalystFragment target;

  @UiThread
  public NewFortuneAnalystFragment_ViewBinding(NewFortuneAnalystFragment target, View source) {
    this.target = target;

    target.mLlFilter0 = Utils.findRequiredViewAsType(source, R.id.ll_filter_0, "field 'mLlFilter0'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTxtFilter0 = Utils.findRequiredViewAsType(source, R.id.txt_filter_0, "field 'mTxtFilter0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFortuneAnalystFragment target = this.target;
    // Setting this.target to null before clearing fields means a second unbind throws rather than
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFilter0 = null;
    target.mRvList = null;
    target.mTxtFilter0 = null;
  }
}
