/*
 * Holds typed references to the four views of one search_history_hot_stock_item cell, whose root
 * is a RelativeLayout. It is used standalone through inflate, and also nested, when
 * SearchHistoryFragmentBinding passes each of its eight cell views to bind. bind resolves the
 * children in a fixed order and throws on the first one missing, naming its ID.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class SearchHistoryHotStockItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBtnAddStock;

  @NonNull
  public final AppCompatTextView tvStockChangePac;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final AppCompatTextView tvStockReportCount;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private SearchHistoryHotStockItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBtnAddStock, @NonNull AppCompatTextView tvStockChangePac,
      @NonNull AppCompatTextView tvStockName, @NonNull AppCompatTextView tvStockReportCount) {
    this.rootView = rootView;
    this.ivBtnAddStock = ivBtnAddStock;
    this.tvStockChangePac = tvStockChangePac;
    this.tvStockName = tvStockName;
    this.tvStockReportCount = tvStockReportCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryHotStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryHotStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the cell root, not the parent, reaches bind; parent still
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_history_hot_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryHotStockItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_btn_add_stock;
      AppCompatImageView ivBtnAddStock = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAddStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_change_pac;
      AppCompatTextView tvStockChangePac = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChangePac == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_report_count;
      AppCompatTextView tvStockReportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockReportCount == null) {
        break missingId;
      }

      // The cast is made after all four lookups, so a cell whose root is not a RelativeLayout
      // fails here with ClassCastException rather than with a missing-ID message.
      return new SearchHistoryHotStockItemBinding((RelativeLayout) rootView, ivBtnAddStock,
          tvStockChangePac, tvStockName, tvStockReportCount);
    }
    // Because the nested call runs inside the fragment binding's bind, this message propagates out
    // of that outer call unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
