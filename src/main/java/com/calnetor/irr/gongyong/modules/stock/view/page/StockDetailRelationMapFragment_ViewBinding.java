/*
 * Hooks StockDetailRelationMapFragment to its web view and to two tappable views, the jump button
 * and the cover, whose taps both go to onViewClicked. Unbind detaches both listeners and nulls the
 * web view field.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.view.ReactWebView;

public class StockDetailRelationMapFragment_ViewBinding implements Unbinder {
  private StockDetailRelationMapFragment target;

  /**
   * Kept so that unbind can remove the listener it set, since the fragment holds no field for
   * these two views.
   */
  private View viewJump;

  private View viewCover;

  @UiThread
  public StockDetailRelationMapFragment_ViewBinding(final StockDetailRelationMapFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.react_webview, "field 'mWebView'", ReactWebView.class);
    view = Utils.findRequiredView(source, R.id.jumpDetailBtn, "method 'onViewClicked'");
    viewJump = view;
    // The tapped view p0 is passed through, because it is the only thing that separates the two
    // sources in the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coverView, "method 'onViewClicked'");
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailRelationMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // Clearing the listeners drops the views' references to the fragment that the anonymous
    // listeners hold.
    viewJump.setOnClickListener(null);
    viewJump = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
  }
}
