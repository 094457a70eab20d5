/*
 * Binds the global_search_fragment_leader_info layout: a LinearLayout root containing a
 * RecyclerView, a StatusView and a nested LinearLayout. inflate loads the layout and forwards the
 * root to bind. bind finds the three children in order, builds the binding only when all exist,
 * and otherwise throws with the first missing id's resource name.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.search.R;

public final class GlobalSearchFragmentLeaderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Only bind constructs this, after each child lookup returned non-null.
   */
  private GlobalSearchFragmentLeaderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull StatusView commonStatusView,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.commonStatusView = commonStatusView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchFragmentLeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchFragmentLeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, while parent still
    // supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.global_search_fragment_leader_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchFragmentLeaderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the constructor to the throw, leaving id as the failed lookup.
    // Example: if common_status_view is missing, the RecyclerView is found, id becomes
    // R.id.common_status_view, and ll_content is never looked up.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // A nested child container, separate from rootView even though both are LinearLayouts.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new GlobalSearchFragmentLeaderInfoBinding((LinearLayout) rootView, commonRecyclerview,
          commonStatusView, llContent);
    }
    // Maps the id to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
