/*
 * Binding for the announce_event_view_stock_v2 layout. Its root is a TextView and is the only view
 * the binding exposes, through getRoot. inflate inflates it unattached, adds it to the parent if
 * asked, and calls bind.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.announce.R;

public final class AnnounceEventViewStockV2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AnnounceEventViewStockV2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventViewStockV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventViewStockV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.announce_event_view_stock_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventViewStockV2Binding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    return new AnnounceEventViewStockV2Binding((TextView) rootView);
  }
}
