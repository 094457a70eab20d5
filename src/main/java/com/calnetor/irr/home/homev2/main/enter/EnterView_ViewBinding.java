/*
 * Sets EnterView's slot fields to the views found inside an inflated layout and clears them again,
 * as a ButterKnife Unbinder. The two-argument constructor looks up each id under source and stores
 * the result on target; unbind sets those same fields to null and drops the target reference, so
 * it can succeed only once per binding. Both constructors and unbind are marked for the UI thread.
 */
package com.calnetor.irr.home.homev2.main.enter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnetor.irr.home.R;

public class EnterView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks this binding as used up.
   */
  private EnterView target;

  /**
   * Uses the view itself as the search root, so the slot views must sit inside EnterView's own
   * hierarchy.
   */
  @UiThread
  public EnterView_ViewBinding(EnterView target) {
    this(target, target);
  }

  @UiThread
  public EnterView_ViewBinding(EnterView target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is not under
    // source; the layout fields only need a View, so no type is checked.
    target.mLlLayout01 = Utils.findRequiredView(source, R.id.ll_layout_01, "field 'mLlLayout01'");
    target.mLlLayout02 = Utils.findRequiredView(source, R.id.ll_layout_02, "field 'mLlLayout02'");
    target.mLlLayout03 = Utils.findRequiredView(source, R.id.ll_layout_03, "field 'mLlLayout03'");
    target.mLlLayout04 = Utils.findRequiredView(source, R.id.ll_layout_04, "field 'mLlLayout04'");
    target.mLlLayout05 = Utils.findRequiredView(source, R.id.ll_layout_05, "field 'mLlLayout05'");
    // The AsType form also checks the found view's class and throws on a mismatch; the mIvNew
    // fields are looked up as TextView to match their declarations.
    target.mIvEnter01 = Utils.findRequiredViewAsType(source, R.id.iv_enter_01, "field 'mIvEnter01'", ImageView.class);
    target.mIvEnter02 = Utils.findRequiredViewAsType(source, R.id.iv_enter_02, "field 'mIvEnter02'", ImageView.class);
    target.mIvEnter03 = Utils.findRequiredViewAsType(source, R.id.iv_enter_03, "field 'mIvEnter03'", ImageView.class);
    target.mIvEnter04 = Utils.findRequiredViewAsType(source, R.id.iv_enter_04, "field 'mIvEnter04'", ImageView.class);
    target.mTvEnter01 = Utils.findRequiredViewAsType(source, R.id.tv_enter_01, "field 'mTvEnter01'", TextView.class);
    target.mTvEnter02 = Utils.findRequiredViewAsType(source, R.id.tv_enter_02, "field 'mTvEnter02'", TextView.class);
    target.mTvEnter03 = Utils.findRequiredViewAsType(source, R.id.tv_enter_03, "field 'mTvEnter03'", TextView.class);
    target.mTvEnter04 = Utils.findRequiredViewAsType(source, R.id.tv_enter_04, "field 'mTvEnter04'", TextView.class);
    target.mIvNew01 = Utils.findRequiredViewAsType(source, R.id.iv_new_01, "field 'mIvNew01'", TextView.class);
    target.mIvNew02 = Utils.findRequiredViewAsType(source, R.id.iv_new_02, "field 'mIvNew02'", TextView.class);
    target.mIvNew03 = Utils.findRequiredViewAsType(source, R.id.iv_new_03, "field 'mIvNew03'", TextView.class);
    target.mIvNew04 = Utils.findRequiredViewAsType(source, R.id.iv_new_04, "field 'mIvNew04'", TextView.class);
    target.mIvAnchor01 = Utils.findRequiredViewAsType(source, R.id.ivAnchor01, "field 'mIvAnchor01'", ImageView.class);
    target.mIvAnchor02 = Utils.findRequiredViewAsType(source, R.id.ivAnchor02, "field 'mIvAnchor02'", ImageView.class);
    target.mIvAnchor03 = Utils.findRequiredViewAsType(source, R.id.ivAnchor03, "field 'mIvAnchor03'", ImageView.class);
    target.mIvAnchor04 = Utils.findRequiredViewAsType(source, R.id.ivAnchor04, "field 'mIvAnchor04'", ImageView.class);
    target.mTagGroup01 = Utils.findRequiredViewAsType(source, R.id.tagGroup01, "field 'mTagGroup01'", Group.class);
    target.mTagGroup02 = Utils.findRequiredViewAsType(source, R.id.tagGroup02, "field 'mTagGroup02'", Group.class);
    target.mTagGroup03 = Utils.findRequiredViewAsType(source, R.id.tagGroup03, "field 'mTagGroup03'", Group.class);
    target.mTagGroup04 = Utils.findRequiredViewAsType(source, R.id.tagGroup04, "field 'mTagGroup04'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterView target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, marking this binding used up.
    this.target = null;

    // Every field set in the constructor is cleared here; code in EnterView that reads a slot
    // after unbind gets null.
    target.mLlLayout01 = null;
    target.mLlLayout02 = null;
    target.mLlLayout03 = null;
    target.mLlLayout04 = null;
    target.mLlLayout05 = null;
    target.mIvEnter01 = null;
    target.mIvEnter02 = null;
    target.mIvEnter03 = null;
    target.mIvEnter04 = null;
    target.mTvEnter01 = null;
    target.mTvEnter02 = null;
    target.mTvEnter03 = null;
    target.mTvEnter04 = null;
    target.mIvNew01 = null;
    target.mIvNew02 = null;
    target.mIvNew03 = null;
    target.mIvNew04 = null;
    target.mIvAnchor01 = null;
    target.mIvAnchor02 = null;
    target.mIvAnchor03 = null;
    target.mIvAnchor04 = null;
    target.mTagGroup01 = null;
    target.mTagGroup02 = null;
    target.mTagGroup03 = null;
    target.mTagGroup04 = null;
  }
}
