/*
 * Binds NewsSubscribeActivity's annotated fields to views under a given root and routes clicks on
 * the edit and close buttons to onViewClick. unbind later clears those fields and listeners.
 * ButterKnife's required-view lookups throw if an id is missing or has the wrong type, so a layout
 * change that drops one of these ids fails here at bind time.
 */
package com.calnetor.irr.gongyong.modules.news.personal;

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

  private View editBtnView;
  private View closeBtnView;


  @UiThread
  public NewsSubscribeActivity_ViewBinding(NewsSubscribeActivity target) {
    // With only the activity given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSubscribeActivity_ViewBinding(final NewsSubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.mSubscribeRecycler = Utils.findRequiredViewAsType(source, R.id.subscribeRecyclerView, "field 'mSubscribeRecycler'", RecyclerView.class);
    target.mSelectionRecycler = Utils.findRequiredViewAsType(source, R.id.selectionRecyclerView, "field 'mSelectionRecycler'", RecyclerView.class);
    target.mSelectionLayout = Utils.findRequiredViewAsType(source, R.id.ll_selectionLayout, "field 'mSelectionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editBtn, "field 'mEditBtn' and method 'onViewClick'");
    target.mEditBtn = Utils.castView(view, R.id.editBtn, "field 'mEditBtn'", TextView.class);
    editBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, so a fast double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.tv_descText, "field 'mDescText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_closeBtn, "method 'onViewClick'");
    closeBtnView = view;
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
    NewsSubscribeActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubscribeRecycler = null;
    target.mSelectionRecycler = null;
    target.mSelectionLayout = null;
    target.mEditBtn = null;
    target.mDescText = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
