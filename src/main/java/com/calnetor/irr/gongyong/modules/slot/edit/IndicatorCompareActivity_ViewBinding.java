/*
 * Binds the indicator-compare screen by looking up its edit text, target list and title bar under
 * a root view and assigning them to the activity. A tap on the add-target view is passed to the
 * activity's onViewClick. unbind undoes all of this and may run only once.
 */
package com.calnetor.irr.gongyong.modules.slot.edit;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class IndicatorCompareActivity_ViewBinding implements Unbinder {
  private IndicatorCompareActivity target;

  private View addTargetView;

  @UiThread
  public IndicatorCompareActivity_ViewBinding(IndicatorCompareActivity target) {
    // The decor view is the lookup root, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndicatorCompareActivity_ViewBinding(final IndicatorCompareActivity target, View source) {
    this.target = target;

    View view;
    target.mCEditText = Utils.findRequiredViewAsType(source, R.id.cet_data_title, "field 'mCEditText'", CEditText.class);
    target.mLvTargets = Utils.findRequiredViewAsType(source, R.id.lv_targets, "field 'mLvTargets'", ListView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // The add-target view has no field on the activity; it is kept here only so that its listener
    // can be cleared later.
    view = Utils.findRequiredView(source, R.id.tv_add_target, "method 'onViewClick'");
    addTargetView = view;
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
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCEditText = null;
    target.mLvTargets = null;
    target.mTitleBar = null;

    // Clears the click listener so that the view stops referencing the activity through the
    // anonymous listener.
    addTargetView.setOnClickListener(null);
    addTargetView = null;
  }
}
