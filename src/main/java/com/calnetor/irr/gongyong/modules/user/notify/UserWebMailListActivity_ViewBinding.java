/*
 * Assigns UserWebMailListActivity's three view fields on construction and attaches one debouncing
 * click listener per title-bar button, each passing the clicked view to onViewClick. The two
 * buttons are kept in clickViews because the target has no fields for them, so unbind can detach
 * their listeners after nulling the fields. A second unbind throws. The one-argument constructor
 * binds against the decor view, so the content view has to be set first.
 */
package com.calnetor.irr.gongyong.modules.user.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.view.CListView;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.irr.gongyong.comm.view.NetworkAbnormalStateView;

/**
 * Binds UserWebMailListActivity's list, empty view and title bar, and the clicks of the bar's back
 * and right (read/clear menu) buttons to onViewClick.
 */
public class UserWebMailListActivity_ViewBinding implements Unbinder {
  private UserWebMailListActivity target;

  /**
   * Holds exactly the two ids in clickIds; both ids must exist in the layout, or findRequiredView
   * throws while binding.
   */
  private final View[] clickViews = new View[2];

  @UiThread
  public UserWebMailListActivity_ViewBinding(UserWebMailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWebMailListActivity_ViewBinding(final UserWebMailListActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_listView, "field 'mListView'", CListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", NetworkAbnormalStateView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);

    int[] clickIds = {R.id.leftButton, R.id.rightButton};
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClick'");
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
    UserWebMailListActivity target = this.target;
    // target is cleared before anything else, which is what makes a second call fail here rather
    // than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
    target.mTitleBar = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
