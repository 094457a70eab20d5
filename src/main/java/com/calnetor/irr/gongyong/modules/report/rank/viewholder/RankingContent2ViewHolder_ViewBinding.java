/*
 * Binds five text views and two containers of a RankingContent2ViewHolder's item layout into its
 * fields and nulls all seven on unbind, which may run only once.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class RankingContent2ViewHolder_ViewBinding implements Unbinder {
  private RankingContent2ViewHolder target;

  @UiThread
  public RankingContent2ViewHolder_ViewBinding(RankingContent2ViewHolder target, View source) {
    this.target = target;

    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'mTvContent2'", TextView.class);
    // Subtitle ids are looked up like the content ids, so a missing tv_subtitle_2 or tv_subtitle_3
    // aborts binding with IllegalStateException naming the field.
    target.mTvSubtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_2, "field 'mTvSubtitle2'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'mTvContent3'", TextView.class);
    target.mTvSubtitle3 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_3, "field 'mTvSubtitle3'", TextView.class);
    // The two containers are fetched without a class check, so they may be any View type, but each
    // id must still be present under source.
    target.mLlContainer2 = Utils.findRequiredView(source, R.id.ll_container_2, "field 'mLlContainer2'");
    target.mLlContainer3 = Utils.findRequiredView(source, R.id.ll_container_3, "field 'mLlContainer3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingContent2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mTvSubtitle2 = null;
    target.mTvContent3 = null;
    target.mTvSubtitle3 = null;
    target.mLlContainer2 = null;
    target.mLlContainer3 = null;
  }
}
