/*
 * Binds NewFortuneOrganizationFragment to the same three ids as the analyst fragment binding,
 * ll_filter_0, rv_list and txt_filter_0, so any layout used by it must define all three. Each
 * lookup is required and fails with IllegalStateException if the id is absent or the view has the
 * wrong class. unbind clears all three fields and rejects a repeated call.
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

public class NewFortuneOrganizationFragment_ViewBinding implements Unbinder {
  private NewFortuneOrganizationFragment target;

  @UiThread
  public NewFortuneOrganizationFragment_ViewBinding(NewFortuneOrganizationFragment target,
      View source) {
    this.target = target;

    // The quoted field name appears only in ButterKnife's error message when this lookup fails.
    target.mLlFilter0 = Utils.findRequiredViewAsType(source, R.id.ll_filter_0, "field 'mLlFilter0'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTxtFilter0 = Utils.findRequiredViewAsType(source, R.id.txt_filter_0, "field 'mTxtFilter0'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFortuneOrganizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlFilter0 = null;
    target.mRvList = null;
    target.mTxtFilter0 = null;
  }
}
