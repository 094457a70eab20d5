/*
 * Fills an AnalystProfileFragment's view fields (title bar, scroll view, title and more labels,
 * two RecyclerViews and a container) from a root view, and nulls them all on unbind. Each lookup
 * is required, so a layout lacking any of the seven ids throws during construction.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.timeline.analyst.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;

public class AnalystProfileFragment_ViewBinding implements Unbinder {
  private AnalystProfileFragment target;

  /**
   * Unlike the activity bindings there is no one-argument constructor, since a fragment has no
   * window to fall back on; the caller passes the fragment's inflated root.
   */
  @UiThread
  public AnalystProfileFragment_ViewBinding(AnalystProfileFragment target, View source) {
    this.target = target;

    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLlTitle'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CListViewScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mRvProfile = Utils.findRequiredViewAsType(source, R.id.rv_profile, "field 'mRvProfile'", RecyclerView.class);
    target.mRvPredict = Utils.findRequiredViewAsType(source, R.id.rv_predict, "field 'mRvPredict'", RecyclerView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalystProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragments can outlive their views, so clearing these fields lets a detached view tree be
    // collected while the fragment instance stays.
    target.mLlTitle = null;
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mRvProfile = null;
    target.mRvPredict = null;
    target.mContainer = null;
  }
}
