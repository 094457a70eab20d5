/*
 * Binds five title text views of a RankingTitle1ViewHolder's layout into its fields and nulls them
 * on unbind, which throws IllegalStateException if the binding was already cleared.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class RankingTitle1ViewHolder_ViewBinding implements Unbinder {
  private RankingTitle1ViewHolder target;

  @UiThread
  public RankingTitle1ViewHolder_ViewBinding(RankingTitle1ViewHolder target, View source) {
    this.target = target;

    // All of tv_title_1 to tv_title_5 must exist under source as TextViews; the first lookup that
    // fails throws and leaves the fields after it unset.
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTvTitle3'", TextView.class);
    target.mTvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'mTvTitle4'", TextView.class);
    target.mTvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title_5, "field 'mTvTitle5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can be cleared after this.target is nulled.
    RankingTitle1ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
    target.mTvTitle4 = null;
    target.mTvTitle5 = null;
  }
}
