/*
 * Binds the search_item_live_layout card so that its two images, its Lottie animation, its tag row
 * and its four text views are reachable as typed fields. An inflate overload creates the card and
 * passes it to bind. bind looks up each child by id in a fixed order and stops at the first absent
 * one, reporting its resource name in a NullPointerException. On success every field is final and
 * non-null.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnetor.iia.search.R;
import com.google.android.material.card.MaterialCardView;

public final class SearchItemLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivLive;

  @NonNull
  public final AppCompatImageView ivSubscribe;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LinearLayout rlTag;

  @NonNull
  public final AppCompatTextView tvLiveTitle;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvSubscribed;

  @NonNull
  public final AppCompatTextView tvTime;

  private SearchItemLiveLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivLive, @NonNull AppCompatImageView ivSubscribe,
      @NonNull LottieAnimationView lottieView, @NonNull LinearLayout rlTag,
      @NonNull AppCompatTextView tvLiveTitle, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvSubscribed, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivLive = ivLive;
    this.ivSubscribe = ivSubscribe;
    this.lottieView = lottieView;
    this.rlTag = rlTag;
    this.tvLiveTitle = tvLiveTitle;
    this.tvStatus = tvStatus;
    this.tvSubscribed = tvSubscribed;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. Attachment is a separate
    // step, so a null parent is allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.search_item_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemLiveLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in declaration order. If both tv_status and tv_time are missing, the break
    // happens at tv_status and only that name appears in the message.
    missingId: {
      id = R.id.iv_live;
      // findChildViewById searches the root's descendants, not the root itself, so each of these
      // ids must sit below the card.
      AppCompatImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      AppCompatImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      LinearLayout rlTag = ViewBindings.findChildViewById(rootView, id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      AppCompatTextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subscribed;
      AppCompatTextView tvSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reaching here means all eight lookups succeeded. The root must be a MaterialCardView, or
      // this cast throws ClassCastException instead of the missing-view error.
      return new SearchItemLiveLayoutBinding((MaterialCardView) rootView, ivLive, ivSubscribe,
          lottieView, rlTag, tvLiveTitle, tvStatus, tvSubscribed, tvTime);
    }
    // id still holds the value from the failed lookup, so getResourceName turns it into the
    // package:type/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
