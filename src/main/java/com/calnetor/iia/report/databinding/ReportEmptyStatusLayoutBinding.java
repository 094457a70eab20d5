/*
 * Binds the empty-status layout, a ConstraintLayout root with one image view and one hint text
 * view. inflate produces the view tree and hands it to bind. bind looks up the image first, then
 * the text. It throws NullPointerException naming whichever id is absent first, and otherwise
 * returns a holder with both fields set.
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

public final class ReportEmptyStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivEmptyVideo is resolved from R.id.iv_empty_video and is guaranteed non-null once the holder
   * exists.
   */
  @NonNull
  public final AppCompatImageView ivEmptyVideo;

  @NonNull
  public final AppCompatTextView tvEmptyHint;

  private ReportEmptyStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmptyVideo, @NonNull AppCompatTextView tvEmptyHint) {
    this.rootView = rootView;
    this.ivEmptyVideo = ivEmptyVideo;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportEmptyStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportEmptyStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView call below does, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.report_empty_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportEmptyStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first. If both ids are absent, the message names iv_empty_video and
      // tv_empty_hint is never looked up.
      id = R.id.iv_empty_video;
      AppCompatImageView ivEmptyVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyVideo == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      AppCompatTextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another class fails with
      // ClassCastException rather than the missing-view message.
      return new ReportEmptyStatusLayoutBinding((ConstraintLayout) rootView, ivEmptyVideo,
          tvEmptyHint);
    }
    // id still holds the lookup that returned null, and getResourceName expands it into the full
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
