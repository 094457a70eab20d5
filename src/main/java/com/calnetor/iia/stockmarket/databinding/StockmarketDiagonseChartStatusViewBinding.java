/*
 * Binds the one required image view of the chart status layout. inflate builds the tree from the
 * layout resource and hands the root to bind. bind finds iv_diagonse_status and returns a binding
 * that holds it and the ConstraintLayout root. If that id is absent, bind throws a
 * NullPointerException naming it.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockmarketDiagonseChartStatusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDiagonseStatus;

  private StockmarketDiagonseChartStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDiagonseStatus) {
    this.rootView = rootView;
    this.ivDiagonseStatus = ivDiagonseStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketDiagonseChartStatusViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketDiagonseChartStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the root is added afterwards, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.stockmarket_diagonse_chart_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketDiagonseChartStatusViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_diagonse_status;
      AppCompatImageView ivDiagonseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDiagonseStatus == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than with the missing-view message.
      return new StockmarketDiagonseChartStatusViewBinding((ConstraintLayout) rootView,
          ivDiagonseStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
