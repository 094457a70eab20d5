/*
 * Routes clicks on five ShareAppActivity views to the activity's onClick through debouncing
 * listeners, with no view fields to fill. unbind removes those listeners and may be called only
 * once.
 */
package com.calnetor.irr.gongyong.modules.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.R;

/**
 * Binds the clicks of ShareAppActivity's two WeChat shares, its link, product description and back
 * button to onClick.
 */
public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  /**
   * One slot for each id in clickIds; the two lengths must stay equal, because unbind clears every
   * slot.
   */
  private final View[] clickViews = new View[5];

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    // Every id is required, so a layout missing any of them makes the constructor throw instead of
    // leaving a view without its click.
    int[] clickIds = {R.id.tv_share_friends, R.id.tv_share_weixin, R.id.tv_link, R.id.tv_product_desc, R.id.iv_back_};
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
