/*
 * Inflates the trace row layout and holds its five child views, found by id in bind. The root must
 * be a LinearLayout. Both inflate overloads go through bind, where the first missing view ends
 * binding with a NullPointerException naming its id.
 */
package com.calnetor.iia.news.databinding;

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
import com.calnetor.iia.news.R;

/**
 * Binds R.layout.news_item_trace_stock_layout: one trace event row.
 */
public final class NewsItemTraceStockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout inside the LinearLayout root; getRoot does not return it.
   */
  @NonNull
  public final ConstraintLayout newsClItemRoot;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View newsLineTop;

  @NonNull
  public final AppCompatTextView newsTvTraceDate;

  @NonNull
  public final AppCompatTextView newsTvLabel;

  @NonNull
  public final AppCompatTextView newsTvTraceIntro;

  private NewsItemTraceStockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout newsClItemRoot,
      @NonNull View newsLineTop,
      @NonNull AppCompatTextView newsTvTraceDate,
      @NonNull AppCompatTextView newsTvLabel,
      @NonNull AppCompatTextView newsTvTraceIntro) {
    this.rootView = rootView;
    this.newsClItemRoot = newsClItemRoot;
    this.newsLineTop = newsLineTop;
    this.newsTvTraceDate = newsTvTraceDate;
    this.newsTvLabel = newsTvLabel;
    this.newsTvTraceIntro = newsTvTraceIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTraceStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTraceStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.news_item_trace_stock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTraceStockLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the return with id set to the missing one.
    missingId: {
      id = R.id.news_cl_item_root;
      ConstraintLayout newsClItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (newsClItemRoot == null) {
        break missingId;
      }

      id = R.id.news_line_top;
      View newsLineTop = ViewBindings.findChildViewById(rootView, id);
      if (newsLineTop == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_date;
      AppCompatTextView newsTvTraceDate = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTraceDate == null) {
        break missingId;
      }

      id = R.id.news_tv_label;
      AppCompatTextView newsTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (newsTvLabel == null) {
        break missingId;
      }

      id = R.id.news_tv_trace_intro;
      AppCompatTextView newsTvTraceIntro = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTraceIntro == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root that is not a LinearLayout fails the cast.
      return new NewsItemTraceStockLayoutBinding((LinearLayout) rootView, newsClItemRoot, newsLineTop, newsTvTraceDate, newsTvLabel, newsTvTraceIntro);
    }
    // Example: if only news_tv_label is missing, the three views before it are found and the
    // message names news_tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
