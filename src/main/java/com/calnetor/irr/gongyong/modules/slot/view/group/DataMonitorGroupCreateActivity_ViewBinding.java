/*
 * Binds the group-create screen by assigning its title text view, group-name edit text and OK
 * button from a root view. Taps on OK and on back both go to the activity's onClick, which must
 * tell them apart by the view passed in. unbind clears the fields and both listeners and can run
 * only once.
 */
package com.calnetor.irr.gongyong.modules.slot.view.group;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.common_view.widget.CEditText;

public class DataMonitorGroupCreateActivity_ViewBinding implements Unbinder {
  private DataMonitorGroupCreateActivity target;

  private View btnOkView;
  private View btnBackView;

  @UiThread
  public DataMonitorGroupCreateActivity_ViewBinding(DataMonitorGroupCreateActivity target) {
    // The decor view is used as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataMonitorGroupCreateActivity_ViewBinding(final DataMonitorGroupCreateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvGroupCreateTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_create_title, "field 'mTvGroupCreateTitle'", TextView.class);
    target.mEtCreateStockGroup = Utils.findRequiredViewAsType(source, R.id.et_create_stock_group, "field 'mEtCreateStockGroup'", CEditText.class);
    // The OK view serves as both a field and a click target, so it is cast to Button after the
    // required lookup.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has only a listener and no field; its reference is kept here purely for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    DataMonitorGroupCreateActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGroupCreateTitle = null;
    target.mEtCreateStockGroup = null;
    target.mBtnOk = null;

    // Detaching the listeners stops the views from keeping the activity alive through the
    // anonymous classes.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
