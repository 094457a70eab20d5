/*
 * Binds the views of the intelligence report screen with Butter Knife. It wires four clickable
 * views, cancel, back, share and switch, to one handler, onViewClicked. Each clickable view is
 * kept in its own field of the binding so unbind can detach its listener after the activity's
 * fields are nulled. The one-argument constructor binds against the window's decor view. unbind
 * can succeed only once.
 */
package com.calnetor.irr.gongyong.modules.smartreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.CEditText;

public class IntelligenceReportActivity_ViewBinding implements Unbinder {
  private IntelligenceReportActivity target;

  /**
   * Kept so unbind can call setOnClickListener(null) on the cancel view even after
   * target.mTvCancelView is nulled. The other three view fields serve the same purpose for their
   * buttons.
   */
  private View cancelClickView;

  private View backClickView;

  private View shareClickView;

  private View switchClickView;

  @UiThread
  public IntelligenceReportActivity_ViewBinding(IntelligenceReportActivity target) {
    // Delegates with the decor view as the search root, so every id in the activity's window can
    // be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligenceReportActivity_ViewBinding(final IntelligenceReportActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtSearchView = Utils.findRequiredViewAsType(source, R.id.et_searchView, "field 'mEtSearchView'", CEditText.class);
    // Fetched as a plain View first so the same reference serves as the cast field, the stored
    // listener view and the click source.
    view = Utils.findRequiredView(source, R.id.tv_cancelView, "field 'mTvCancelView' and method 'onViewClicked'");
    target.mTvCancelView = Utils.castView(view, R.id.tv_cancelView, "field 'mTvCancelView'", TextView.class);
    cancelClickView = view;
    // The anonymous listener captures the final target parameter, so clicks reach the activity
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons arrive in onViewClicked, which must switch on the passed view or its
        // id. Adding a button here means handling it there too.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backView, "field 'mIvBackView' and method 'onViewClicked'");
    target.mIvBackView = Utils.castView(view, R.id.iv_backView, "field 'mIvBackView'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, result list and button layout are bound without listeners, so they need no stored
    // view fields.
    target.mTvTitleView = Utils.findRequiredViewAsType(source, R.id.tv_titleView, "field 'mTvTitleView'", TextView.class);
    target.mResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'mResultRecyclerView'", RecyclerView.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.rightButtonLayout, "field 'mButtonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'mShareBtn' and method 'onViewClicked'");
    target.mShareBtn = Utils.castView(view, R.id.shareBtn, "field 'mShareBtn'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switchBtn, "field 'mSwitchBtn' and method 'onViewClicked'");
    target.mSwitchBtn = Utils.castView(view, R.id.switchBtn, "field 'mSwitchBtn'", ImageView.class);
    switchClickView = view;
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
    IntelligenceReportActivity target = this.target;
    // Throws on a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight bound fields are nulled, including the four that also have stored views below.
    target.mEtSearchView = null;
    target.mTvCancelView = null;
    target.mIvBackView = null;
    target.mTvTitleView = null;
    target.mResultRecyclerView = null;
    target.mButtonLayout = null;
    target.mShareBtn = null;
    target.mSwitchBtn = null;

    // Each listener is removed before its stored view is dropped. Otherwise the views would keep
    // referencing the activity through the captured target.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    switchClickView.setOnClickListener(null);
    switchClickView = null;
  }
}
