/*
 * Binds the group-creation screen's title, input field, OK button and title layout to an activity
 * and sends OK and back presses to its onClick. Both buttons use debouncing listeners. The binding
 * keeps references to both buttons so unbind can detach their listeners after clearing the fields.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.connection.contact;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.CEditText;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  /**
   * The activity has no field for the back button; this reference exists only so unbind can remove
   * its listener.
   */
  private View viewBack;

  private View viewOk;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    target.mTvGroupCreateTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_create_title, "field 'mTvGroupCreateTitle'", TextView.class);
    target.mEtCreateStockGroup = Utils.findRequiredViewAsType(source, R.id.et_create_stock_group, "field 'mEtCreateStockGroup'", CEditText.class);
    // Resolved once as a View, then checked to be a Button for the field; the same view also
    // receives the OK click.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", RelativeLayout.class);
    // The back button is bound for clicks only and shares onClick with OK, which tells them apart
    // by the view it receives.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    // Throws on a repeated unbind; target is set to null right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupCreateTitle = null;
    target.mEtCreateStockGroup = null;
    target.mBtnOk = null;
    target.mLlTitle = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
