/*
 * Binds an activity layout whose LinearLayout root holds a SkinCompatImageView back button, a
 * SkinCommonTabLayout and a DYViewPager. Both inflate overloads inflate
 * stockmarket_north_fund_and_org_position_activity and pass its root to bind. bind resolves the
 * three children in order and builds the binding only when all are present. The tab layout and
 * pager are only referenced here. Nothing in this class links tab selection to pages.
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

import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.stockmarket.R;

import skin.support.flycotablayout.widget.SkinCommonTabLayout;
import skin.support.widget.SkinCompatImageView;

public final class StockmarketNorthFundAndOrgPositionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkinCompatImageView btnBack;

  @NonNull
  public final SkinCommonTabLayout tlTab;

  @NonNull
  public final DYViewPager vpContainer;

  private StockmarketNorthFundAndOrgPositionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SkinCompatImageView btnBack, @NonNull SkinCommonTabLayout tlTab,
      @NonNull DYViewPager vpContainer) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tlTab = tlTab;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketNorthFundAndOrgPositionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false give a detached layout with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketNorthFundAndOrgPositionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, as bind
    // requires. Attaching by hand needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.stockmarket_north_fund_and_org_position_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketNorthFundAndOrgPositionActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks btn_back, then tl_tab, then vp_container. For example, a layout without tl_tab breaks
    // out with id at R.id.tl_tab, and vp_container is never looked up.
    missingId: {
      id = R.id.btn_back;
      SkinCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      SkinCommonTabLayout tlTab = ViewBindings.findChildViewById(rootView, id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.vp_container;
      DYViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new StockmarketNorthFundAndOrgPositionActivityBinding((LinearLayout) rootView, btnBack,
          tlTab, vpContainer);
    }
    // The failing id is reported by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
