/*
 * Binds the feedback screen's two text fields, its submit button and its preset list into the
 * activity's fields, and clears them again on unbind. Each lookup is required, so a layout missing
 * one of these ids fails at bind time instead of leaving a null field.
 */
package com.calnetor.irr.gongyong.modules.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.comm.view.SimpleStringListView_0;

public class NewFeedBackActivity_ViewBinding implements Unbinder {
  private NewFeedBackActivity target;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  @UiThread
  public NewFeedBackActivity_ViewBinding(NewFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewFeedBackActivity_ViewBinding(NewFeedBackActivity target, View source) {
    this.target = target;

    target.mEvEditContext = Utils.findRequiredViewAsType(source, R.id.ev_edit_context, "field 'mEvEditContext'", EditText.class);
    target.mEvUserInfo = Utils.findRequiredViewAsType(source, R.id.ev_user_info, "field 'mEvUserInfo'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", SimpleStringListView_0.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedBackActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvEditContext = null;
    target.mEvUserInfo = null;
    target.mBtnSubmit = null;
    target.mLvListView = null;
  }
}
