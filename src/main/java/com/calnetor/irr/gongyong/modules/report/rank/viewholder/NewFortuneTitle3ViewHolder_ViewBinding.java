/*
 * Binds the single txt_title_1 view of a NewFortuneTitle3ViewHolder's layout into its field and
 * nulls it on unbind.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class NewFortuneTitle3ViewHolder_ViewBinding implements Unbinder {
  private NewFortuneTitle3ViewHolder target;

  @UiThread
  public NewFortuneTitle3ViewHolder_ViewBinding(NewFortuneTitle3ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mTxtTitle1 if the id is missing under source or the view
    // is not a TextView.
    target.mTxtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title_1, "field 'mTxtTitle1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFortuneTitle3ViewHolder target = this.target;
    // Second and later unbind calls end here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle1 = null;
  }
}
