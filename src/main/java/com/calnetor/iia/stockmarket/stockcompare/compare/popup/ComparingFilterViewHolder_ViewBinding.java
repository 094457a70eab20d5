/*
 * Finds a filter item's container, title and check icon under the given root, casts each to its
 * widget type and stores it on the view holder. unbind nulls all three and throws if it has
 * already run.
 */
package com.calnetor.iia.stockmarket.stockcompare.compare.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.iia.stockmarket.R;

public class ComparingFilterViewHolder_ViewBinding implements Unbinder {
  private ComparingFilterViewHolder target;

  @UiThread
  public ComparingFilterViewHolder_ViewBinding(ComparingFilterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception citing the quoted field if the id is missing
    // or the view is not of the given class.
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.rl_item_container, "field 'mItemContainer'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComparingFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemContainer = null;
    target.mTvTitle = null;
    target.mIvCheck = null;
  }
}
