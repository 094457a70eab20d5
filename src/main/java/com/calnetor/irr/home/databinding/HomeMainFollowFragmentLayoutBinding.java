/*
 * Wraps the home_main_follow_fragment_layout tree, whose root must be a ConstraintLayout, and
 * exposes its required image child ivBgUp as a field. Both inflate overloads end in bind, which is
 * the only path to the private constructor, so every instance holds a non-null root and a non-null
 * child.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.home.R;

public final class HomeMainFollowFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgUp;

  private HomeMainFollowFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgUp) {
    this.rootView = rootView;
    this.ivBgUp = ivBgUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainFollowFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainFollowFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching happens only in
    // the branch below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_main_follow_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainFollowFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the throw, with id still naming the
    // view that was not found.
    missingId: {
      id = R.id.iv_bg_up;
      AppCompatImageView ivBgUp = ViewBindings.findChildViewById(rootView, id);
      if (ivBgUp == null) {
        break missingId;
      }

      return new HomeMainFollowFragmentLayoutBinding((ConstraintLayout) rootView, ivBgUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
