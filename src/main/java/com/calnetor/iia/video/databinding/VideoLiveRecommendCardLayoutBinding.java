/*
 * Binds the video_live_recommend_card_layout tree, a ConstraintLayout holding two LiveCardView
 * children, a label text and a more text. bind looks up four children by id in order and takes
 * llContent straight from the root instead of searching for it; inflate feeds bind the freshly
 * inflated root. A missing child aborts with a NullPointerException naming its id.
 */
package com.calnetor.iia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.video.R;
import com.calnetor.iia.video.pages.live.view.LiveCardView;

public final class VideoLiveRecommendCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveCardView live1;

  @NonNull
  public final LiveCardView live2;

  /**
   * The same object that getRoot returns, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView tvLiveLabel;

  @NonNull
  public final AppCompatTextView tvMore;

  private VideoLiveRecommendCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveCardView live1, @NonNull LiveCardView live2,
      @NonNull ConstraintLayout llContent, @NonNull AppCompatTextView tvLiveLabel,
      @NonNull AppCompatTextView tvMore) {
    this.rootView = rootView;
    this.live1 = live1;
    this.live2 = live2;
    this.llContent = llContent;
    this.tvLiveLabel = tvLiveLabel;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLiveRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLiveRecommendCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_live_recommend_card_layout, parent, false);
    // Requires parent to be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLiveRecommendCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being sought so a break can report it. For example, a layout lacking
    // live_2 breaks with id set to R.id.live_2, and the message names live_2.
    missingId: {
      id = R.id.live_1;
      LiveCardView live1 = ViewBindings.findChildViewById(rootView, id);
      if (live1 == null) {
        break missingId;
      }

      id = R.id.live_2;
      LiveCardView live2 = ViewBindings.findChildViewById(rootView, id);
      if (live2 == null) {
        break missingId;
      }

      // The content container is the root layout itself
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      // The root cast above runs before tv_live_label is checked, so a root that is not a
      // ConstraintLayout fails with ClassCastException even when later children are missing.
      id = R.id.tv_live_label;
      AppCompatTextView tvLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLabel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new VideoLiveRecommendCardLayoutBinding((ConstraintLayout) rootView, live1, live2,
          llContent, tvLiveLabel, tvMore);
    }
    // getResourceName maps the id left by the failed lookup to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
