/*
 * Binds a landscape indicator screen's title, chart and container views into its activity, and
 * routes taps on the close button to the activity's onViewClicked. The close button is kept only
 * in this binding's own field, so unbind can detach its click listener after clearing the
 * activity's fields. Calling unbind a second time throws, because the first call has already
 * nulled target.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.BlockIndicChartView;

public class BaseIndicLandActivity_ViewBinding implements Unbinder {
  private BaseIndicLandActivity target;

  /**
   * Held so unbind can remove the listener, since the activity has no field of its own for this
   * button.
   */
  private View viewCloseBtn;

  @UiThread
  public BaseIndicLandActivity_ViewBinding(BaseIndicLandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseIndicLandActivity_ViewBinding(final BaseIndicLandActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'mTitleView'", TextView.class);
    target.mChartLayout = Utils.findRequiredViewAsType(source, R.id.chartLayout, "field 'mChartLayout'", BlockIndicChartView.class);
    target.mLayoutContainer = Utils.findRequiredView(source, R.id.layoutContainer, "field 'mLayoutContainer'");
    view = Utils.findRequiredView(source, R.id.closeBtn, "method 'onViewClicked'");
    viewCloseBtn = view;
    // A debounced listener, so a rapid double tap does not call onViewClicked twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseIndicLandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mChartLayout = null;
    target.mLayoutContainer = null;

    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
