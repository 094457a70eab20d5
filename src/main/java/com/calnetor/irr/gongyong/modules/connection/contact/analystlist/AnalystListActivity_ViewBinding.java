/*
 * Binds AnalystListActivity's views and two colours, and wires both filter layouts' clicks to
 * onViewClicked. unbind nulls the view fields and removes those click listeners. Views are looked
 * up once in the constructor, and the bindings must be released with unbind at most once.
 */
package com.calnetor.irr.gongyong.modules.connection.contact.analystlist;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
   * The filter views are kept here so that unbind can remove their listeners.
   */
  private View mLlFilter0View;
  private View mLlFilter1View;

  @UiThread
  public AnalystListActivity_ViewBinding(AnalystListActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalystListActivity_ViewBinding(final AnalystListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    // The view is first found as a plain View so that the same reference can be cast into the
    // field and also given the listener. The message names both the field and the method for the
    // error text.
    view = Utils.findRequiredView(source, R.id.ll_filter_0, "field 'mLlFilter0' and method 'onViewClicked'");
    target.mLlFilter0 = Utils.castView(view, R.id.ll_filter_0, "field 'mLlFilter0'", RelativeLayout.class);
    mLlFilter0View = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_1, "field 'mLlFilter1' and method 'onViewClicked'");
    target.mLlFilter1 = Utils.castView(view, R.id.ll_filter_1, "field 'mLlFilter1'", RelativeLayout.class);
    mLlFilter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvByName = Utils.findRequiredViewAsType(source, R.id.tv_by_name, "field 'mTvByName'", TextView.class);
    target.mTvByOrgName = Utils.findRequiredViewAsType(source, R.id.tv_by_orgName, "field 'mTvByOrgName'", TextView.class);
    target.mQuickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'mQuickSideBarTipsView'", QuickSideBarTipsView.class);
    target.mQuickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'mQuickSideBarView'", QuickSideBarView.class);


    // Colours are resolved once at bind time from the source view's context.
    Context context = source.getContext();
    target.mBlueColor = ContextCompat.getColor(context, R.color.color_B1);
    target.mGaryColor = ContextCompat.getColor(context, R.color.color_H8);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The colour ints are left as they are, since they hold no references.
    target.mTitleBar = null;
    target.mLlFilter0 = null;
    target.mLlFilter1 = null;
    target.mRecyclerView = null;
    target.mTvByName = null;
    target.mTvByOrgName = null;
    target.mQuickSideBarTipsView = null;
    target.mQuickSideBarView = null;

    // The listeners are removed because they capture the activity; this breaks that reference.
    mLlFilter0View.setOnClickListener(null);
    mLlFilter0View = null;
    mLlFilter1View.setOnClickListener(null);
    mLlFilter1View = null;
  }
}
