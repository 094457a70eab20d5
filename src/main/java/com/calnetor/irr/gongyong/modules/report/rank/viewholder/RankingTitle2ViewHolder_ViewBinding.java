/*
 * Binds three title text views of a RankingTitle2ViewHolder's layout into its fields and nulls
 * them on unbind; the held target allows only one unbind.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class RankingTitle2ViewHolder_ViewBinding implements Unbinder {
  private RankingTitle2ViewHolder target;

  @UiThread
  public RankingTitle2ViewHolder_ViewBinding(RankingTitle2ViewHolder target, View source) {
    this.target = target;

    // Each title id must resolve to a TextView under source, or the lookup throws
    // IllegalStateException naming the quoted field.
    target.mTvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTvTitle1'", TextView.class);
    target.mTvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTvTitle2'", TextView.class);
    target.mTvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTvTitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingTitle2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle1 = null;
    target.mTvTitle2 = null;
    target.mTvTitle3 = null;
  }
}
