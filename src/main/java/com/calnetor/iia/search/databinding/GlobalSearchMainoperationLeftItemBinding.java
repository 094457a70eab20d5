/*
 * Gives typed access to the global_search_mainoperation_left_item layout, a LinearLayout root with
 * one TextView exposed as tvLeftTitle. The one-argument inflate delegates to the three-argument
 * one with no parent; that one inflates, optionally adds the root to the parent, and calls bind.
 * bind finds the title view and builds the instance, or throws with the missing id's name.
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

public final class GlobalSearchMainoperationLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeftTitle;

  private GlobalSearchMainoperationLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLeftTitle) {
    this.rootView = rootView;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchMainoperationLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchMainoperationLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; a true attachToParent
    // with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.global_search_mainoperation_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchMainoperationLeftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view, so a failure in bind always names tv_left_title.
      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a LinearLayout.
      return new GlobalSearchMainoperationLeftItemBinding((LinearLayout) rootView, tvLeftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
