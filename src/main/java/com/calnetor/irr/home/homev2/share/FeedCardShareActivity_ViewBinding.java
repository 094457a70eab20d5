/*
 * Binds eleven views of the feed-card share screen into fields of a FeedCardShareActivity: author
 * name, date, column name, avatar, scroll container, rich text, image container, content layout,
 * forward view, tag container and stock container. No click listeners are attached, so unbind only
 * nulls the fields, and it may be called at most once.
 */
package com.calnetor.irr.home.homev2.share;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.tag.TagContainerLayout;
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView;
import com.calnetor.irr.home.R;
import com.calnetor.irr.home.homev2.main.cardV3.content.view.FeedStockGroupView;
import com.calnetor.irr.home.homev2.main.view.ForwardView;
import com.calnetor.irr.home.homev2.main.view.ImageContainerViewV2;
import com.calnetor.irr.home.homev2.main.view.RichTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedCardShareActivity_ViewBinding implements Unbinder {
  private FeedCardShareActivity target;

  @UiThread
  public FeedCardShareActivity_ViewBinding(FeedCardShareActivity target) {
    // Searches from the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedCardShareActivity_ViewBinding(FeedCardShareActivity target, View source) {
    this.target = target;

    target.mTvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_authorName, "field 'mTvAuthorName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_columnName, "field 'mTvColumnName'", TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    // The scroll-view field is bound to the ll_share_container id, so that id must be a
    // ListenerScrollView in the layout or binding fails.
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_container, "field 'mSvContainer'", ListenerScrollView.class);
    // Custom view classes are type-checked too, so swapping one in the layout for a plain view
    // breaks this lookup at bind time.
    target.mTvRichText = Utils.findRequiredViewAsType(source, R.id.tv_rich_text, "field 'mTvRichText'", RichTextView.class);
    target.mIvContainer = Utils.findRequiredViewAsType(source, R.id.iv_container, "field 'mIvContainer'", ImageContainerViewV2.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mContentView'", ConstraintLayout.class);
    target.mForwardView = Utils.findRequiredViewAsType(source, R.id.fv_forward, "field 'mForwardView'", ForwardView.class);
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'mTagContainer'", TagContainerLayout.class);
    target.mStockContainer = Utils.findRequiredViewAsType(source, R.id.stock_container, "field 'mStockContainer'", FeedStockGroupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedCardShareActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAuthorName = null;
    target.mTvDate = null;
    target.mTvColumnName = null;
    target.mIvHeader = null;
    target.mSvContainer = null;
    target.mTvRichText = null;
    target.mIvContainer = null;
    target.mContentView = null;
    target.mForwardView = null;
    target.mTagContainer = null;
    target.mStockContainer = null;
  }
}
