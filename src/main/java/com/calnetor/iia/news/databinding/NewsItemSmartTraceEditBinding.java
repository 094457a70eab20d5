/*
 * Wraps a list-item layout whose root is a ConstraintLayout holding one image view and two text
 * views, and exposes those views as public final fields. Both inflate methods end in bind, and
 * callers that already hold the inflated view call bind directly. bind looks up each child by ID
 * and builds the instance only when every one is found.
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

import com.calnetor.iia.news.R;

public final class NewsItemSmartTraceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout newsClItemRoot;

  @NonNull
  public final AppCompatImageView newsIvTraceEditSelect;

  @NonNull
  public final AppCompatTextView newsTvDesc;

  @NonNull
  public final AppCompatTextView newsTvTitle;

  private NewsItemSmartTraceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout newsClItemRoot, @NonNull AppCompatImageView newsIvTraceEditSelect,
      @NonNull AppCompatTextView newsTvDesc, @NonNull AppCompatTextView newsTvTitle) {
    this.rootView = rootView;
    this.newsClItemRoot = newsClItemRoot;
    this.newsIvTraceEditSelect = newsIvTraceEditSelect;
    this.newsTvDesc = newsTvDesc;
    this.newsTvTitle = newsTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSmartTraceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSmartTraceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is fixed so that inflate returns the item's own root rather than the parent. bind
    // needs that root, and any attachment happens just below.
    View root = inflater.inflate(R.layout.news_item_smart_trace_edit, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSmartTraceEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early, with id set to that view's ID.
    ConstraintLayout newsClItemRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The first missing ID wins. If news_tv_desc and news_tv_title are both absent, id still
      // holds news_tv_desc when the block is left.
      id = R.id.news_iv_trace_edit_select;
      AppCompatImageView newsIvTraceEditSelect = ViewBindings.findChildViewById(rootView, id);
      if (newsIvTraceEditSelect == null) {
        break missingId;
      }

      id = R.id.news_tv_desc;
      AppCompatTextView newsTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (newsTvDesc == null) {
        break missingId;
      }

      id = R.id.news_tv_title;
      AppCompatTextView newsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTitle == null) {
        break missingId;
      }

      return new NewsItemSmartTraceEditBinding((ConstraintLayout) rootView, newsClItemRoot,
          newsIvTraceEditSelect, newsTvDesc, newsTvTitle);
    }
    // This line is reached only by a break. It turns the integer ID into its package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
