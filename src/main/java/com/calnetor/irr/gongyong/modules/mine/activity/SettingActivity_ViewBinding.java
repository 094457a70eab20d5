/*
 * Looks up SettingActivity's views under a root view, stores them in the activity's fields, and
 * routes clicks on eight views to the activity's onViewClick. Both constructors must run after the
 * activity's content is in place, because each lookup is required and ButterKnife throws when an
 * id is absent. unbind undoes the binding: it nulls the fields and removes the click listeners. It
 * may run only once, since the cleared target makes a second call throw.
 */
package com.calnetor.irr.gongyong.modules.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.modules.mine.view.MineItemView;

/**
 * Binds SettingActivity's views and the clicks of its items, the logout button and the title bar's
 * back button to onViewClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind, and becomes null once unbind runs; unbind
   * uses that null to detect a repeated call.
   */
  private SettingActivity target;

  /**
   * Its length must match the number of ids in clickIds, because the constructor fills one slot
   * per id and unbind calls setOnClickListener on every slot.
   */
  private final View[] clickViews = new View[8];

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window from the decor view, so the activity must have set its content
    // view before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mLlLoginState = Utils.findRequiredViewAsType(source, R.id.ll_login_state, "field 'mLlLoginState'", LinearLayout.class);
    target.mItemAlterPwdMine = Utils.findRequiredViewAsType(source, R.id.item_alter_pwd_mine, "field 'mItemAlterPwdMine'", MineItemView.class);
    target.mItemHelpMine = Utils.findRequiredViewAsType(source, R.id.item_help_mine, "field 'mItemHelpMine'", MineItemView.class);
    target.mItemAboutMine = Utils.findRequiredViewAsType(source, R.id.item_about_mine, "field 'mItemAboutMine'", MineItemView.class);
    target.mItemCheckVersionMine = Utils.findRequiredViewAsType(source, R.id.item_check_version_mine, "field 'mItemCheckVersionMine'", MineItemView.class);
    target.mItemCleanCacheMine = Utils.findRequiredViewAsType(source, R.id.item_clean_cache_mine, "field 'mItemCleanCacheMine'", MineItemView.class);
    target.itemRemind = Utils.findRequiredViewAsType(source, R.id.item_remind, "field 'itemRemind'", MineItemView.class);
    target.mTvLogoutMine = Utils.findRequiredViewAsType(source, R.id.item_logout, "field 'mTvLogoutMine'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);

    // leftButton has no field on the activity; it is looked up here only so its clicks reach
    // onViewClick, the same as the items and the logout view.
    int[] clickIds = {R.id.item_alter_pwd_mine, R.id.item_help_mine, R.id.item_about_mine, R.id.item_check_version_mine,
        R.id.item_logout, R.id.item_clean_cache_mine, R.id.leftButton, R.id.item_remind};
    for (int i = 0; i < clickIds.length; i++) {
      // The description string is only used in the exception message thrown when the id is not
      // found under source.
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClick'");
      // ButterKnife's debouncing listener drops a click that arrives before an earlier one has
      // been handled on the main loop, so a quick double tap runs onViewClick once.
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
    // The field is read into a local and then cleared, so the nulling below still has the activity
    // while a second unbind hits the null check and throws.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLoginState = null;
    target.mItemAlterPwdMine = null;
    target.mItemHelpMine = null;
    target.mItemAboutMine = null;
    target.mItemCheckVersionMine = null;
    target.mItemCleanCacheMine = null;
    target.itemRemind = null;
    target.mTvLogoutMine = null;
    target.mTitleBar = null;
    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable after unbind.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
