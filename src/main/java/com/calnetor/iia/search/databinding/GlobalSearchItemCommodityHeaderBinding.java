/*
 * Binds a commodity header row consisting only of its LinearLayout root, which bind also stores as
 * the related-company header field. Either inflate method creates the row from its layout and
 * calls bind. bind does no lookup, so it fails only on a null root or a root that is not a
 * LinearLayout.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemCommodityHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRelatedCompanyHeader;

  private GlobalSearchItemCommodityHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRelatedCompanyHeader) {
    this.rootView = rootView;
    this.llRelatedCompanyHeader = llRelatedCompanyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemCommodityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemCommodityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // after inflation.
    View root = inflater.inflate(R.layout.global_search_item_commodity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemCommodityHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header field and the root field point at the same view, so changes made through either
    // one affect the whole row.
    LinearLayout llRelatedCompanyHeader = (LinearLayout) rootView;

    return new GlobalSearchItemCommodityHeaderBinding((LinearLayout) rootView,
        llRelatedCompanyHeader);
  }
}
