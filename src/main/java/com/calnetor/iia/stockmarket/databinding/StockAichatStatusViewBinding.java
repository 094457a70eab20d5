/*
 * Binds three Groups and one text view from an inflated layout. inflate creates the layout and
 * forwards its root to bind, which checks the ids in order. bind returns a full binding or throws
 * a NullPointerException naming the first id not found.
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
 * Holds the views of stock_aichat_status_view: the failed, loading and no-data groups and the no-data text.
 */
public final class StockAichatStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Groups toggle the views they reference as sets. Which set is visible at a time is
   * decided by callers.
   */
  @NonNull
  public final Group stockGroupAichatStatusFailed;

  @NonNull
  public final Group stockGroupAichatStatusLoading;

  @NonNull
  public final Group stockGroupAichatStatusNoData;

  @NonNull
  public final AppCompatTextView stockIvStatusNoDataTxt;

  /**
   * Private constructor; only bind creates instances, and only with every field non-null.
   */
  private StockAichatStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group stockGroupAichatStatusFailed,
      @NonNull Group stockGroupAichatStatusLoading,
      @NonNull Group stockGroupAichatStatusNoData,
      @NonNull AppCompatTextView stockIvStatusNoDataTxt) {
    this.rootView = rootView;
    this.stockGroupAichatStatusFailed = stockGroupAichatStatusFailed;
    this.stockGroupAichatStatusLoading = stockGroupAichatStatusLoading;
    this.stockGroupAichatStatusNoData = stockGroupAichatStatusNoData;
    this.stockIvStatusNoDataTxt = stockIvStatusNoDataTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockAichatStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockAichatStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to parent only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.stock_aichat_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockAichatStatusViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the failing resource.
    missingId: {
      id = R.id.stock_group_aichat_status_failed;
      Group stockGroupAichatStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupAichatStatusFailed == null) {
        break missingId;
      }

      id = R.id.stock_group_aichat_status_loading;
      Group stockGroupAichatStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupAichatStatusLoading == null) {
        break missingId;
      }

      id = R.id.stock_group_aichat_status_no_data;
      Group stockGroupAichatStatusNoData = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupAichatStatusNoData == null) {
        break missingId;
      }

      // The only view here that is not a Group; it is bound as an AppCompatTextView.
      id = R.id.stock_iv_status_no_data_txt;
      AppCompatTextView stockIvStatusNoDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (stockIvStatusNoDataTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new StockAichatStatusViewBinding((ConstraintLayout) rootView, stockGroupAichatStatusFailed, stockGroupAichatStatusLoading, stockGroupAichatStatusNoData, stockIvStatusNoDataTxt);
    }
    // Example: a layout lacking stock_group_aichat_status_loading stops at the second lookup, and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
