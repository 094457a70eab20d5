/*
 * Binds seven header views of the category activity to its fields through ButterKnife lookups, and
 * unbind() nulls them again. The one-argument constructor searches the activity window's decor
 * view, so the activity's content view must already be set when it runs. The two-argument form
 * searches whatever root it is given. From construction until unbind(), the activity's fields
 * point into that root.
 */
package com.calnetor.iia.announce.event.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.announce.R;
import com.google.android.material.appbar.AppBarLayout;

public class AnnouncementCategoryActivity_ViewBinding implements Unbinder {
  private AnnouncementCategoryActivity target;

  @UiThread
  public AnnouncementCategoryActivity_ViewBinding(AnnouncementCategoryActivity target) {
    // getDecorView() covers the whole window, so any id from the layout passed to setContentView
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementCategoryActivity_ViewBinding(AnnouncementCategoryActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing; the
    // typed lookups also throw if the view has another class.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mConvertView = Utils.findRequiredView(source, R.id.view_convert, "field 'mConvertView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementCategoryActivity target = this.target;
    // A second call fails here, because the first call nulls the stored target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mConvertView = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mIvSearch = null;
    target.mTvDesc = null;
    target.mDividerView = null;
  }
}
