/*
 * Binds the ten views of a RvWrapper.Holder from its item view and clears them again. The
 * constructor looks up each view by id and casts it to the field's widget type. unbind nulls every
 * field and drops the target, so it can succeed only once per binding.
 */
package com.calnetor.irr.my.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.my.R;

public class RvWrapper$Holder_ViewBinding implements Unbinder {
  private RvWrapper.Holder target;

  @UiThread
  public RvWrapper$Holder_ViewBinding(RvWrapper.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field description names the field in that error.
    target.mIvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mIvOrderId'", AppCompatTextView.class);
    target.mIvDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'mIvDesc'", AppCompatImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", AppCompatTextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", AppCompatTextView.class);
    target.mTvPayHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_hint, "field 'mTvPayHint'", AppCompatTextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", AppCompatTextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", AppCompatTextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", AppCompatTextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvWrapper.Holder target = this.target;
    // The first unbind cleared the target, so any second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields keeps this binding from holding the holder
    // after unbind.
    this.target = null;

    target.mIvOrderId = null;
    target.mIvDesc = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvDiscount = null;
    target.mTvPayHint = null;
    target.mTvPayMoney = null;
    target.mTvOrderState = null;
    target.mTvCancel = null;
    target.mTvPay = null;
  }
}
