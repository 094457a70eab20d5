/*
 * Binds txt_title_1 and txt_title_2 of a NewFortuneTitle2ViewHolder's layout into its fields and
 * nulls them on unbind, which throws if called a second time.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class NewFortuneTitle2ViewHolder_ViewBinding implements Unbinder {
  private NewFortuneTitle2ViewHolder target;

  @UiThread
  public NewFortuneTitle2ViewHolder_ViewBinding(NewFortuneTitle2ViewHolder target, View source) {
    this.target = target;

    target.mTxtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title_1, "field 'mTxtTitle1'", TextView.class);
    target.mTxtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title_2, "field 'mTxtTitle2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFortuneTitle2ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle1 = null;
    target.mTxtTitle2 = null;
  }
}
