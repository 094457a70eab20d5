/*
 * Binds the industry screen layout to typed fields, so callers reach its scroll view, period
 * picker and four card views without id lookups. Both inflate overloads end in bind. bind looks up
 * the seven children in a fixed order and either returns a binding with every field set, or throws
 * a NullPointerException that names the first missing id. All fields are final and set once in the
 * private constructor, so a binding that is returned never holds a null view.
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
import com.calnetor.iia.announce.event.category.performancenotice.statistics.expectation.ExpectationTop10Card;
import com.calnetor.iia.announce.event.common.view.PeriodPickerView;
import com.calnetor.iia.announce.event.industry.detail.increaseoverview.IndustryIncreaseOverviewCard;
import com.calnetor.iia.announce.event.industry.detail.increaserate.IncreaseRateCard;
import com.calnetor.iia.announce.event.industry.detail.industrybrief.IndustryBriefCardView;
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView;

public final class AnnounceEventIndustryActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a LinearLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonLlContainer;

  @NonNull
  public final ListenerScrollView commonScrollview;

  @NonNull
  public final ExpectationTop10Card etcTop10;

  @NonNull
  public final IndustryBriefCardView industryBriefCard;

  @NonNull
  public final IndustryIncreaseOverviewCard industryIncreaseOverview;

  @NonNull
  public final IncreaseRateCard industryIncreaseRate;

  @NonNull
  public final PeriodPickerView ppvSeasonbar;

  /**
   * Private, so instances come only from bind, which passes nothing here until every lookup has
   * succeeded.
   */
  private AnnounceEventIndustryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonLlContainer, @NonNull ListenerScrollView commonScrollview,
      @NonNull ExpectationTop10Card etcTop10, @NonNull IndustryBriefCardView industryBriefCard,
      @NonNull IndustryIncreaseOverviewCard industryIncreaseOverview,
      @NonNull IncreaseRateCard industryIncreaseRate, @NonNull PeriodPickerView ppvSeasonbar) {
    this.rootView = rootView;
    this.commonLlContainer = commonLlContainer;
    this.commonScrollview = commonScrollview;
    this.etcTop10 = etcTop10;
    this.industryBriefCard = industryBriefCard;
    this.industryIncreaseOverview = industryIncreaseOverview;
    this.industryIncreaseRate = industryIncreaseRate;
    this.ppvSeasonbar = ppvSeasonbar;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes from XML are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static AnnounceEventIndustryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventIndustryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which bind needs. When attachToParent is true, the root is added by hand below. In
    // that case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.announce_event_industry_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventIndustryActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so the shared error path below reports the lookup that
    // just failed. Order decides the message: if common_scrollview and etc_top10 are both absent,
    // only common_scrollview is named.
    missingId: {
      id = R.id.common_ll_container;
      // findChildViewById searches beneath rootView and returns null rather than throwing when the
      // id is not found.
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

      id = R.id.industry_brief_card;
      IndustryBriefCardView industryBriefCard = ViewBindings.findChildViewById(rootView, id);
      if (industryBriefCard == null) {
        break missingId;
      }

      id = R.id.industry_increase_overview;
      IndustryIncreaseOverviewCard industryIncreaseOverview = ViewBindings.findChildViewById(rootView, id);
      if (industryIncreaseOverview == null) {
        break missingId;
      }

      id = R.id.industry_increase_rate;
      IncreaseRateCard industryIncreaseRate = ViewBindings.findChildViewById(rootView, id);
      if (industryIncreaseRate == null) {
        break missingId;
      }

      id = R.id.ppv_seasonbar;
      PeriodPickerView ppvSeasonbar = ViewBindings.findChildViewById(rootView, id);
      if (ppvSeasonbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The cast throws a ClassCastException if
      // the layout's root is not a LinearLayout.
      return new AnnounceEventIndustryActivityBinding((LinearLayout) rootView, commonLlContainer,
          commonScrollview, etcTop10, industryBriefCard, industryIncreaseOverview,
          industryIncreaseRate, ppvSeasonbar);
    }
    // Turns the numeric id into its resource name for a readable message. The failure is raised as
    // an unchecked NullPointerException, so callers are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
