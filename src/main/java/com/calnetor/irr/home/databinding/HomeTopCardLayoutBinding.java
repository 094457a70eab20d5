/*
 * Binds home_top_card_layout, a LinearLayout root holding a ConstraintLayout bannerContainer and a
 * TopFeedsBanner, to final fields. bind looks up both children in a fixed order and builds the
 * instance only when both exist. Otherwise it throws, naming the resource of the first view it
 * failed to find.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.home.R;
import com.calnetor.irr.home.main.clue.common.cards.only1.TopFeedsBanner;

public final class HomeTopCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final TopFeedsBanner homeBanner;

  private HomeTopCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull TopFeedsBanner homeBanner) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.homeBanner = homeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, so whether the root joins the parent depends only on the
    // attachToParent flag.
    View root = inflater.inflate(R.layout.home_top_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it on the failing view. For
      // example, if bannerContainer exists but homeBanner does not, id holds R.id.homeBanner and
      // the message names that ID.
      id = R.id.bannerContainer;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      TopFeedsBanner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      return new HomeTopCardLayoutBinding((LinearLayout) rootView, bannerContainer, homeBanner);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
