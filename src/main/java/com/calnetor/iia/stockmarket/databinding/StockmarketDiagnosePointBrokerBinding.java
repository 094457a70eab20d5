/*
 * Wraps the view tree of the stockmarket_diagnose_point_broker layout in one object whose final
 * fields point at its chart, status view, containers and text views, so callers look each child up
 * once rather than by id. An instance comes from inflate, which builds the layout and hands its
 * root to bind, or from bind called on a view already inflated from that layout. bind checks all
 * 24 required children before the private constructor runs, so a returned binding never has a null
 * field.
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
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.CopyTextView;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.DiagnoseStatusView;

/**
 * Every required child is held as a non-null final field, and instances come only from bind
 * because the constructor is private.
 */
public final class StockmarketDiagnosePointBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DyCombinedChart brChart;

  @NonNull
  public final DiagnoseStatusView chartStatusView;

  @NonNull
  public final ConstraintLayout clBrDescContianer;

  /**
   * The llBrContainer, tvBrName, tvBrValue, tvBrChange and tvBrTime fields come in three sets
   * sharing suffixes 0, 1 and 2. Adding another suffix means adding a field, a constructor
   * parameter and a bind lookup for each kind.
   */
  @NonNull
  public final LinearLayout llBrContainer0;

  @NonNull
  public final LinearLayout llBrContainer1;

  @NonNull
  public final LinearLayout llBrContainer2;

  @NonNull
  public final LinearLayout llBrTopContianer;

  @NonNull
  public final AppCompatTextView tvBrChange0;

  @NonNull
  public final AppCompatTextView tvBrChange1;

  @NonNull
  public final AppCompatTextView tvBrChange2;

  @NonNull
  public final CopyTextView tvBrDesc;

  @NonNull
  public final AppCompatTextView tvBrName0;

  @NonNull
  public final AppCompatTextView tvBrName1;

  @NonNull
  public final AppCompatTextView tvBrName2;

  @NonNull
  public final AppCompatTextView tvBrTime0;

  @NonNull
  public final AppCompatTextView tvBrTime1;

  @NonNull
  public final AppCompatTextView tvBrTime2;

  @NonNull
  public final AppCompatTextView tvBrValue0;

  @NonNull
  public final AppCompatTextView tvBrValue1;

  @NonNull
  public final AppCompatTextView tvBrValue2;

  @NonNull
  public final AppCompatTextView tvFlagNew;

  /**
   * Only two legend views exist, with suffixes 0 and 1, unlike the three-way sets above.
   */
  @NonNull
  public final AppCompatTextView tvLegend0;

  @NonNull
  public final AppCompatTextView tvLegend1;

  @NonNull
  public final AppCompatTextView tvNewUpdate;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. Many
   * parameters share the type AppCompatTextView, so the order here must match the argument order
   * in bind's return: a swapped pair would still compile.
   */
  private StockmarketDiagnosePointBrokerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DyCombinedChart brChart, @NonNull DiagnoseStatusView chartStatusView,
      @NonNull ConstraintLayout clBrDescContianer, @NonNull LinearLayout llBrContainer0,
      @NonNull LinearLayout llBrContainer1, @NonNull LinearLayout llBrContainer2,
      @NonNull LinearLayout llBrTopContianer, @NonNull AppCompatTextView tvBrChange0,
      @NonNull AppCompatTextView tvBrChange1, @NonNull AppCompatTextView tvBrChange2,
      @NonNull CopyTextView tvBrDesc, @NonNull AppCompatTextView tvBrName0,
      @NonNull AppCompatTextView tvBrName1, @NonNull AppCompatTextView tvBrName2,
      @NonNull AppCompatTextView tvBrTime0, @NonNull AppCompatTextView tvBrTime1,
      @NonNull AppCompatTextView tvBrTime2, @NonNull AppCompatTextView tvBrValue0,
      @NonNull AppCompatTextView tvBrValue1, @NonNull AppCompatTextView tvBrValue2,
      @NonNull AppCompatTextView tvFlagNew, @NonNull AppCompatTextView tvLegend0,
      @NonNull AppCompatTextView tvLegend1, @NonNull AppCompatTextView tvNewUpdate) {
    this.rootView = rootView;
    this.brChart = brChart;
    this.chartStatusView = chartStatusView;
    this.clBrDescContianer = clBrDescContianer;
    this.llBrContainer0 = llBrContainer0;
    this.llBrContainer1 = llBrContainer1;
    this.llBrContainer2 = llBrContainer2;
    this.llBrTopContianer = llBrTopContianer;
    this.tvBrChange0 = tvBrChange0;
    this.tvBrChange1 = tvBrChange1;
    this.tvBrChange2 = tvBrChange2;
    this.tvBrDesc = tvBrDesc;
    this.tvBrName0 = tvBrName0;
    this.tvBrName1 = tvBrName1;
    this.tvBrName2 = tvBrName2;
    this.tvBrTime0 = tvBrTime0;
    this.tvBrTime1 = tvBrTime1;
    this.tvBrTime2 = tvBrTime2;
    this.tvBrValue0 = tvBrValue0;
    this.tvBrValue1 = tvBrValue1;
    this.tvBrValue2 = tvBrValue2;
    this.tvFlagNew = tvFlagNew;
    this.tvLegend0 = tvLegend0;
    this.tvLegend1 = tvLegend1;
    this.tvNewUpdate = tvNewUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view to attach or remove;
    // all other fields are its descendants.
    return rootView;
  }

  @NonNull
  public static StockmarketDiagnosePointBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes have nothing to resolve against and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketDiagnosePointBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, while the parent, if
    // given, is still used to build the root's layout params; attaching is left to addView.
    View root = inflater.inflate(R.layout.stockmarket_diagnose_point_broker, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static StockmarketDiagnosePointBrokerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before each lookup, so when several children are missing only the first in
    // this order is reported, for example br_chart ahead of chart_status_view.
    missingId: {
      id = R.id.br_chart;
      // findChildViewById returns null rather than throwing when nothing below rootView has the
      // id. Its generic result is cast to the variable's type, so a view of another class under
      // this id fails here with ClassCastException.
      DyCombinedChart brChart = ViewBindings.findChildViewById(rootView, id);
      if (brChart == null) {
        break missingId;
      }

      id = R.id.chart_status_view;
      DiagnoseStatusView chartStatusView = ViewBindings.findChildViewById(rootView, id);
      if (chartStatusView == null) {
        break missingId;
      }

      id = R.id.cl_br_desc_contianer;
      ConstraintLayout clBrDescContianer = ViewBindings.findChildViewById(rootView, id);
      if (clBrDescContianer == null) {
        break missingId;
      }

      id = R.id.ll_br_container_0;
      LinearLayout llBrContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (llBrContainer0 == null) {
        break missingId;
      }

      id = R.id.ll_br_container_1;
      LinearLayout llBrContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llBrContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_br_container_2;
      LinearLayout llBrContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llBrContainer2 == null) {
        break missingId;
      }

      id = R.id.ll_br_top_contianer;
      LinearLayout llBrTopContianer = ViewBindings.findChildViewById(rootView, id);
      if (llBrTopContianer == null) {
        break missingId;
      }

      id = R.id.tv_br_change_0;
      AppCompatTextView tvBrChange0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrChange0 == null) {
        break missingId;
      }

      id = R.id.tv_br_change_1;
      AppCompatTextView tvBrChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrChange1 == null) {
        break missingId;
      }

      id = R.id.tv_br_change_2;
      AppCompatTextView tvBrChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrChange2 == null) {
        break missingId;
      }

      id = R.id.tv_br_desc;
      CopyTextView tvBrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBrDesc == null) {
        break missingId;
      }

      id = R.id.tv_br_name_0;
      AppCompatTextView tvBrName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrName0 == null) {
        break missingId;
      }

      id = R.id.tv_br_name_1;
      AppCompatTextView tvBrName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrName1 == null) {
        break missingId;
      }

      id = R.id.tv_br_name_2;
      AppCompatTextView tvBrName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrName2 == null) {
        break missingId;
      }

      id = R.id.tv_br_time_0;
      AppCompatTextView tvBrTime0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrTime0 == null) {
        break missingId;
      }

      id = R.id.tv_br_time_1;
      AppCompatTextView tvBrTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrTime1 == null) {
        break missingId;
      }

      id = R.id.tv_br_time_2;
      AppCompatTextView tvBrTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrTime2 == null) {
        break missingId;
      }

      id = R.id.tv_br_value_0;
      AppCompatTextView tvBrValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrValue0 == null) {
        break missingId;
      }

      id = R.id.tv_br_value_1;
      AppCompatTextView tvBrValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrValue1 == null) {
        break missingId;
      }

      id = R.id.tv_br_value_2;
      AppCompatTextView tvBrValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrValue2 == null) {
        break missingId;
      }

      id = R.id.tv_flag_new;
      AppCompatTextView tvFlagNew = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagNew == null) {
        break missingId;
      }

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

      id = R.id.tv_new_update;
      AppCompatTextView tvNewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUpdate == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view.
      return new StockmarketDiagnosePointBrokerBinding((ConstraintLayout) rootView, brChart,
          chartStatusView, clBrDescContianer, llBrContainer0, llBrContainer1, llBrContainer2,
          llBrTopContianer, tvBrChange0, tvBrChange1, tvBrChange2, tvBrDesc, tvBrName0, tvBrName1,
          tvBrName2, tvBrTime0, tvBrTime1, tvBrTime2, tvBrValue0, tvBrValue1, tvBrValue2,
          tvFlagNew, tvLegend0, tvLegend1, tvNewUpdate);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind yield either a fully populated
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
