/*
 * Gives typed access to the home_item_video_living_layout views. The LinearLayoutCompat root is
 * exposed both as the root and as llLiveRemind, and tv_state_gif is the only ID looked up. With a
 * single lookup, bind throws straight away rather than breaking out of a labeled block.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calnetor.irr.home.R;

public final class HomeItemVideoLivingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayoutCompat llLiveRemind;

  @NonNull
  public final LottieAnimationView tvStateGif;

  private HomeItemVideoLivingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llLiveRemind, @NonNull LottieAnimationView tvStateGif) {
    this.rootView = rootView;
    this.llLiveRemind = llLiveRemind;
    this.tvStateGif = tvStateGif;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemVideoLivingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemVideoLivingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_video_living_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemVideoLivingLayoutBinding bind(@NonNull View rootView) {
    // The root itself is llLiveRemind; a root of another class throws ClassCastException here,
    // before the child lookup.
    LinearLayoutCompat llLiveRemind = (LinearLayoutCompat) rootView;

    // The only required child; findChildViewById searches below the root, so the root cannot
    // satisfy this ID.
    int id = R.id.tv_state_gif;
    LottieAnimationView tvStateGif = ViewBindings.findChildViewById(rootView, id);
    if (tvStateGif == null) {
      // getResourceName turns the numeric ID into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root a second time, so rootView and llLiveRemind end up holding the same view.
    return new HomeItemVideoLivingLayoutBinding((LinearLayoutCompat) rootView, llLiveRemind,
        tvStateGif);
  }
}
