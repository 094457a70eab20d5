/*
 * Holds typed references to the 23 child views of the stockmarket_diagnose_point_analyst layout: a
 * combined chart, a status view, a description container and top container, a copyable
 * description, three legend texts, and four sets of three views indexed 0 to 2 (broker container
 * plus level, name, tag and time text). Callers get an instance from inflate, which creates the
 * layout and hands its root to bind, or from bind on a view already inflated from that layout.
 * bind checks each id in the order the fields are declared. It returns a binding only when all 23
 * are present, and otherwise throws naming the first one missing. The root must be a
 * ConstraintLayout, since bind casts it to one.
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
 * All fields are final and assigned once in the private constructor, so an instance never switches
 * to a different view tree.
 */
public final class StockmarketDiagnosePointAnalystBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DyCombinedChart analystChart;

  @NonNull
  public final DiagnoseStatusView chartStatusView;

  @NonNull
  public final ConstraintLayout clAnalystDescContianer;

  @NonNull
  public final LinearLayout llAnalystTopContianer;

  /**
   * The three broker containers and the level, name, tag and time views share suffixes 0 to 2.
   * Each suffix is its own id that bind checks separately, so all three sets must exist in the
   * layout or bind throws.
   */
  @NonNull
  public final LinearLayout llBrokerContainer0;

  @NonNull
  public final LinearLayout llBrokerContainer1;

  @NonNull
  public final LinearLayout llBrokerContainer2;

  @NonNull
  public final CopyTextView tvAnalystDesc;

  @NonNull
  public final AppCompatTextView tvAnalystLevel0;

  @NonNull
  public final AppCompatTextView tvAnalystLevel1;

  @NonNull
  public final AppCompatTextView tvAnalystLevel2;

  @NonNull
  public final AppCompatTextView tvAnalystName0;

  @NonNull
  public final AppCompatTextView tvAnalystName1;

  @NonNull
  public final AppCompatTextView tvAnalystName2;

  @NonNull
  public final AppCompatTextView tvAnalystTag0;

  @NonNull
  public final AppCompatTextView tvAnalystTag1;

  @NonNull
  public final AppCompatTextView tvAnalystTag2;

  @NonNull
  public final AppCompatTextView tvAnalystTime0;

  @NonNull
  public final AppCompatTextView tvAnalystTime1;

  @NonNull
  public final AppCompatTextView tvAnalystTime2;

  /**
   * The legend text views use the same tv_legend ids as the finance card binding.
   */
  @NonNull
  public final AppCompatTextView tvLegend0;

  @NonNull
  public final AppCompatTextView tvLegend1;

  @NonNull
  public final AppCompatTextView tvLegend2;

  private StockmarketDiagnosePointAnalystBinding(@NonNull ConstraintLayout rootView,
      @NonNull DyCombinedChart analystChart, @NonNull DiagnoseStatusView chartStatusView,
      @NonNull ConstraintLayout clAnalystDescContianer,
      @NonNull LinearLayout llAnalystTopContianer, @NonNull LinearLayout llBrokerContainer0,
      @NonNull LinearLayout llBrokerContainer1, @NonNull LinearLayout llBrokerContainer2,
      @NonNull CopyTextView tvAnalystDesc, @NonNull AppCompatTextView tvAnalystLevel0,
      @NonNull AppCompatTextView tvAnalystLevel1, @NonNull AppCompatTextView tvAnalystLevel2,
      @NonNull AppCompatTextView tvAnalystName0, @NonNull AppCompatTextView tvAnalystName1,
      @NonNull AppCompatTextView tvAnalystName2, @NonNull AppCompatTextView tvAnalystTag0,
      @NonNull AppCompatTextView tvAnalystTag1, @NonNull AppCompatTextView tvAnalystTag2,
      @NonNull AppCompatTextView tvAnalystTime0, @NonNull AppCompatTextView tvAnalystTime1,
      @NonNull AppCompatTextView tvAnalystTime2, @NonNull AppCompatTextView tvLegend0,
      @NonNull AppCompatTextView tvLegend1, @NonNull AppCompatTextView tvLegend2) {
    this.rootView = rootView;
    this.analystChart = analystChart;
    this.chartStatusView = chartStatusView;
    this.clAnalystDescContianer = clAnalystDescContianer;
    this.llAnalystTopContianer = llAnalystTopContianer;
    this.llBrokerContainer0 = llBrokerContainer0;
    this.llBrokerContainer1 = llBrokerContainer1;
    this.llBrokerContainer2 = llBrokerContainer2;
    this.tvAnalystDesc = tvAnalystDesc;
    this.tvAnalystLevel0 = tvAnalystLevel0;
    this.tvAnalystLevel1 = tvAnalystLevel1;
    this.tvAnalystLevel2 = tvAnalystLevel2;
    this.tvAnalystName0 = tvAnalystName0;
    this.tvAnalystName1 = tvAnalystName1;
    this.tvAnalystName2 = tvAnalystName2;
    this.tvAnalystTag0 = tvAnalystTag0;
    this.tvAnalystTag1 = tvAnalystTag1;
    this.tvAnalystTag2 = tvAnalystTag2;
    this.tvAnalystTime0 = tvAnalystTime0;
    this.tvAnalystTime1 = tvAnalystTime1;
    this.tvAnalystTime2 = tvAnalystTime2;
    this.tvLegend0 = tvLegend0;
    this.tvLegend1 = tvLegend1;
    this.tvLegend2 = tvLegend2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the layout's own root and never the parent passed
    // to inflate.
    return rootView;
  }

  @NonNull
  public static StockmarketDiagnosePointAnalystBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root still has to be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketDiagnosePointAnalystBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size layout params for that parent
    // but still return the layout root that bind needs. Attaching happens afterwards by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.stockmarket_diagnose_point_analyst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketDiagnosePointAnalystBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // Control leaves this block either through the return or through a break; only a break reaches
    // the lookup of the failing id's name below. For example, if tv_analyst_tag_0 is missing, the
    // fourteen lookups before it succeed, id stays at R.id.tv_analyst_tag_0, and the exception
    // names that resource.
    missingId: {
      id = R.id.analyst_chart;
      DyCombinedChart analystChart = ViewBindings.findChildViewById(rootView, id);
      if (analystChart == null) {
        break missingId;
      }

      // R.id.chart_status_view is the same constant the finance card binding uses. This works
      // because each lookup searches only under the rootView passed in, so two inflated cards
      // never resolve each other's views.
      id = R.id.chart_status_view;
      DiagnoseStatusView chartStatusView = ViewBindings.findChildViewById(rootView, id);
      if (chartStatusView == null) {
        break missingId;
      }

      // These containers are fetched as ConstraintLayout and LinearLayout. The generic lookup is
      // cast at this assignment, so a layout declaring another view class under the id fails with
      // ClassCastException rather than the missing-view message.
      id = R.id.cl_analyst_desc_contianer;
      ConstraintLayout clAnalystDescContianer = ViewBindings.findChildViewById(rootView, id);
      if (clAnalystDescContianer == null) {
        break missingId;
      }

      id = R.id.ll_analyst_top_contianer;
      LinearLayout llAnalystTopContianer = ViewBindings.findChildViewById(rootView, id);
      if (llAnalystTopContianer == null) {
        break missingId;
      }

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

      // Typed as CopyTextView, so the layout must declare that widget class under tv_analyst_desc
      // for the assignment to succeed.
      id = R.id.tv_analyst_desc;
      CopyTextView tvAnalystDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystDesc == null) {
        break missingId;
      }

      id = R.id.tv_analyst_level_0;
      AppCompatTextView tvAnalystLevel0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystLevel0 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_level_1;
      AppCompatTextView tvAnalystLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_level_2;
      AppCompatTextView tvAnalystLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystLevel2 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_name_0;
      AppCompatTextView tvAnalystName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystName0 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_name_1;
      AppCompatTextView tvAnalystName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystName1 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_name_2;
      AppCompatTextView tvAnalystName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystName2 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_tag_0;
      AppCompatTextView tvAnalystTag0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystTag0 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_tag_1;
      AppCompatTextView tvAnalystTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystTag1 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_tag_2;
      AppCompatTextView tvAnalystTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystTag2 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_time_0;
      AppCompatTextView tvAnalystTime0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystTime0 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_time_1;
      AppCompatTextView tvAnalystTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystTime1 == null) {
        break missingId;
      }

      id = R.id.tv_analyst_time_2;
      AppCompatTextView tvAnalystTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystTime2 == null) {
        break missingId;
      }

      // The last three lookups repeat the finance card's legend ids. They come after every
      // analyst-specific view, so a missing analyst row is reported before any legend.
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

      // The cast here throws ClassCastException when the root is not a ConstraintLayout, even
      // after every child lookup has succeeded.
      return new StockmarketDiagnosePointAnalystBinding((ConstraintLayout) rootView, analystChart,
          chartStatusView, clAnalystDescContianer, llAnalystTopContianer, llBrokerContainer0,
          llBrokerContainer1, llBrokerContainer2, tvAnalystDesc, tvAnalystLevel0, tvAnalystLevel1,
          tvAnalystLevel2, tvAnalystName0, tvAnalystName1, tvAnalystName2, tvAnalystTag0,
          tvAnalystTag1, tvAnalystTag2, tvAnalystTime0, tvAnalystTime1, tvAnalystTime2, tvLegend0,
          tvLegend1, tvLegend2);
    }
    // Turns the stored id into its full package:type/entry resource name, so the message says
    // which view the layout lacks instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
