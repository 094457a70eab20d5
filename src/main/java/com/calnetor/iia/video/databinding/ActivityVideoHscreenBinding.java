/*
 * Binds the horizontal video screen layout to typed fields: a video view, back, share and star
 * controls, speed and title text, and a goods group with its name and detail button. bind finds
 * each child by id in a set order and throws for the first one it cannot find. The inflate
 * overloads build the view tree and hand its root to bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnetor.common_view.widget.textview.SkinMarqueeTextView;
import com.calnetor.iia.video.R;
import com.calnetor.iia.video.widget.video.HorizontalVideoView;

public final class ActivityVideoHscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnGoodsCover;

  @NonNull
  public final AppCompatTextView btnGoodsDetail;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HorizontalVideoView cvVideo;

  @NonNull
  public final Guideline glStar;

  @NonNull
  public final Group groupGoods;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LottieAnimationView ivStar;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvStar;

  @NonNull
  public final SkinMarqueeTextView tvTitle;

  private ActivityVideoHscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnGoodsCover, @NonNull AppCompatTextView btnGoodsDetail,
      @NonNull ConstraintLayout container, @NonNull HorizontalVideoView cvVideo,
      @NonNull Guideline glStar, @NonNull Group groupGoods, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivShare, @NonNull LottieAnimationView ivStar,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvSpeed,
      @NonNull AppCompatTextView tvStar, @NonNull SkinMarqueeTextView tvTitle) {
    this.rootView = rootView;
    this.btnGoodsCover = btnGoodsCover;
    this.btnGoodsDetail = btnGoodsDetail;
    this.container = container;
    this.cvVideo = cvVideo;
    this.glStar = glStar;
    this.groupGoods = groupGoods;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.tvGoodsName = tvGoodsName;
    this.tvSpeed = tvSpeed;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoHscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoHscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, because with attach true
    // LayoutInflater returns the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_video_hscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoHscreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out here with id still holding the id that was not found. Lookups run
    // in field order, so an earlier missing view is reported first.
    missingId: {
      id = R.id.btn_goods_cover;
      View btnGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsCover == null) {
        break missingId;
      }

      id = R.id.btn_goods_detail;
      AppCompatTextView btnGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnGoodsDetail == null) {
        break missingId;
      }

      // The root itself serves as container, so no lookup is made and container can never trigger
      // the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cv_video;
      HorizontalVideoView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      id = R.id.gl_star;
      Guideline glStar = ViewBindings.findChildViewById(rootView, id);
      if (glStar == null) {
        break missingId;
      }

      id = R.id.group_goods;
      Group groupGoods = ViewBindings.findChildViewById(rootView, id);
      if (groupGoods == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_star;
      LottieAnimationView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_star;
      AppCompatTextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkinMarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException; the earlier
      // cast for container would already have failed the same way.
      return new ActivityVideoHscreenBinding((ConstraintLayout) rootView, btnGoodsCover,
          btnGoodsDetail, container, cvVideo, glStar, groupGoods, ivBack, ivShare, ivStar,
          tvGoodsName, tvSpeed, tvStar, tvTitle);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
