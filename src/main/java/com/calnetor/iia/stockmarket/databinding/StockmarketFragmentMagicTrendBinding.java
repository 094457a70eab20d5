/*
 * Holds typed references to the views of the stockmarket_fragment_magic_trend layout, whose root
 * is a ScrollView. Callers either call inflate, which inflates the layout and passes the new view
 * to bind, or call bind directly on a view tree they already have. bind looks up every required
 * child by id in a fixed order, stopping at the first one it cannot find. If all are found, it
 * builds one immutable instance through the private constructor. Otherwise it throws with the
 * resource name of the missing id, so a half-filled binding never reaches the caller.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_chart_v2.chart.ColorLineChart;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.common.drawer.VerticalDrawerView;
import com.calnetor.iia.stockmarket.magictrend.view.keyvalue.TrendIndexKeyValueView;

public final class StockmarketFragmentMagicTrendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers read the root as the ScrollView that
   * bind was given.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The chart fields are declared as ColorLineChart, and bind assigns its generic lookup result to
   * a local of that type. A view of another class under the same id therefore fails with a
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final ColorLineChart chartBbiIndex;

  @NonNull
  public final ColorLineChart chartPublicOpinion;

  @NonNull
  public final ColorLineChart chartTimeSharing;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final View hDivider;

  @NonNull
  public final AppCompatImageView ivBbiTitle;

  @NonNull
  public final AppCompatImageView ivPublicOpinionTitle;

  /**
   * TrendIndexKeyValueView and VerticalDrawerView are project views, typed here only so callers
   * can use their own methods without casting.
   */
  @NonNull
  public final TrendIndexKeyValueView kvBbiIndex;

  @NonNull
  public final TrendIndexKeyValueView kvPublicOpinionIndex;

  @NonNull
  public final LinearLayout llCharts;

  @NonNull
  public final AppCompatTextView tvAreaDesc;

  @NonNull
  public final AppCompatTextView tvBbiTitle;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvChangePct;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvForecast;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOpinion;

  @NonNull
  public final AppCompatTextView tvOpinionDate;

  @NonNull
  public final AppCompatTextView tvOpinionDesc;

  @NonNull
  public final AppCompatTextView tvPublicOpinionTitle;

  @NonNull
  public final AppCompatTextView tvTimeSharingIndex;

  @NonNull
  public final AppCompatTextView tvTimeSharingLegend1;

  @NonNull
  public final AppCompatTextView tvTimeSharingLegend2;

  @NonNull
  public final AppCompatTextView tvTimeSharingLegend3;

  @NonNull
  public final AppCompatTextView tvTimeSharingSubtitle;

  @NonNull
  public final AppCompatTextView tvTimeSharingTime;

  @NonNull
  public final AppCompatTextView tvTimeSharingTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final VerticalDrawerView viewDrawer;

  private StockmarketFragmentMagicTrendBinding(@NonNull ScrollView rootView,
      @NonNull ColorLineChart chartBbiIndex, @NonNull ColorLineChart chartPublicOpinion,
      @NonNull ColorLineChart chartTimeSharing, @NonNull ConstraintLayout clLeft,
      @NonNull ConstraintLayout clPreview, @NonNull View hDivider,
      @NonNull AppCompatImageView ivBbiTitle, @NonNull AppCompatImageView ivPublicOpinionTitle,
      @NonNull TrendIndexKeyValueView kvBbiIndex, @NonNull TrendIndexKeyValueView kvPublicOpinionIndex,
      @NonNull LinearLayout llCharts, @NonNull AppCompatTextView tvAreaDesc,
      @NonNull AppCompatTextView tvBbiTitle, @NonNull AppCompatTextView tvChange,
      @NonNull AppCompatTextView tvChangePct, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvForecast, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOpinion, @NonNull AppCompatTextView tvOpinionDate,
      @NonNull AppCompatTextView tvOpinionDesc, @NonNull AppCompatTextView tvPublicOpinionTitle,
      @NonNull AppCompatTextView tvTimeSharingIndex, @NonNull AppCompatTextView tvTimeSharingLegend1,
      @NonNull AppCompatTextView tvTimeSharingLegend2, @NonNull AppCompatTextView tvTimeSharingLegend3,
      @NonNull AppCompatTextView tvTimeSharingSubtitle, @NonNull AppCompatTextView tvTimeSharingTime,
      @NonNull AppCompatTextView tvTimeSharingTitle, @NonNull View vDivider,
      @NonNull VerticalDrawerView viewDrawer) {
    this.rootView = rootView;
    this.chartBbiIndex = chartBbiIndex;
    this.chartPublicOpinion = chartPublicOpinion;
    this.chartTimeSharing = chartTimeSharing;
    this.clLeft = clLeft;
    this.clPreview = clPreview;
    this.hDivider = hDivider;
    this.ivBbiTitle = ivBbiTitle;
    this.ivPublicOpinionTitle = ivPublicOpinionTitle;
    this.kvBbiIndex = kvBbiIndex;
    this.kvPublicOpinionIndex = kvPublicOpinionIndex;
    this.llCharts = llCharts;
    this.tvAreaDesc = tvAreaDesc;
    this.tvBbiTitle = tvBbiTitle;
    this.tvChange = tvChange;
    this.tvChangePct = tvChangePct;
    this.tvDate = tvDate;
    this.tvForecast = tvForecast;
    this.tvName = tvName;
    this.tvOpinion = tvOpinion;
    this.tvOpinionDate = tvOpinionDate;
    this.tvOpinionDesc = tvOpinionDesc;
    this.tvPublicOpinionTitle = tvPublicOpinionTitle;
    this.tvTimeSharingIndex = tvTimeSharingIndex;
    this.tvTimeSharingLegend1 = tvTimeSharingLegend1;
    this.tvTimeSharingLegend2 = tvTimeSharingLegend2;
    this.tvTimeSharingLegend3 = tvTimeSharingLegend3;
    this.tvTimeSharingSubtitle = tvTimeSharingSubtitle;
    this.tvTimeSharingTime = tvTimeSharingTime;
    this.tvTimeSharingTitle = tvTimeSharingTitle;
    this.vDivider = vDivider;
    this.viewDrawer = viewDrawer;
  }

  /**
   * Returns the exact view bind received, which is the view a host should install or return as its
   * content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout params are not resolved against any container, and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static StockmarketFragmentMagicTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketFragmentMagicTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach set to true would
    // return the parent instead of the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.stockmarket_fragment_magic_trend, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating and works on any view tree that contains these ids. After all lookups
   * succeed, rootView is cast to ScrollView, so another root class fails only at the very end,
   * with a ClassCastException.
   */
  @NonNull
  public static StockmarketFragmentMagicTrendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below. At
    // that point id still holds the id whose lookup just failed.
    missingId: {
      id = R.id.chart_bbi_index;
      // findChildViewById searches the views below rootView, not rootView itself. Each step sets
      // id before looking it up, so a failure always reports the right id.
      ColorLineChart chartBbiIndex = ViewBindings.findChildViewById(rootView, id);
      if (chartBbiIndex == null) {
        break missingId;
      }

      id = R.id.chart_public_opinion;
      ColorLineChart chartPublicOpinion = ViewBindings.findChildViewById(rootView, id);
      if (chartPublicOpinion == null) {
        break missingId;
      }

      id = R.id.chart_time_sharing;
      ColorLineChart chartTimeSharing = ViewBindings.findChildViewById(rootView, id);
      if (chartTimeSharing == null) {
        break missingId;
      }

      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.h_divider;
      View hDivider = ViewBindings.findChildViewById(rootView, id);
      if (hDivider == null) {
        break missingId;
      }

      id = R.id.iv_bbi_title;
      AppCompatImageView ivBbiTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBbiTitle == null) {
        break missingId;
      }

      id = R.id.iv_public_opinion_title;
      AppCompatImageView ivPublicOpinionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicOpinionTitle == null) {
        break missingId;
      }

      id = R.id.kv_bbi_index;
      TrendIndexKeyValueView kvBbiIndex = ViewBindings.findChildViewById(rootView, id);
      if (kvBbiIndex == null) {
        break missingId;
      }

      id = R.id.kv_public_opinion_index;
      TrendIndexKeyValueView kvPublicOpinionIndex = ViewBindings.findChildViewById(rootView, id);
      if (kvPublicOpinionIndex == null) {
        break missingId;
      }

      id = R.id.ll_charts;
      LinearLayout llCharts = ViewBindings.findChildViewById(rootView, id);
      if (llCharts == null) {
        break missingId;
      }

      id = R.id.tv_area_desc;
      AppCompatTextView tvAreaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaDesc == null) {
        break missingId;
      }

      id = R.id.tv_bbi_title;
      AppCompatTextView tvBbiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBbiTitle == null) {
        break missingId;
      }

      id = R.id.tv_change;
      AppCompatTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_pct;
      AppCompatTextView tvChangePct = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePct == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_forecast;
      AppCompatTextView tvForecast = ViewBindings.findChildViewById(rootView, id);
      if (tvForecast == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_opinion;
      AppCompatTextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tv_opinion_date;
      AppCompatTextView tvOpinionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionDate == null) {
        break missingId;
      }

      id = R.id.tv_opinion_desc;
      AppCompatTextView tvOpinionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionDesc == null) {
        break missingId;
      }

      id = R.id.tv_public_opinion_title;
      AppCompatTextView tvPublicOpinionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicOpinionTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_sharing_index;
      AppCompatTextView tvTimeSharingIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSharingIndex == null) {
        break missingId;
      }

      id = R.id.tv_time_sharing_legend_1;
      AppCompatTextView tvTimeSharingLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSharingLegend1 == null) {
        break missingId;
      }

      id = R.id.tv_time_sharing_legend_2;
      AppCompatTextView tvTimeSharingLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSharingLegend2 == null) {
        break missingId;
      }

      id = R.id.tv_time_sharing_legend_3;
      AppCompatTextView tvTimeSharingLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSharingLegend3 == null) {
        break missingId;
      }

      id = R.id.tv_time_sharing_subtitle;
      AppCompatTextView tvTimeSharingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSharingSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time_sharing_time;
      AppCompatTextView tvTimeSharingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSharingTime == null) {
        break missingId;
      }

      id = R.id.tv_time_sharing_title;
      AppCompatTextView tvTimeSharingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSharingTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_drawer;
      VerticalDrawerView viewDrawer = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, because neighbouring
      // parameters share a type and a swap would still compile.
      return new StockmarketFragmentMagicTrendBinding((ScrollView) rootView, chartBbiIndex,
          chartPublicOpinion, chartTimeSharing, clLeft, clPreview, hDivider, ivBbiTitle,
          ivPublicOpinionTitle, kvBbiIndex, kvPublicOpinionIndex, llCharts, tvAreaDesc, tvBbiTitle,
          tvChange, tvChangePct, tvDate, tvForecast, tvName, tvOpinion, tvOpinionDate, tvOpinionDesc,
          tvPublicOpinionTitle, tvTimeSharingIndex, tvTimeSharingLegend1, tvTimeSharingLegend2,
          tvTimeSharingLegend3, tvTimeSharingSubtitle, tvTimeSharingTime, tvTimeSharingTitle,
          vDivider, viewDrawer);
    }
    // getResourceName turns the int id into a readable name. For example, if tv_forecast is
    // absent, the message ends in ":id/tv_forecast".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout missing a view fails here at bind time,
    // not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
