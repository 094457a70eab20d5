/*
 * Holds typed references to the gold coupon item: a confirm text view, an icon image, three coupon
 * text views, a price text view and the ShadowLayout root. Both inflate overloads pass the loaded
 * root to bind, which checks six children by id in field order and throws naming the first one
 * absent. llContent needs no lookup because it is the root itself, so llContent and getRoot return
 * the same object.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.irr.balance.R;

public final class BalanceItemGoldCouponBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * The btn_confirm view is bound as a text view, so it must be an AppCompatTextView or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatImageView ivIcon;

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

  private BalanceItemGoldCouponBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatImageView ivIcon,
      @NonNull ShadowLayout llContent, @NonNull AppCompatTextView tvCouponDesc,
      @NonNull AppCompatTextView tvCouponLabel, @NonNull AppCompatTextView tvCouponName,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivIcon = ivIcon;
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
  public static BalanceItemGoldCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemGoldCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout parameters. The root is added next only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.balance_item_gold_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemGoldCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks each lookup. If btn_confirm and iv_icon are found but tv_coupon_desc is not, the
      // message names tv_coupon_desc.
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This is not looked up, so it has no null check and leaves id unchanged. The cast throws
      // ClassCastException if the root is not a ShadowLayout, before any later lookup runs.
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

      // Only reached when all six lookups succeeded.
      return new BalanceItemGoldCouponBinding((ShadowLayout) rootView, btnConfirm, ivIcon, llContent,
          tvCouponDesc, tvCouponLabel, tvCouponName, tvPrice);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
