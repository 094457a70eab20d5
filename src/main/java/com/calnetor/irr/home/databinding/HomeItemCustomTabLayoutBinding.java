/*
 * Gives typed access to the home_item_custom_tab_layout views, a ConstraintLayout root holding two
 * images, a LinearLayoutCompat, a Lottie animation view and a text view. inflate builds the views
 * and passes the root to bind. bind finds each of the five IDs under the root in order and throws,
 * naming the first absent ID, if any is missing.
 */
package com.calnetor.irr.home.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.calnetor.irr.home.R;

public final class HomeItemCustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same ID name, ivMsgRemind, as the main home binding; each binding searches only below
   * its own root, so the two do not collide.
   */
  @NonNull
  public final AppCompatImageView ivMsgRemind;

  @NonNull
  public final AppCompatImageView ivTab;

  @NonNull
  public final LinearLayoutCompat llLiveRemind;

  @NonNull
  public final LottieAnimationView tvStateGif;

  @NonNull
  public final AppCompatTextView tvTab;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private HomeItemCustomTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMsgRemind, @NonNull AppCompatImageView ivTab,
      @NonNull LinearLayoutCompat llLiveRemind, @NonNull LottieAnimationView tvStateGif,
      @NonNull AppCompatTextView tvTab) {
    this.rootView = rootView;
    this.ivMsgRemind = ivMsgRemind;
    this.ivTab = ivTab;
    this.llLiveRemind = llLiveRemind;
    this.tvStateGif = tvStateGif;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns the tab root itself; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.home_item_custom_tab_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCustomTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so the break leaves id on the first missing
    // view, starting with ivMsgRemind.
    missingId: {
      id = R.id.ivMsgRemind;
      AppCompatImageView ivMsgRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgRemind == null) {
        break missingId;
      }

      id = R.id.iv_tab;
      AppCompatImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.ll_liveRemind;
      LinearLayoutCompat llLiveRemind = ViewBindings.findChildViewById(rootView, id);
      if (llLiveRemind == null) {
        break missingId;
      }

      id = R.id.tv_state_gif;
      LottieAnimationView tvStateGif = ViewBindings.findChildViewById(rootView, id);
      if (tvStateGif == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      AppCompatTextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // Only reached when all five children exist; casting the root to ConstraintLayout throws
      // ClassCastException for any other root class.
      return new HomeItemCustomTabLayoutBinding((ConstraintLayout) rootView, ivMsgRemind, ivTab,
          llLiveRemind, tvStateGif, tvTab);
    }
    // The numeric ID is turned back into its resource name so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
