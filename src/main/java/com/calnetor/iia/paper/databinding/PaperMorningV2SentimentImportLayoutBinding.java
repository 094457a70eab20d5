/*
 * Binds the views of the paper_morning_v2_sentiment_import_layout resource to typed fields,
 * including two charts, a ConstraintLayout Group and several text and image views. Both inflate
 * overloads inflate that layout and hand the root to bind. bind resolves twenty-one children by
 * id, one at a time, and builds the binding only if every lookup succeeds. A single absent id ends
 * the lookups and produces an exception naming it. The ShadowLayout root is exposed through
 * getRoot and is also stored in slContent.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.main.v2.morning.base.CardTitleWithControlView;
import com.github.mikephil.charting.charts.PieChart;

public final class PaperMorningV2SentimentImportLayoutBinding implements ViewBinding {
  /**
   * Private copy of the root; slContent points to the same ShadowLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout flChgPctFromAddContainer;

  @NonNull
  public final ConstraintLayout flChgPctWeekContainer;

  @NonNull
  public final ConstraintLayout flHotContainer;

  @NonNull
  public final ConstraintLayout flMsgContainer;

  /**
   * A ConstraintLayout Group is a helper view that applies its visibility to the views it
   * references, so changing this field's visibility can show or hide several views at once.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final AppCompatImageView ivFromAddStatus;

  @NonNull
  public final AppCompatImageView ivWeeklyStatus;

  @NonNull
  public final DyCombinedChart lineChart;

  /**
   * The pie chart class comes from the MPAndroidChart library; this binding only stores the
   * reference and configures nothing.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * Filled from the root itself rather than from a lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final CardTitleWithControlView titleView;

  @NonNull
  public final AppCompatTextView tvBadLabel;

  @NonNull
  public final AppCompatTextView tvBullLabel;

  @NonNull
  public final AppCompatTextView tvChgPctFromAdd;

  @NonNull
  public final AppCompatTextView tvChgPctFromAddLabel;

  @NonNull
  public final AppCompatTextView tvChgPctLabel;

  @NonNull
  public final AppCompatTextView tvChgPctWeekly;

  @NonNull
  public final AppCompatTextView tvFromAddLabel;

  @NonNull
  public final AppCompatTextView tvLineLabel;

  @NonNull
  public final AppCompatTextView tvPieLabel;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvWeekLabel;

  /**
   * Private, so every instance passes through bind's null checks; the fields are final and are set
   * once here.
   */
  private PaperMorningV2SentimentImportLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout flChgPctFromAddContainer,
      @NonNull ConstraintLayout flChgPctWeekContainer, @NonNull ConstraintLayout flHotContainer,
      @NonNull ConstraintLayout flMsgContainer, @NonNull Group groupContent,
      @NonNull AppCompatImageView ivFromAddStatus, @NonNull AppCompatImageView ivWeeklyStatus,
      @NonNull DyCombinedChart lineChart, @NonNull PieChart pieChart,
      @NonNull ShadowLayout slContent, @NonNull CardTitleWithControlView titleView,
      @NonNull AppCompatTextView tvBadLabel, @NonNull AppCompatTextView tvBullLabel,
      @NonNull AppCompatTextView tvChgPctFromAdd, @NonNull AppCompatTextView tvChgPctFromAddLabel,
      @NonNull AppCompatTextView tvChgPctLabel, @NonNull AppCompatTextView tvChgPctWeekly,
      @NonNull AppCompatTextView tvFromAddLabel, @NonNull AppCompatTextView tvLineLabel,
      @NonNull AppCompatTextView tvPieLabel, @NonNull AppCompatTextView tvSummary,
      @NonNull AppCompatTextView tvWeekLabel) {
    this.rootView = rootView;
    this.flChgPctFromAddContainer = flChgPctFromAddContainer;
    this.flChgPctWeekContainer = flChgPctWeekContainer;
    this.flHotContainer = flHotContainer;
    this.flMsgContainer = flMsgContainer;
    this.groupContent = groupContent;
    this.ivFromAddStatus = ivFromAddStatus;
    this.ivWeeklyStatus = ivWeeklyStatus;
    this.lineChart = lineChart;
    this.pieChart = pieChart;
    this.slContent = slContent;
    this.titleView = titleView;
    this.tvBadLabel = tvBadLabel;
    this.tvBullLabel = tvBullLabel;
    this.tvChgPctFromAdd = tvChgPctFromAdd;
    this.tvChgPctFromAddLabel = tvChgPctFromAddLabel;
    this.tvChgPctLabel = tvChgPctLabel;
    this.tvChgPctWeekly = tvChgPctWeekly;
    this.tvFromAddLabel = tvFromAddLabel;
    this.tvLineLabel = tvLineLabel;
    this.tvPieLabel = tvPieLabel;
    this.tvSummary = tvSummary;
    this.tvWeekLabel = tvWeekLabel;
  }

  /**
   * Returns the ShadowLayout root with its narrowed type, so callers need no cast to reach
   * ShadowLayout methods.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated root is detached and has no parent-derived
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static PaperMorningV2SentimentImportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperMorningV2SentimentImportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // actual attachment happens only through the explicit addView.
    View root = inflater.inflate(R.layout.paper_morning_v2_sentiment_import_layout, parent, false);
    // A true flag with a null parent would call addView on null, so callers that attach must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so an exception from bind leaves it inside
    // parent.
    return bind(root);
  }

  /**
   * The root must be a ShadowLayout, because it is cast twice below; any other root type throws
   * ClassCastException once every lookup has succeeded.
   */
  @NonNull
  public static PaperMorningV2SentimentImportLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups follow the same order as the fields. id is overwritten before each one, so on
      // a break it still holds the id that failed. If both pie_chart and tv_summary are absent,
      // pie_chart is reported and tv_summary is never searched.
      id = R.id.fl_chgPct_fromAdd_container;
      // findChildViewById searches below the root rather than the root itself, so an id that is
      // only on the root would not be found here.
      ConstraintLayout flChgPctFromAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChgPctFromAddContainer == null) {
        break missingId;
      }

      id = R.id.fl_chgPct_week_container;
      ConstraintLayout flChgPctWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChgPctWeekContainer == null) {
        break missingId;
      }

      id = R.id.fl_hot_container;
      ConstraintLayout flHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHotContainer == null) {
        break missingId;
      }

      id = R.id.fl_msg_container;
      ConstraintLayout flMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMsgContainer == null) {
        break missingId;
      }

      id = R.id.group_content;
      // Group is looked up like any other view, so it must be present in the inflated layout or
      // bind fails here.
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_fromAdd_status;
      AppCompatImageView ivFromAddStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFromAddStatus == null) {
        break missingId;
      }

      id = R.id.iv_weekly_status;
      AppCompatImageView ivWeeklyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyStatus == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // DyCombinedChart is a chart view class whose code is not part of this binding; the binding
      // only requires it to be a View found under line_chart.
      DyCombinedChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // No lookup and no break here; slContent cannot be the reported missing view.
      ShadowLayout slContent = (ShadowLayout) rootView;

      id = R.id.titleView;
      CardTitleWithControlView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_bad_label;
      AppCompatTextView tvBadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBadLabel == null) {
        break missingId;
      }

      id = R.id.tv_bull_label;
      AppCompatTextView tvBullLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBullLabel == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_fromAdd;
      AppCompatTextView tvChgPctFromAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctFromAdd == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_fromAdd_label;
      AppCompatTextView tvChgPctFromAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctFromAddLabel == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_label;
      AppCompatTextView tvChgPctLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctLabel == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_weekly;
      AppCompatTextView tvChgPctWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctWeekly == null) {
        break missingId;
      }

      id = R.id.tv_fromAdd_label;
      AppCompatTextView tvFromAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddLabel == null) {
        break missingId;
      }

      id = R.id.tv_line_label;
      AppCompatTextView tvLineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLineLabel == null) {
        break missingId;
      }

      id = R.id.tv_pie_label;
      AppCompatTextView tvPieLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPieLabel == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_week_label;
      AppCompatTextView tvWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekLabel == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups found their views. The argument order has to match
      // the constructor exactly, since eleven parameters are AppCompatTextView and four are
      // ConstraintLayout, and a misordered call would still compile.
      return new PaperMorningV2SentimentImportLayoutBinding((ShadowLayout) rootView,
          flChgPctFromAddContainer, flChgPctWeekContainer, flHotContainer, flMsgContainer,
          groupContent, ivFromAddStatus, ivWeeklyStatus, lineChart, pieChart, slContent, titleView,
          tvBadLabel, tvBullLabel, tvChgPctFromAdd, tvChgPctFromAddLabel, tvChgPctLabel,
          tvChgPctWeekly, tvFromAddLabel, tvLineLabel, tvPieLabel, tvSummary, tvWeekLabel);
    }
    // Converts the failing int id into its resource name for the message, for example one ending
    // in id/tv_week_label. getResourceName throws Resources.NotFoundException if the id is not
    // defined in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view, so callers never receive a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
