/*
 * Binds MineActivity's eighteen view fields from the given root, then wires eleven clickable
 * views, looked up by id from a fixed list, to onViewClick through debouncing listeners. unbind
 * clears the fields and removes the listeners. It can run once; after that the target is gone and
 * another call throws.
 */
package com.calnetor.irr.gongyong.modules.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.MultiTouchView;
import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.modules.mine.view.MineItemView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineActivity's views and the clicks of its header, menu items, notice bell and back button
 * to onViewClick.
 */
public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  /**
   * Sized for the eleven ids in clickIds; adding an id without enlarging the array makes the loop
   * throw ArrayIndexOutOfBoundsException.
   */
  private final View[] clickViews = new View[11];

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Without an explicit root, ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is not of the named type,
    // so a layout change shows up at bind time.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'mBackBtn'", Button.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", CircleImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'mTvUsername'", TextView.class);
    target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
    target.mIvNoticeDot = Utils.findRequiredViewAsType(source, R.id.iv_notice_dot, "field 'mIvNoticeDot'", ImageView.class);
    target.mItemReportResearch = Utils.findRequiredViewAsType(source, R.id.item_report_research, "field 'mItemReportResearch'", MineItemView.class);
    target.mItemComment = Utils.findRequiredViewAsType(source, R.id.item_comment, "field 'mItemComment'", MineItemView.class);
    target.mItemContact = Utils.findRequiredViewAsType(source, R.id.item_contact, "field 'mItemContact'", MineItemView.class);
    target.mItemSetting = Utils.findRequiredViewAsType(source, R.id.item_setting, "field 'mItemSetting'", MineItemView.class);
    target.mItemShareApp = Utils.findRequiredViewAsType(source, R.id.item_share_app, "field 'mItemShareApp'", MineItemView.class);
    target.mItemFeedbackMine = Utils.findRequiredViewAsType(source, R.id.item_feedback_mine, "field 'mItemFeedbackMine'", MineItemView.class);
    target.mBlankView = Utils.findRequiredViewAsType(source, R.id.view_pointer, "field 'mBlankView'", MultiTouchView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mMyResearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_myResearchLayout, "field 'mMyResearchLayout'", LinearLayout.class);
    target.mRelationLayout = Utils.findRequiredViewAsType(source, R.id.ll_relationLayout, "field 'mRelationLayout'", LinearLayout.class);
    target.mCollectionLayout = Utils.findRequiredViewAsType(source, R.id.ll_collectionLayout, "field 'mCollectionLayout'", LinearLayout.class);
    target.mRobotWechart = Utils.findRequiredViewAsType(source, R.id.item_robot_wechart, "field 'mRobotWechart'", MineItemView.class);
    target.mRobotWechartContainer = Utils.findRequiredViewAsType(source, R.id.ll_robot_wechart, "field 'mRobotWechartContainer'", LinearLayout.class);

    // Some of these ids, such as rl_user_state_ and item_collect, have no field above; they are
    // looked up only to take clicks.
    int[] clickIds = {R.id.leftBtn, R.id.rl_user_state_, R.id.item_report_research, R.id.item_comment, R.id.item_collect,
        R.id.item_contact, R.id.item_setting, R.id.item_share_app, R.id.item_feedback_mine, R.id.iv_notice,
        R.id.item_robot_wechart};
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClick'");
      // The debouncing listener drops further clicks until the first one's frame has passed, so
      // near-simultaneous taps reach onViewClick once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fields can still be cleared after the binding drops its
    // reference.
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views after unbind.
    target.mBackBtn = null;
    target.mIvUserIcon = null;
    target.mTvUsername = null;
    target.mIvNotice = null;
    target.mIvNoticeDot = null;
    target.mItemReportResearch = null;
    target.mItemComment = null;
    target.mItemContact = null;
    target.mItemSetting = null;
    target.mItemShareApp = null;
    target.mItemFeedbackMine = null;
    target.mBlankView = null;
    target.mTvCompanyName = null;
    target.mMyResearchLayout = null;
    target.mRelationLayout = null;
    target.mCollectionLayout = null;
    target.mRobotWechart = null;
    target.mRobotWechartContainer = null;
    // Listeners are removed so the views no longer call into the activity; the array itself is
    // kept.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
