/*
 * Gives typed access to the dy_fund_org_info_layout layout, whose root is a ShadowLayout. It holds
 * two included cards, each wrapped in its own DyFundItemOrgLayoutBinding, plus a ConstraintLayout
 * Group and several text and image views. inflate builds the layout and calls bind. bind finds
 * each card and immediately builds its nested binding, then checks the remaining IDs and uses the
 * root itself as llContent. Only when every lookup succeeds does it return a binding; otherwise it
 * throws naming the first missing ID.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;
import com.calnetor.iia.module_common.view.ShadowLayout;

public final class DyFundOrgInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Nested binding for the view under card_org_1. cardOrg2 has the same type but wraps a separate
   * view.
   */
  @NonNull
  public final DyFundItemOrgLayoutBinding cardOrg1;

  @NonNull
  public final DyFundItemOrgLayoutBinding cardOrg2;

  /**
   * A ConstraintLayout Group found under group_top_area. Setting its visibility applies to the
   * views it references.
   */
  @NonNull
  public final Group groupTopArea;

  @NonNull
  public final AppCompatImageView ivRecommendImg;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ShadowLayout llContent;

  @NonNull
  public final AppCompatTextView tvRecommendContent;

  @NonNull
  public final AppCompatTextView tvRecommendLabel;

  @NonNull
  public final AppCompatTextView tvRecommendTime;

  private DyFundOrgInfoLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull DyFundItemOrgLayoutBinding cardOrg1, @NonNull DyFundItemOrgLayoutBinding cardOrg2,
      @NonNull Group groupTopArea, @NonNull AppCompatImageView ivRecommendImg,
      @NonNull ShadowLayout llContent, @NonNull AppCompatTextView tvRecommendContent,
      @NonNull AppCompatTextView tvRecommendLabel, @NonNull AppCompatTextView tvRecommendTime) {
    this.rootView = rootView;
    this.cardOrg1 = cardOrg1;
    this.cardOrg2 = cardOrg2;
    this.groupTopArea = groupTopArea;
    this.ivRecommendImg = ivRecommendImg;
    this.llContent = llContent;
    this.tvRecommendContent = tvRecommendContent;
    this.tvRecommendLabel = tvRecommendLabel;
    this.tvRecommendTime = tvRecommendTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundOrgInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundOrgInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so bind always receives the layout's
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dy_fund_org_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundOrgInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.card_org_1;
      // Taken as a plain View because it is handed whole to the nested binding's bind.
      View cardOrg1 = ViewBindings.findChildViewById(rootView, id);
      if (cardOrg1 == null) {
        break missingId;
      }
      // The nested binding is built before card_org_2 is checked. An exception from this call
      // passes out of this method uncaught.
      DyFundItemOrgLayoutBinding binding_cardOrg1 = DyFundItemOrgLayoutBinding.bind(cardOrg1);

      id = R.id.card_org_2;
      View cardOrg2 = ViewBindings.findChildViewById(rootView, id);
      if (cardOrg2 == null) {
        break missingId;
      }
      // Same nested binding type as the first card, built from a different view, so the two
      // bindings stay independent.
      DyFundItemOrgLayoutBinding binding_cardOrg2 = DyFundItemOrgLayoutBinding.bind(cardOrg2);

      id = R.id.group_top_area;
      Group groupTopArea = ViewBindings.findChildViewById(rootView, id);
      if (groupTopArea == null) {
        break missingId;
      }

      id = R.id.iv_recommend_img;
      AppCompatImageView ivRecommendImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendImg == null) {
        break missingId;
      }

      // The root itself fills this field, since findChildViewById searches only below the root. A
      // root of another type fails here with ClassCastException, after both cards, the group and
      // the image are found.
      ShadowLayout llContent = (ShadowLayout) rootView;

      id = R.id.tv_recommend_content;
      AppCompatTextView tvRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend_label;
      AppCompatTextView tvRecommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLabel == null) {
        break missingId;
      }

      id = R.id.tv_recommend_time;
      AppCompatTextView tvRecommendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTime == null) {
        break missingId;
      }

      return new DyFundOrgInfoLayoutBinding((ShadowLayout) rootView, binding_cardOrg1,
          binding_cardOrg2, groupTopArea, ivRecommendImg, llContent, tvRecommendContent,
          tvRecommendLabel, tvRecommendTime);
    }
    // For example, if tv_recommend_label is absent, id is R.id.tv_recommend_label and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
