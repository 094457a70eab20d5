/*
 * Wraps the announce_event_fragment_performance_statistics layout, whose root is a FrameLayout,
 * and holds seven children: a container, a scroll view, a period picker and four custom card
 * views. Both inflate overloads route to bind, which looks up each child by id in a fixed order
 * and builds the binding only when all seven are present. The card fields are typed with the
 * custom view classes, so the layout must declare those classes under the matching ids. A missing
 * child stops bind at that view and throws with its resource name.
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
import com.calnetor.iia.announce.event.category.performancenotice.statistics.expectation.ExpectationTop10Card;
import com.calnetor.iia.announce.event.category.performancenotice.statistics.increaseoverview.IncreaseOverviewCard;
import com.calnetor.iia.announce.event.category.performancenotice.statistics.marketbrief.MarketBriefCardView;
import com.calnetor.iia.announce.event.category.performancenotice.statistics.prejoyrate.PrejoyRateCard;
import com.calnetor.iia.announce.event.common.view.PeriodPickerView;
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView;

public final class AnnounceEventFragmentPerformanceStatisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commonLlContainer;

  @NonNull
  public final ListenerScrollView commonScrollview;

  /**
   * etcTop10 is an ExpectationTop10Card; its typed lookup only holds if the layout declares
   * etc_top10 as that class.
   */
  @NonNull
  public final ExpectationTop10Card etcTop10;

  @NonNull
  public final IncreaseOverviewCard increaseOverviewCard;

  @NonNull
  public final MarketBriefCardView marketBriefCard;

  /**
   * The period picker is a custom PeriodPickerView bound under ppv_seasonbar.
   */
  @NonNull
  public final PeriodPickerView ppvSeasonbar;

  @NonNull
  public final PrejoyRateCard prejoyRateCard;

  private AnnounceEventFragmentPerformanceStatisticsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commonLlContainer, @NonNull ListenerScrollView commonScrollview,
      @NonNull ExpectationTop10Card etcTop10, @NonNull IncreaseOverviewCard increaseOverviewCard,
      @NonNull MarketBriefCardView marketBriefCard, @NonNull PeriodPickerView ppvSeasonbar,
      @NonNull PrejoyRateCard prejoyRateCard) {
    this.rootView = rootView;
    this.commonLlContainer = commonLlContainer;
    this.commonScrollview = commonScrollview;
    this.etcTop10 = etcTop10;
    this.increaseOverviewCard = increaseOverviewCard;
    this.marketBriefCard = marketBriefCard;
    this.ppvSeasonbar = ppvSeasonbar;
    this.prejoyRateCard = prejoyRateCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventFragmentPerformanceStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventFragmentPerformanceStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the addView below attaches
    // when asked and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.announce_event_fragment_performance_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventFragmentPerformanceStatisticsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is set before each lookup so that, on a break, it names the view that failed; for
    // example, if market_brief_card is absent, the four lookups before it succeed and that name is
    // reported.
    missingId: {
      // The lookup order is container, scroll view, top-10 card, increase overview card, market
      // brief card, period picker, prejoy rate card, and only the first missing view is reported.
      id = R.id.common_ll_container;
      LinearLayout commonLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonLlContainer == null) {
        break missingId;
      }

      id = R.id.common_scrollview;
      ListenerScrollView commonScrollview = ViewBindings.findChildViewById(rootView, id);
      if (commonScrollview == null) {
        break missingId;
      }

      id = R.id.etc_top10;
      ExpectationTop10Card etcTop10 = ViewBindings.findChildViewById(rootView, id);
      if (etcTop10 == null) {
        break missingId;
      }

      id = R.id.increase_overview_card;
      IncreaseOverviewCard increaseOverviewCard = ViewBindings.findChildViewById(rootView, id);
      if (increaseOverviewCard == null) {
        break missingId;
      }

      id = R.id.market_brief_card;
      MarketBriefCardView marketBriefCard = ViewBindings.findChildViewById(rootView, id);
      if (marketBriefCard == null) {
        break missingId;
      }

      id = R.id.ppv_seasonbar;
      PeriodPickerView ppvSeasonbar = ViewBindings.findChildViewById(rootView, id);
      if (ppvSeasonbar == null) {
        break missingId;
      }

      id = R.id.prejoy_rate_card;
      PrejoyRateCard prejoyRateCard = ViewBindings.findChildViewById(rootView, id);
      if (prejoyRateCard == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the layout's root
      // to be a FrameLayout.
      return new AnnounceEventFragmentPerformanceStatisticsBinding((FrameLayout) rootView,
          commonLlContainer, commonScrollview, etcTop10, increaseOverviewCard, marketBriefCard,
          ppvSeasonbar, prejoyRateCard);
    }
    // Only reached after a break; getResourceName maps the stored id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
