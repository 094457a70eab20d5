/*
 * Binds the announce_item_event_layout views: a ConstraintLayout root holding an image, two text
 * views and a plain View divider. inflate builds the root and passes it to bind. bind finds the
 * four children in a fixed order and throws a NullPointerException that names the first id it
 * cannot find.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceItemEventLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvEventCount;

  @NonNull
  public final TextView tvEventName;

  /**
   * Declared as plain View, so a view of any class under this id binds without a cast failure.
   */
  @NonNull
  public final View viewBottomDivider;

  private AnnounceItemEventLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvEventCount, @NonNull TextView tvEventName,
      @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvEventCount = tvEventCount;
    this.tvEventName = tvEventName;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceItemEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than parent, which bind
    // needs. When attaching is requested, the addView below does it.
    View root = inflater.inflate(R.layout.announce_item_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceItemEventLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_event_count;
      TextView tvEventCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCount == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      // Missing views are reported in lookup order, so if view_bottom_divider and iv_more are both
      // absent, the error names iv_more.
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root class throws ClassCastException
      // instead of the missing-view error.
      return new AnnounceItemEventLayoutBinding((ConstraintLayout) rootView, ivMore, tvEventCount,
          tvEventName, viewBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
