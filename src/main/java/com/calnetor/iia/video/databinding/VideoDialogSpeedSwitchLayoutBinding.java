/*
 * Holds typed references to the LinearLayout root of R.layout.video_dialog_speed_switch_layout and
 * its five speed check buttons. A holder is made either by one of the two inflate methods, both of
 * which end in bind, or by calling bind on a view inflated elsewhere. bind looks each button up by
 * id and builds the holder only when all five are found.
 */
package com.calnetor.iia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.video.R;

/**
 * Binds the five speed buttons of the bottom speed dialog, found under a LinearLayout (ll_content).
 */
public final class VideoDialogSpeedSwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView btnSpeed05;

  @NonNull
  public final AppCompatCheckedTextView btnSpeed10;

  @NonNull
  public final AppCompatCheckedTextView btnSpeed125;

  @NonNull
  public final AppCompatCheckedTextView btnSpeed15;

  @NonNull
  public final AppCompatCheckedTextView btnSpeed20;

  /**
   * Private, so an instance exists only after bind has found every view it needs.
   */
  private VideoDialogSpeedSwitchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView btnSpeed05,
      @NonNull AppCompatCheckedTextView btnSpeed10,
      @NonNull AppCompatCheckedTextView btnSpeed125,
      @NonNull AppCompatCheckedTextView btnSpeed15,
      @NonNull AppCompatCheckedTextView btnSpeed20) {
    this.rootView = rootView;
    this.btnSpeed05 = btnSpeed05;
    this.btnSpeed10 = btnSpeed10;
    this.btnSpeed125 = btnSpeed125;
    this.btnSpeed15 = btnSpeed15;
    this.btnSpeed20 = btnSpeed20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDialogSpeedSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDialogSpeedSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. The view is
    // added by hand below when attachToParent is set, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.video_dialog_speed_switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDialogSpeedSwitchLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below. Reaching the return
    // means all five buttons were found, in the order 05, 10, 125, 15, 20.
    missingId: {
      id = R.id.btn_speed_05;
      AppCompatCheckedTextView btnSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed05 == null) {
        break missingId;
      }

      id = R.id.btn_speed_10;
      AppCompatCheckedTextView btnSpeed10 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed10 == null) {
        break missingId;
      }

      id = R.id.btn_speed_125;
      AppCompatCheckedTextView btnSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed125 == null) {
        break missingId;
      }

      id = R.id.btn_speed_15;
      AppCompatCheckedTextView btnSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed15 == null) {
        break missingId;
      }

      id = R.id.btn_speed_20;
      AppCompatCheckedTextView btnSpeed20 = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed20 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new VideoDialogSpeedSwitchLayoutBinding((LinearLayout) rootView, btnSpeed05, btnSpeed10, btnSpeed125, btnSpeed15, btnSpeed20);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // For example, a missing btn_speed_125 is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
