/*
 * Binds the analyst list screen to fields of AnalystListActivity: two filter rows, the list, two
 * sort labels and a quick side bar. It also loads two colors from resources. Both filter rows call
 * the same handler, onViewClicked(View), so the activity must tell them apart by the clicked
 * view's id. The colors are read once at bind time through the root view's context. unbind,
 * allowed once, nulls the view fields, leaves the color ints as they are, and detaches both row
 * listeners.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact.analystlist;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class AnalystListActivity_ViewBinding implements Unbinder {
  private AnalystListActivity target;

  /**
   * Each filter row is kept in its own field because the local view variable is reused for the
   * next lookup, and unbind needs both rows.
   */
  private View llFilter0ClickView;

  private View llFilter1ClickView;

  @UiThread
  public AnalystListActivity_ViewBinding(AnalystListActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalystListActivity_ViewBinding(final AnalystListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // The row is first found untyped so the same view object can be cast to the field type and
    // also given the listener; a view of another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.ll_filter_0, "field 'mLlFilter0' and method 'onViewClicked'");
    target.mLlFilter0 = Utils.castView(view, R.id.ll_filter_0, "field 'mLlFilter0'", RelativeLayout.class);
    llFilter0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Forwards the clicked view itself; a tap on the second row passes a view whose getId()
        // equals R.id.ll_filter_1.
        target.onViewClicked(clickedView);
      }
    });
    // Reusing view here is harmless because llFilter0ClickView already holds the first row.
    view = Utils.findRequiredView(source, R.id.ll_filter_1, "field 'mLlFilter1' and method 'onViewClicked'");
    target.mLlFilter1 = Utils.castView(view, R.id.ll_filter_1, "field 'mLlFilter1'", RelativeLayout.class);
    llFilter1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvByName = Utils.findRequiredViewAsType(source, R.id.tv_by_name, "field 'mTvByName'", TextView.class);
    target.mTvByOrgName = Utils.findRequiredViewAsType(source, R.id.tv_by_orgName, "field 'mTvByOrgName'", TextView.class);
    target.mQuickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'mQuickSideBarTipsView'", QuickSideBarTipsView.class);
    target.mQuickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'mQuickSideBarView'", QuickSideBarView.class);

    // The colors resolve through the bound root's context, so this binding works for any root that
    // has a context, not only the activity window.
    Context context = source.getContext();
    // The colors are stored as plain ints on the activity, so unbind has nothing of theirs to
    // release.
    target.mBlueColor = ContextCompat.getColor(context, R.color.color_B14);
    target.mGaryColor = ContextCompat.getColor(context, R.color.color_H8);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystListActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach listener fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLlFilter0 = null;
    target.mLlFilter1 = null;
    target.mRecyclerView = null;
    target.mTvByName = null;
    target.mTvByOrgName = null;
    target.mQuickSideBarTipsView = null;
    target.mQuickSideBarView = null;

    // Removing the listeners means a tap after unbind can no longer reach the activity.
    llFilter0ClickView.setOnClickListener(null);
    llFilter0ClickView = null;
    llFilter1ClickView.setOnClickListener(null);
    llFilter1ClickView = null;
  }
}
