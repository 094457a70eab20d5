/*
 * Binds a card with a RelativeLayout root to a more button, a tag LinearLayout, a TextView and
 * TagsTextView pair, a DYTabLayout and a ViewPager. Both inflate overloads route through bind.
 * bind resolves six children by id, reuses the root as rlHsMarketSegmentContainer, and then
 * constructs the binding. The tab layout and the pager are only stored side by side. No code here
 * connects them or sets up pages. A missing child ends in a NullPointerException that names its
 * resource.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.iia.module_common.view.TagsTextView;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketMarketV2HsSegmentCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnMore;

  @NonNull
  public final LinearLayout llTagContainer;

  /**
   * Not looked up by id. bind assigns the root itself, so this field and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlHsMarketSegmentContainer;

  @NonNull
  public final DYTabLayout tabLayout;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TagsTextView tvValue;

  @NonNull
  public final ViewPager viewpager;

  private StockmarketMarketV2HsSegmentCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnMore, @NonNull LinearLayout llTagContainer,
      @NonNull RelativeLayout rlHsMarketSegmentContainer, @NonNull DYTabLayout tabLayout,
      @NonNull TextView tvKey, @NonNull TagsTextView tvValue, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.llTagContainer = llTagContainer;
    this.rlHsMarketSegmentContainer = rlHsMarketSegmentContainer;
    this.tabLayout = tabLayout;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketMarketV2HsSegmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false inflate the card detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketMarketV2HsSegmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card's own root, which bind casts to
    // RelativeLayout. attachToParent true needs a non-null parent for the later addView.
    View root = inflater.inflate(R.layout.stockmarket_market_v2_hs_segment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketMarketV2HsSegmentCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run btn_more, ll_tag_container, tab_layout, tv_key, tv_value, viewpager, and stop at
    // the first null. For example, if only tv_value is missing, the four before it resolve, id
    // stays at R.id.tv_value, and that name is reported. The viewpager lookup is skipped.
    missingId: {
      id = R.id.btn_more;
      AppCompatTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      LinearLayout llTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagContainer == null) {
        break missingId;
      }

      // Cast after the first two lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, regardless of which later views exist.
      RelativeLayout rlHsMarketSegmentContainer = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      DYTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TagsTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new StockmarketMarketV2HsSegmentCardBinding((RelativeLayout) rootView, btnMore,
          llTagContainer, rlHsMarketSegmentContainer, tabLayout, tvKey, tvValue, viewpager);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
