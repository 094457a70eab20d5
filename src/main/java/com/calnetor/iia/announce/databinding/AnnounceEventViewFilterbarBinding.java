/*
 * Binds the announce_event_view_filterbar layout. Its LinearLayout root holds two tabs, each made
 * of an ImageView, a TextView and a LinearLayout, plus a view_location view. inflate builds the
 * view tree and hands it to bind. bind resolves each child by id in a fixed order and reports the
 * first absent one, by resource name, in a NullPointerException.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceEventViewFilterbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTab0;

  @NonNull
  public final ImageView ivTab1;

  /**
   * Same object as rootView, so llTab and getRoot return one instance.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTab0;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final View viewLocation;

  private AnnounceEventViewFilterbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTab0, @NonNull ImageView ivTab1, @NonNull LinearLayout llTab,
      @NonNull LinearLayout llTab0, @NonNull LinearLayout llTab1, @NonNull TextView tvTab0,
      @NonNull TextView tvTab1, @NonNull View viewLocation) {
    this.rootView = rootView;
    this.ivTab0 = ivTab0;
    this.ivTab1 = ivTab1;
    this.llTab = llTab;
    this.llTab0 = llTab0;
    this.llTab1 = llTab1;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.viewLocation = viewLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventViewFilterbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventViewFilterbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.announce_event_view_filterbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventViewFilterbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks stop at the first absent view. If tv_tab_0 and view_location were both missing, the
    // break after tv_tab_0 ends the block, and only tv_tab_0 is named in the exception.
    missingId: {
      id = R.id.iv_tab_0;
      ImageView ivTab0 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab0 == null) {
        break missingId;
      }

      id = R.id.iv_tab_1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById only searches beneath the root, so the
      // root's own view comes from a cast. This cast and the one in the constructor call both
      // throw ClassCastException if the root is not a LinearLayout.
      LinearLayout llTab = (LinearLayout) rootView;

      id = R.id.ll_tab_0;
      LinearLayout llTab0 = ViewBindings.findChildViewById(rootView, id);
      if (llTab0 == null) {
        break missingId;
      }

      id = R.id.ll_tab_1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_0;
      TextView tvTab0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.view_location;
      View viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      return new AnnounceEventViewFilterbarBinding((LinearLayout) rootView, ivTab0, ivTab1, llTab,
          llTab0, llTab1, tvTab0, tvTab1, viewLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
