/*
 * Connects NewsSubscribeActivity to its layout by finding each required view by id, casting it and
 * storing it in the matching activity field. The edit and close buttons get debounced click
 * listeners that forward to onViewClick. unbind reverses this: it clears the fields and listeners
 * and drops the activity reference.
 */
package com.calnetor.irr.gongyong.modules.news.personal.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class NewsSubscribeActivity_ViewBinding implements Unbinder {
  private NewsSubscribeActivity target;

  /**
   * Kept so that unbind can remove the listener from the edit button.
   */
  private View view2131755565;

  /**
   * Kept so that unbind can remove the listener from the close button.
   */
  private View view2131755562;

  @UiThread
  public NewsSubscribeActivity_ViewBinding(NewsSubscribeActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSubscribeActivity_ViewBinding(final NewsSubscribeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the view is missing or has
    // another type, so layout mistakes show up at bind time.
    target.mSubscribeRecycler = Utils.findRequiredViewAsType(source, R.id.subscribeRecyclerView, "field 'mSubscribeRecycler'", androidx.recyclerview.widget.RecyclerView.class);
    target.mSelectionRecycler = Utils.findRequiredViewAsType(source, R.id.selectionRecyclerView, "field 'mSelectionRecycler'", RecyclerView.class);
    target.mSelectionLayout = Utils.findRequiredViewAsType(source, R.id.ll_selectionLayout, "field 'mSelectionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editBtn, "field 'mEditBtn' and method 'onViewClick'");
    target.mEditBtn = Utils.castView(view, R.id.editBtn, "field 'mEditBtn'", TextView.class);
    view2131755565 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap cannot toggle the mode
    // twice or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.tv_descText, "field 'mDescText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_closeBtn, "method 'onViewClick'");
    view2131755562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsSubscribeActivity target = this.target;
    // A second unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubscribeRecycler = null;
    target.mSelectionRecycler = null;
    target.mSelectionLayout = null;
    target.mEditBtn = null;
    target.mDescText = null;

    view2131755565.setOnClickListener(null);
    view2131755565 = null;
    view2131755562.setOnClickListener(null);
    view2131755562 = null;
  }
}
