/*
 * Wires a BrokerStudyViewHolder's row views into its fields and releases them again. The
 * constructor looks up seven views by resource id in source and stores them on the target. unbind
 * nulls the same fields and the binding's own target reference, so a second unbind throws.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class BrokerStudyViewHolder_ViewBinding implements Unbinder {
  private BrokerStudyViewHolder target;

  @UiThread
  public BrokerStudyViewHolder_ViewBinding(BrokerStudyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted field name only labels that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
    target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
    // The bottom line is kept as a plain View, so no class check is made for it.
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerStudyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvSource = null;
    target.mTvPage = null;
    target.mTvGrade = null;
    target.mVBottomLine = null;
    target.mTvMark = null;
  }
}
