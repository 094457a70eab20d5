/*
 * Holds the header's views: inflate builds the header layout and hands its root to bind, which
 * finds the two banner views, the image and the row by id and keeps them with the root. Callers
 * then reach each part by field instead of searching the tree.
 */
package com.calnetor.modulehighpoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.modulehighpoint.R;
import com.calnetor.modulehighpoint.widget.HighPointCommonBannerView;

/**
 * View binding for hight_point_detail_heard: the header of the high-end page: top banner or its default image, the icon row, the fund banner.
 */
public final class HightPointDetailHeardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the header is added to its parent through this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HighPointCommonBannerView bannerTop;

  @NonNull
  public final ImageView imgTopDefault;

  @NonNull
  public final LinearLayout fixLayout;

  @NonNull
  public final HighPointCommonBannerView bannerBottom;

  /**
   * Private, so a binding exists only once bind has found its children.
   */
  private HightPointDetailHeardBinding(@NonNull LinearLayout rootView, @NonNull HighPointCommonBannerView bannerTop, @NonNull ImageView imgTopDefault, @NonNull LinearLayout fixLayout, @NonNull HighPointCommonBannerView bannerBottom) {
    this.rootView = rootView;
    this.bannerTop = bannerTop;
    this.imgTopDefault = imgTopDefault;
    this.fixLayout = fixLayout;
    this.bannerBottom = bannerBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HightPointDetailHeardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, so the caller supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HightPointDetailHeardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here stops the inflater from adding the root, so the explicit addView
    // below attaches it at most once.
    View root = inflater.inflate(R.layout.hight_point_detail_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HightPointDetailHeardBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView's descendants by id and yields null when no view has that id.
    HighPointCommonBannerView bannerTop = ViewBindings.findChildViewById(rootView, R.id.banner_top);
    ImageView imgTopDefault = ViewBindings.findChildViewById(rootView, R.id.img_top_default);
    LinearLayout fixLayout = ViewBindings.findChildViewById(rootView, R.id.fix_layout);
    HighPointCommonBannerView bannerBottom = ViewBindings.findChildViewById(rootView, R.id.banner_bottom);
    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new HightPointDetailHeardBinding((LinearLayout) rootView, bannerTop, imgTopDefault, fixLayout, bannerBottom);
  }
}
