/*
 * Binds the views of the video_thirdparty_video_layout layout to final typed fields so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and hand the root
 * to bind. bind finds each required child by id in a fixed order and builds the binding only once
 * all are found; otherwise it throws, naming the first absent id. The root ConstraintLayout is
 * exposed twice, through getRoot and through the public llContent field.
 */
package com.calnetor.iia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.tag2.TagContainerLayout;
import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.video.R;

public final class VideoThirdpartyVideoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same root object as llContent too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoParent;

  @NonNull
  public final AppCompatImageView cvVideo;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayoutCompat llTag;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TagContainerLayout tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopic;

  @NonNull
  public final AppCompatTextView tvVideoDuration;

  @NonNull
  public final AppCompatTextView tvVideoViews;

  @NonNull
  public final ShadowLayout videoContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private VideoThirdpartyVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoParent, @NonNull AppCompatImageView cvVideo,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayoutCompat llTag,
      @NonNull AppCompatTextView tvDate, @NonNull TagContainerLayout tvTag,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTopic,
      @NonNull AppCompatTextView tvVideoDuration, @NonNull AppCompatTextView tvVideoViews,
      @NonNull ShadowLayout videoContainer) {
    this.rootView = rootView;
    this.clVideoParent = clVideoParent;
    this.cvVideo = cvVideo;
    this.llContent = llContent;
    this.llTag = llTag;
    this.tvDate = tvDate;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoViews = tvVideoViews;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; per LayoutInflater, the root's layout_ attributes then
   * produce no LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static VideoThirdpartyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoThirdpartyVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build LayoutParams for the root but leaves
    // the adding to the next step; with attachToParent true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.video_thirdparty_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoThirdpartyVideoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Trace: if tv_date is the first id not found, the checks for cl_video_parent, cv_video and
      // ll_tag pass, id is left as R.id.tv_date, and control jumps past the return to the throw.
      id = R.id.cl_video_parent;
      ConstraintLayout clVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (clVideoParent == null) {
        break missingId;
      }

      id = R.id.cv_video;
      AppCompatImageView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      // No lookup here: llContent is the root itself, so a root that is not a ConstraintLayout
      // fails with ClassCastException before ll_tag is checked, rather than with the missing-view
      // message.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.ll_tag;
      LinearLayoutCompat llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TagContainerLayout tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      AppCompatTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      AppCompatTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_views;
      AppCompatTextView tvVideoViews = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoViews == null) {
        break missingId;
      }

      id = R.id.video_container;
      ShadowLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      return new VideoThirdpartyVideoLayoutBinding((ConstraintLayout) rootView, clVideoParent,
          cvVideo, llContent, llTag, tvDate, tvTag, tvTitle, tvTopic, tvVideoDuration,
          tvVideoViews, videoContainer);
    }
    // Reached only by a break, so id holds the failed lookup; getResourceName gives its
    // package-qualified name, ending in id/tv_date in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partial binding keeps every public field non-null, as
    // the annotations promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
