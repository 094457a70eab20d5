/*
 * Binds a RemindListActivity's title bar, keyword search box, contact list and the two quick side
 * bar views to the activity's fields by resource id, with no listeners attached. unbind nulls
 * those fields and throws if the binding was already cleared.
 */
package com.calnetor.irr.gongyong.modules.remind.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;

public class RemindListActivity_ViewBinding implements Unbinder {
  private RemindListActivity target;

  @UiThread
  public RemindListActivity_ViewBinding(RemindListActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindListActivity_ViewBinding(RemindListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes the lookup throw, so the layout must contain all
    // five views.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", DYTitleBar.class);
    target.mKeyword = Utils.findRequiredViewAsType(source, R.id.search_keywords, "field 'mKeyword'", AutoCompleteTextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'mContact'", RecyclerView.class);
    target.quickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'", QuickSideBarTipsView.class);
    target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above rather than null the
    // fields again.
    this.target = null;

    target.mTitleBar = null;
    target.mKeyword = null;
    target.mContact = null;
    target.quickSideBarTipsView = null;
    target.quickSideBarView = null;
  }
}
