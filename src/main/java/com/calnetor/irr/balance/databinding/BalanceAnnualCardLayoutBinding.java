/*
 * Binds the views of the balance_annual_card_layout resource to typed fields. Both inflate
 * overloads end in bind, which checks eight required children by id in a fixed order and then
 * calls the private constructor. The root has to be a ShadowLayout, and it is exposed twice:
 * through getRoot and as llContent. Once bind succeeds, every field is non-null. A missing child
 * produces a NullPointerException whose message names that child's id.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.irr.balance.R;

public final class BalanceAnnualCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final Guideline glHCenter;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivVipLogo;

  @NonNull
  public final ShadowLayout llContent;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvServiceAgreement;

  @NonNull
  public final AppCompatTextView tvVipName;

  /**
   * Reached only through bind, after each child argument has passed its null check. The object
   * holds only references and keeps no other state.
   */
  private BalanceAnnualCardLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull Guideline glHCenter,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivVipLogo,
      @NonNull ShadowLayout llContent, @NonNull AppCompatTextView tvOriginalPrice,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvServiceAgreement,
      @NonNull AppCompatTextView tvVipName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.glHCenter = glHCenter;
    this.ivBg = ivBg;
    this.ivVipLogo = ivVipLogo;
    this.llContent = llContent;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceAnnualCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceAnnualCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView by hand gives the same result as
    // letting the inflater attach the root. bind is then called on the inflated root itself, not
    // on the parent.
    View root = inflater.inflate(R.layout.balance_annual_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceAnnualCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in the order written, so if several are missing, only the first one is
      // reported. For example, if btn_confirm and tv_price are both absent, the message names
      // btn_confirm.
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.gl_h_center;
      // findChildViewById is generic. A child that has this id but is not a Guideline fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      Guideline glHCenter = ViewBindings.findChildViewById(rootView, id);
      if (glHCenter == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      AppCompatImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      // llContent is the root cast to ShadowLayout, the same object getRoot returns. It takes no
      // part in the id checks, so it can never be the id reported as missing.
      ShadowLayout llContent = (ShadowLayout) rootView;

      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      AppCompatTextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      AppCompatTextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      return new BalanceAnnualCardLayoutBinding((ShadowLayout) rootView, btnConfirm, glHCenter,
          ivBg, ivVipLogo, llContent, tvOriginalPrice, tvPrice, tvServiceAgreement, tvVipName);
    }
    // At this point id still holds the last id that was tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
