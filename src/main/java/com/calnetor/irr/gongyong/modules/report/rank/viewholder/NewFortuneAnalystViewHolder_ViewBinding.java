/*
 * Binds three views of a NewFortuneAnalystViewHolder's item layout into its fields and nulls them
 * again on unbind; the held target shows whether the binding is live, so unbind works only once.
 */
package com.calnetor.irr.gongyong.modules.report.rank.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.TagsTextView;

public class NewFortuneAnalystViewHolder_ViewBinding implements Unbinder {
  private NewFortuneAnalystViewHolder target;

  @UiThread
  public NewFortuneAnalystViewHolder_ViewBinding(NewFortuneAnalystViewHolder target, View source) {
    this.target = target;

    target.mTxtContent1 = Utils.findRequiredViewAsType(source, R.id.txt_content_1, "field 'mTxtContent1'", TextView.class);
    // txt_content_2 must be a TagsTextView or a subclass of it, otherwise the lookup throws
    // IllegalStateException naming mTxtContent2.
    target.mTxtContent2 = Utils.findRequiredViewAsType(source, R.id.txt_content_2, "field 'mTxtContent2'", TagsTextView.class);
    target.mTxtContent3 = Utils.findRequiredViewAsType(source, R.id.txt_content_3, "field 'mTxtContent3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFortuneAnalystViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent1 = null;
    target.mTxtContent2 = null;
    target.mTxtContent3 = null;
  }
}
