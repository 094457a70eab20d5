/*
 * Gives typed, non-null references to the views of R.layout.balance_item_silver_coupon. Both
 * inflate overloads build the view tree and pass it to bind. bind can also be called directly on a
 * tree that is already inflated. bind resolves each required child in a fixed order and constructs
 * the single instance; all fields are final, so the view set is fixed once bind returns.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.irr.balance.R;

public final class BalanceItemSilverCouponBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * Not looked up by id: bind fills this with the root view itself, so llContent and getRoot()
   * return the same ShadowLayout object.
   */
  @NonNull
  public final ShadowLayout llContent;

  @NonNull
  public final AppCompatTextView tvCouponDesc;

  @NonNull
  public final AppCompatTextView tvCouponLabel;

  @NonNull
  public final AppCompatTextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvPrice;

  private BalanceItemSilverCouponBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull ShadowLayout llContent,
      @NonNull AppCompatTextView tvCouponDesc, @NonNull AppCompatTextView tvCouponLabel,
      @NonNull AppCompatTextView tvCouponName, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llContent = llContent;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponLabel = tvCouponLabel;
    this.tvCouponName = tvCouponName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemSilverCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemSilverCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // root is the item's own top view; attaching is done explicitly below so that bind never
    // receives the parent instead.
    View root = inflater.inflate(R.layout.balance_item_silver_coupon, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemSilverCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before testing the result, so breaking out of this block leaves id
    // holding the first required id that was not found.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ShadowLayout throws
      // ClassCastException even when every child is present.
      ShadowLayout llContent = (ShadowLayout) rootView;

      id = R.id.tv_coupon_desc;
      AppCompatTextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDesc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_label;
      AppCompatTextView tvCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLabel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      AppCompatTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new BalanceItemSilverCouponBinding((ShadowLayout) rootView, btnConfirm, llContent,
          tvCouponDesc, tvCouponLabel, tvCouponName, tvPrice);
    }
    // Reached only through a break; for example, if btn_confirm is found but tv_coupon_desc is
    // not, id still equals R.id.tv_coupon_desc and the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
