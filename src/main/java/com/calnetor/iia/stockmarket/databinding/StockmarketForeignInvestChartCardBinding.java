/*
 * Binds the foreign investment chart card layout, whose root is a LinearLayout. inflate builds the
 * tree from the layout resource, and bind finds the chart, two label texts and a hint text by id.
 * llContainer is not looked up: it is the root itself, so it and getRoot return the same object.
 * If any of the four searched ids is absent, bind throws a NullPointerException naming the first
 * one in lookup order.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.common_view.widget.textview.AlignTextView;
import com.calnetor.iia.stockmarket.R;

public final class StockmarketForeignInvestChartCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DyCombinedChart chartView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvChartLabel;

  @NonNull
  public final AppCompatTextView tvChartTitle;

  @NonNull
  public final AlignTextView tvHint;

  /**
   * bind passes the same reference as both rootView and llContainer.
   */
  private StockmarketForeignInvestChartCardBinding(@NonNull LinearLayout rootView,
      @NonNull DyCombinedChart chartView, @NonNull LinearLayout llContainer,
      @NonNull AppCompatTextView tvChartLabel, @NonNull AppCompatTextView tvChartTitle,
      @NonNull AlignTextView tvHint) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.llContainer = llContainer;
    this.tvChartLabel = tvChartLabel;
    this.tvChartTitle = tvChartTitle;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketForeignInvestChartCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketForeignInvestChartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stockmarket_foreign_invest_chart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketForeignInvestChartCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chart_view;
      DyCombinedChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // Taken by casting the root instead of by a lookup, so it can never be reported missing. It
      // leaves id unchanged, which does no harm because each later lookup sets id first. A root
      // that is not a LinearLayout fails here with a ClassCastException, after chart_view was
      // found and before tv_chart_label is checked.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_chart_label;
      AppCompatTextView tvChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLabel == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      AppCompatTextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AlignTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; rootView is cast again for the private root
      // field and yields the same object as llContainer.
      return new StockmarketForeignInvestChartCardBinding((LinearLayout) rootView, chartView,
          llContainer, tvChartLabel, tvChartTitle, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
