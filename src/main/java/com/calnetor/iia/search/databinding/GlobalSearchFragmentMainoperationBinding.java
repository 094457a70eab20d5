/*
 * Binds the global_search_fragment_mainoperation layout: a LinearLayout root with two nested
 * LinearLayouts. inflate loads the layout and forwards the root to bind. bind requires both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchFragmentMainoperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLeftContainer;

  @NonNull
  public final LinearLayout llListContent;

  private GlobalSearchFragmentMainoperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLeftContainer, @NonNull LinearLayout llListContent) {
    this.rootView = rootView;
    this.llLeftContainer = llLeftContainer;
    this.llListContent = llListContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchFragmentMainoperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchFragmentMainoperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned; parent, when present, still provides
    // layout params before the optional addView.
    View root = inflater.inflate(R.layout.global_search_fragment_mainoperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchFragmentMainoperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw with id left on that lookup. Example: if
    // ll_left_container is found but ll_list_content is missing, id is R.id.ll_list_content when
    // the block exits.
    missingId: {
      id = R.id.ll_left_container;
      LinearLayout llLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.ll_list_content;
      LinearLayout llListContent = ViewBindings.findChildViewById(rootView, id);
      if (llListContent == null) {
        break missingId;
      }

      // Only reached when both containers were found; the root must also be a LinearLayout for
      // this cast.
      return new GlobalSearchFragmentMainoperationBinding((LinearLayout) rootView, llLeftContainer,
          llListContent);
    }
    // The resource name makes the exception identify the missing container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
