/*
 * Binds the children of one inflated layout to typed fields. inflate creates the layout and passes
 * its root to bind. bind looks up each required id in turn and builds the binding only when all
 * are found. The first missing id ends the search and is reported by its resource name in a
 * NullPointerException. The included export layout is wrapped in its own binding, and getRoot
 * returns the FrameLayout that bind cast the root to.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.databinding.StockIncludeDiagnoseExportLayoutBinding;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.main.DiagnoseBottomBar;

/**
 * Holds the views of stock_activity_stock_diagnose_enter_v2: the title bar over the scrolling introduction, search, steps and clue stocks, and the bottom bar.
 */
public final class StockActivityStockDiagnoseEnterV2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is typed as FrameLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final DiagnoseBottomBar stockClBottomBar;

  @NonNull
  public final StockIncludeDiagnoseExportLayoutBinding stockIncludeDiagnoseExport;

  @NonNull
  public final AppCompatImageView stockIvDiagnoseClueEmpty;

  @NonNull
  public final NestedScrollView stockNsv;

  @NonNull
  public final RecyclerView stockRvDiagnoseClue;

  @NonNull
  public final AppCompatTextView stockTvDiagnoseClueRank;

  @NonNull
  public final AppCompatTextView stockTvInfoBtn;

  @NonNull
  public final AppCompatTextView stockTvInfoContent;

  @NonNull
  public final AppCompatTextView stockmarketTvBtn;

  @NonNull
  public final AppCompatTextView stockmarketTvHotStock;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private StockActivityStockDiagnoseEnterV2Binding(@NonNull FrameLayout rootView,
      @NonNull DYTitleBar commonTitleBar,
      @NonNull DiagnoseBottomBar stockClBottomBar,
      @NonNull StockIncludeDiagnoseExportLayoutBinding stockIncludeDiagnoseExport,
      @NonNull AppCompatImageView stockIvDiagnoseClueEmpty,
      @NonNull NestedScrollView stockNsv,
      @NonNull RecyclerView stockRvDiagnoseClue,
      @NonNull AppCompatTextView stockTvDiagnoseClueRank,
      @NonNull AppCompatTextView stockTvInfoBtn,
      @NonNull AppCompatTextView stockTvInfoContent,
      @NonNull AppCompatTextView stockmarketTvBtn,
      @NonNull AppCompatTextView stockmarketTvHotStock) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.stockClBottomBar = stockClBottomBar;
    this.stockIncludeDiagnoseExport = stockIncludeDiagnoseExport;
    this.stockIvDiagnoseClueEmpty = stockIvDiagnoseClueEmpty;
    this.stockNsv = stockNsv;
    this.stockRvDiagnoseClue = stockRvDiagnoseClue;
    this.stockTvDiagnoseClueRank = stockTvDiagnoseClueRank;
    this.stockTvInfoBtn = stockTvInfoBtn;
    this.stockTvInfoContent = stockTvInfoContent;
    this.stockmarketTvBtn = stockmarketTvBtn;
    this.stockmarketTvHotStock = stockmarketTvHotStock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockActivityStockDiagnoseEnterV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockActivityStockDiagnoseEnterV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself when asked, so the returned
    // root is the layout's own root rather than parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stock_activity_stock_diagnose_enter_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockActivityStockDiagnoseEnterV2Binding bind(@NonNull View rootView) {
    // id holds the last id tried, so the code after the labelled block can name the one that was
    // missing.
    int id;
    // Each break leaves this block early and falls through to the throw. Only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.common_title_bar;
      // findChildViewById searches under rootView, so every required id must sit inside this
      // layout.
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.stock_cl_bottom_bar;
      DiagnoseBottomBar stockClBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (stockClBottomBar == null) {
        break missingId;
      }

      id = R.id.stock_include_diagnose_export;
      View stockIncludeDiagnoseExport_ = ViewBindings.findChildViewById(rootView, id);
      if (stockIncludeDiagnoseExport_ == null) {
        break missingId;
      }
      // The found include root is handed to that layout's own binding, and the result is stored as
      // a field.
      StockIncludeDiagnoseExportLayoutBinding stockIncludeDiagnoseExport = StockIncludeDiagnoseExportLayoutBinding.bind(stockIncludeDiagnoseExport_);

      id = R.id.stock_iv_diagnose_clue_empty;
      AppCompatImageView stockIvDiagnoseClueEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stockIvDiagnoseClueEmpty == null) {
        break missingId;
      }

      id = R.id.stock_nsv;
      NestedScrollView stockNsv = ViewBindings.findChildViewById(rootView, id);
      if (stockNsv == null) {
        break missingId;
      }

      id = R.id.stock_rv_diagnose_clue;
      RecyclerView stockRvDiagnoseClue = ViewBindings.findChildViewById(rootView, id);
      if (stockRvDiagnoseClue == null) {
        break missingId;
      }

      id = R.id.stock_tv_diagnose_clue_rank;
      AppCompatTextView stockTvDiagnoseClueRank = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDiagnoseClueRank == null) {
        break missingId;
      }

      id = R.id.stock_tv_info_btn;
      AppCompatTextView stockTvInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvInfoBtn == null) {
        break missingId;
      }

      id = R.id.stock_tv_info_content;
      AppCompatTextView stockTvInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (stockTvInfoContent == null) {
        break missingId;
      }

      id = R.id.stockmarket_tv_btn;
      AppCompatTextView stockmarketTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketTvBtn == null) {
        break missingId;
      }

      id = R.id.stockmarket_tv_hot_stock;
      AppCompatTextView stockmarketTvHotStock = ViewBindings.findChildViewById(rootView, id);
      if (stockmarketTvHotStock == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new StockActivityStockDiagnoseEnterV2Binding((FrameLayout) rootView, commonTitleBar, stockClBottomBar, stockIncludeDiagnoseExport, stockIvDiagnoseClueEmpty, stockNsv, stockRvDiagnoseClue, stockTvDiagnoseClueRank, stockTvInfoBtn, stockTvInfoContent, stockmarketTvBtn, stockmarketTvHotStock);
    }
    // Example: if stock_nsv is absent, id still holds R.id.stock_nsv when control reaches this
    // point, so the message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
