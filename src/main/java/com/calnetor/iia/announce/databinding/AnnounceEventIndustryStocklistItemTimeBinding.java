/*
 * Binds a layout whose root is itself the time TextView, so tvTime and rootView are the same
 * object and bind does no child lookups. Both inflate overloads end in bind, which only checks for
 * null and casts.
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

public final class AnnounceEventIndustryStocklistItemTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTime;

  private AnnounceEventIndustryStocklistItemTimeBinding(@NonNull TextView rootView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventIndustryStocklistItemTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventIndustryStocklistItemTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the TextView root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.announce_event_industry_stocklist_item_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventIndustryStocklistItemTimeBinding bind(@NonNull View rootView) {
    // This is the only null guard. Casting null would succeed and build a binding with both fields
    // null, so the explicit throw with message "rootView" keeps the NonNull fields honest.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTime is not looked up: it is the root itself. The cast throws a ClassCastException if the
    // layout root is not a TextView.
    TextView tvTime = (TextView) rootView;

    return new AnnounceEventIndustryStocklistItemTimeBinding((TextView) rootView, tvTime);
  }
}
