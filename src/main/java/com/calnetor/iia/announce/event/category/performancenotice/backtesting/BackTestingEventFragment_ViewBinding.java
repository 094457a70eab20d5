/*
 * Connects the back-testing fragment's tab bar, pager and divider to its fields. It routes clicks
 * on all three tabs to the fragment's onViewClicked and loads two colors and two arrow drawables
 * from resources. Only a root-view constructor exists, so the caller passes the fragment's
 * inflated layout, and every lookup runs against it. The binding keeps its own references to the
 * three clickable tab views, so unbind() can detach their listeners after the fragment's fields
 * are already nulled.
 */
package com.calnetor.iia.announce.event.category.performancenotice.backtesting;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.viewpage.TouchEnableViewPage;
import com.calnetor.iia.announce.R;

public class BackTestingEventFragment_ViewBinding implements Unbinder {
  private BackTestingEventFragment target;

  /**
   * Held apart from target.mTab01 so that unbind() can still remove the click listener from this
   * view.
   */
  private View mTab01View;

  private View mTab02View;

  private View mTab03View;

  @UiThread
  public BackTestingEventFragment_ViewBinding(final BackTestingEventFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTab01Name = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'mTvTab01Name'", TextView.class);
    target.mTvTab01Filter = Utils.findRequiredViewAsType(source, R.id.tv_tab_filter, "field 'mTvTab01Filter'", TextView.class);
    // The first tab must be a LinearLayout and the other two TextViews, since castView throws on
    // any other class; all three report to the same onViewClicked, which receives the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'mTab01' and method 'onViewClicked'");
    target.mTab01 = Utils.castView(view, R.id.tv_tab_1, "field 'mTab01'", LinearLayout.class);
    mTab01View = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'mTab02' and method 'onViewClicked'");
    target.mTab02 = Utils.castView(view, R.id.tv_tab_2, "field 'mTab02'", TextView.class);
    mTab02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'mTab03' and method 'onViewClicked'");
    target.mTab03 = Utils.castView(view, R.id.tv_tab_3, "field 'mTab03'", TextView.class);
    mTab03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", TouchEnableViewPage.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");

    // Colors and drawables are resolved from the root view's context; the two color fields hold
    // resolved ARGB ints, not resource ids.
    Context context = source.getContext();
    target.mB14Color = ContextCompat.getColor(context, R.color.color_B14);
    target.mH9Color = ContextCompat.getColor(context, R.color.color_H9);
    target.mArrowDownDraw = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_down_gray_2);
    target.mArrowUpDraw = ContextCompat.getDrawable(context, R.drawable.common_ic_arrow_up_blue_2);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackTestingEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTab01Name = null;
    target.mTvTab01Filter = null;
    target.mTab01 = null;
    target.mTab02 = null;
    target.mTab03 = null;
    target.mViewPager = null;
    target.mViewDivider = null;

    // Clearing the listeners stops later clicks on these views from calling back into the fragment
    // after unbinding.
    mTab01View.setOnClickListener(null);
    mTab01View = null;
    mTab02View.setOnClickListener(null);
    mTab02View = null;
    mTab03View.setOnClickListener(null);
    mTab03View = null;
  }
}
