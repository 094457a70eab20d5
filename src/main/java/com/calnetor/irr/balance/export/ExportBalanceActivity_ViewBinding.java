/*
 * Wires the balance-export screen's views into fields of the activity and forwards edits of the
 * balance input to the activity. Construction looks up each required view under a root view, which
 * is the window's decor view by default, and attaches a text watcher. unbind reverses this by
 * nulling the fields and detaching the watcher. The watcher and its view are kept in fields so
 * that unbind can remove the same listener instance. A second unbind throws.
 */
package com.calnetor.irr.balance.export;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.balance.R;

public class ExportBalanceActivity_ViewBinding implements Unbinder {
  private ExportBalanceActivity target;

  private View etBalanceView;
  private TextWatcher etBalanceTextWatcher;

  @UiThread
  public ExportBalanceActivity_ViewBinding(ExportBalanceActivity target) {
    // The decor view is the search root, so the content view must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportBalanceActivity_ViewBinding(final ExportBalanceActivity target, View source) {
    this.target = target;

    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'mTvErrorTips'", TextView.class);
    target.mBtnExport = Utils.findRequiredViewAsType(source, R.id.btn_export, "field 'mBtnExport'", ImageButton.class);
    View view;
    // The view is looked up as a plain View so one reference serves both the cast into the field
    // and the listener. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.et_balance, "field 'mEtBalance' and method 'onAfterBalanceChanged'");
    target.mEtBalance = Utils.castView(view, R.id.et_balance, "field 'mEtBalance'", EditText.class);
    etBalanceView = view;
    // Only afterTextChanged is forwarded, so the activity sees each edit after it has been
    // applied. The other two callbacks are empty.
    etBalanceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.onAfterBalanceChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etBalanceTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportBalanceActivity target = this.target;
    // Nulling target below makes a repeated unbind fail loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mTvErrorTips = null;
    target.mBtnExport = null;
    target.mEtBalance = null;
    ((TextView) etBalanceView).removeTextChangedListener(etBalanceTextWatcher);
    etBalanceTextWatcher = null;
    etBalanceView = null;
  }
}
