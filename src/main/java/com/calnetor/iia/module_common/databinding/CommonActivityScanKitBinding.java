/*
 * View binding for the scan screen layout: inflate builds a FrameLayout root, and bind fetches six
 * children by ID (backImg, flushBtn, imgBtn, rim, scanArea and scanTipsTv), then returns them with
 * the root. The lookups run one after another, and the first missing one ends bind with an
 * exception naming it.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonActivityScanKitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView flushBtn;

  @NonNull
  public final AppCompatImageView imgBtn;

  /**
   * A FrameLayout child with ID rim, separate from the root FrameLayout.
   */
  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final AppCompatImageView scanArea;

  @NonNull
  public final AppCompatTextView scanTipsTv;

  /**
   * Private; bind is the only caller and passes it views it has checked for null.
   */
  private CommonActivityScanKitBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull AppCompatImageView flushBtn,
      @NonNull AppCompatImageView imgBtn, @NonNull FrameLayout rim,
      @NonNull AppCompatImageView scanArea, @NonNull AppCompatTextView scanTipsTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.flushBtn = flushBtn;
    this.imgBtn = imgBtn;
    this.rim = rim;
    this.scanArea = scanArea;
    this.scanTipsTv = scanTipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityScanKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityScanKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent must be non-null when attachToParent is true, since the root is added to it here.
    View root = inflater.inflate(R.layout.common_activity_scan_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityScanKitBinding bind(@NonNull View rootView) {
    // On the first missing child, its ID is reported after the labeled block.
    int id;
    missingId: {
      // Example: with img_btn missing, back_img and flush_btn are found, id becomes img_btn, the
      // null check breaks out and the message names img_btn; rim and the views after it are never
      // searched.
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.flush_btn;
      AppCompatImageView flushBtn = ViewBindings.findChildViewById(rootView, id);
      if (flushBtn == null) {
        break missingId;
      }

      id = R.id.img_btn;
      AppCompatImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      AppCompatImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.scan_tips_tv;
      AppCompatTextView scanTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTipsTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new CommonActivityScanKitBinding((FrameLayout) rootView, backImg, flushBtn, imgBtn,
          rim, scanArea, scanTipsTv);
    }
    // getResourceName turns id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
