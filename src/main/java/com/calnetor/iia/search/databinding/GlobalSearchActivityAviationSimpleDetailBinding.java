/*
 * Holds typed references to the views of one inflated layout: a FrameLayout, four LinearLayouts, a
 * plain View and three TextViews. inflate builds the layout and hands its root to bind. bind looks
 * up each child by id and either returns a binding with all nine fields set or throws. The
 * constructor is private, so bind is the only way to obtain an instance.
 */
package com.calnetor.iia.search.databinding;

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

import com.calnetor.iia.search.R;

public final class GlobalSearchActivityAviationSimpleDetailBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomFilter;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final LinearLayout llFilter01;

  @NonNull
  public final LinearLayout llFilter02;

  @NonNull
  public final LinearLayout llFilter03;

  @NonNull
  public final View transView;

  @NonNull
  public final TextView tvFilter01;

  @NonNull
  public final TextView tvFilter02;

  @NonNull
  public final TextView tvFilter03;

  private GlobalSearchActivityAviationSimpleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomFilter, @NonNull FrameLayout flHeader,
      @NonNull LinearLayout llFilter01, @NonNull LinearLayout llFilter02,
      @NonNull LinearLayout llFilter03, @NonNull View transView, @NonNull TextView tvFilter01,
      @NonNull TextView tvFilter02, @NonNull TextView tvFilter03) {
    this.rootView = rootView;
    this.bottomFilter = bottomFilter;
    this.flHeader = flHeader;
    this.llFilter01 = llFilter01;
    this.llFilter02 = llFilter02;
    this.llFilter03 = llFilter03;
    this.transView = transView;
    this.tvFilter01 = tvFilter01;
    this.tvFilter02 = tvFilter02;
    this.tvFilter03 = tvFilter03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityAviationSimpleDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityAviationSimpleDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only in the step below. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.global_search_activity_aviation_simple_detail, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException here, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityAviationSimpleDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so the exception below names the exact view
      // that was not found. Lookups run in the order written. For example, if both fl_header and
      // tv_filter_02 are missing, only fl_header is reported.
      id = R.id.bottom_filter;
      LinearLayout bottomFilter = ViewBindings.findChildViewById(rootView, id);
      if (bottomFilter == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.ll_filter_01;
      LinearLayout llFilter01 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter01 == null) {
        break missingId;
      }

      id = R.id.ll_filter_02;
      LinearLayout llFilter02 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter02 == null) {
        break missingId;
      }

      id = R.id.ll_filter_03;
      LinearLayout llFilter03 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter03 == null) {
        break missingId;
      }

      id = R.id.transView;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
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

      id = R.id.tv_filter_03;
      TextView tvFilter03 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter03 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails with a
      // ClassCastException even when every child is found.
      return new GlobalSearchActivityAviationSimpleDetailBinding((LinearLayout) rootView,
          bottomFilter, flHeader, llFilter01, llFilter02, llFilter03, transView, tvFilter01,
          tvFilter02, tvFilter03);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message carries a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
