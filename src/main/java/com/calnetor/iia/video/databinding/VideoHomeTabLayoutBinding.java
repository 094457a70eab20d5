/*
 * Binds the video_home_tab_layout view tree, whose FrameLayout root holds one required text view,
 * tv_tab_title. inflate builds the tree and passes it to bind, which looks that view up once and
 * fails with its resource name if it is absent.
 */
package com.calnetor.iia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.video.R;

public final class VideoHomeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvTabTitle;

  private VideoHomeTabLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_home_tab_layout, parent, false);
    // Needs a non-null parent when attachToParent is true. Inflation itself never attaches, so the
    // returned root is always the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoHomeTabLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tv_tab_title;
    AppCompatTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTabTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The FrameLayout cast runs only after the child is found, so a missing title is reported
    // before a wrong root type.
    return new VideoHomeTabLayoutBinding((FrameLayout) rootView, tvTabTitle);
  }
}
