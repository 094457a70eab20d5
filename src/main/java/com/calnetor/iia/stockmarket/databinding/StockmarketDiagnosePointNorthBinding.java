/*
 * Binds the views of the stockmarket_diagnose_point_north layout to typed final fields, so callers
 * reach each child without their own id lookups. Both inflate overloads end in bind, and bind can
 * also be called directly on a view that was already inflated from this layout. bind resolves all
 * 23 required children by id and only then calls the private constructor, so an instance exists
 * only when every field is non-null. The root view has to be a ConstraintLayout, because bind
 * casts it. If any child is missing, no binding is returned and a NullPointerException names the
 * first missing resource.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.DiagnoseStatusView;

public final class StockmarketDiagnosePointNorthBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed through getRoot; every public field
   * below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it points at the same view
   * instance for the life of the binding.
   */
  @NonNull
  public final DiagnoseStatusView chartStatusView;

  @NonNull
  public final ConstraintLayout clFinanceContainer;

  @NonNull
  public final LinearLayout llBrokerContainer0;

  @NonNull
  public final LinearLayout llBrokerContainer1;

  @NonNull
  public final LinearLayout llBrokerContainer2;

  @NonNull
  public final LinearLayout llBrokerTopContianer;

  @NonNull
  public final DyCombinedChart northChart0;

  @NonNull
  public final DyCombinedChart northChart1;

  @NonNull
  public final AppCompatTextView tvBrokerName0;

  @NonNull
  public final AppCompatTextView tvBrokerName1;

  @NonNull
  public final AppCompatTextView tvBrokerName2;

  @NonNull
  public final AppCompatTextView tvBrokerRate0;

  @NonNull
  public final AppCompatTextView tvBrokerRate1;

  @NonNull
  public final AppCompatTextView tvBrokerRate2;

  @NonNull
  public final AppCompatTextView tvBrokerValue0;

  @NonNull
  public final AppCompatTextView tvBrokerValue1;

  @NonNull
  public final AppCompatTextView tvBrokerValue2;

  @NonNull
  public final AppCompatTextView tvChartLabel1;

  @NonNull
  public final AppCompatTextView tvFinanceDesc;

  @NonNull
  public final AppCompatTextView tvLegend0;

  @NonNull
  public final AppCompatTextView tvLegend1;

  @NonNull
  public final AppCompatTextView tvLegend2;

  @NonNull
  public final AppCompatTextView tvLegend3;

  private StockmarketDiagnosePointNorthBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiagnoseStatusView chartStatusView, @NonNull ConstraintLayout clFinanceContainer,
      @NonNull LinearLayout llBrokerContainer0, @NonNull LinearLayout llBrokerContainer1,
      @NonNull LinearLayout llBrokerContainer2, @NonNull LinearLayout llBrokerTopContianer,
      @NonNull DyCombinedChart northChart0, @NonNull DyCombinedChart northChart1,
      @NonNull AppCompatTextView tvBrokerName0, @NonNull AppCompatTextView tvBrokerName1,
      @NonNull AppCompatTextView tvBrokerName2, @NonNull AppCompatTextView tvBrokerRate0,
      @NonNull AppCompatTextView tvBrokerRate1, @NonNull AppCompatTextView tvBrokerRate2,
      @NonNull AppCompatTextView tvBrokerValue0, @NonNull AppCompatTextView tvBrokerValue1,
      @NonNull AppCompatTextView tvBrokerValue2, @NonNull AppCompatTextView tvChartLabel1,
      @NonNull AppCompatTextView tvFinanceDesc, @NonNull AppCompatTextView tvLegend0,
      @NonNull AppCompatTextView tvLegend1, @NonNull AppCompatTextView tvLegend2,
      @NonNull AppCompatTextView tvLegend3) {
    this.rootView = rootView;
    this.chartStatusView = chartStatusView;
    this.clFinanceContainer = clFinanceContainer;
    this.llBrokerContainer0 = llBrokerContainer0;
    this.llBrokerContainer1 = llBrokerContainer1;
    this.llBrokerContainer2 = llBrokerContainer2;
    this.llBrokerTopContianer = llBrokerTopContianer;
    this.northChart0 = northChart0;
    this.northChart1 = northChart1;
    this.tvBrokerName0 = tvBrokerName0;
    this.tvBrokerName1 = tvBrokerName1;
    this.tvBrokerName2 = tvBrokerName2;
    this.tvBrokerRate0 = tvBrokerRate0;
    this.tvBrokerRate1 = tvBrokerRate1;
    this.tvBrokerRate2 = tvBrokerRate2;
    this.tvBrokerValue0 = tvBrokerValue0;
    this.tvBrokerValue1 = tvBrokerValue1;
    this.tvBrokerValue2 = tvBrokerValue2;
    this.tvChartLabel1 = tvChartLabel1;
    this.tvFinanceDesc = tvFinanceDesc;
    this.tvLegend0 = tvLegend0;
    this.tvLegend1 = tvLegend1;
    this.tvLegend2 = tvLegend2;
    this.tvLegend3 = tvLegend3;
  }

  /**
   * Returns the same view that bind received, cast to ConstraintLayout; it is not looked up again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so layout_* attributes on the layout's root are not
   * resolved against any container until the caller adds the view somewhere.
   */
  @NonNull
  public static StockmarketDiagnosePointNorthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketDiagnosePointNorthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attaching, so that inflate returns the layout's own root
    // rather than the parent; the parent is still given so the root gets matching layout params.
    View root = inflater.inflate(R.layout.stockmarket_diagnose_point_north, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path: whatever bind rejects for a missing child is rejected
    // here too, after the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static StockmarketDiagnosePointNorthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // The labelled block holds every lookup; a break jumps to the error code after it, and the
    // normal exit is the return at its end.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that was not
      // found.
      id = R.id.chart_status_view;
      // findChildViewById searches below rootView, not rootView itself, and returns null on no
      // match, which drives the break.
      DiagnoseStatusView chartStatusView = ViewBindings.findChildViewById(rootView, id);
      if (chartStatusView == null) {
        break missingId;
      }

      id = R.id.cl_finance_container;
      ConstraintLayout clFinanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFinanceContainer == null) {
        break missingId;
      }

      // The three numbered broker containers are looked up separately in index order 0, 1, 2; the
      // matching name, rate and value text views follow the same numbering further down.
      id = R.id.ll_broker_container_0;
      LinearLayout llBrokerContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerContainer0 == null) {
        break missingId;
      }

      id = R.id.ll_broker_container_1;
      LinearLayout llBrokerContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_broker_container_2;
      LinearLayout llBrokerContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerContainer2 == null) {
        break missingId;
      }

      id = R.id.ll_broker_top_contianer;
      LinearLayout llBrokerTopContianer = ViewBindings.findChildViewById(rootView, id);
      if (llBrokerTopContianer == null) {
        break missingId;
      }

      // Both chart fields have the same DyCombinedChart type; only the id tells them apart, so
      // swapping ids in the layout would swap what callers draw into.
      id = R.id.north_chart_0;
      DyCombinedChart northChart0 = ViewBindings.findChildViewById(rootView, id);
      if (northChart0 == null) {
        break missingId;
      }

      id = R.id.north_chart_1;
      DyCombinedChart northChart1 = ViewBindings.findChildViewById(rootView, id);
      if (northChart1 == null) {
        break missingId;
      }

      id = R.id.tv_broker_name_0;
      AppCompatTextView tvBrokerName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerName0 == null) {
        break missingId;
      }

      id = R.id.tv_broker_name_1;
      AppCompatTextView tvBrokerName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerName1 == null) {
        break missingId;
      }

      id = R.id.tv_broker_name_2;
      AppCompatTextView tvBrokerName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerName2 == null) {
        break missingId;
      }

      id = R.id.tv_broker_rate_0;
      AppCompatTextView tvBrokerRate0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerRate0 == null) {
        break missingId;
      }

      id = R.id.tv_broker_rate_1;
      AppCompatTextView tvBrokerRate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerRate1 == null) {
        break missingId;
      }

      id = R.id.tv_broker_rate_2;
      AppCompatTextView tvBrokerRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerRate2 == null) {
        break missingId;
      }

      id = R.id.tv_broker_value_0;
      AppCompatTextView tvBrokerValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerValue0 == null) {
        break missingId;
      }

      id = R.id.tv_broker_value_1;
      AppCompatTextView tvBrokerValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerValue1 == null) {
        break missingId;
      }

      id = R.id.tv_broker_value_2;
      AppCompatTextView tvBrokerValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerValue2 == null) {
        break missingId;
      }

      id = R.id.tv_chart_label_1;
      AppCompatTextView tvChartLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_finance_desc;
      AppCompatTextView tvFinanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceDesc == null) {
        break missingId;
      }

      // For example, if tv_legend_2 were absent, tv_legend_0 and tv_legend_1 resolve, id becomes
      // tv_legend_2, the break fires, and tv_legend_3 is never searched.
      id = R.id.tv_legend_0;
      AppCompatTextView tvLegend0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend0 == null) {
        break missingId;
      }

      id = R.id.tv_legend_1;
      AppCompatTextView tvLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend1 == null) {
        break missingId;
      }

      id = R.id.tv_legend_2;
      AppCompatTextView tvLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend2 == null) {
        break missingId;
      }

      id = R.id.tv_legend_3;
      AppCompatTextView tvLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend3 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new StockmarketDiagnosePointNorthBinding((ConstraintLayout) rootView, chartStatusView,
          clFinanceContainer, llBrokerContainer0, llBrokerContainer1, llBrokerContainer2,
          llBrokerTopContianer, northChart0, northChart1, tvBrokerName0, tvBrokerName1, tvBrokerName2,
          tvBrokerRate0, tvBrokerRate1, tvBrokerRate2, tvBrokerValue0, tvBrokerValue1, tvBrokerValue2,
          tvChartLabel1, tvFinanceDesc, tvLegend0, tvLegend1, tvLegend2, tvLegend3);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The order of the checks above decides which single id is reported when several children are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
