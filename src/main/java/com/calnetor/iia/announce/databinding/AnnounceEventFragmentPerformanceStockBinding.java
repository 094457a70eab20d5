/*
 * Wraps the announce_event_fragment_performance_stock layout, whose root is a ConstraintLayout,
 * with no child fields. Both inflate overloads end in bind, which checks for null and casts the
 * root, so any children are reached through getRoot.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.announce.R;

public final class AnnounceEventFragmentPerformanceStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AnnounceEventFragmentPerformanceStockBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventFragmentPerformanceStockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventFragmentPerformanceStockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent supplies layout params, then attached by
    // addView only when asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.announce_event_fragment_performance_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventFragmentPerformanceStockBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
    // here.
    return new AnnounceEventFragmentPerformanceStockBinding((ConstraintLayout) rootView);
  }
}
