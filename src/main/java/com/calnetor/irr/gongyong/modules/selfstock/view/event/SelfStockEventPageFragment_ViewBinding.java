/*
 * Wires a fragment's two-tab event page to its layout. The constructor finds each required child
 * view by id, casts it and assigns it to the fragment's fields. It then routes taps on both tab
 * containers through debouncing listeners to the fragment's single onClick, and resolves two
 * colors from the source's context. The two clicked containers are also kept in this object, so
 * unbind can detach their listeners after it nulls the fragment's view fields; calling unbind
 * twice throws.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.event;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CRecyclerView;

public class SelfStockEventPageFragment_ViewBinding implements Unbinder {
  private SelfStockEventPageFragment target;

  /**
   * Held only so unbind can remove the click listener set on each tab container.
   */
  private View llTab0View;
  private View llTab1View;

  @UiThread
  public SelfStockEventPageFragment_ViewBinding(final SelfStockEventPageFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTab0 = Utils.findRequiredViewAsType(source, R.id.tv_tab_0, "field 'mTvTab0'", TextView.class);
    target.mIvTab0 = Utils.findRequiredViewAsType(source, R.id.iv_tab_0, "field 'mIvTab0'", ImageView.class);
    // One lookup serves both the field and the listener, so the same view object is cast, stored
    // and given the click handler. The message names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_tab_0, "field 'mLlTab0' and method 'onClick'");
    target.mLlTab0 = Utils.castView(view, R.id.ll_tab_0, "field 'mLlTab0'", LinearLayout.class);
    llTab0View = view;
    // The debouncing listener drops taps that follow too closely on an earlier one, then hands the
    // tapped view to onClick. Both tabs share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'mTvTab1'", TextView.class);
    target.mIvTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_1, "field 'mIvTab1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'mLlTab1' and method 'onClick'");
    target.mLlTab1 = Utils.castView(view, R.id.ll_tab_1, "field 'mLlTab1'", LinearLayout.class);
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewLocation = Utils.findRequiredView(source, R.id.view_location, "field 'mViewLocation'");
    target.mRvEvent = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'mRvEvent'", CRecyclerView.class);
    target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
    target.mStatusView = Utils.findRequiredViewAsType(source, R.id.common_status_view, "field 'mStatusView'", StatusView.class);

    // The colors are resolved to plain ints once at bind time, so unbind has nothing to clear for
    // them.
    Context context = source.getContext();
    target.mColorB1 = ContextCompat.getColor(context, R.color.color_B14);
    target.mColorH8 = ContextCompat.getColor(context, R.color.color_H8);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfStockEventPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTab0 = null;
    target.mIvTab0 = null;
    target.mLlTab0 = null;
    target.mTvTab1 = null;
    target.mIvTab1 = null;
    target.mLlTab1 = null;
    target.mViewLocation = null;
    target.mRvEvent = null;
    target.mLlTab = null;
    target.mStatusView = null;

    // Listeners are detached before the references are dropped, so the tab views no longer hold a
    // handler that reaches the fragment.
    llTab0View.setOnClickListener(null);
    llTab0View = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
  }
}
