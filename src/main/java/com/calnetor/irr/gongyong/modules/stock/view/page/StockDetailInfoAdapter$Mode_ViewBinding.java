/*
 * Fills the six view fields of a StockDetailInfoAdapter row holder from the row view source, and
 * unbind releases them again; unbind works once and throws on any later call.
 */
package com.calnetor.irr.gongyong.modules.stock.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class StockDetailInfoAdapter$Mode_ViewBinding implements Unbinder {
  private StockDetailInfoAdapter.Mode target;

  @UiThread
  public StockDetailInfoAdapter$Mode_ViewBinding(StockDetailInfoAdapter.Mode target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or belongs to another view type, so every row layout
    // used with Mode must contain all six ids.
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mSource = Utils.findRequiredViewAsType(source, R.id.source, "field 'mSource'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.publishTime, "field 'mPublishTime'", TextView.class);
    target.mImgFeedback = Utils.findRequiredViewAsType(source, R.id.img_Feedback, "field 'mImgFeedback'", ImageView.class);
    target.mNoteRelativeLayout = Utils.findRequiredViewAsType(source, R.id.Note_RelativeLayout, "field 'mNoteRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDetailInfoAdapter.Mode target = this.target;
    // Clearing target on the first call makes a repeat call fail here instead of nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleOne = null;
    target.mTvTitleTwo = null;
    target.mSource = null;
    target.mPublishTime = null;
    target.mImgFeedback = null;
    target.mNoteRelativeLayout = null;
  }
}
