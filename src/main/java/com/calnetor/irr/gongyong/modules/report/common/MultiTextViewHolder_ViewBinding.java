/*
 * Attaches a MultiTextViewHolder to its item view through ButterKnife: the constructor fills seven
 * TextView fields from txt_content0 through txt_content6, and unbind nulls the same seven. Each
 * lookup is optional, so a layout that defines only txt_content0 to txt_content2 binds those three
 * and leaves the other four fields null.
 */
package com.calnetor.irr.gongyong.modules.report.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class MultiTextViewHolder_ViewBinding implements Unbinder {
  private MultiTextViewHolder target;

  @UiThread
  public MultiTextViewHolder_ViewBinding(MultiTextViewHolder target, View source) {
    this.target = target;

    target.mContent0 = Utils.findOptionalViewAsType(source, R.id.txt_content0, "field 'mContent0'", TextView.class);
    target.mContent1 = Utils.findOptionalViewAsType(source, R.id.txt_content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findOptionalViewAsType(source, R.id.txt_content2, "field 'mContent2'", TextView.class);
    target.mContent3 = Utils.findOptionalViewAsType(source, R.id.txt_content3, "field 'mContent3'", TextView.class);
    target.mContent4 = Utils.findOptionalViewAsType(source, R.id.txt_content4, "field 'mContent4'", TextView.class);
    target.mContent5 = Utils.findOptionalViewAsType(source, R.id.txt_content5, "field 'mContent5'", TextView.class);
    target.mContent6 = Utils.findOptionalViewAsType(source, R.id.txt_content6, "field 'mContent6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiTextViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call becomes an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item view's children once the
    // binding ends.
    target.mContent0 = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mContent3 = null;
    target.mContent4 = null;
    target.mContent5 = null;
    target.mContent6 = null;
  }
}
