/*
 * Binds the industry stock-list screen layout, a LinearLayout root with one FrameLayout child
 * exposed as commonFramelayout. Both inflate overloads pass the new root to bind, which either
 * returns a binding with that child present or throws naming its id.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceEventIndustryStocklistActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commonFramelayout;

  private AnnounceEventIndustryStocklistActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commonFramelayout) {
    this.rootView = rootView;
    this.commonFramelayout = commonFramelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventIndustryStocklistActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without LayoutParams built from
    // its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventIndustryStocklistActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's root. A true
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.announce_event_industry_stocklist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventIndustryStocklistActivityBinding bind(@NonNull View rootView) {
    // With only one required child, a single check replaces the labeled block. A missing
    // common_framelayout raises a NullPointerException carrying its resource name.
    int id = R.id.common_framelayout;
    FrameLayout commonFramelayout = ViewBindings.findChildViewById(rootView, id);
    if (commonFramelayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the layout root is not a LinearLayout.
    return new AnnounceEventIndustryStocklistActivityBinding((LinearLayout) rootView,
        commonFramelayout);
  }
}
