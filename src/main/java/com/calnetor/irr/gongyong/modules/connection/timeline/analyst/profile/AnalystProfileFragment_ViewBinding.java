/*
 * Butter Knife binding for the profile fragment. The constructor looks up each view by id in the
 * inflated source view and stores it in the matching fragment field. unbind clears those fields
 * again so the fragment stops holding views of a destroyed layout.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.CListViewScrollView;

public class AnalystProfileFragment_ViewBinding implements Unbinder {
  private AnalystProfileFragment target;

  @UiThread
  public AnalystProfileFragment_ViewBinding(AnalystProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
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
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so this binding no longer refers to the fragment even
    // though the nulling uses the local copy.
    this.target = null;

    target.mLlTitle = null;
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mTvMore = null;
    target.mRvProfile = null;
    target.mRvPredict = null;
    target.mContainer = null;
  }
}
