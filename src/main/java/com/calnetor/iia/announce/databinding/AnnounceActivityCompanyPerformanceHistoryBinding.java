/*
 * Binds announce_activity_company_performance_history: a LinearLayout root with a title bar, two
 * FrameLayout filter containers each paired with a TextView, and a divider. bind looks up all six
 * views in a fixed order, title bar first and divider last, and builds the binding only when every
 * one is present. inflate just creates the tree and calls bind. Callers reach the views through
 * the public final fields and reach the root through getRoot.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.announce.R;

/**
 * The constructor is private, so an instance is only ever built by bind after all six child views
 * have been found non-null.
 */
public final class AnnounceActivityCompanyPerformanceHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final FrameLayout flFilter01;

  @NonNull
  public final FrameLayout flFilter02;

  @NonNull
  public final TextView tvFilter01;

  @NonNull
  public final TextView tvFilter02;

  @NonNull
  public final View viewDivider;

  private AnnounceActivityCompanyPerformanceHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull DYTitleBar commonTitleBar, @NonNull FrameLayout flFilter01,
      @NonNull FrameLayout flFilter02, @NonNull TextView tvFilter01, @NonNull TextView tvFilter02,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.flFilter01 = flFilter01;
    this.flFilter02 = flFilter02;
    this.tvFilter01 = tvFilter01;
    this.tvFilter02 = tvFilter02;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceActivityCompanyPerformanceHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceActivityCompanyPerformanceHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since the inflater is told not to attach.
    // Attaching is a separate addView call, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.announce_activity_company_performance_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceActivityCompanyPerformanceHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If fl_filter_01 and fl_filter_02 exist but tv_filter_01 does not, the break leaves id at
    // R.id.tv_filter_01. tv_filter_02 and view_divider are then never checked, so only one missing
    // ID is ever reported per call.
    missingId: {
      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.fl_filter_01;
      FrameLayout flFilter01 = ViewBindings.findChildViewById(rootView, id);
      if (flFilter01 == null) {
        break missingId;
      }

      id = R.id.fl_filter_02;
      FrameLayout flFilter02 = ViewBindings.findChildViewById(rootView, id);
      if (flFilter02 == null) {
        break missingId;
      }

      id = R.id.tv_filter_01;
      TextView tvFilter01 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter01 == null) {
        break missingId;
      }

      id = R.id.tv_filter_02;
      TextView tvFilter02 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter02 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root class raises ClassCastException
      // here.
      return new AnnounceActivityCompanyPerformanceHistoryBinding((LinearLayout) rootView,
          commonTitleBar, flFilter01, flFilter02, tvFilter01, tvFilter02, viewDivider);
    }
    // The resource name in the message reads as package:type/entry, which identifies the missing
    // view more clearly than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
