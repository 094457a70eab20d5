/*
 * Wraps the stock_diagnose_bottom_bar_layout layout in an object whose final fields reach its
 * views directly. The layout holds four Groups and a set of text views whose numeric suffixes
 * match the layout ids. The root must be a ConstraintLayout, and it is exposed both by getRoot and
 * by stockClContainer. bind casts the root first, then looks up fourteen child views in a fixed
 * order and throws with the first absent id. The inflate overloads end in bind, so the same checks
 * apply however the binding is made.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

/**
 * Every field is final and non-null once construction succeeds, and all of them point into one
 * view tree.
 */
public final class StockDiagnoseBottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view, not a child; it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout stockClContainer;

  /**
   * The Groups share one visibility toggle per suffix; changing a Group's visibility applies to
   * every view it references.
   */
  @NonNull
  public final Group stockGroupFlow1;

  @NonNull
  public final Group stockGroupFlow2;

  @NonNull
  public final Group stockGroupFlow3;

  @NonNull
  public final Group stockGroupFlow4;

  /**
   * The suffixes do not cover every number for every kind of view: there is a buy view for 1, 2
   * and 4 but not 3, share views only for 3 and 4, and a label only for 2. Code that picks a view
   * by its number cannot assume that each suffix exists.
   */
  @NonNull
  public final AppCompatTextView stockTvBuy1;

  @NonNull
  public final AppCompatTextView stockTvBuy2;

  @NonNull
  public final AppCompatTextView stockTvBuy4;

  @NonNull
  public final AppCompatTextView stockTvLabel2;

  @NonNull
  public final AppCompatTextView stockTvShare3;

  @NonNull
  public final AppCompatTextView stockTvShare4;

  @NonNull
  public final AppCompatTextView stockTvSubTips4;

  @NonNull
  public final AppCompatTextView stockTvTips2;

  @NonNull
  public final AppCompatTextView stockTvTips3;

  @NonNull
  public final AppCompatTextView stockTvTips4;

  /**
   * Private, so instances come only from bind once every lookup has found its view.
   */
  private StockDiagnoseBottomBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stockClContainer, @NonNull Group stockGroupFlow1,
      @NonNull Group stockGroupFlow2, @NonNull Group stockGroupFlow3, @NonNull Group stockGroupFlow4,
      @NonNull AppCompatTextView stockTvBuy1, @NonNull AppCompatTextView stockTvBuy2,
      @NonNull AppCompatTextView stockTvBuy4, @NonNull AppCompatTextView stockTvLabel2,
      @NonNull AppCompatTextView stockTvShare3, @NonNull AppCompatTextView stockTvShare4,
      @NonNull AppCompatTextView stockTvSubTips4, @NonNull AppCompatTextView stockTvTips2,
      @NonNull AppCompatTextView stockTvTips3, @NonNull AppCompatTextView stockTvTips4) {
    this.rootView = rootView;
    this.stockClContainer = stockClContainer;
    this.stockGroupFlow1 = stockGroupFlow1;
    this.stockGroupFlow2 = stockGroupFlow2;
    this.stockGroupFlow3 = stockGroupFlow3;
    this.stockGroupFlow4 = stockGroupFlow4;
    this.stockTvBuy1 = stockTvBuy1;
    this.stockTvBuy2 = stockTvBuy2;
    this.stockTvBuy4 = stockTvBuy4;
    this.stockTvLabel2 = stockTvLabel2;
    this.stockTvShare3 = stockTvShare3;
    this.stockTvShare4 = stockTvShare4;
    this.stockTvSubTips4 = stockTvSubTips4;
    this.stockTvTips2 = stockTvTips2;
    this.stockTvTips3 = stockTvTips3;
    this.stockTvTips4 = stockTvTips4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDiagnoseBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDiagnoseBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always gets false, and the addView below does the attaching; parent is used only
    // for the root's layout params, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.stock_diagnose_bottom_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDiagnoseBottomBarLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // id holds the last id searched, so a break carries the failing id down to the error. E.g. if
    // stock_tv_tips_2 and stock_tv_tips_4 are both absent, the search stops at stock_tv_tips_2.
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is present.
      ConstraintLayout stockClContainer = (ConstraintLayout) rootView;

      id = R.id.stock_group_flow_1;
      Group stockGroupFlow1 = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupFlow1 == null) {
        break missingId;
      }

      id = R.id.stock_group_flow_2;
      Group stockGroupFlow2 = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupFlow2 == null) {
        break missingId;
      }

      id = R.id.stock_group_flow_3;
      Group stockGroupFlow3 = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupFlow3 == null) {
        break missingId;
      }

      id = R.id.stock_group_flow_4;
      Group stockGroupFlow4 = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupFlow4 == null) {
        break missingId;
      }

      id = R.id.stock_tv_buy_1;
      AppCompatTextView stockTvBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvBuy1 == null) {
        break missingId;
      }

      id = R.id.stock_tv_buy_2;
      AppCompatTextView stockTvBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvBuy2 == null) {
        break missingId;
      }

      id = R.id.stock_tv_buy_4;
      AppCompatTextView stockTvBuy4 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvBuy4 == null) {
        break missingId;
      }

      id = R.id.stock_tv_label_2;
      AppCompatTextView stockTvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvLabel2 == null) {
        break missingId;
      }

      id = R.id.stock_tv_share_3;
      AppCompatTextView stockTvShare3 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvShare3 == null) {
        break missingId;
      }

      id = R.id.stock_tv_share_4;
      AppCompatTextView stockTvShare4 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvShare4 == null) {
        break missingId;
      }

      id = R.id.stock_tv_sub_tips_4;
      AppCompatTextView stockTvSubTips4 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvSubTips4 == null) {
        break missingId;
      }

      id = R.id.stock_tv_tips_2;
      AppCompatTextView stockTvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTips2 == null) {
        break missingId;
      }

      id = R.id.stock_tv_tips_3;
      AppCompatTextView stockTvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTips3 == null) {
        break missingId;
      }

      id = R.id.stock_tv_tips_4;
      AppCompatTextView stockTvTips4 = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTips4 == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as stockClContainer, keeping the two fields
      // identical.
      return new StockDiagnoseBottomBarLayoutBinding((ConstraintLayout) rootView, stockClContainer,
          stockGroupFlow1, stockGroupFlow2, stockGroupFlow3, stockGroupFlow4, stockTvBuy1,
          stockTvBuy2, stockTvBuy4, stockTvLabel2, stockTvShare3, stockTvShare4, stockTvSubTips4,
          stockTvTips2, stockTvTips3, stockTvTips4);
    }
    // getResourceName gives the package:id/name form of the failing id, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
