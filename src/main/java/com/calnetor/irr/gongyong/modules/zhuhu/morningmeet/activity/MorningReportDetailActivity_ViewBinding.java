/*
 * Binds MorningReportDetailActivity's title bar, web view, network-state view and bottom bar into
 * its fields. Clicks from the comment button, the comment container and the share icon all go to
 * the single onViewClick method. The three click views are held here only so unbind can detach
 * their listeners, which capture the activity. The layout must be in place before construction,
 * and unbind may run at most once.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.morningmeet.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.webview.ListenerWebView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.DYWebViewBottomBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class MorningReportDetailActivity_ViewBinding implements Unbinder {
  private MorningReportDetailActivity target;

  private View tvBtnCommentView;

  private View rlCommentContainerView;

  private View ivShareView;

  @UiThread
  public MorningReportDetailActivity_ViewBinding(MorningReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningReportDetailActivity_ViewBinding(
      final MorningReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // The web view is looked up by the id menu_inquity_webview; if the layout's id differs,
    // binding fails here.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.menu_inquity_webview, "field 'mWebview'", ListenerWebView.class);
    target.mNetworkState = Utils.findRequiredViewAsType(source, R.id.nasv_networkState, "field 'mNetworkState'", NetworkAbnormalStateView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", DYWebViewBottomBar.class);
    // These views only need a listener, so they are found untyped and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_btn_comment, "method 'onViewClick'");
    tvBtnCommentView = view;
    // The comment button and its container are separate views that both reach onViewClick; the
    // handler can tell them apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment_container, "method 'onViewClick'");
    rlCommentContainerView = view;
    // Same debounced forwarding as above, so a tap anywhere on the container behaves like a tap on
    // the comment button unless onViewClick checks the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    ivShareView = view;
    // The share icon is the third source for onViewClick, and rapid repeat taps on it are filtered
    // the same way.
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
    MorningReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebview = null;
    target.mNetworkState = null;
    target.mBottomBar = null;

    // Detaching the listeners after the fields are cleared still works, because the click views
    // are held here and not on the activity.
    tvBtnCommentView.setOnClickListener(null);
    tvBtnCommentView = null;
    rlCommentContainerView.setOnClickListener(null);
    rlCommentContainerView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
