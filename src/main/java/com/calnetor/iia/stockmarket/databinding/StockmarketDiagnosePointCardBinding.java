/*
 * Wraps the stockmarket_diagnose_point_card layout, exposing its AnalystView, BrokerView,
 * TopBrokerView, a SegmentTabLayout and a text view as non-null fields. inflate builds the layout
 * and passes its root to bind. bind checks the five required children in order and either calls
 * the private constructor or throws, naming the first missing one.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point.AnalystView;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point.BrokerView;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point.TopBrokerView;
import com.flyco.tablayout.SegmentTabLayout;

public final class StockmarketDiagnosePointCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnalystView analystView;

  @NonNull
  public final BrokerView brokerView;

  @NonNull
  public final SegmentTabLayout stlTabLayout;

  @NonNull
  public final TopBrokerView topBrokerView;

  @NonNull
  public final AppCompatTextView tvPointMore;

  private StockmarketDiagnosePointCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnalystView analystView, @NonNull BrokerView brokerView,
      @NonNull SegmentTabLayout stlTabLayout, @NonNull TopBrokerView topBrokerView,
      @NonNull AppCompatTextView tvPointMore) {
    this.rootView = rootView;
    this.analystView = analystView;
    this.brokerView = brokerView;
    this.stlTabLayout = stlTabLayout;
    this.topBrokerView = topBrokerView;
    this.tvPointMore = tvPointMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketDiagnosePointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketDiagnosePointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root unattached, so it joins the parent only through addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.stockmarket_diagnose_point_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketDiagnosePointCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // With several children missing, only the first in this order is reported, starting with
    // analyst_view.
    missingId: {
      id = R.id.analyst_view;
      AnalystView analystView = ViewBindings.findChildViewById(rootView, id);
      if (analystView == null) {
        break missingId;
      }

      id = R.id.broker_view;
      BrokerView brokerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerView == null) {
        break missingId;
      }

      id = R.id.stl_tab_layout;
      SegmentTabLayout stlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stlTabLayout == null) {
        break missingId;
      }

      id = R.id.top_broker_view;
      TopBrokerView topBrokerView = ViewBindings.findChildViewById(rootView, id);
      if (topBrokerView == null) {
        break missingId;
      }

      id = R.id.tv_point_more;
      AppCompatTextView tvPointMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPointMore == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; all five child types differ here, so a
      // swap would not compile.
      return new StockmarketDiagnosePointCardBinding((ConstraintLayout) rootView, analystView,
          brokerView, stlTabLayout, topBrokerView, tvPointMore);
    }
    // Converts the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
