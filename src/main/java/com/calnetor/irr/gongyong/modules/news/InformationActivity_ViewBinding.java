/*
 * Fills InformationActivity's tab group, title bar and pager fields from the view tree, and sends
 * back and search clicks to onViewClick through debouncing listeners. The two clicked views are
 * kept in fields so unbind can detach their listeners; unbind also nulls the activity's fields and
 * refuses a second call.
 */
package com.calnetor.irr.gongyong.modules.news;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.baseapp.view.UnableTouchViewPage;

/** Wires the information screen's tabs, title bar and pager, and its back and search clicks. */
public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; it is null after unbind.
   */
  private View leftButtonView;

  private View ivInfoSearchView;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    target.mBtnGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'mBtnGroup'", RadioGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'mViewPager'", UnableTouchViewPage.class);
    View view;
    // The back button is bound for its click only, not stored on the activity.
    view = Utils.findRequiredView(source, R.id.leftButton, "method 'onViewClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The search icon shares onViewClick with the back button, so the activity must tell the two
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_info_search, "method 'onViewClick'");
    ivInfoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after the binding has already dropped its
    // reference.
    InformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnGroup = null;
    target.mTitleBar = null;
    target.mViewPager = null;

    // Each listener is cleared before its view reference is dropped, so neither the view nor this
    // binding keeps the activity reachable.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    ivInfoSearchView.setOnClickListener(null);
    ivInfoSearchView = null;
  }
}
