/*
 * Gives typed access to the announce_event_item_overall_yield layout: a TypePopupSelectionView, a
 * YearPopupSelectionView and an EventOverallYieldViewPager inside a LinearLayout root. Each
 * inflate overload builds the views and hands the root to bind. bind finds the three children in
 * the order ps_type, ps_year, vp_content and returns a binding only when all three exist.
 * Otherwise it throws at once, and the message names the first missing id.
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
import com.calnetor.iia.announce.event.category.performancenotice.backtesting.income.overallyield.EventOverallYieldViewPager;
import com.calnetor.iia.announce.event.common.view.popupselection.type.TypePopupSelectionView;
import com.calnetor.iia.announce.event.common.view.popupselection.year.YearPopupSelectionView;

public final class AnnounceEventItemOverallYieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypePopupSelectionView psType;

  @NonNull
  public final YearPopupSelectionView psYear;

  @NonNull
  public final EventOverallYieldViewPager vpContent;

  /**
   * Private; reached only from bind, so psType, psYear and vpContent are always non-null on a
   * returned binding.
   */
  private AnnounceEventItemOverallYieldBinding(@NonNull LinearLayout rootView,
      @NonNull TypePopupSelectionView psType, @NonNull YearPopupSelectionView psYear,
      @NonNull EventOverallYieldViewPager vpContent) {
    this.rootView = rootView;
    this.psType = psType;
    this.psYear = psYear;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemOverallYieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemOverallYieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout root that bind expects;
    // any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.announce_event_item_overall_yield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemOverallYieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // If ps_type is found but ps_year is missing, id is R.id.ps_year at the break, vp_content is
    // never looked up, and the exception reports ps_year.
    missingId: {
      id = R.id.ps_type;
      TypePopupSelectionView psType = ViewBindings.findChildViewById(rootView, id);
      if (psType == null) {
        break missingId;
      }

      id = R.id.ps_year;
      YearPopupSelectionView psYear = ViewBindings.findChildViewById(rootView, id);
      if (psYear == null) {
        break missingId;
      }

      id = R.id.vp_content;
      EventOverallYieldViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new AnnounceEventItemOverallYieldBinding((LinearLayout) rootView, psType, psYear,
          vpContent);
    }
    // Uses the int id left by the failed lookup to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
