/*
 * Binds the global_search_item_industry_main_pictrue layout, whose FrameLayout root also serves as
 * the flContainer field. bind casts the root, then finds the image and text children by id.
 * inflate creates the tree and routes it through the same bind, so both entry points enforce the
 * same checks and throw for a missing child.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

/**
 * Both rootView and flContainer hold the same FrameLayout instance.
 */
public final class GlobalSearchItemIndustryMainPictrueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  private GlobalSearchItemIndustryMainPictrueBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivImage, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemIndustryMainPictrueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemIndustryMainPictrueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams and does not attach, so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.global_search_item_industry_main_pictrue, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemIndustryMainPictrueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root is used as flContainer directly. The cast comes before any lookup, so a
      // non-FrameLayout root throws ClassCastException before any missing-id check runs.
      FrameLayout flContainer = (FrameLayout) rootView;

      // iv_image is checked before tv_content, so when both are absent the message names iv_image.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new GlobalSearchItemIndustryMainPictrueBinding((FrameLayout) rootView, flContainer,
          ivImage, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
