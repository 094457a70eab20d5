/*
 * Wires the views of one inner-study list row into a GlobalSearchInnerStudyAdapter.ViewHolder and
 * later releases them. The constructor looks up each id in the row's root view and stores the cast
 * view in the matching holder field. unbind gives the views up by nulling every field, and it can
 * succeed once per binding.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class GlobalSearchInnerStudyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private GlobalSearchInnerStudyAdapter.ViewHolder target;

  @UiThread
  public GlobalSearchInnerStudyAdapter$ViewHolder_ViewBinding(
      GlobalSearchInnerStudyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. If the id is missing or the view has a different type, ButterKnife
    // throws and names the field from the description string. A layout change that drops any of
    // these ids therefore fails as soon as the row is bound.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    target.mTvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'mTvTotalValue'", TextView.class);
    target.mTvPeValue = Utils.findRequiredViewAsType(source, R.id.tv_pe_value, "field 'mTvPeValue'", TextView.class);
    target.mLlStockInfo = Utils.findRequiredViewAsType(source, R.id.ll_stock_info, "field 'mLlStockInfo'", LinearLayout.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.publishTime, "field 'mPublishTime'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    target.mImgStar3 = Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'mImgStar3'", ImageView.class);
    target.mImgStar2 = Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'mImgStar2'", ImageView.class);
    target.mImgStar1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'mImgStar1'", ImageView.class);
    target.mNoteRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Note_RelativeLayout, "field 'mNoteRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalSearchInnerStudyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws instead of
    // running again.
    this.target = null;

    // Nulling every view field drops the holder's references to this row's views.
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvStockName = null;
    target.mTvTotalValue = null;
    target.mTvPeValue = null;
    target.mLlStockInfo = null;
    target.mPublishTime = null;
    target.mTvAuthor = null;
    target.mImgStar3 = null;
    target.mImgStar2 = null;
    target.mImgStar1 = null;
    target.mNoteRelativeLayout = null;
  }
}
