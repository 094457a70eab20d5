/*
 * Looks up the eight views of a report list row by id inside a root view and stores them in the
 * row holder's fields. It clears those fields again on unbind. All lookups happen at construction,
 * and each binding can be unbound only once.
 */
package com.calnetor.irr.gongyong.modules.research.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.TagGroup;

public class ResearchReportListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ResearchReportListAdapter.ViewHolder target;

  @UiThread
  public ResearchReportListAdapter$ViewHolder_ViewBinding(ResearchReportListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view there is
    // of another type, so a layout change surfaces at bind time rather than as a null later.
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mPublishTime = Utils.findRequiredViewAsType(source, R.id.publishTime, "field 'mPublishTime'", TextView.class);
    target.mImgStar3 = Utils.findRequiredViewAsType(source, R.id.img_star3, "field 'mImgStar3'", ImageView.class);
    target.mImgStar2 = Utils.findRequiredViewAsType(source, R.id.img_star2, "field 'mImgStar2'", ImageView.class);
    target.mImgStar1 = Utils.findRequiredViewAsType(source, R.id.img_star1, "field 'mImgStar1'", ImageView.class);
    target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchReportListAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.mTvTitleOne = null;
    target.mTvTitleTwo = null;
    target.mTvName = null;
    target.mPublishTime = null;
    target.mImgStar3 = null;
    target.mImgStar2 = null;
    target.mImgStar1 = null;
    target.mTagGroup = null;
  }
}
