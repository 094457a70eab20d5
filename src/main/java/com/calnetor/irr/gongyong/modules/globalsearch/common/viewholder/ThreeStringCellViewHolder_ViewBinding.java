/*
 * Binds a row's arrow image and bottom divider into its holder and nulls them on unbind. Both
 * lookups are required, so the item layout must contain iv_arrow as an ImageView and
 * view_line_bottom as a view of any type.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.common.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class ThreeStringCellViewHolder_ViewBinding implements Unbinder {
  private ThreeStringCellViewHolder target;

  @UiThread
  public ThreeStringCellViewHolder_ViewBinding(ThreeStringCellViewHolder target, View source) {
    this.target = target;

    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mBottomLine = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeStringCellViewHolder target = this.target;
    // Throws on a second unbind, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvArrow = null;
    target.mBottomLine = null;
  }
}
