/*
 * Binds five text views and the img_vip image view of a RankingContent1ViewHolder's item layout
 * into its fields and nulls the same six on unbind. The held target is set by the constructor and
 * cleared by the first unbind, which makes any further unbind throw.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class RankingContent1ViewHolder_ViewBinding implements Unbinder {
  private RankingContent1ViewHolder target;

  @UiThread
  public RankingContent1ViewHolder_ViewBinding(RankingContent1ViewHolder target, View source) {
    this.target = target;

    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'mTvContent2'", TextView.class);
    // img_vip is looked up as an ImageView, so a layout with a different view class at that id
    // fails here with IllegalStateException naming mImgVip.
    target.mImgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'mImgVip'", ImageView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'mTvContent3'", TextView.class);
    target.mTvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content_4, "field 'mTvContent4'", TextView.class);
    target.mTvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content_5, "field 'mTvContent5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingContent1ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent1 = null;
    target.mTvContent2 = null;
    // Cleared along with the text views, so none of the six fields still points to a view after
    // unbind.
    target.mImgVip = null;
    target.mTvContent3 = null;
    target.mTvContent4 = null;
    target.mTvContent5 = null;
  }
}
