/*
 * Binds the views of the news_trace_attention_trend_card layout to typed fields. inflate builds
 * the view tree from that layout, optionally attaches it, and hands the root to bind. bind looks
 * up twenty-two child views by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. Because the constructor is private, bind is the only way to get an
 * instance, and an instance exists only when every one of those views was found. Callers then read
 * the public final fields and use getRoot; the binding holds references and sets no view state.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.iia.news.R;

public final class NewsTraceAttentionTrendCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, private and exposed only through getRoot, which narrows
   * ViewBinding's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.news_dcc_chart as a DyCombinedChart; the event performance card binds the same
   * id name to a different chart class, so code shared by both cards cannot assume one type for
   * this id.
   */
  @NonNull
  public final DyCombinedChart newsDccChart;

  /**
   * Flow is a ConstraintLayout helper that lays out the views it references; it is bound like any
   * child view, so an absent flow fails bind just as an absent text view does.
   */
  @NonNull
  public final Flow newsFlow1;

  @NonNull
  public final Flow newsFlow2;

  @NonNull
  public final Flow newsFlow3;

  /**
   * The event, subscribe and trace groups each bind four text views with the same suffixes, Count,
   * Label, Name and Rank, so code that fills one group can be mirrored for the others by swapping
   * the prefix.
   */
  @NonNull
  public final AppCompatTextView newsTvEventCount;

  @NonNull
  public final AppCompatTextView newsTvEventLabel;

  @NonNull
  public final AppCompatTextView newsTvEventName;

  @NonNull
  public final AppCompatTextView newsTvEventRank;

  @NonNull
  public final AppCompatTextView newsTvLabel1;

  @NonNull
  public final AppCompatTextView newsTvLabel2;

  @NonNull
  public final AppCompatTextView newsTvSubscribeCount;

  @NonNull
  public final AppCompatTextView newsTvSubscribeLabel;

  @NonNull
  public final AppCompatTextView newsTvSubscribeName;

  @NonNull
  public final AppCompatTextView newsTvSubscribeRank;

  @NonNull
  public final AppCompatTextView newsTvTitle;

  @NonNull
  public final AppCompatTextView newsTvTraceCount;

  @NonNull
  public final AppCompatTextView newsTvTraceLabel;

  @NonNull
  public final AppCompatTextView newsTvTraceName;

  @NonNull
  public final AppCompatTextView newsTvTraceRank;

  @NonNull
  public final View newsVBlock;

  @NonNull
  public final View newsVBlock1;

  @NonNull
  public final View newsVBlock2;

  /**
   * Only stores views that are already located and does no lookups or null checks of its own; bind
   * never reaches this call with a null, which is what the NonNull on every parameter records.
   */
  private NewsTraceAttentionTrendCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DyCombinedChart newsDccChart, @NonNull Flow newsFlow1, @NonNull Flow newsFlow2,
      @NonNull Flow newsFlow3, @NonNull AppCompatTextView newsTvEventCount,
      @NonNull AppCompatTextView newsTvEventLabel, @NonNull AppCompatTextView newsTvEventName,
      @NonNull AppCompatTextView newsTvEventRank, @NonNull AppCompatTextView newsTvLabel1,
      @NonNull AppCompatTextView newsTvLabel2, @NonNull AppCompatTextView newsTvSubscribeCount,
      @NonNull AppCompatTextView newsTvSubscribeLabel,
      @NonNull AppCompatTextView newsTvSubscribeName, @NonNull AppCompatTextView newsTvSubscribeRank,
      @NonNull AppCompatTextView newsTvTitle, @NonNull AppCompatTextView newsTvTraceCount,
      @NonNull AppCompatTextView newsTvTraceLabel, @NonNull AppCompatTextView newsTvTraceName,
      @NonNull AppCompatTextView newsTvTraceRank, @NonNull View newsVBlock,
      @NonNull View newsVBlock1, @NonNull View newsVBlock2) {
    this.rootView = rootView;
    this.newsDccChart = newsDccChart;
    this.newsFlow1 = newsFlow1;
    this.newsFlow2 = newsFlow2;
    this.newsFlow3 = newsFlow3;
    this.newsTvEventCount = newsTvEventCount;
    this.newsTvEventLabel = newsTvEventLabel;
    this.newsTvEventName = newsTvEventName;
    this.newsTvEventRank = newsTvEventRank;
    this.newsTvLabel1 = newsTvLabel1;
    this.newsTvLabel2 = newsTvLabel2;
    this.newsTvSubscribeCount = newsTvSubscribeCount;
    this.newsTvSubscribeLabel = newsTvSubscribeLabel;
    this.newsTvSubscribeName = newsTvSubscribeName;
    this.newsTvSubscribeRank = newsTvSubscribeRank;
    this.newsTvTitle = newsTvTitle;
    this.newsTvTraceCount = newsTvTraceCount;
    this.newsTvTraceLabel = newsTvTraceLabel;
    this.newsTvTraceName = newsTvTraceName;
    this.newsTvTraceRank = newsTvTraceRank;
    this.newsVBlock = newsVBlock;
    this.newsVBlock1 = newsVBlock1;
    this.newsVBlock2 = newsVBlock2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element have no
   * container to build layout params from.
   */
  @NonNull
  public static NewsTraceAttentionTrendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, but the parent is still passed so it can build
   * layout params for the root; attaching happens afterwards through addView only when
   * attachToParent is true. Passing true with a null parent throws NullPointerException at
   * addView, before any view is looked up.
   */
  @NonNull
  public static NewsTraceAttentionTrendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_trace_attention_trend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout that lacks a required view is already attached to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Looks views up in the order the fields are declared, and each step writes its id before
   * searching, so on a miss id still holds the id that failed. Only the first absent view is
   * reported: a layout lacking both news_flow_2 and news_tv_title breaks at news_flow_2, and
   * news_tv_title is never looked up.
   */
  @NonNull
  public static NewsTraceAttentionTrendCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.news_dcc_chart;
      // findChildViewById returns a type inferred from this variable, so a view that does exist
      // under the id but is not a DyCombinedChart fails here with ClassCastException, not with the
      // absent-view message below.
      DyCombinedChart newsDccChart = ViewBindings.findChildViewById(rootView, id);
      if (newsDccChart == null) {
        break missingId;
      }

      id = R.id.news_flow_1;
      Flow newsFlow1 = ViewBindings.findChildViewById(rootView, id);
      if (newsFlow1 == null) {
        break missingId;
      }

      id = R.id.news_flow_2;
      Flow newsFlow2 = ViewBindings.findChildViewById(rootView, id);
      if (newsFlow2 == null) {
        break missingId;
      }

      id = R.id.news_flow_3;
      Flow newsFlow3 = ViewBindings.findChildViewById(rootView, id);
      if (newsFlow3 == null) {
        break missingId;
      }

      id = R.id.news_tv_event_count;
      AppCompatTextView newsTvEventCount = ViewBindings.findChildViewById(rootView, id);
      if (newsTvEventCount == null) {
        break missingId;
      }

      id = R.id.news_tv_event_label;
      AppCompatTextView newsTvEventLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsTvEventLabel == null) {
        break missingId;
      }

      id = R.id.news_tv_event_name;
      AppCompatTextView newsTvEventName = ViewBindings.findChildViewById(rootView, id);
      if (newsTvEventName == null) {
        break missingId;
      }

      id = R.id.news_tv_event_rank;
      AppCompatTextView newsTvEventRank = ViewBindings.findChildViewById(rootView, id);
      if (newsTvEventRank == null) {
        break missingId;
      }

      id = R.id.news_tv_label_1;
      AppCompatTextView newsTvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvLabel1 == null) {
        break missingId;
      }

      id = R.id.news_tv_label_2;
      AppCompatTextView newsTvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvLabel2 == null) {
        break missingId;
      }

      id = R.id.news_tv_subscribe_count;
      AppCompatTextView newsTvSubscribeCount = ViewBindings.findChildViewById(rootView, id);
      if (newsTvSubscribeCount == null) {
        break missingId;
      }

      id = R.id.news_tv_subscribe_label;
      AppCompatTextView newsTvSubscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsTvSubscribeLabel == null) {
        break missingId;
      }

      id = R.id.news_tv_subscribe_name;
      AppCompatTextView newsTvSubscribeName = ViewBindings.findChildViewById(rootView, id);
      if (newsTvSubscribeName == null) {
        break missingId;
      }

      id = R.id.news_tv_subscribe_rank;
      AppCompatTextView newsTvSubscribeRank = ViewBindings.findChildViewById(rootView, id);
      if (newsTvSubscribeRank == null) {
        break missingId;
      }

      id = R.id.news_tv_title;
      AppCompatTextView newsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTitle == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_count;
      AppCompatTextView newsTvTraceCount = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTraceCount == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_label;
      AppCompatTextView newsTvTraceLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTraceLabel == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_name;
      AppCompatTextView newsTvTraceName = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTraceName == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_rank;
      AppCompatTextView newsTvTraceRank = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTraceRank == null) {
        break missingId;
      }

      id = R.id.news_v_block;
      View newsVBlock = ViewBindings.findChildViewById(rootView, id);
      if (newsVBlock == null) {
        break missingId;
      }

      id = R.id.news_v_block_1;
      View newsVBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (newsVBlock1 == null) {
        break missingId;
      }

      id = R.id.news_v_block_2;
      View newsVBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (newsVBlock2 == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two children are found, so a root of another class
      // passes every lookup and then fails with ClassCastException.
      return new NewsTraceAttentionTrendCardBinding((ConstraintLayout) rootView, newsDccChart,
          newsFlow1, newsFlow2, newsFlow3, newsTvEventCount, newsTvEventLabel, newsTvEventName,
          newsTvEventRank, newsTvLabel1, newsTvLabel2, newsTvSubscribeCount, newsTvSubscribeLabel,
          newsTvSubscribeName, newsTvSubscribeRank, newsTvTitle, newsTvTraceCount, newsTvTraceLabel,
          newsTvTraceName, newsTvTraceRank, newsVBlock, newsVBlock1, newsVBlock2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so for the example above the message ends with id/news_flow_2.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads that call it declare
    // it, and a caller that does not catch it crashes on an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
