/*
 * Binds the stockmarket_item_market_v2_segment_title_theme layout, a LinearLayout root with no
 * child views to look up. The inflate overloads inflate the layout, add it to parent only on
 * request, and hand the root to bind, which just wraps it.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.stockmarket.R;

/**
 * Holds the root of stockmarket_item_market_v2_segment_title_theme.
 */
public final class StockmarketItemMarketV2SegmentTitleThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StockmarketItemMarketV2SegmentTitleThemeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketItemMarketV2SegmentTitleThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketItemMarketV2SegmentTitleThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.stockmarket_item_market_v2_segment_title_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketItemMarketV2SegmentTitleThemeBinding bind(@NonNull View rootView) {
    // This guards Java callers that ignore @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new StockmarketItemMarketV2SegmentTitleThemeBinding((LinearLayout) rootView);
  }
}
