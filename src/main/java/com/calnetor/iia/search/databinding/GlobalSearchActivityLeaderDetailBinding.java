/*
 * Binds a layout with a LinearLayout root and one required TextView, found under the ID
 * tv_leader_description. Both inflate overloads pass the new root to bind, which returns a binding
 * only when that TextView exists, so tvLeaderDescription is never null.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchActivityLeaderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeaderDescription;

  private GlobalSearchActivityLeaderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLeaderDescription) {
    this.rootView = rootView;
    this.tvLeaderDescription = tvLeaderDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityLeaderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityLeaderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's root rather than parent; attaching, when asked
    // for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_activity_leader_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityLeaderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_leader_description;
      TextView tvLeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderDescription == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only once the TextView has been found.
      return new GlobalSearchActivityLeaderDetailBinding((LinearLayout) rootView,
          tvLeaderDescription);
    }
    // With a single lookup, the name reported here can only be that of tv_leader_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
