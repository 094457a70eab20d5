/*
 * Binds an EconomicDataNewsListAdapter.Mode to a news row. The constructor finds the two title
 * views, source, publish time, feedback icon and note layout by id and stores them on the holder.
 * unbind nulls those fields again.
 */
package com.calnetor.irr.gongyong.modules.calendar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class EconomicDataNewsListAdapter$Mode_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and its null value marks the binding as released.
   */
  private EconomicDataNewsListAdapter.Mode target;

  @UiThread
  public EconomicDataNewsListAdapter$Mode_ViewBinding(EconomicDataNewsListAdapter.Mode target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has the wrong type.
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
    EconomicDataNewsListAdapter.Mode target = this.target;
    // A second unbind throws because the target was already cleared.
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
