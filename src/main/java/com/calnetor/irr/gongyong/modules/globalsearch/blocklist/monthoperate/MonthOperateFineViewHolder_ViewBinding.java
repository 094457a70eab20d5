/*
 * Binds three TextViews and a bottom-line View from a row layout into a view holder, and nulls all
 * four on unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.monthoperate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MonthOperateFineViewHolder_ViewBinding implements Unbinder {
  private MonthOperateFineViewHolder target;

  @UiThread
  public MonthOperateFineViewHolder_ViewBinding(MonthOperateFineViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field if the id is absent or the view is
    // not a TextView. Fields after the failing one stay unset.
    target.mTvContent0 = Utils.findRequiredViewAsType(source, R.id.tv_content_0, "field 'mTvContent0'", TextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'mTvContent2'", TextView.class);
    // mVBottomLine is fetched as a plain View with no cast, so any view type under v_bottom_line
    // is accepted, but it must still exist.
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthOperateFineViewHolder target = this.target;
    // The target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent0 = null;
    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mVBottomLine = null;
  }
}
