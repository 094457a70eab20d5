/*
 * Binds the stockmarket_stock_funds_flow_fragment layout. inflate builds the view tree and passes
 * it to bind, which looks up four required child views by id and stores them with the root scroll
 * view as final fields. Callers then read the public fields and install getRoot. If any required
 * child is absent, bind throws rather than returning a partly filled binding.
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
import com.calnetor.iia.stockmarket.common.view.StockFundsTopBar;
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.RealTimeFundsCard;
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.history.HistoryFundsCard;
import com.calnetor.iia.stockmarket.marketv3.stock.funds.flow.mainflow.MainFundsFlowCard;

public final class StockmarketStockFundsFlowFragmentBinding implements ViewBinding {
  @NonNull
  private final ListenerScrollView rootView;

  @NonNull
  public final HistoryFundsCard historyFundsCard;

  @NonNull
  public final MainFundsFlowCard mainFlowCard;

  @NonNull
  public final RealTimeFundsCard realTimeFundsCard;

  @NonNull
  public final StockFundsTopBar sftTopBar;

  /**
   * This is the same object as rootView. The layout root itself is this view, so bind casts the
   * root instead of searching for it.
   */
  @NonNull
  public final ListenerScrollView stockLlContainer;

  private StockmarketStockFundsFlowFragmentBinding(@NonNull ListenerScrollView rootView,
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
  public static StockmarketStockFundsFlowFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketStockFundsFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
    // happens below, so the inflater returns the root and not the parent.
    View root = inflater.inflate(R.layout.stockmarket_stock_funds_flow_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails. The one-argument
    // inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketStockFundsFlowFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path while id still holds that
    // lookup. For example, if mainFlowCard is absent, the exception names mainFlowCard, and
    // sft_top_bar is never tried.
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

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      ListenerScrollView stockLlContainer = (ListenerScrollView) rootView;

      return new StockmarketStockFundsFlowFragmentBinding((ListenerScrollView) rootView,
          historyFundsCard, mainFlowCard, realTimeFundsCard, sftTopBar, stockLlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
