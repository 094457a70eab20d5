/*
 * Holds typed references to the views of the video_fragment_video_pager layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds eleven child views by id and passes them to the private
 * constructor; it also works on a tree inflated elsewhere. An instance exists only when every
 * lookup succeeded, so each public field is non-null for the whole life of the object.
 */
package com.calnetor.iia.video.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.calnetor.iia.video.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class VideoFragmentVideoPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDetail;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnSpeed;

  /**
   * A Guideline is an invisible positioning aid that other views in the ConstraintLayout can be
   * constrained to; it is still required like every other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivChangeHorizontal;

  @NonNull
  public final LottieAnimationView ivStar;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvStars;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  /**
   * The variable in bind has this type, so a view of an unrelated class under video_player makes
   * the assignment throw ClassCastException.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private VideoFragmentVideoPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDetail, @NonNull AppCompatTextView btnShare,
      @NonNull AppCompatTextView btnSpeed, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivChangeHorizontal, @NonNull LottieAnimationView ivStar,
      @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatTextView tvStars,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUpdateTime,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnShare = btnShare;
    this.btnSpeed = btnSpeed;
    this.guideline = guideline;
    this.ivChangeHorizontal = ivChangeHorizontal;
    this.ivStar = ivStar;
    this.tvAuthor = tvAuthor;
    this.tvStars = tvStars;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; when parent is given, it only supplies layout params, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.video_fragment_video_pager, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFragmentVideoPagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for, so the code after the block can name that view. Lookups run in the written order, so
    // when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.btn_detail;
      AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      AppCompatTextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_change_horizontal;
      AppCompatImageView ivChangeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_star;
      LottieAnimationView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_stars;
      AppCompatTextView tvStars = ViewBindings.findChildViewById(rootView, id);
      if (tvStars == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new VideoFragmentVideoPagerBinding((ConstraintLayout) rootView, btnDetail, btnShare,
          btnSpeed, guideline, ivChangeHorizontal, ivStar, tvAuthor, tvStars, tvTitle, tvUpdateTime,
          videoPlayer);
    }
    // getResourceName gives the full package:type/entry name, so a layout without btn_share
    // produces a message ending in id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
