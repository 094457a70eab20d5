/*
 * Binds the views of the dy_fund_item_recommend_layout layout, under a ConstraintLayout root, to
 * typed fields. inflate inflates the layout and passes its root to bind. bind resolves seven
 * children by id in a fixed order and constructs the binding only if every one is found. Otherwise
 * it throws a NullPointerException carrying the resource name of the first id that was not found.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;
import com.calnetor.iia.module_common.view.ShadowLayout;

/**
 * Each field is final and assigned once in the private constructor, so the binding stays tied to
 * the views found when bind ran.
 */
public final class DyFundItemRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckImage;

  @NonNull
  public final AppCompatTextView ivRate;

  @NonNull
  public final ShadowLayout slCard;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DyFundItemRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckImage, @NonNull AppCompatTextView ivRate,
      @NonNull ShadowLayout slCard, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvLabel1,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivCheckImage = ivCheckImage;
    this.ivRate = ivRate;
    this.slCard = slCard;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvLabel1 = tvLabel1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind, the same object that was passed to it.
    return rootView;
  }

  @NonNull
  public static DyFundItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated on its own and the caller must place it in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.dy_fund_item_recommend_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundItemRecommendLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // Lookup order decides the error: iv_checkImage is checked first, so it is named whenever it
      // is missing, whatever else is absent.
      id = R.id.iv_checkImage;
      // The result is cast to the declared type on assignment; a view of another class under this
      // id throws ClassCastException instead.
      AppCompatImageView ivCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckImage == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      AppCompatTextView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.sl_card;
      ShadowLayout slCard = ViewBindings.findChildViewById(rootView, id);
      if (slCard == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root cast happens last.
      return new DyFundItemRecommendLayoutBinding((ConstraintLayout) rootView, ivCheckImage, ivRate,
          slCard, tvContent, tvDetail, tvLabel1, tvTitle);
    }
    // id still holds the failed lookup, so the message names exactly the view that stopped the
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
