/*
 * Binds the AI paper item layout: a ConstraintLayout root holding a Barrier, an image view, a
 * CardView and two text views. The inflate overloads create the tree and pass it to bind. bind
 * looks up all five ids in field order and returns a holder only when every one is found;
 * otherwise it throws NullPointerException naming the first id that is absent. The fields are
 * public and final, and no method changes them after construction.
 */
package com.calnetor.iia.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.report.R;

public final class ReportItemAiPaperLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout layout helper that draws nothing. It is still a required child
   * here, so a layout without R.id.barrier fails bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivImg;

  /**
   * Despite its iv prefix, this field is a CardView, not an image view. Because the type is
   * checked on assignment, an image view carrying R.id.iv_preview would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final CardView ivPreview;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvUpdate;

  private ReportItemAiPaperLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView ivImg, @NonNull CardView ivPreview,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivImg = ivImg;
    this.ivPreview = ivPreview;
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemAiPaperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemAiPaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays off. The optional addView below is
    // the only place the root joins the parent.
    View root = inflater.inflate(R.layout.report_item_ai_paper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemAiPaperLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is checked first, so its absence is reported even when every other view is
      // also missing.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The CardView lookup is typed, so the view with this id must be a CardView or a subclass.
      id = R.id.iv_preview;
      CardView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: with the first four views present and tv_update missing, id ends as
      // R.id.tv_update and the message ends in id/tv_update.
      id = R.id.tv_update;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root cast is the last step and runs only after all five lookups succeed. A
      // non-ConstraintLayout root throws ClassCastException here.
      return new ReportItemAiPaperLayoutBinding((ConstraintLayout) rootView, barrier, ivImg,
          ivPreview, tvContent, tvUpdate);
    }
    // id holds the failing lookup, which getResourceName turns into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
