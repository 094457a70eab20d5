/*
 * Binds a layout whose root is itself a RecyclerView, exposing it through both getRoot and
 * commonRecyclerview, which refer to the same object. No child lookup takes place: bind only
 * checks for null and casts.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.module_common.R;

public final class CommonMergeRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  private CommonMergeRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView commonRecyclerview) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached RecyclerView root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_merge_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeRecyclerViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list, so this cast throws ClassCastException if the root is any other
    // kind of view.
    RecyclerView commonRecyclerview = (RecyclerView) rootView;

    return new CommonMergeRecyclerViewBinding((RecyclerView) rootView, commonRecyclerview);
  }
}
