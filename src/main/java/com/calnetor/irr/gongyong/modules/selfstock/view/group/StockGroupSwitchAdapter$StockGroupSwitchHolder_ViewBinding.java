/*
 * Binds StockGroupSwitchHolder's fields to its row view for ButterKnife. The constructor looks up
 * the name text and the check image by id, failing if either is absent or of the wrong type, and
 * resolves the two colors and the check drawable from the view's context. unbind may run once: it
 * clears the view fields and the target, and a second call throws IllegalStateException.
 */
package com.calnetor.irr.gongyong.modules.selfstock.view.group;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.gongyong.R;

public class StockGroupSwitchAdapter$StockGroupSwitchHolder_ViewBinding implements Unbinder {
  private StockGroupSwitchAdapter.StockGroupSwitchHolder target;

  @UiThread
  public StockGroupSwitchAdapter$StockGroupSwitchHolder_ViewBinding(
      StockGroupSwitchAdapter.StockGroupSwitchHolder target, View source) {
    this.target = target;

    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.groupName, "field 'mTvGroupName'", TextView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.groupCheckImage, "field 'mIvCheck'", ImageView.class);

    Context context = source.getContext();
    target.mH9Color = ContextCompat.getColor(context, R.color.color_H9);
    target.mB1Color = ContextCompat.getColor(context, R.color.color_B1);
    target.mCheckDraw = ContextCompat.getDrawable(context, R.drawable.ic_checked);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockGroupSwitchAdapter.StockGroupSwitchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the colors and the drawable stay on the holder.
    target.mTvGroupName = null;
    target.mIvCheck = null;
  }
}
