/*
 * Builds or wraps the news_fragment_trace_stock_report layout, whose root is a NestedScrollView,
 * and exposes six views found inside it as final typed fields. The two inflate overloads create
 * the tree and pass its root to bind, and bind can also be called on a tree that already exists.
 * bind checks the six ids in a fixed order. It either returns a binding with all of them set or
 * throws, naming the first one it did not find.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.statusview.StatusViewKt;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.trace.stock.widget.EventPerformanceCard;
import com.calnetor.iia.news.trace.stock.widget.EventReportCard;
import com.calnetor.iia.news.trace.stock.widget.trend.AttentionTrendCard;

public final class NewsFragmentTraceStockReportBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its NestedScrollView type; bind casts the given view to
   * that type, so a layout with any other root fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Flow helper, resolved by id like the other fields, so it must sit under the
   * root with that id or bind throws.
   */
  @NonNull
  public final Flow newsFlowTraceStockContainer;

  /**
   * Uses the id name news_sv_empty, as a field in the trace stock info binding does, but here it
   * must be a StatusViewKt; each binding searches only its own root, so the shared name does not
   * clash.
   */
  @NonNull
  public final StatusViewKt newsSvEmpty;

  @NonNull
  public final AttentionTrendCard newsTraceAttentionTrend;

  @NonNull
  public final EventPerformanceCard newsTraceEventPerformance;

  @NonNull
  public final EventReportCard newsTraceEventReport;

  @NonNull
  public final AppCompatTextView newsTvTracePrompt;

  private NewsFragmentTraceStockReportBinding(@NonNull NestedScrollView rootView,
      @NonNull Flow newsFlowTraceStockContainer, @NonNull StatusViewKt newsSvEmpty,
      @NonNull AttentionTrendCard newsTraceAttentionTrend,
      @NonNull EventPerformanceCard newsTraceEventPerformance,
      @NonNull EventReportCard newsTraceEventReport, @NonNull AppCompatTextView newsTvTracePrompt) {
    // Only bind calls this private constructor, after every lookup below has returned a non-null
    // view.
    this.rootView = rootView;
    this.newsFlowTraceStockContainer = newsFlowTraceStockContainer;
    this.newsSvEmpty = newsSvEmpty;
    this.newsTraceAttentionTrend = newsTraceAttentionTrend;
    this.newsTraceEventPerformance = newsTraceEventPerformance;
    this.newsTraceEventReport = newsTraceEventReport;
    this.newsTvTracePrompt = newsTvTracePrompt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentTraceStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and its layout parameters
    // are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTraceStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create layout params; attaching happens solely through the
    // addView below.
    View root = inflater.inflate(R.layout.news_fragment_trace_stock_report, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentTraceStockReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of six lookups. Their order decides which id a failure reports; if both this and
      // news_tv_trace_prompt are missing, only news_flow_trace_stock_container is named.
      id = R.id.news_flow_trace_stock_container;
      // The lookup's generic result is cast on assignment, so a view with this id but of another
      // class fails with a ClassCastException instead of the missing-view message.
      Flow newsFlowTraceStockContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsFlowTraceStockContainer == null) {
        break missingId;
      }

      id = R.id.news_sv_empty;
      StatusViewKt newsSvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (newsSvEmpty == null) {
        break missingId;
      }

      id = R.id.news_trace_attention_trend;
      AttentionTrendCard newsTraceAttentionTrend = ViewBindings.findChildViewById(rootView, id);
      if (newsTraceAttentionTrend == null) {
        break missingId;
      }

      id = R.id.news_trace_event_performance;
      EventPerformanceCard newsTraceEventPerformance = ViewBindings.findChildViewById(rootView, id);
      if (newsTraceEventPerformance == null) {
        break missingId;
      }

      id = R.id.news_trace_event_report;
      EventReportCard newsTraceEventReport = ViewBindings.findChildViewById(rootView, id);
      if (newsTraceEventReport == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_prompt;
      AppCompatTextView newsTvTracePrompt = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTracePrompt == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the same root object is cast here and later
      // returned by getRoot.
      return new NewsFragmentTraceStockReportBinding((NestedScrollView) rootView,
          newsFlowTraceStockContainer, newsSvEmpty, newsTraceAttentionTrend,
          newsTraceEventPerformance, newsTraceEventReport, newsTvTracePrompt);
    }
    // The id still holds the value set just before the failed lookup, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
