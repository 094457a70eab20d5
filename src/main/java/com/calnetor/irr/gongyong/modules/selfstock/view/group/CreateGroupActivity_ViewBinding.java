/*
 * Binds CreateGroupActivity's title bar, OK button, name field and title text to its fields, and
 * sends taps on the OK and back buttons to the activity's onClick. unbind undoes this once: it
 * clears the fields and removes both click listeners.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.common_view.widget.CEditText;
import com.calnetor.irr.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  /**
   * viewOk and viewBack are kept so that unbind can remove their listeners.
   */
  private View viewOk;

  private View viewBack;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // The views are looked up under the window's decor view, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    viewOk = view;
    // DebouncingOnClickListener drops a further tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtCreateStockGroup = Utils.findRequiredViewAsType(source, R.id.et_create_stock_group, "field 'mEtCreateStockGroup'", CEditText.class);
    target.mTvGroupCreateTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_create_title, "field 'mTvGroupCreateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitle = null;
    target.mBtnOk = null;
    target.mEtCreateStockGroup = null;
    target.mTvGroupCreateTitle = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
