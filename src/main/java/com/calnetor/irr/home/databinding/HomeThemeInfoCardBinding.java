/*
 * Binds the home_theme_info_card layout, a ConstraintLayout root holding one required
 * ThemeMainInfoCard child, to typed fields. Callers either inflate a fresh tree or pass an
 * existing root to bind. Either way the child is resolved once here and kept in a final field, so
 * later access needs no lookup.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.theme.tuyere.home.ThemeMainInfoCard;
import com.calnetor.irr.home.R;

public final class HomeThemeInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeMainInfoCard homeThemeInfo;

  private HomeThemeInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeMainInfoCard homeThemeInfo) {
    this.rootView = rootView;
    this.homeThemeInfo = homeThemeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeThemeInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeThemeInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params
    // without adding the view. The addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.home_theme_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeThemeInfoCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_theme_info;
      ThemeMainInfoCard homeThemeInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeThemeInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout,
      // even when the child was found.
      return new HomeThemeInfoCardBinding((ConstraintLayout) rootView, homeThemeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
