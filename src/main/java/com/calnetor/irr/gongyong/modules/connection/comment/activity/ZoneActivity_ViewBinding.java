/*
 * Connects a ZoneActivity to its layout. The constructor finds the title bar, avatar, two text
 * views and three list items by id, casts each one to its declared type and stores it in the
 * activity's fields. Clicks on the three items and on the title bar's left button all go to the
 * activity's onViewClick. The four clicked views are also kept here so that unbind can detach
 * their listeners and release the activity's view fields; unbind may run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.connection.comment.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.mine.view.MineItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZoneActivity_ViewBinding implements Unbinder {
  private ZoneActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the other three view
   * fields below serve the same purpose.
   */
  private View itemMorningResearchView;

  private View itemReportResearchView;

  private View itemCommentView;

  private View leftButtonView;

  @UiThread
  public ZoneActivity_ViewBinding(ZoneActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZoneActivity_ViewBinding(final ZoneActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mIvUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mIvUserIcon'", CircleImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.item_morning_research, "field 'mItemMorningResearch' and method 'onViewClick'");
    target.mItemMorningResearch = Utils.castView(view, R.id.item_morning_research, "field 'mItemMorningResearch'", MineItemView.class);
    itemMorningResearchView = view;
    // The debouncing listener suppresses rapid repeat taps before passing the view to onViewClick,
    // which tells the items apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_report_research, "field 'mItemReportResearch' and method 'onViewClick'");
    target.mItemReportResearch = Utils.castView(view, R.id.item_report_research, "field 'mItemReportResearch'", MineItemView.class);
    itemReportResearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_comment, "field 'mItemComment' and method 'onViewClick'");
    target.mItemComment = Utils.castView(view, R.id.item_comment, "field 'mItemComment'", MineItemView.class);
    itemCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The left button is only wired for clicks, and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.leftButton, "method 'onViewClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZoneActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvUserIcon = null;
    target.mTvUsername = null;
    target.mTvCompanyName = null;
    target.mItemMorningResearch = null;
    target.mItemReportResearch = null;
    target.mItemComment = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    itemMorningResearchView.setOnClickListener(null);
    itemMorningResearchView = null;
    itemReportResearchView.setOnClickListener(null);
    itemReportResearchView = null;
    itemCommentView.setOnClickListener(null);
    itemCommentView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
