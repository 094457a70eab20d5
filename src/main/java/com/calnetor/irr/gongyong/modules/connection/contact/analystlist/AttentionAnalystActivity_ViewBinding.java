/*
 * Binds the views of an analyst-following screen to fields of AttentionAnalystActivity, and later
 * releases them. The constructor finds each required view by resource id under a root view. It
 * casts the view to its field's type and stores it on the activity. It also sends clicks on the
 * go-attention button to the activity's onViewClicked(). unbind may run only once, on the UI
 * thread, after binding. It nulls the activity's view fields and removes the button listener, so
 * the binding no longer reaches into the activity's views.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class AttentionAnalystActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private AttentionAnalystActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on the button.
   */
  private View btnGoAttentionClickView;

  @UiThread
  public AttentionAnalystActivity_ViewBinding(AttentionAnalystActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionAnalystActivity_ViewBinding(final AttentionAnalystActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source, so a layout missing one of
    // these views fails at bind time instead of leaving a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_attention, "field 'mBtnGoAttention' and method 'onViewClicked'");
    target.mBtnGoAttention = Utils.castView(view, R.id.btn_go_attention, "field 'mBtnGoAttention'", AppCompatButton.class);
    btnGoAttentionClickView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, so a
    // double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mQuickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'mQuickSideBarTipsView'", QuickSideBarTipsView.class);
    target.mQuickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'mQuickSideBarView'", QuickSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionAnalystActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvHint = null;
    target.mBtnGoAttention = null;
    target.mRecyclerView = null;
    target.mQuickSideBarTipsView = null;
    target.mQuickSideBarView = null;

    btnGoAttentionClickView.setOnClickListener(null);
    btnGoAttentionClickView = null;
  }
}
