/*
 * Inflates or wraps the global_search_type_cast_fragment layout, whose root must be a FrameLayout,
 * and exposes its StatusView and content LinearLayout as typed fields. inflate creates the view
 * and hands it to bind, which either returns an instance or throws naming the first missing ID.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.search.R;

public final class GlobalSearchTypeCastFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final LinearLayout llContent;

  private GlobalSearchTypeCastFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchTypeCastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchTypeCastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root LayoutParams from its layout attributes
    // and still returns the root itself. addView then attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.global_search_type_cast_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchTypeCastFragmentBinding bind(@NonNull View rootView) {
    // Records the last ID tried so the message below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a FrameLayout, even when both children
      // were found.
      return new GlobalSearchTypeCastFragmentBinding((FrameLayout) rootView, commonStatusView,
          llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
