/*
 * Fills a four-column list cell holder with its four text views and its bottom divider from the
 * row's item view, and nulls them all on unbind.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class FourStringCellViewHolder_ViewBinding implements Unbinder {
  private FourStringCellViewHolder target;

  @UiThread
  public FourStringCellViewHolder_ViewBinding(FourStringCellViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not a TextView, so
    // any layout used with this holder needs all four items.
    target.mTvItem0 = Utils.findRequiredViewAsType(source, R.id.tv_item_0, "field 'mTvItem0'", TextView.class);
    target.mTvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'mTvItem1'", TextView.class);
    target.mTvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'mTvItem2'", TextView.class);
    target.mTvItem3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'mTvItem3'", TextView.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FourStringCellViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItem0 = null;
    target.mTvItem1 = null;
    target.mTvItem2 = null;
    target.mTvItem3 = null;
    target.mBottomLine = null;
  }
}
