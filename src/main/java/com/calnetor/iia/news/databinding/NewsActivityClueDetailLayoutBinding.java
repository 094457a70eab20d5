/*
 * Binds the clue detail screen, whose FrameLayout root holds a title bar, status view, web view
 * container, web view, and a video area with a player and two buttons. bind looks up each required
 * child in a fixed order, and the first one missing stops the search. It then throws a
 * NullPointerException naming that resource, so a binding object is returned only when every child
 * was found.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.base.x5webview.base.BaseX5WebView;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.news.R;
import com.calnetor.iia.video.widget.video.DYNormalVideoPlayer;

public final class NewsActivityClueDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final BaseX5WebView commonWebview;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final AppCompatTextView videoLeftButton;

  @NonNull
  public final DYNormalVideoPlayer videoPlayer;

  @NonNull
  public final AppCompatTextView videoRightButton;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private NewsActivityClueDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clVideoContainer, @NonNull StatusView commonStatusView,
      @NonNull DYTitleBar commonTitleBar, @NonNull BaseX5WebView commonWebview,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flWebviewContainer,
      @NonNull AppCompatTextView videoLeftButton, @NonNull DYNormalVideoPlayer videoPlayer,
      @NonNull AppCompatTextView videoRightButton) {
    this.rootView = rootView;
    this.clVideoContainer = clVideoContainer;
    this.commonStatusView = commonStatusView;
    this.commonTitleBar = commonTitleBar;
    this.commonWebview = commonWebview;
    this.flContainer = flContainer;
    this.flWebviewContainer = flWebviewContainer;
    this.videoLeftButton = videoLeftButton;
    this.videoPlayer = videoPlayer;
    this.videoRightButton = videoRightButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityClueDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityClueDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind receives the layout root; a null parent
    // with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.news_activity_clue_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityClueDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id on the view
    // that was not found.
    missingId: {
      id = R.id.cl_video_container;
      ConstraintLayout clVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContainer == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.common_webview;
      BaseX5WebView commonWebview = ViewBindings.findChildViewById(rootView, id);
      if (commonWebview == null) {
        break missingId;
      }

      // flContainer is the root itself rather than a looked-up child, so it has no null check and
      // needs the root to be a FrameLayout.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      id = R.id.video_left_button;
      AppCompatTextView videoLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (videoLeftButton == null) {
        break missingId;
      }

      id = R.id.video_player;
      DYNormalVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_right_button;
      AppCompatTextView videoRightButton = ViewBindings.findChildViewById(rootView, id);
      if (videoRightButton == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed; the root is passed both as rootView
      // and as flContainer.
      return new NewsActivityClueDetailLayoutBinding((FrameLayout) rootView, clVideoContainer,
          commonStatusView, commonTitleBar, commonWebview, flContainer, flWebviewContainer,
          videoLeftButton, videoPlayer, videoRightButton);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
