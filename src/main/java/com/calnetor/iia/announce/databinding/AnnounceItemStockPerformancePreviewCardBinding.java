/*
 * Binds the views of the announce_item_stock_performance_preview_card layout to typed, final
 * fields so callers reach them without repeated lookups. Callers either inflate the layout through
 * one of the inflate methods, which always end in bind, or pass an already inflated root to bind
 * directly. bind searches the root's children for 21 required ids in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Otherwise it hands
 * every view to the private constructor. The root must be a LinearLayout, and the resulting object
 * holds nothing but these view references.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.module_common.view.statusview.SimpleStatusView;

/**
 * Instances exist only after every required child has been found, so none of the public fields is
 * null.
 */
public final class AnnounceItemStockPerformancePreviewCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final SimpleStatusView commonStatusView;

  @NonNull
  public final LinearLayout llContianer;

  @NonNull
  public final TableLayout tlTable;

  @NonNull
  public final TextView tvDateContent;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpectation;

  @NonNull
  public final TextView tvExpectationDesc;

  @NonNull
  public final TextView tvPerfType;

  @NonNull
  public final TextView tvPeriodContent;

  @NonNull
  public final TextView tvPeriodLabel;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonDetail;

  @NonNull
  public final TextView tvTable01;

  @NonNull
  public final TextView tvTable02;

  @NonNull
  public final TextView tvTable03;

  @NonNull
  public final TextView tvTable04;

  @NonNull
  public final TextView tvTable05;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create a binding, and bind passes only views it has
   * already checked for null.
   */
  private AnnounceItemStockPerformancePreviewCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull SimpleStatusView commonStatusView,
      @NonNull LinearLayout llContianer, @NonNull TableLayout tlTable,
      @NonNull TextView tvDateContent, @NonNull TextView tvDateLabel, @NonNull TextView tvExpand,
      @NonNull TextView tvExpectation, @NonNull TextView tvExpectationDesc,
      @NonNull TextView tvPerfType, @NonNull TextView tvPeriodContent,
      @NonNull TextView tvPeriodLabel, @NonNull TextView tvRank, @NonNull TextView tvReason,
      @NonNull TextView tvReasonDetail, @NonNull TextView tvTable01, @NonNull TextView tvTable02,
      @NonNull TextView tvTable03, @NonNull TextView tvTable04, @NonNull TextView tvTable05,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.commonStatusView = commonStatusView;
    this.llContianer = llContianer;
    this.tlTable = tlTable;
    this.tvDateContent = tvDateContent;
    this.tvDateLabel = tvDateLabel;
    this.tvExpand = tvExpand;
    this.tvExpectation = tvExpectation;
    this.tvExpectationDesc = tvExpectationDesc;
    this.tvPerfType = tvPerfType;
    this.tvPeriodContent = tvPeriodContent;
    this.tvPeriodLabel = tvPeriodLabel;
    this.tvRank = tvRank;
    this.tvReason = tvReason;
    this.tvReasonDetail = tvReasonDetail;
    this.tvTable01 = tvTable01;
    this.tvTable02 = tvTable02;
    this.tvTable03 = tvTable03;
    this.tvTable04 = tvTable04;
    this.tvTable05 = tvTable05;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that bind cast once; callers who inflated without attaching add this view to
   * their hierarchy themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the root are not turned
   * into layout params until some parent adds the view.
   */
  @NonNull
  public static AnnounceItemStockPerformancePreviewCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceItemStockPerformancePreviewCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. LayoutInflater returns the inflated layout's own
    // root only in that case; with attachment on it would return parent, and bind's cast to
    // LinearLayout would apply to the wrong view. Here parent, when given, only supplies layout
    // params for the root, and addView below does the attaching.
    View root = inflater.inflate(R.layout.announce_item_stock_performance_preview_card, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all 21 required ids before building anything, so a partly matching layout never yields
   * a binding.
   */
  @NonNull
  public static AnnounceItemStockPerformancePreviewCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    // Because id is reassigned before each lookup, it holds the failing id after a break. If both
    // tv_expand and tv_title were absent, lookups stop at tv_expand, checked seventh, and only
    // that id is reported.
    missingId: {
      id = R.id.cl_layout;
      // findChildViewById is generic, so its result is cast to the local's type on assignment. A
      // view of another class under this id throws ClassCastException here instead of reaching the
      // missing-id error.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.common_status_view;
      SimpleStatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.ll_contianer;
      LinearLayout llContianer = ViewBindings.findChildViewById(rootView, id);
      if (llContianer == null) {
        break missingId;
      }

      id = R.id.tl_table;
      TableLayout tlTable = ViewBindings.findChildViewById(rootView, id);
      if (tlTable == null) {
        break missingId;
      }

      id = R.id.tv_date_content;
      TextView tvDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDateContent == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_expectation;
      TextView tvExpectation = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectation == null) {
        break missingId;
      }

      id = R.id.tv_expectation_desc;
      TextView tvExpectationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectationDesc == null) {
        break missingId;
      }

      id = R.id.tv_perf_type;
      TextView tvPerfType = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfType == null) {
        break missingId;
      }

      id = R.id.tv_period_content;
      TextView tvPeriodContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodContent == null) {
        break missingId;
      }

      id = R.id.tv_period_label;
      TextView tvPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodLabel == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_detail;
      TextView tvReasonDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDetail == null) {
        break missingId;
      }

      // The five cells tv_table_01 to tv_table_05 are each required on their own; losing any one
      // of them fails the whole bind.
      id = R.id.tv_table_01;
      TextView tvTable01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable01 == null) {
        break missingId;
      }

      id = R.id.tv_table_02;
      TextView tvTable02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable02 == null) {
        break missingId;
      }

      id = R.id.tv_table_03;
      TextView tvTable03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable03 == null) {
        break missingId;
      }

      id = R.id.tv_table_04;
      TextView tvTable04 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable04 == null) {
        break missingId;
      }

      id = R.id.tv_table_05;
      TextView tvTable05 = ViewBindings.findChildViewById(rootView, id);
      if (tvTable05 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new AnnounceItemStockPerformancePreviewCardBinding((LinearLayout) rootView, clLayout,
          commonStatusView, llContianer, tlTable, tvDateContent, tvDateLabel, tvExpand,
          tvExpectation, tvExpectationDesc, tvPerfType, tvPeriodContent, tvPeriodLabel, tvRank,
          tvReason, tvReasonDetail, tvTable01, tvTable02, tvTable03, tvTable04, tvTable05, tvTitle);
    }
    // Runs only after a break. getResourceName converts the int id into a name of the form
    // package:type/entry for the message, and throws Resources.NotFoundException if the id has no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
