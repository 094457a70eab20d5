/*
 * Exposes the progress bar and the empty-state container and tip of a trace status layout, rooted
 * in a ConstraintLayout. bind resolves the three ids in order and reports the first one absent;
 * the inflate methods are thin paths into bind.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.news.R;

/**
 * Binds the news_cl_container container of R.layout.news_smart_trace_status_view: the loading and empty states of a trace package.
 */
public final class NewsSmartTraceStatusViewBinding implements ViewBinding {
  /**
   * bind casts whatever root it gets to ConstraintLayout, so binding a subtree needs that
   * subtree's root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final LinearLayout newsClEmptyContainer;

  @NonNull
  public final AppCompatTextView newsTvTraceEmptyTips;

  private NewsSmartTraceStatusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbProgressBar,
      @NonNull LinearLayout newsClEmptyContainer,
      @NonNull AppCompatTextView newsTvTraceEmptyTips) {
    this.rootView = rootView;
    this.pbProgressBar = pbProgressBar;
    this.newsClEmptyContainer = newsClEmptyContainer;
    this.newsTvTraceEmptyTips = newsTvTraceEmptyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSmartTraceStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSmartTraceStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_smart_trace_status_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSmartTraceStatusViewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always matches the view whose absence ends the block.
    int id;
    missingId: {
      id = R.id.pb_progress_bar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.news_cl_empty_container;
      LinearLayout newsClEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsClEmptyContainer == null) {
        break missingId;
      }

      // Last required view: reaching the return below means all three were found.
      id = R.id.news_tv_trace_empty_tips;
      AppCompatTextView newsTvTraceEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTraceEmptyTips == null) {
        break missingId;
      }

      return new NewsSmartTraceStatusViewBinding((ConstraintLayout) rootView, pbProgressBar, newsClEmptyContainer, newsTvTraceEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException carrying the resource name, never as a
    // null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
