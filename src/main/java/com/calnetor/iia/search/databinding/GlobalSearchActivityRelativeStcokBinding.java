/*
 * Binds global_search_activity_relative_stcok. inflate builds the view tree and passes it to bind,
 * which requires one child view, tv_pe. bind returns a binding holding tv_pe with the LinearLayout
 * root, or throws if tv_pe is absent.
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

public final class GlobalSearchActivityRelativeStcokBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPe;

  private GlobalSearchActivityRelativeStcokBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPe) {
    this.rootView = rootView;
    this.tvPe = tvPe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityRelativeStcokBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityRelativeStcokBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.global_search_activity_relative_stcok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityRelativeStcokBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_pe;
      // The lookup searches within rootView, and the result is cast to TextView by type inference.
      // A view of another type under this id throws ClassCastException.
      TextView tvPe = ViewBindings.findChildViewById(rootView, id);
      if (tvPe == null) {
        break missingId;
      }

      return new GlobalSearchActivityRelativeStcokBinding((LinearLayout) rootView, tvPe);
    }
    // id can only be R.id.tv_pe here, since that is the single lookup, so the message always names
    // tv_pe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
