/*
 * Binds three content text views of a RankingContent3ViewHolder's item layout into its fields and
 * nulls them on unbind; target tracks whether the binding is still live.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class RankingContent3ViewHolder_ViewBinding implements Unbinder {
  private RankingContent3ViewHolder target;

  @UiThread
  public RankingContent3ViewHolder_ViewBinding(RankingContent3ViewHolder target, View source) {
    this.target = target;

    // If any of tv_content_1 to tv_content_3 is missing or not a TextView, construction throws
    // IllegalStateException naming the quoted field.
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'mTvContent2'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'mTvContent3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingContent3ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call is caught by the guard above.
    this.target = null;

    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mTvContent3 = null;
  }
}
