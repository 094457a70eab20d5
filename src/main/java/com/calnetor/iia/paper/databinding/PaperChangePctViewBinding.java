/*
 * Connects the paper_change_pct_view layout, whose root is a RelativeLayout, to typed fields:
 * ivStatus, the text views tvChgPct, tvChgPctLabel and tvTitle, and rlContainer. bind finds the
 * four children by id in order and throws a NullPointerException naming the first absent one;
 * otherwise it builds the binding. rlContainer is the root itself, not a looked-up child.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.paper.R;

public final class PaperChangePctViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvChgPct;

  @NonNull
  public final AppCompatTextView tvChgPctLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PaperChangePctViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull RelativeLayout rlContainer,
      @NonNull AppCompatTextView tvChgPct, @NonNull AppCompatTextView tvChgPctLabel,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rlContainer = rlContainer;
    this.tvChgPct = tvChgPct;
    this.tvChgPctLabel = tvChgPctLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperChangePctViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperChangePctViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only informs layout params here; the root joins parent below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.paper_change_pct_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperChangePctViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Cast without an id check because the root is used directly; a root of another class throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_chgPct;
      AppCompatTextView tvChgPct = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_label;
      AppCompatTextView tvChgPctLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; rootView and rlContainer are
      // passed as the same object.
      return new PaperChangePctViewBinding((RelativeLayout) rootView, ivStatus, rlContainer,
          tvChgPct, tvChgPctLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
