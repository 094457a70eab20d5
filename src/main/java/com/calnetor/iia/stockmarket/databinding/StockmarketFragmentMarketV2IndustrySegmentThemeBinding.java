/*
 * Binds the stockmarket_fragment_market_v2_industry_segment_theme layout, whose root is a
 * RelativeLayout. The root is exposed both through getRoot and as stockmarketRlContainer. bind
 * casts the root, then finds the title bar and wraps it in its own nested binding, then finds the
 * list-count text view. If either view is missing, bind throws with that id's resource name.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

import skin.support.widget.SkinCompatTextView;

public final class StockmarketFragmentMarketV2IndustrySegmentThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout stockmarketRlContainer;

  /**
   * This is a nested binding for the title bar view, not the view itself. Callers reach its
   * children through this object's fields.
   */
  @NonNull
  public final StockmarketItemMarketV2SegmentTitleThemeBinding stockmarketTitleBar;

  @NonNull
  public final SkinCompatTextView tvListCount;

  private StockmarketFragmentMarketV2IndustrySegmentThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout stockmarketRlContainer,
      @NonNull StockmarketItemMarketV2SegmentTitleThemeBinding stockmarketTitleBar,
      @NonNull SkinCompatTextView tvListCount) {
    this.rootView = rootView;
    this.stockmarketRlContainer = stockmarketRlContainer;
    this.stockmarketTitleBar = stockmarketTitleBar;
    this.tvListCount = tvListCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketFragmentMarketV2IndustrySegmentThemeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand if asked, so that bind always receives the layout root
   * and never the parent.
   */
  @NonNull
  public static StockmarketFragmentMarketV2IndustrySegmentThemeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stockmarket_fragment_market_v2_industry_segment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketFragmentMarketV2IndustrySegmentThemeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root carries the container id itself, so it is cast, not searched for. A root that is
      // not a RelativeLayout throws a ClassCastException before any lookup runs.
      RelativeLayout stockmarketRlContainer = (RelativeLayout) rootView;

      id = R.id.stockmarket_title_bar;
      View stockmarketTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketTitleBar == null) {
        break missingId;
      }
      // The title bar view is handed to the nested binding's own bind. Any exception thrown there
      // propagates unchanged, because it does not go through the labeled break.
      StockmarketItemMarketV2SegmentTitleThemeBinding binding_stockmarketTitleBar = StockmarketItemMarketV2SegmentTitleThemeBinding.bind(stockmarketTitleBar);

      id = R.id.tv_list_count;
      SkinCompatTextView tvListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListCount == null) {
        break missingId;
      }

      return new StockmarketFragmentMarketV2IndustrySegmentThemeBinding((RelativeLayout) rootView,
          stockmarketRlContainer, binding_stockmarketTitleBar, tvListCount);
    }
    // Reports the id whose lookup failed last, for example one ending in ":id/tv_list_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
