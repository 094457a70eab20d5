/*
 * Binds two text views and one container of a NewFortuneOrganizationViewHolder's item layout into
 * its fields and nulls them on unbind, which may run only once per binding.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class NewFortuneOrganizationViewHolder_ViewBinding implements Unbinder {
  private NewFortuneOrganizationViewHolder target;

  @UiThread
  public NewFortuneOrganizationViewHolder_ViewBinding(NewFortuneOrganizationViewHolder target,
      View source) {
    this.target = target;

    target.mTxtContent1 = Utils.findRequiredViewAsType(source, R.id.txt_content_1, "field 'mTxtContent1'", TextView.class);
    target.mTxtContent2 = Utils.findRequiredViewAsType(source, R.id.txt_content_2, "field 'mTxtContent2'", TextView.class);
    // findRequiredView skips the class check, so ll_container_2 may be any View type, but it must
    // still exist under source.
    target.mLlContainer2 = Utils.findRequiredView(source, R.id.ll_container_2, "field 'mLlContainer2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFortuneOrganizationViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent1 = null;
    target.mTxtContent2 = null;
    target.mLlContainer2 = null;
  }
}
