/*
 * Wires an InnerStudyViewHolder's row views into its thirteen fields and releases them. The
 * constructor resolves each field from source by resource id, checking the view class where one is
 * given. unbind clears the target reference first and then every field, so calling unbind twice
 * throws IllegalStateException.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class InnerStudyViewHolder_ViewBinding implements Unbinder {
  private InnerStudyViewHolder target;

  @UiThread
  public InnerStudyViewHolder_ViewBinding(InnerStudyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field when the id is absent from
    // source or the view has another class, so the layout must hold all thirteen ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'mTvStockName'", TextView.class);
    target.mTvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'mTvTotalValue'", TextView.class);
    target.mTvPeValue = Utils.findRequiredViewAsType(source, R.id.tv_pe_value, "field 'mTvPeValue'", TextView.class);
    target.mLlStockInfo = Utils.findRequiredViewAsType(source, R.id.ll_stock_info, "field 'mLlStockInfo'", LinearLayout.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.publishTime, "field 'mPublishTime'", TextView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    // The three star images each get their own field and are looked up in the order 3, 2, 1.
    target.mImgStar3 = Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'mImgStar3'", ImageView.class);
    target.mImgStar2 = Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'mImgStar2'", ImageView.class);
    target.mImgStar1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'mImgStar1'", ImageView.class);
    target.mNoteRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Note_RelativeLayout, "field 'mNoteRelativeLayout'", RelativeLayout.class);
    // Only the bottom line is bound without a class check, as a plain View.
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InnerStudyViewHolder target = this.target;
    // A null target means unbind already ran; the check makes a double release fail loudly instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mVBottomLine = null;
  }
}
