/*
 * Binds the views of the stockmarket_diagnose_point_top_broker layout to typed final fields, in
 * the same way as the north binding. Callers use either an inflate overload, which inflates and
 * then calls bind, or bind on an existing view. bind looks up 21 children by id and fills a 22nd
 * field with the root itself. It then builds the instance through the private constructor, so
 * every field is non-null. The root must be a ConstraintLayout, and a missing child ends in a
 * NullPointerException that names its resource.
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
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.DiagnoseNoAuthView;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.DiagnoseStatusView;

public final class StockmarketDiagnosePointTopBrokerBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; dianoseTopContainer holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DiagnoseStatusView chartStatusView;

  @NonNull
  public final ConstraintLayout clTopDescContainer;

  /**
   * Not a separate child: bind assigns the cast root here, so changes made through this field also
   * affect what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dianoseTopContainer;

  @NonNull
  public final LinearLayout llPointTopContainer;

  @NonNull
  public final LinearLayout llTopContainer0;

  @NonNull
  public final LinearLayout llTopContainer1;

  @NonNull
  public final LinearLayout llTopContainer2;

  @NonNull
  public final DyCombinedChart topChart;

  /**
   * Typed as DiagnoseNoAuthView; the lookup result is assigned to this type without a check, so
   * the layout must declare that class for this id.
   */
  @NonNull
  public final DiagnoseNoAuthView topNoAuthContainer;

  /**
   * Typed as CopyTextView rather than AppCompatTextView, unlike the other text fields, so the
   * layout element for tv_top_desc must be that class.
   */
  @NonNull
  public final CopyTextView tvTopDesc;

  @NonNull
  public final AppCompatTextView tvTopName0;

  @NonNull
  public final AppCompatTextView tvTopName1;

  @NonNull
  public final AppCompatTextView tvTopName2;

  @NonNull
  public final AppCompatTextView tvTopRate0;

  @NonNull
  public final AppCompatTextView tvTopRate1;

  @NonNull
  public final AppCompatTextView tvTopRate2;

  @NonNull
  public final AppCompatTextView tvTopTime0;

  @NonNull
  public final AppCompatTextView tvTopTime1;

  @NonNull
  public final AppCompatTextView tvTopTime2;

  @NonNull
  public final AppCompatTextView tvTopValue0;

  @NonNull
  public final AppCompatTextView tvTopValue1;

  @NonNull
  public final AppCompatTextView tvTopValue2;

  /**
   * Private so instances come only from bind, after each view has been found and null-checked.
   */
  private StockmarketDiagnosePointTopBrokerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiagnoseStatusView chartStatusView, @NonNull ConstraintLayout clTopDescContainer,
      @NonNull ConstraintLayout dianoseTopContainer, @NonNull LinearLayout llPointTopContainer,
      @NonNull LinearLayout llTopContainer0, @NonNull LinearLayout llTopContainer1,
      @NonNull LinearLayout llTopContainer2, @NonNull DyCombinedChart topChart,
      @NonNull DiagnoseNoAuthView topNoAuthContainer, @NonNull CopyTextView tvTopDesc,
      @NonNull AppCompatTextView tvTopName0, @NonNull AppCompatTextView tvTopName1,
      @NonNull AppCompatTextView tvTopName2, @NonNull AppCompatTextView tvTopRate0,
      @NonNull AppCompatTextView tvTopRate1, @NonNull AppCompatTextView tvTopRate2,
      @NonNull AppCompatTextView tvTopTime0, @NonNull AppCompatTextView tvTopTime1,
      @NonNull AppCompatTextView tvTopTime2, @NonNull AppCompatTextView tvTopValue0,
      @NonNull AppCompatTextView tvTopValue1, @NonNull AppCompatTextView tvTopValue2) {
    this.rootView = rootView;
    this.chartStatusView = chartStatusView;
    this.clTopDescContainer = clTopDescContainer;
    this.dianoseTopContainer = dianoseTopContainer;
    this.llPointTopContainer = llPointTopContainer;
    this.llTopContainer0 = llTopContainer0;
    this.llTopContainer1 = llTopContainer1;
    this.llTopContainer2 = llTopContainer2;
    this.topChart = topChart;
    this.topNoAuthContainer = topNoAuthContainer;
    this.tvTopDesc = tvTopDesc;
    this.tvTopName0 = tvTopName0;
    this.tvTopName1 = tvTopName1;
    this.tvTopName2 = tvTopName2;
    this.tvTopRate0 = tvTopRate0;
    this.tvTopRate1 = tvTopRate1;
    this.tvTopRate2 = tvTopRate2;
    this.tvTopTime0 = tvTopTime0;
    this.tvTopTime1 = tvTopTime1;
    this.tvTopTime2 = tvTopTime2;
    this.tvTopValue0 = tvTopValue0;
    this.tvTopValue1 = tvTopValue1;
    this.tvTopValue2 = tvTopValue2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketDiagnosePointTopBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketDiagnosePointTopBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the layout root itself; a given parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.stockmarket_diagnose_point_top_broker, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws from bind after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static StockmarketDiagnosePointTopBrokerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // Each failed check breaks out of this block to the error code below; a full pass returns from
    // inside it.
    missingId: {
      // Setting id before each lookup leaves it holding the failing id when the break fires.
      id = R.id.chart_status_view;
      DiagnoseStatusView chartStatusView = ViewBindings.findChildViewById(rootView, id);
      if (chartStatusView == null) {
        break missingId;
      }

      id = R.id.cl_top_desc_container;
      ConstraintLayout clTopDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTopDescContainer == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast here. A root that is not a ConstraintLayout
      // fails at this point with ClassCastException, after the first two children were found.
      ConstraintLayout dianoseTopContainer = (ConstraintLayout) rootView;

      // Lookups resume on the children; findChildViewById searches below rootView and returns null
      // when nothing matches.
      id = R.id.ll_point_top_container;
      LinearLayout llPointTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPointTopContainer == null) {
        break missingId;
      }

      // The three numbered row containers are checked in order 0, 1, 2. The name, rate, time and
      // value text views later use the same indices.
      id = R.id.ll_top_container_0;
      LinearLayout llTopContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer0 == null) {
        break missingId;
      }

      id = R.id.ll_top_container_1;
      LinearLayout llTopContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_top_container_2;
      LinearLayout llTopContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer2 == null) {
        break missingId;
      }

      id = R.id.top_chart;
      DyCombinedChart topChart = ViewBindings.findChildViewById(rootView, id);
      if (topChart == null) {
        break missingId;
      }

      id = R.id.top_no_auth_container;
      DiagnoseNoAuthView topNoAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (topNoAuthContainer == null) {
        break missingId;
      }

      id = R.id.tv_top_desc;
      CopyTextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      id = R.id.tv_top_name_0;
      AppCompatTextView tvTopName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName0 == null) {
        break missingId;
      }

      id = R.id.tv_top_name_1;
      AppCompatTextView tvTopName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName1 == null) {
        break missingId;
      }

      id = R.id.tv_top_name_2;
      AppCompatTextView tvTopName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName2 == null) {
        break missingId;
      }

      id = R.id.tv_top_rate_0;
      AppCompatTextView tvTopRate0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRate0 == null) {
        break missingId;
      }

      id = R.id.tv_top_rate_1;
      AppCompatTextView tvTopRate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRate1 == null) {
        break missingId;
      }

      id = R.id.tv_top_rate_2;
      AppCompatTextView tvTopRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRate2 == null) {
        break missingId;
      }

      // The time views add a fourth column per row compared with the north binding's name, rate
      // and value.
      id = R.id.tv_top_time_0;
      AppCompatTextView tvTopTime0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTime0 == null) {
        break missingId;
      }

      id = R.id.tv_top_time_1;
      AppCompatTextView tvTopTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTime1 == null) {
        break missingId;
      }

      id = R.id.tv_top_time_2;
      AppCompatTextView tvTopTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTime2 == null) {
        break missingId;
      }

      id = R.id.tv_top_value_0;
      AppCompatTextView tvTopValue0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopValue0 == null) {
        break missingId;
      }

      id = R.id.tv_top_value_1;
      AppCompatTextView tvTopValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopValue1 == null) {
        break missingId;
      }

      // For example, if only tv_top_value_2 were missing, every earlier lookup succeeds, id ends
      // as tv_top_value_2 and that name is reported.
      id = R.id.tv_top_value_2;
      AppCompatTextView tvTopValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopValue2 == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. rootView is cast a second time here, with the
      // same result as dianoseTopContainer.
      return new StockmarketDiagnosePointTopBrokerBinding((ConstraintLayout) rootView,
          chartStatusView, clTopDescContainer, dianoseTopContainer, llPointTopContainer,
          llTopContainer0, llTopContainer1, llTopContainer2, topChart, topNoAuthContainer, tvTopDesc,
          tvTopName0, tvTopName1, tvTopName2, tvTopRate0, tvTopRate1, tvTopRate2, tvTopTime0,
          tvTopTime1, tvTopTime2, tvTopValue0, tvTopValue1, tvTopValue2);
    }
    // Only reached through a break. id is the first missing child in lookup order, converted to
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is ever reported; views after it in the sequence are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
