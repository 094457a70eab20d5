/*
 * Binds the views of the news_trace_event_performance_card layout to typed fields: a pie chart,
 * two image views, a nested ConstraintLayout, twelve text views and four plain views. Control runs
 * from inflate, which builds the tree from that layout and attaches it only on request, to bind,
 * which finds the twenty views by id and passes them with the root to the private constructor. An
 * instance exists only when every view was found and the root is a ConstraintLayout. Callers read
 * the public final fields and display getRoot.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_chart.pie.CommonPieChart;
import com.calnetor.iia.news.R;

public final class NewsTraceEventPerformanceCardBinding implements ViewBinding {
  /**
   * Kept private so the only access to the root is getRoot, typed as ConstraintLayout rather than
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id name news_dcc_chart is the one the attention trend card binds to DyCombinedChart, but
   * here the field is a CommonPieChart; code should go by the declared type, not by the id.
   */
  @NonNull
  public final CommonPieChart newsDccChart;

  @NonNull
  public final AppCompatImageView newsIvIcon1;

  @NonNull
  public final AppCompatImageView newsIvIcon2;

  /**
   * A ConstraintLayout inside the root, distinct from rootView; it is looked up by its own id like
   * any other child view.
   */
  @NonNull
  public final ConstraintLayout newsLayerPerformance;

  @NonNull
  public final AppCompatTextView newsTvBearishRatio;

  @NonNull
  public final AppCompatTextView newsTvBullishRatio;

  @NonNull
  public final AppCompatTextView newsTvPerformanceContent;

  @NonNull
  public final AppCompatTextView newsTvPerformancePrompt;

  @NonNull
  public final AppCompatTextView newsTvPerformanceScore;

  @NonNull
  public final AppCompatTextView newsTvPerformanceSubtitle;

  @NonNull
  public final AppCompatTextView newsTvPerformanceTitle;

  @NonNull
  public final AppCompatTextView newsTvRatioPrompt;

  @NonNull
  public final AppCompatTextView newsTvRatioTips;

  @NonNull
  public final AppCompatTextView newsTvRatioTitle;

  @NonNull
  public final AppCompatTextView newsTvTitle;

  @NonNull
  public final AppCompatTextView newsTvTraceReportPrompt;

  /**
   * Plain View fields. bind checks only that a view exists under each id, and because the variable
   * type is View, any view class there is accepted.
   */
  @NonNull
  public final View newsVBlock;

  @NonNull
  public final View newsVC1;

  @NonNull
  public final View newsVC2;

  @NonNull
  public final View newsVLine;

  /**
   * Assigns the twenty-one references as given; all null checks happen in bind before this call.
   */
  private NewsTraceEventPerformanceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonPieChart newsDccChart, @NonNull AppCompatImageView newsIvIcon1,
      @NonNull AppCompatImageView newsIvIcon2, @NonNull ConstraintLayout newsLayerPerformance,
      @NonNull AppCompatTextView newsTvBearishRatio,
      @NonNull AppCompatTextView newsTvBullishRatio,
      @NonNull AppCompatTextView newsTvPerformanceContent,
      @NonNull AppCompatTextView newsTvPerformancePrompt,
      @NonNull AppCompatTextView newsTvPerformanceScore,
      @NonNull AppCompatTextView newsTvPerformanceSubtitle,
      @NonNull AppCompatTextView newsTvPerformanceTitle,
      @NonNull AppCompatTextView newsTvRatioPrompt, @NonNull AppCompatTextView newsTvRatioTips,
      @NonNull AppCompatTextView newsTvRatioTitle, @NonNull AppCompatTextView newsTvTitle,
      @NonNull AppCompatTextView newsTvTraceReportPrompt, @NonNull View newsVBlock,
      @NonNull View newsVC1, @NonNull View newsVC2, @NonNull View newsVLine) {
    this.rootView = rootView;
    this.newsDccChart = newsDccChart;
    this.newsIvIcon1 = newsIvIcon1;
    this.newsIvIcon2 = newsIvIcon2;
    this.newsLayerPerformance = newsLayerPerformance;
    this.newsTvBearishRatio = newsTvBearishRatio;
    this.newsTvBullishRatio = newsTvBullishRatio;
    this.newsTvPerformanceContent = newsTvPerformanceContent;
    this.newsTvPerformancePrompt = newsTvPerformancePrompt;
    this.newsTvPerformanceScore = newsTvPerformanceScore;
    this.newsTvPerformanceSubtitle = newsTvPerformanceSubtitle;
    this.newsTvPerformanceTitle = newsTvPerformanceTitle;
    this.newsTvRatioPrompt = newsTvRatioPrompt;
    this.newsTvRatioTips = newsTvRatioTips;
    this.newsTvRatioTitle = newsTvRatioTitle;
    this.newsTvTitle = newsTvTitle;
    this.newsTvTraceReportPrompt = newsTvTraceReportPrompt;
    this.newsVBlock = newsVBlock;
    this.newsVC1 = newsVC1;
    this.newsVC2 = newsVC2;
    this.newsVLine = newsVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, for a root that is added or set
   * elsewhere.
   */
  @NonNull
  public static NewsTraceEventPerformanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; passing the parent only lets it build layout params for the root.
   * addView runs when attachToParent is true, and with a null parent that throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static NewsTraceEventPerformanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_trace_event_performance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When bind throws, a root that was already added stays in parent, because addView came first.
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching, and the first null breaks out of the block, so
   * later ids are never searched. For example, if news_tv_ratio_tips and news_v_line are both
   * absent, the lookups stop at news_tv_ratio_tips and only that id is reported.
   */
  @NonNull
  public static NewsTraceEventPerformanceCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.news_dcc_chart;
      // The result is cast to the variable's type, so a view found under this id that is not a
      // CommonPieChart throws ClassCastException here instead of producing the absent-view
      // message.
      CommonPieChart newsDccChart = ViewBindings.findChildViewById(rootView, id);
      if (newsDccChart == null) {
        break missingId;
      }

      id = R.id.news_iv_icon1;
      AppCompatImageView newsIvIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (newsIvIcon1 == null) {
        break missingId;
      }

      id = R.id.news_iv_icon2;
      AppCompatImageView newsIvIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (newsIvIcon2 == null) {
        break missingId;
      }

      id = R.id.news_layer_performance;
      ConstraintLayout newsLayerPerformance = ViewBindings.findChildViewById(rootView, id);
      if (newsLayerPerformance == null) {
        break missingId;
      }

      id = R.id.news_tv_bearish_ratio;
      AppCompatTextView newsTvBearishRatio = ViewBindings.findChildViewById(rootView, id);
      if (newsTvBearishRatio == null) {
        break missingId;
      }

      id = R.id.news_tv_bullish_ratio;
      AppCompatTextView newsTvBullishRatio = ViewBindings.findChildViewById(rootView, id);
      if (newsTvBullishRatio == null) {
        break missingId;
      }

      id = R.id.news_tv_performance_content;
      AppCompatTextView newsTvPerformanceContent = ViewBindings.findChildViewById(rootView, id);
      if (newsTvPerformanceContent == null) {
        break missingId;
      }

      id = R.id.news_tv_performance_prompt;
      AppCompatTextView newsTvPerformancePrompt = ViewBindings.findChildViewById(rootView, id);
      if (newsTvPerformancePrompt == null) {
        break missingId;
      }

      id = R.id.news_tv_performance_score;
      AppCompatTextView newsTvPerformanceScore = ViewBindings.findChildViewById(rootView, id);
      if (newsTvPerformanceScore == null) {
        break missingId;
      }

      id = R.id.news_tv_performance_subtitle;
      AppCompatTextView newsTvPerformanceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTvPerformanceSubtitle == null) {
        break missingId;
      }

      id = R.id.news_tv_performance_title;
      AppCompatTextView newsTvPerformanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTvPerformanceTitle == null) {
        break missingId;
      }

      id = R.id.news_tv_ratio_prompt;
      AppCompatTextView newsTvRatioPrompt = ViewBindings.findChildViewById(rootView, id);
      if (newsTvRatioPrompt == null) {
        break missingId;
      }

      id = R.id.news_tv_ratio_tips;
      AppCompatTextView newsTvRatioTips = ViewBindings.findChildViewById(rootView, id);
      if (newsTvRatioTips == null) {
        break missingId;
      }

      id = R.id.news_tv_ratio_title;
      AppCompatTextView newsTvRatioTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTvRatioTitle == null) {
        break missingId;
      }

      id = R.id.news_tv_title;
      AppCompatTextView newsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTitle == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_report_prompt;
      AppCompatTextView newsTvTraceReportPrompt = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTraceReportPrompt == null) {
        break missingId;
      }

      id = R.id.news_v_block;
      View newsVBlock = ViewBindings.findChildViewById(rootView, id);
      if (newsVBlock == null) {
        break missingId;
      }

      id = R.id.news_v_c1;
      View newsVC1 = ViewBindings.findChildViewById(rootView, id);
      if (newsVC1 == null) {
        break missingId;
      }

      id = R.id.news_v_c2;
      View newsVC2 = ViewBindings.findChildViewById(rootView, id);
      if (newsVC2 == null) {
        break missingId;
      }

      id = R.id.news_v_line;
      View newsVLine = ViewBindings.findChildViewById(rootView, id);
      if (newsVLine == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child is present.
      return new NewsTraceEventPerformanceCardBinding((ConstraintLayout) rootView, newsDccChart,
          newsIvIcon1, newsIvIcon2, newsLayerPerformance, newsTvBearishRatio, newsTvBullishRatio,
          newsTvPerformanceContent, newsTvPerformancePrompt, newsTvPerformanceScore,
          newsTvPerformanceSubtitle, newsTvPerformanceTitle, newsTvRatioPrompt, newsTvRatioTips,
          newsTvRatioTitle, newsTvTitle, newsTvTraceReportPrompt, newsVBlock, newsVC1, newsVC2,
          newsVLine);
    }
    // Reached only through a break. getResourceName turns the stored number into its
    // package:type/entry name, so for the example above the message ends with
    // id/news_tv_ratio_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and of both inflate overloads are not made to
    // handle it, and an incomplete layout fails at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
