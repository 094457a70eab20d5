/*
 * Wraps the stock_diagnose_funds_flow_fragment layout, whose root is a ListenerScrollView holding
 * three funds cards and a top bar. bind finds the four children by id in a fixed order, then casts
 * the root and builds the holder; the first absent id is reported in the error. The root is
 * exposed both by getRoot and by stockLlContainer, which hold the same object.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt.funds.HistoryFundsCard;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt.funds.MainFundsFlowCard;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.subpage.shorttt.funds.RealTimeFundsCard;
import com.calnetor.iia.stockmarket.common.view.StockFundsTopBar;

/**
 * Built only by bind; once construction succeeds, every field refers into the same view tree.
 */
public final class StockDiagnoseFundsFlowFragmentBinding implements ViewBinding {
  @NonNull
  private final ListenerScrollView rootView;

  /**
   * The fields use the project's own card and top-bar classes, so each id in the layout must map
   * to the matching class, or the cast made when bind assigns it fails.
   */
  @NonNull
  public final HistoryFundsCard historyFundsCard;

  @NonNull
  public final MainFundsFlowCard mainFlowCard;

  @NonNull
  public final RealTimeFundsCard realTimeFundsCard;

  @NonNull
  public final StockFundsTopBar sftTopBar;

  /**
   * This is the root itself: bind assigns the cast rootView here, so it equals getRoot.
   */
  @NonNull
  public final ListenerScrollView stockLlContainer;

  private StockDiagnoseFundsFlowFragmentBinding(@NonNull ListenerScrollView rootView,
      @NonNull HistoryFundsCard historyFundsCard, @NonNull MainFundsFlowCard mainFlowCard,
      @NonNull RealTimeFundsCard realTimeFundsCard, @NonNull StockFundsTopBar sftTopBar,
      @NonNull ListenerScrollView stockLlContainer) {
    this.rootView = rootView;
    this.historyFundsCard = historyFundsCard;
    this.mainFlowCard = mainFlowCard;
    this.realTimeFundsCard = realTimeFundsCard;
    this.sftTopBar = sftTopBar;
    this.stockLlContainer = stockLlContainer;
  }

  @Override
  @NonNull
  public ListenerScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDiagnoseFundsFlowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDiagnoseFundsFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; parent only supplies layout params, and addView below does
    // the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.stock_diagnose_funds_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDiagnoseFundsFlowFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // id tracks the lookup in progress. If mainFlowCard and sft_top_bar are both absent, the
    // search breaks at mainFlowCard and the error names that id.
    missingId: {
      id = R.id.historyFundsCard;
      HistoryFundsCard historyFundsCard = ViewBindings.findChildViewById(rootView, id);
      if (historyFundsCard == null) {
        break missingId;
      }

      id = R.id.mainFlowCard;
      MainFundsFlowCard mainFlowCard = ViewBindings.findChildViewById(rootView, id);
      if (mainFlowCard == null) {
        break missingId;
      }

      id = R.id.realTimeFundsCard;
      RealTimeFundsCard realTimeFundsCard = ViewBindings.findChildViewById(rootView, id);
      if (realTimeFundsCard == null) {
        break missingId;
      }

      id = R.id.sft_top_bar;
      StockFundsTopBar sftTopBar = ViewBindings.findChildViewById(rootView, id);
      if (sftTopBar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      ListenerScrollView stockLlContainer = (ListenerScrollView) rootView;

      return new StockDiagnoseFundsFlowFragmentBinding((ListenerScrollView) rootView,
          historyFundsCard, mainFlowCard, realTimeFundsCard, sftTopBar, stockLlContainer);
    }
    // getResourceName turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
