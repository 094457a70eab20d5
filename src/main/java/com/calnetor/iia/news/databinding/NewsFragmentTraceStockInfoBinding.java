/*
 * Inflates or wraps the news_fragment_trace_stock_info layout and exposes nine views found inside
 * it as final typed fields, alongside its ConstraintLayout root. Callers get an instance in one of
 * two ways: through an inflate overload, which builds the view tree and hands its root to bind, or
 * by calling bind directly on a tree that already exists. bind looks up each required id in a
 * fixed order. It either builds the binding with every view found or throws, naming the first id
 * it could not find, so a returned binding never holds a null field.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.pulltorefresh.PullToLoadMoreRecyclerView;
import com.calnetor.iia.module_common.view.pulltorefresh.PullToRefreshFrameLayout;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.trace.stock.widget.TraceStockStatusView;

public final class NewsFragmentTraceStockInfoBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned through getRoot; bind casts the view it is given
   * to ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshFrameLayout commonPullToRefresh;

  @NonNull
  public final PullToLoadMoreRecyclerView commonRecyclerview;

  @NonNull
  public final TraceStockStatusView commonStatusView;

  @NonNull
  public final LinearLayoutCompat newsBgTraceFilter;

  @NonNull
  public final ConstraintLayout newsClFilterBar;

  @NonNull
  public final NestedScrollView newsSvEmpty;

  @NonNull
  public final AppCompatTextView newsTvFilter;

  @NonNull
  public final AppCompatTextView newsTvTraceLabel;

  /**
   * Resolved from its own id, news_tv_trace_label1, separately from news_tv_trace_label above; the
   * two fields can be told apart only by that id.
   */
  @NonNull
  public final AppCompatTextView newsTvTraceLabel1;

  private NewsFragmentTraceStockInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshFrameLayout commonPullToRefresh,
      @NonNull PullToLoadMoreRecyclerView commonRecyclerview,
      @NonNull TraceStockStatusView commonStatusView,
      @NonNull LinearLayoutCompat newsBgTraceFilter, @NonNull ConstraintLayout newsClFilterBar,
      @NonNull NestedScrollView newsSvEmpty, @NonNull AppCompatTextView newsTvFilter,
      @NonNull AppCompatTextView newsTvTraceLabel, @NonNull AppCompatTextView newsTvTraceLabel1) {
    // The constructor is private, so bind is the only caller and every reference stored here has
    // already passed a null check.
    this.rootView = rootView;
    this.commonPullToRefresh = commonPullToRefresh;
    this.commonRecyclerview = commonRecyclerview;
    this.commonStatusView = commonStatusView;
    this.newsBgTraceFilter = newsBgTraceFilter;
    this.newsClFilterBar = newsClFilterBar;
    this.newsSvEmpty = newsSvEmpty;
    this.newsTvFilter = newsTvFilter;
    this.newsTvTraceLabel = newsTvTraceLabel;
    this.newsTvTraceLabel1 = newsTvTraceLabel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentTraceStockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root is detached and gets no layout
    // parameters generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTraceStockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is left to the explicit addView below, which runs before bind.
    View root = inflater.inflate(R.layout.news_fragment_trace_stock_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentTraceStockInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order and id is overwritten before each one. If, say,
      // common_recyclerview and news_tv_filter are both absent, the exit happens at
      // common_recyclerview, and only that name reaches the message.
      id = R.id.common_pull_to_refresh;
      // findChildViewById searches the views under rootView but not rootView itself, so each of
      // these ids must belong to a view inside the root.
      PullToRefreshFrameLayout commonPullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (commonPullToRefresh == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      PullToLoadMoreRecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      TraceStockStatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.news_bg_trace_filter;
      LinearLayoutCompat newsBgTraceFilter = ViewBindings.findChildViewById(rootView, id);
      if (newsBgTraceFilter == null) {
        break missingId;
      }

      id = R.id.news_cl_filter_bar;
      ConstraintLayout newsClFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (newsClFilterBar == null) {
        break missingId;
      }

      id = R.id.news_sv_empty;
      NestedScrollView newsSvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (newsSvEmpty == null) {
        break missingId;
      }

      id = R.id.news_tv_filter;
      AppCompatTextView newsTvFilter = ViewBindings.findChildViewById(rootView, id);
      if (newsTvFilter == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_label;
      AppCompatTextView newsTvTraceLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTraceLabel == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_label1;
      AppCompatTextView newsTvTraceLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTraceLabel1 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast here is the same object getRoot
      // later returns.
      return new NewsFragmentTraceStockInfoBinding((ConstraintLayout) rootView,
          commonPullToRefresh, commonRecyclerview, commonStatusView, newsBgTraceFilter,
          newsClFilterBar, newsSvEmpty, newsTvFilter, newsTvTraceLabel, newsTvTraceLabel1);
    }
    // Turns the numeric id held when the block was left into its resource name, so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
