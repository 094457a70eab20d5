/*
 * Holds typed references to the five child views of the report_item_qa_layout layout and to its
 * ConstraintLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * inflate the layout and pass the result to bind. bind looks up each child by resource id in a
 * fixed order and builds the holder only when all five are found. Otherwise it throws, naming the
 * first id it could not find. All fields are final, so an instance never changes once built.
 */
package com.calnetor.iia.report.databinding;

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

import com.calnetor.iia.report.R;

public final class ReportItemQaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconA;

  @NonNull
  public final AppCompatImageView ivIconQ;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind after each view has been found and checked
   * non-null.
   */
  private ReportItemQaLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconA, @NonNull AppCompatImageView ivIconQ,
      @NonNull View line1, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIconA = ivIconA;
    this.ivIconQ = ivIconQ;
    this.line1 = line1;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemQaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemQaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent rather than the layout root, and bind needs the root. The parent is still
    // passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.report_item_qa_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemQaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.iv_icon_a;
      AppCompatImageView ivIconA = ViewBindings.findChildViewById(rootView, id);
      if (ivIconA == null) {
        break missingId;
      }

      id = R.id.iv_icon_q;
      AppCompatImageView ivIconQ = ViewBindings.findChildViewById(rootView, id);
      if (ivIconQ == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ReportItemQaLayoutBinding((ConstraintLayout) rootView, ivIconA, ivIconQ, line1,
          tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
