/*
 * Connects the paper_dialog_upgrade_mor_paper_v2_layout layout to typed fields: two image views,
 * two Guideline objects and two plain views. Inflating goes through bind, which looks up the six
 * ids in order. It either returns a binding holding them all or throws a NullPointerException with
 * the resource name of the first one absent. Guidelines count as required children here, so a
 * layout without them fails to bind like one missing any other view.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.paper.R;

public final class PaperDialogUpgradeMorPaperV2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final Guideline paperGlH062;

  @NonNull
  public final Guideline paperGlV05;

  /**
   * Typed only as View, so any view class carrying paper_v_refuse satisfies the lookup.
   */
  @NonNull
  public final View paperVRefuse;

  @NonNull
  public final View paperVUpgrade;

  private PaperDialogUpgradeMorPaperV2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull Guideline paperGlH062, @NonNull Guideline paperGlV05, @NonNull View paperVRefuse,
      @NonNull View paperVUpgrade) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.paperGlH062 = paperGlH062;
    this.paperGlV05 = paperGlV05;
    this.paperVRefuse = paperVRefuse;
    this.paperVUpgrade = paperVUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperDialogUpgradeMorPaperV2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperDialogUpgradeMorPaperV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.paper_dialog_upgrade_mor_paper_v2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperDialogUpgradeMorPaperV2LayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: with iv_bg and iv_close present but paper_gl_h062 absent, id stays
      // R.id.paper_gl_h062 and that is the name reported.
      id = R.id.paper_gl_h062;
      Guideline paperGlH062 = ViewBindings.findChildViewById(rootView, id);
      if (paperGlH062 == null) {
        break missingId;
      }

      id = R.id.paper_gl_v05;
      Guideline paperGlV05 = ViewBindings.findChildViewById(rootView, id);
      if (paperGlV05 == null) {
        break missingId;
      }

      id = R.id.paper_v_refuse;
      View paperVRefuse = ViewBindings.findChildViewById(rootView, id);
      if (paperVRefuse == null) {
        break missingId;
      }

      id = R.id.paper_v_upgrade;
      View paperVUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (paperVUpgrade == null) {
        break missingId;
      }

      // All six lookups succeeded; only the root is cast, to ConstraintLayout.
      return new PaperDialogUpgradeMorPaperV2LayoutBinding((ConstraintLayout) rootView, ivBg,
          ivClose, paperGlH062, paperGlV05, paperVRefuse, paperVUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
