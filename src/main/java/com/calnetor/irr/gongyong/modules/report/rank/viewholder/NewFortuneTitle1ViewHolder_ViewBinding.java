/*
 * Binds three title text views of a NewFortuneTitle1ViewHolder's layout into its fields and nulls
 * them on unbind; target is kept only to detect a repeated unbind.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class NewFortuneTitle1ViewHolder_ViewBinding implements Unbinder {
  private NewFortuneTitle1ViewHolder target;

  @UiThread
  public NewFortuneTitle1ViewHolder_ViewBinding(NewFortuneTitle1ViewHolder target, View source) {
    this.target = target;

    // Each id must resolve to a TextView under source, or the lookup throws IllegalStateException
    // naming the quoted field.
    target.mTxtTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_title_1, "field 'mTxtTitle1'", TextView.class);
    target.mTxtTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_title_2, "field 'mTxtTitle2'", TextView.class);
    target.mTxtTitle3 = Utils.findRequiredViewAsType(source, R.id.txt_title_3, "field 'mTxtTitle3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields can still be cleared after the
    // guard.
    NewFortuneTitle1ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle1 = null;
    target.mTxtTitle2 = null;
    target.mTxtTitle3 = null;
  }
}
