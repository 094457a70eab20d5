/*
 * Binds the product row holder's three text views and bottom line from a root view, and nulls them
 * on unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.westernmedical;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;
import com.calnetor.iia.module_common.view.TagsTextView;

public class WesternMedicineProductViewHolder_ViewBinding implements Unbinder {
  private WesternMedicineProductViewHolder target;

  @UiThread
  public WesternMedicineProductViewHolder_ViewBinding(WesternMedicineProductViewHolder target,
      View source) {
    this.target = target;

    // The first content view must be a TagsTextView and the next two TextView. The bottom line is
    // taken as a plain View of any class.
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mTvContent1'", TagsTextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mTvContent3'", TextView.class);
    target.mViewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'mViewLineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WesternMedicineProductViewHolder target = this.target;
    // Unbind runs once: target is cleared before the fields, so repeated calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mTvContent3 = null;
    target.mViewLineBottom = null;
  }
}
