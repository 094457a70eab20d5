/*
 * Connects SplashSubscriptionActivity to its layout using ButterKnife helpers. It looks up the
 * open button, the list and the skip button under a root view, assigns the two fields, and
 * attaches debounced click listeners that call onOpenClick and onJumpClick. unbind reverses this
 * by clearing the fields and listeners, and it may run only once.
 */
package com.calnetor.irr.gongyong.modules.news.subscription.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class SplashSubscriptionActivity_ViewBinding implements Unbinder {
  private SplashSubscriptionActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view2131755061;

  private View view2131755816;

  @UiThread
  public SplashSubscriptionActivity_ViewBinding(SplashSubscriptionActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashSubscriptionActivity_ViewBinding(final SplashSubscriptionActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only labels the error raised when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'mOpen' and method 'onOpenClick'");
    target.mOpen = Utils.castView(view, R.id.tv_open, "field 'mOpen'", TextView.class);
    view2131755061 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while an earlier click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onJumpClick'");
    view2131755816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJumpClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashSubscriptionActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpen = null;
    target.mRecyclerView = null;

    view2131755061.setOnClickListener(null);
    view2131755061 = null;
    view2131755816.setOnClickListener(null);
    view2131755816 = null;
  }
}
