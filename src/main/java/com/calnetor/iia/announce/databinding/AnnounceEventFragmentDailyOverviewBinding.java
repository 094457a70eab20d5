/*
 * Wraps the announce_event_fragment_daily_overview layout, whose root is a FrameLayout, with no
 * child fields. Both inflate overloads end in bind, which only checks for null and casts the root.
 * The layout's children are therefore reached, if at all, through getRoot.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.announce.R;

public final class AnnounceEventFragmentDailyOverviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AnnounceEventFragmentDailyOverviewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventFragmentDailyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventFragmentDailyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent supplies layout params; attachToParent true
    // relies on a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.announce_event_fragment_daily_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventFragmentDailyOverviewBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail, so this null check is bind's only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a FrameLayout root; any other root type throws a ClassCastException here.
    return new AnnounceEventFragmentDailyOverviewBinding((FrameLayout) rootView);
  }
}
