/*
 * Wires an InquiryWebViewActivity to its layout through ButterKnife. The constructor looks up
 * seven views by resource id and stores them in the activity's fields. It then gives five more
 * views debounced click listeners, and every one of them forwards to the activity's single
 * onClick(View). The views behind those listeners are kept in this binding's own fields so that
 * unbind can detach them. Binding runs once on the UI thread after the layout exists, and unbind
 * clears both the fields and the listeners; it may be called only once.
 */
package com.calnetor.irr.gongyong.modules.news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.DYWebViewBottomBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

public class InquiryWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private InquiryWebViewActivity target;

  /**
   * Held only so unbind can remove the click listener, since the activity has no field for this
   * view.
   */
  private View rlCommentContainerView;

  private View rlDataContainerView;

  private View ivSaveView;

  private View ivShareView;

  private View tvBtnCommentView;

  @UiThread
  public InquiryWebViewActivity_ViewBinding(InquiryWebViewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryWebViewActivity_ViewBinding(final InquiryWebViewActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.common_webview, "field 'mWebView'", BaseX5WebView.class);
    target.mWebViewBlackMask = Utils.findRequiredView(source, R.id.webview_black_mask, "field 'mWebViewBlackMask'");
    target.mNetworkAbnormalStateView = Utils.findRequiredViewAsType(source, R.id.nasv_networkState, "field 'mNetworkAbnormalStateView'", NetworkAbnormalStateView.class);
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'mWebViewContainer'", FrameLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", DYWebViewBottomBar.class);
    View view;
    // All five clickable views share one handler, so onClick must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.rl_comment_container, "method 'onClick'");
    rlCommentContainerView = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_data_container, "method 'onClick'");
    rlDataContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "method 'onClick'");
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_comment, "method 'onClick'");
    tvBtnCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryWebViewActivity target = this.target;
    // A second unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
    target.mWebViewBlackMask = null;
    target.mNetworkAbnormalStateView = null;
    target.mWebViewContainer = null;
    target.mLlContainer = null;
    target.mBottomBar = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // activity and a surviving view would otherwise keep it reachable.
    rlCommentContainerView.setOnClickListener(null);
    rlCommentContainerView = null;
    rlDataContainerView.setOnClickListener(null);
    rlDataContainerView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvBtnCommentView.setOnClickListener(null);
    tvBtnCommentView = null;
  }
}
