/*
 * Binds a CommonFourTextViewHolder to its item view with ButterKnife: the constructor looks up six
 * views by resource id and stores them on the holder, and unbind later clears those same fields.
 * Every lookup is optional, so a layout missing any of these ids leaves that field null rather
 * than failing, and code using the holder must null-check them.
 */
package com.calnetor.irr.gongyong.modules.report.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class CommonFourTextViewHolder_ViewBinding implements Unbinder {
  private CommonFourTextViewHolder target;

  @UiThread
  public CommonFourTextViewHolder_ViewBinding(CommonFourTextViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used only in the message ButterKnife throws when the found
    // view is not of the requested class.
    target.mTxtContent0 = Utils.findOptionalViewAsType(source, R.id.txt_content0, "field 'mTxtContent0'", TextView.class);
    target.mFlContent0 = Utils.findOptionalViewAsType(source, R.id.fl_content0, "field 'mFlContent0'", FrameLayout.class);
    target.mTxtContent1 = Utils.findOptionalViewAsType(source, R.id.txt_content1, "field 'mTxtContent1'", TextView.class);
    target.mTxtContent2 = Utils.findOptionalViewAsType(source, R.id.txt_content2, "field 'mTxtContent2'", TextView.class);
    target.mTxtContent3 = Utils.findOptionalViewAsType(source, R.id.txt_content3, "field 'mTxtContent3'", TextView.class);
    target.mIvArrow = Utils.findOptionalViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFourTextViewHolder target = this.target;
    // Because this.target is cleared before the fields, a second unbind call fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent0 = null;
    target.mFlContent0 = null;
    target.mTxtContent1 = null;
    target.mTxtContent2 = null;
    target.mTxtContent3 = null;
    target.mIvArrow = null;
  }
}
