/*
 * Wraps the inflated stockmarket_index_increase_layout, a ConstraintLayout that holds a stock name
 * over a background image, a last price, a main change percent, and a TableLayout with four
 * suffixed change-percent cells. Both inflate overloads end in bind. bind resolves every child
 * from the root, including cells that sit inside the table. It either returns a binding with all
 * fields set or throws a NullPointerException that names the first absent id.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockmarketIndexIncreaseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivStockNameBg;

  /**
   * A framework TableLayout rather than an AppCompat one; its cells are also exposed directly, so
   * callers need not walk its rows.
   */
  @NonNull
  public final TableLayout tlChgPctTable;

  @NonNull
  public final AppCompatTextView tvChgPct;

  @NonNull
  public final AppCompatTextView tvChgPctM;

  @NonNull
  public final AppCompatTextView tvChgPctQ;

  @NonNull
  public final AppCompatTextView tvChgPctW;

  @NonNull
  public final AppCompatTextView tvChgPctY;

  @NonNull
  public final AppCompatTextView tvLastPrice;

  @NonNull
  public final AppCompatTextView tvStockName;

  private StockmarketIndexIncreaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivStockNameBg,
      @NonNull TableLayout tlChgPctTable, @NonNull AppCompatTextView tvChgPct,
      @NonNull AppCompatTextView tvChgPctM, @NonNull AppCompatTextView tvChgPctQ,
      @NonNull AppCompatTextView tvChgPctW, @NonNull AppCompatTextView tvChgPctY,
      @NonNull AppCompatTextView tvLastPrice, @NonNull AppCompatTextView tvStockName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivStockNameBg = ivStockNameBg;
    this.tlChgPctTable = tlChgPctTable;
    this.tvChgPct = tvChgPct;
    this.tvChgPctM = tvChgPctM;
    this.tvChgPctQ = tvChgPctQ;
    this.tvChgPctW = tvChgPctW;
    this.tvChgPctY = tvChgPctY;
    this.tvLastPrice = tvLastPrice;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketIndexIncreaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketIndexIncreaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent, if given, still
    // supplies layout params, and attaching happens afterwards.
    View root = inflater.inflate(R.layout.stockmarket_index_increase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketIndexIncreaseLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root doubles as clContent; a root of another class throws ClassCastException before
      // any child check.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_stock_name_bg;
      AppCompatImageView ivStockNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStockNameBg == null) {
        break missingId;
      }

      // findChildViewById searches nested groups through each child's findViewById, which is why
      // the table and the cells inside it can both be found from the root.
      id = R.id.tl_chg_pct_table;
      TableLayout tlChgPctTable = ViewBindings.findChildViewById(rootView, id);
      if (tlChgPctTable == null) {
        break missingId;
      }

      // The cells are checked in a fixed order: tv_chg_pct, then the m, q, w and y suffixes. If
      // tv_chg_pct_q and tv_chg_pct_w are both absent, the error names tv_chg_pct_q.
      id = R.id.tv_chg_pct;
      AppCompatTextView tvChgPct = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct == null) {
        break missingId;
      }

      id = R.id.tv_chg_pct_m;
      AppCompatTextView tvChgPctM = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctM == null) {
        break missingId;
      }

      id = R.id.tv_chg_pct_q;
      AppCompatTextView tvChgPctQ = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctQ == null) {
        break missingId;
      }

      id = R.id.tv_chg_pct_w;
      AppCompatTextView tvChgPctW = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctW == null) {
        break missingId;
      }

      id = R.id.tv_chg_pct_y;
      AppCompatTextView tvChgPctY = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctY == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      AppCompatTextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded; the argument order must match the constructor's
      // parameters.
      return new StockmarketIndexIncreaseLayoutBinding((ConstraintLayout) rootView, clContent,
          ivStockNameBg, tlChgPctTable, tvChgPct, tvChgPctM, tvChgPctQ, tvChgPctW, tvChgPctY,
          tvLastPrice, tvStockName);
    }
    // id holds the most recent lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
