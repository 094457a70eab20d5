/*
 * Binds a stock-list row layout, a LinearLayout root whose ListenerHorizontalScrollView child is
 * exposed as lhsCellScrollview. inflate loads the row and hands it to bind, which resolves that
 * single child or throws a NullPointerException naming its id.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.announce.R;

public final class AnnounceEventIndustryStocklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListenerHorizontalScrollView lhsCellScrollview;

  private AnnounceEventIndustryStocklistItemBinding(@NonNull LinearLayout rootView,
      @NonNull ListenerHorizontalScrollView lhsCellScrollview) {
    this.rootView = rootView;
    this.lhsCellScrollview = lhsCellScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventIndustryStocklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventIndustryStocklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.announce_event_industry_stocklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventIndustryStocklistItemBinding bind(@NonNull View rootView) {
    int id = R.id.lhs_cell_scrollview;
    // The lookup searches beneath rootView. A null result means the layout lacks
    // lhs_cell_scrollview, and the NullPointerException message gives its resource name.
    ListenerHorizontalScrollView lhsCellScrollview = ViewBindings.findChildViewById(rootView, id);
    if (lhsCellScrollview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the row's root is not a LinearLayout.
    return new AnnounceEventIndustryStocklistItemBinding((LinearLayout) rootView,
        lhsCellScrollview);
  }
}
