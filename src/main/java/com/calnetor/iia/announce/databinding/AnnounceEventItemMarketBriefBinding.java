/*
 * Gives typed access to the announce_event_item_market_brief layout: a single MarketBriefViewPager
 * under a LinearLayout root. inflate builds the tree and then delegates to bind. bind resolves
 * vp_content and either returns the binding or throws naming that id.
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

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.category.performancenotice.statistics.marketbrief.MarketBriefViewPager;

public final class AnnounceEventItemMarketBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarketBriefViewPager vpContent;

  /**
   * Private; bind calls it only once vp_content has been found.
   */
  private AnnounceEventItemMarketBriefBinding(@NonNull LinearLayout rootView,
      @NonNull MarketBriefViewPager vpContent) {
    this.rootView = rootView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemMarketBriefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemMarketBriefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is this layout's root, not parent; a non-null parent is
    // still needed whenever attachToParent is true, for addView.
    View root = inflater.inflate(R.layout.announce_event_item_market_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemMarketBriefBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With a single required view the labeled block has one exit: when vp_content is absent, id is
    // R.id.vp_content and the message names it.
    missingId: {
      id = R.id.vp_content;
      MarketBriefViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new AnnounceEventItemMarketBriefBinding((LinearLayout) rootView, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
