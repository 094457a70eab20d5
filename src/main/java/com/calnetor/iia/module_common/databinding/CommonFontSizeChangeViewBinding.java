/*
 * Wraps the common_font_size_change_view layout in an object holding typed references to its
 * twelve required children: three Guidelines, five indicator images, a rule line View and three
 * text labels. Both inflate methods end in bind, which looks those children up one at a time in
 * the order the fields are declared and throws on the first one it cannot find. If a layout change
 * drops or renames any of these ids, bind throws. The root is cast to ConstraintLayout only after
 * every lookup succeeds.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonFontSizeChangeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks up only guideline_1, guideline_3 and guideline_5, and requires each as a Guideline.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  /**
   * The five indicator images, iv_indic_1 through iv_indic_5, are each required separately.
   */
  @NonNull
  public final AppCompatImageView ivIndic1;

  @NonNull
  public final AppCompatImageView ivIndic2;

  @NonNull
  public final AppCompatImageView ivIndic3;

  @NonNull
  public final AppCompatImageView ivIndic4;

  @NonNull
  public final AppCompatImageView ivIndic5;

  /**
   * Typed as plain View, so any view class carrying the rule_line id satisfies bind.
   */
  @NonNull
  public final View ruleLine;

  @NonNull
  public final AppCompatTextView tvLeftLabel;

  @NonNull
  public final AppCompatTextView tvMiddleType;

  @NonNull
  public final AppCompatTextView tvRightLabel;

  /**
   * Takes the twelve children in field order after the root, and bind passes them in that same
   * order. Adding a view means updating the field, this signature and the call in bind together.
   */
  private CommonFontSizeChangeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline3, @NonNull Guideline guideline5,
      @NonNull AppCompatImageView ivIndic1, @NonNull AppCompatImageView ivIndic2,
      @NonNull AppCompatImageView ivIndic3, @NonNull AppCompatImageView ivIndic4,
      @NonNull AppCompatImageView ivIndic5, @NonNull View ruleLine,
      @NonNull AppCompatTextView tvLeftLabel, @NonNull AppCompatTextView tvMiddleType,
      @NonNull AppCompatTextView tvRightLabel) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.ivIndic1 = ivIndic1;
    this.ivIndic2 = ivIndic2;
    this.ivIndic3 = ivIndic3;
    this.ivIndic4 = ivIndic4;
    this.ivIndic5 = ivIndic5;
    this.ruleLine = ruleLine;
    this.tvLeftLabel = tvLeftLabel;
    this.tvMiddleType = tvMiddleType;
    this.tvRightLabel = tvRightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFontSizeChangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFontSizeChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. addView below attaches the root and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_font_size_change_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFontSizeChangeViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A failed lookup breaks out here with id set to that view's id, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline_5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      // Indicators are checked after all three guidelines, so a missing guideline is reported
      // ahead of any missing indicator.
      id = R.id.iv_indic_1;
      AppCompatImageView ivIndic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndic1 == null) {
        break missingId;
      }

      id = R.id.iv_indic_2;
      AppCompatImageView ivIndic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndic2 == null) {
        break missingId;
      }

      id = R.id.iv_indic_3;
      AppCompatImageView ivIndic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndic3 == null) {
        break missingId;
      }

      id = R.id.iv_indic_4;
      AppCompatImageView ivIndic4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndic4 == null) {
        break missingId;
      }

      id = R.id.iv_indic_5;
      AppCompatImageView ivIndic5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIndic5 == null) {
        break missingId;
      }

      id = R.id.rule_line;
      View ruleLine = ViewBindings.findChildViewById(rootView, id);
      if (ruleLine == null) {
        break missingId;
      }

      id = R.id.tv_left_label;
      AppCompatTextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_middle_type;
      AppCompatTextView tvMiddleType = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleType == null) {
        break missingId;
      }

      id = R.id.tv_right_label;
      AppCompatTextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. A root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new CommonFontSizeChangeViewBinding((ConstraintLayout) rootView, guideline1,
          guideline3, guideline5, ivIndic1, ivIndic2, ivIndic3, ivIndic4, ivIndic5, ruleLine,
          tvLeftLabel, tvMiddleType, tvRightLabel);
    }
    // Example: if the guidelines, iv_indic_1 and iv_indic_2 exist but iv_indic_3 does not, id
    // holds R.id.iv_indic_3 and iv_indic_4 onward are never searched for. The message is Missing
    // required view with ID: followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
