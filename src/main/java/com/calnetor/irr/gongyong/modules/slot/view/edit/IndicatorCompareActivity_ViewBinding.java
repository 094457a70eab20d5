/*
 * Connects IndicatorCompareActivity to its layout. The constructor finds the title edit text, the
 * targets list and the title bar under the given root and assigns them to the activity's fields.
 * It also sends clicks on the add-target view to onViewClick through a debouncing listener. That
 * view has no field of its own and is kept here only so unbind can detach its listener; unbind
 * nulls the assigned fields and may run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.slot.view.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class IndicatorCompareActivity_ViewBinding implements Unbinder {
  private IndicatorCompareActivity target;

  private View view2131755405;

  @UiThread
  public IndicatorCompareActivity_ViewBinding(IndicatorCompareActivity target) {
    // The root is the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndicatorCompareActivity_ViewBinding(final IndicatorCompareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.mCEditText = Utils.findRequiredViewAsType(source, R.id.cet_data_title, "field 'mCEditText'", CEditText.class);
    target.mLvTargets = Utils.findRequiredViewAsType(source, R.id.lv_targets, "field 'mLvTargets'", ListView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // A missing add-target view throws on bind, and the message names onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_add_target, "method 'onViewClick'");
    view2131755405 = view;
    // Repeated clicks that arrive before the previous one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorCompareActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCEditText = null;
    target.mLvTargets = null;
    target.mTitleBar = null;

    // Clearing the listener drops its reference to the activity.
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
  }
}
