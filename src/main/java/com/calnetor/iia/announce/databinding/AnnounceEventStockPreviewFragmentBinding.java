/*
 * Holds typed references to the views of the announce_event_stock_preview_fragment layout: a
 * FrameLayout root, a scroll view, a linear container, a period picker and three cards. Callers
 * can build one through either inflate overload, both of which end in bind, or they can pass an
 * already inflated root straight to bind. bind looks up each required child by id and creates the
 * object only when all six are found, so every public field is non-null once constructed. The
 * first id not found stops the lookups and is reported in a NullPointerException.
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
import com.calnetor.iia.announce.event.common.view.PeriodPickerView;
import com.calnetor.iia.announce.event.stock.preview.historyprediction.HistoryPredictionCard;
import com.calnetor.iia.announce.event.stock.preview.industryoverview.IndustryOverviewCard;
import com.calnetor.iia.announce.event.stock.preview.performance.StockPerfPreviewCardView;
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView;

public final class AnnounceEventStockPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout commonLlContainer;

  @NonNull
  public final ListenerScrollView commonScrollview;

  @NonNull
  public final PeriodPickerView ppvSeasonbar;

  @NonNull
  public final HistoryPredictionCard stockHistoryPrediction;

  @NonNull
  public final IndustryOverviewCard stockIndustryOverview;

  @NonNull
  public final StockPerfPreviewCardView stockPerfCard;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private AnnounceEventStockPreviewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout commonLlContainer, @NonNull ListenerScrollView commonScrollview,
      @NonNull PeriodPickerView ppvSeasonbar,
      @NonNull HistoryPredictionCard stockHistoryPrediction,
      @NonNull IndustryOverviewCard stockIndustryOverview,
      @NonNull StockPerfPreviewCardView stockPerfCard) {
    this.rootView = rootView;
    this.commonLlContainer = commonLlContainer;
    this.commonScrollview = commonScrollview;
    this.ppvSeasonbar = ppvSeasonbar;
    this.stockHistoryPrediction = stockHistoryPrediction;
    this.stockIndustryOverview = stockIndustryOverview;
    this.stockPerfCard = stockPerfCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventStockPreviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventStockPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but always false for attach, so it can build layout params from the
    // parent while this method decides when to attach. If attachToParent is true and parent is
    // null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.announce_event_stock_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventStockPreviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves id naming exactly the view that was not
    // found. The lookups run in a fixed order: if ppv_seasonbar and stock_perf_card were both
    // absent, only ppv_seasonbar would be reported.
    missingId: {
      id = R.id.common_ll_container;
      // findChildViewById searches below the root, not the root itself.
      LinearLayout commonLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonLlContainer == null) {
        break missingId;
      }

      id = R.id.common_scrollview;
      ListenerScrollView commonScrollview = ViewBindings.findChildViewById(rootView, id);
      if (commonScrollview == null) {
        break missingId;
      }

      id = R.id.ppv_seasonbar;
      PeriodPickerView ppvSeasonbar = ViewBindings.findChildViewById(rootView, id);
      if (ppvSeasonbar == null) {
        break missingId;
      }

      id = R.id.stock_history_prediction;
      HistoryPredictionCard stockHistoryPrediction = ViewBindings.findChildViewById(rootView, id);
      if (stockHistoryPrediction == null) {
        break missingId;
      }

      id = R.id.stock_industry_overview;
      IndustryOverviewCard stockIndustryOverview = ViewBindings.findChildViewById(rootView, id);
      if (stockIndustryOverview == null) {
        break missingId;
      }

      id = R.id.stock_perf_card;
      StockPerfPreviewCardView stockPerfCard = ViewBindings.findChildViewById(rootView, id);
      if (stockPerfCard == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here, even when all six children were found.
      return new AnnounceEventStockPreviewFragmentBinding((FrameLayout) rootView, commonLlContainer,
          commonScrollview, ppvSeasonbar, stockHistoryPrediction, stockIndustryOverview,
          stockPerfCard);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
