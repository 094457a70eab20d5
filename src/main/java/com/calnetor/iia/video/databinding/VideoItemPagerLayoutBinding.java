/*
 * Holds typed references to the fifteen child views of the video_item_pager_layout tree: a
 * ConstraintLayout with a DYNormalVideoPlayer, goods-related views, and title, author, star and
 * button texts. inflate creates the tree from the layout and hands the root to bind. bind looks
 * each child up by id in a fixed order and only then calls the private constructor. A missing
 * child stops bind with a NullPointerException naming that id, so an existing instance always has
 * every field non-null.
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
import com.calnetor.iia.video.R;
import com.calnetor.iia.video.widget.video.DYNormalVideoPlayer;

public final class VideoItemPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDetail;

  /**
   * Typed only as View, so the layout may use any view class under btn_goods_cover, and callers
   * get just the base View API unless they cast.
   */
  @NonNull
  public final View btnGoodsCover;

  @NonNull
  public final AppCompatTextView btnGoodsDetail;

  @NonNull
  public final AppCompatTextView btnShare;

  @NonNull
  public final AppCompatTextView btnSpeed;

  /**
   * A ConstraintLayout Group applies the visibility and elevation set on it to the views it
   * references; those views are listed in the layout, not in this class.
   */
  @NonNull
  public final Group groupGoods;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivChangeHorizontal;

  @NonNull
  public final LottieAnimationView ivStar;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvStars;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  /**
   * The variable in bind has this type, so a view of another class under video_player makes the
   * assignment throw ClassCastException.
   */
  @NonNull
  public final DYNormalVideoPlayer videoPlayer;

  /**
   * Private: instances come only from bind, after each argument has passed its null check.
   */
  private VideoItemPagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDetail, @NonNull View btnGoodsCover,
      @NonNull AppCompatTextView btnGoodsDetail, @NonNull AppCompatTextView btnShare,
      @NonNull AppCompatTextView btnSpeed, @NonNull Group groupGoods,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivChangeHorizontal,
      @NonNull LottieAnimationView ivStar, @NonNull AppCompatTextView tvAuthor,
      @NonNull AppCompatTextView tvGoodsName, @NonNull AppCompatTextView tvStars,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvUpdateTime,
      @NonNull DYNormalVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.btnGoodsCover = btnGoodsCover;
    this.btnGoodsDetail = btnGoodsDetail;
    this.btnShare = btnShare;
    this.btnSpeed = btnSpeed;
    this.groupGoods = groupGoods;
    this.guideline = guideline;
    this.ivChangeHorizontal = ivChangeHorizontal;
    this.ivStar = ivStar;
    this.tvAuthor = tvAuthor;
    this.tvGoodsName = tvGoodsName;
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
  public static VideoItemPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; parent, when given, is
    // used only for layout params.
    View root = inflater.inflate(R.layout.video_item_pager_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call while id keeps the failing
    // value. Example: if btn_goods_detail is missing, btn_detail and btn_goods_cover are found, id
    // is set to R.id.btn_goods_detail, the break fires, and the message names btn_goods_detail.
    missingId: {
      id = R.id.btn_detail;
      AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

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

      // The group is required like the other children, so a layout without group_goods is rejected
      // even though the group is a helper rather than visible content.
      id = R.id.group_goods;
      Group groupGoods = ViewBindings.findChildViewById(rootView, id);
      if (groupGoods == null) {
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

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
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
      DYNormalVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // All fifteen references are non-null here. The ConstraintLayout cast throws
      // ClassCastException if the root is of another type.
      return new VideoItemPagerLayoutBinding((ConstraintLayout) rootView, btnDetail, btnGoodsCover,
          btnGoodsDetail, btnShare, btnSpeed, groupGoods, guideline, ivChangeHorizontal, ivStar,
          tvAuthor, tvGoodsName, tvStars, tvTitle, tvUpdateTime, videoPlayer);
    }
    // Runs only after a break; getResourceName turns the saved id into a package:type/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
