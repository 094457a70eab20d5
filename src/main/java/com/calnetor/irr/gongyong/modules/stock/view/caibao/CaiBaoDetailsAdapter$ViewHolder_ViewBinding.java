/*
 * Binds a detail row holder's six views from its row view, reads its two colors from the row's
 * context, and clears the views again on unbind.
 */
package com.calnetor.irr.gongyong.modules.stock.view.caibao;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.baseapp.view.ListenerHorizontalScrollView;
import com.calnetor.irr.gongyong.R;

public class CaiBaoDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CaiBaoDetailsAdapter.ViewHolder target;

  @UiThread
  public CaiBaoDetailsAdapter$ViewHolder_ViewBinding(CaiBaoDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Three of the views are taken as plain View, so any view with these ids satisfies the lookup;
    // the other three must match their declared types.
    target.mItemContainer = Utils.findRequiredView(source, R.id.itemContainer, "field 'mItemContainer'");
    target.mVTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'mVTopLine'");
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlDetailsContainer = Utils.findRequiredViewAsType(source, R.id.ll_details_container, "field 'mLlDetailsContainer'", LinearLayout.class);
    target.mSvDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sv_details_container, "field 'mSvDetailsContainer'", ListenerHorizontalScrollView.class);
    target.mVBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'mVBottomLine'");
    // Colors are resolved once per holder through ContextCompat, so the call also works on older
    // platform versions.
    Context context = source.getContext();
    target.mBackColor = ContextCompat.getColor(context, R.color.color_H1);
    target.mWhiteColor = ContextCompat.getColor(context, R.color.color_W1);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if called twice. The two color ints stay set because they hold no view references.
    CaiBaoDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemContainer = null;
    target.mVTopLine = null;
    target.mTvContent = null;
    target.mLlDetailsContainer = null;
    target.mSvDetailsContainer = null;
    target.mVBottomLine = null;
  }
}
