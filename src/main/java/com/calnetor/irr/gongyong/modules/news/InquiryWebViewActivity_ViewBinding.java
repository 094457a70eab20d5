/*
 * Fills InquiryWebViewActivity's web view, container, title bar, bottom bar, network state view
 * and black mask from the view tree. It sends clicks on the five views listed in CLICKED to the
 * activity's onClick. unbind nulls those fields, clears each click listener and its slot, and
 * throws if it is called again.
 */
package com.calnetor.irr.gongyong.modules.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.ListenerWebView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.DYWebViewBottomBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

/** Wires the information detail's web view, title and bottom bars, and its comment, data, save and share clicks. */
public class InquiryWebViewActivity_ViewBinding implements Unbinder {
  /**
   * The order of ids here is the order of slots in clickedViews; adding an id here also grows that
   * array, because its size comes from this length.
   */
  private static final int[] CLICKED = {R.id.rl_comment_container, R.id.rl_data_container, R.id.iv_save,
      R.id.iv_share, R.id.tv_btn_comment};

  private InquiryWebViewActivity target;

  /**
   * Sized from CLICKED, so the constructor loop and the unbind loop always cover the same views.
   */
  private final View[] clickedViews = new View[CLICKED.length];

  @UiThread
  public InquiryWebViewActivity_ViewBinding(InquiryWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryWebViewActivity_ViewBinding(final InquiryWebViewActivity target, View source) {
    this.target = target;

    target.mNetworkAbnormalStateView = Utils.findRequiredViewAsType(source, R.id.nasv_networkState, "field 'mNetworkAbnormalStateView'", NetworkAbnormalStateView.class);
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'mWebViewContainer'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_webView, "field 'mWebView'", ListenerWebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", DYWebViewBottomBar.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // The mask is looked up as a plain View, with no type check, unlike the fields above.
    target.mWebViewBlackMask = Utils.findRequiredView(source, R.id.webview_black_mask, "field 'mWebViewBlackMask'");
    // Each view gets its own debouncing listener, but all of them call the same onClick with the
    // view that was tapped.
    for (int i = 0; i < CLICKED.length; i++) {
      clickedViews[i] = Utils.findRequiredView(source, CLICKED[i], "method 'onClick'");
      clickedViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is read into a local before the field is cleared, so the fields can still be
    // nulled after the binding has let go of it.
    InquiryWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNetworkAbnormalStateView = null;
    target.mWebViewContainer = null;
    target.mWebView = null;
    target.mTitleBar = null;
    target.mBottomBar = null;
    target.mLlContainer = null;
    target.mWebViewBlackMask = null;

    // Both the listener and the array slot are cleared, so the binding holds no views after
    // unbind.
    for (int i = 0; i < clickedViews.length; i++) {
      clickedViews[i].setOnClickListener(null);
      clickedViews[i] = null;
    }
  }
}
