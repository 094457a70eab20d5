/*
 * Binds the exchange-and-buy dialog layout. Beyond the root it exposes seventeen views: three
 * ConstraintLayouts, three Flow helpers, one plain View, four image views and six text views. One
 * field, reportClContainer, is the root itself rather than a looked-up child. bind therefore casts
 * the root first, then resolves the other sixteen ids in field order, throwing on the first one
 * absent. The inflate overloads only build the tree and defer to bind, so every holder has all
 * fields non-null.
 */
package com.calnetor.iia.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.report.R;

public final class ReportExchangeAndBuyDialogBinding implements ViewBinding {
  /**
   * rootView and reportClContainer point at the same object, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not found by id. It aliases the root, so changes made through it also affect
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout reportClContainer;

  @NonNull
  public final ConstraintLayout reportClDialog;

  /**
   * reportFlowCl is a ConstraintLayout found by id below the root, separate from both the root and
   * reportClDialog.
   */
  @NonNull
  public final ConstraintLayout reportFlowCl;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references. Each of the three
   * Flow fields is still a required child, so dropping one from the layout makes bind throw.
   */
  @NonNull
  public final Flow reportFlowContainer;

  @NonNull
  public final Flow reportFlowOpen;

  @NonNull
  public final Flow reportFlowPointExchange;

  /**
   * This field is typed as a plain View, so callers get only the View API from it without a cast.
   * Any view class carrying report_flow_wrapper is accepted.
   */
  @NonNull
  public final View reportFlowWrapper;

  @NonNull
  public final AppCompatImageView reportIvClose;

  @NonNull
  public final AppCompatImageView reportIvExchangeBg;

  @NonNull
  public final AppCompatImageView reportIvHeader;

  @NonNull
  public final AppCompatImageView reportIvOpenBg;

  @NonNull
  public final AppCompatTextView reportTvExchange;

  @NonNull
  public final AppCompatTextView reportTvExchangeContent;

  @NonNull
  public final AppCompatTextView reportTvOpen;

  @NonNull
  public final AppCompatTextView reportTvOpenContent;

  @NonNull
  public final AppCompatTextView reportTvTips;

  @NonNull
  public final AppCompatTextView reportTvTitle;

  /**
   * The constructor receives the root twice, as rootView and as reportClContainer. bind always
   * supplies the same instance for both.
   */
  private ReportExchangeAndBuyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reportClContainer, @NonNull ConstraintLayout reportClDialog,
      @NonNull ConstraintLayout reportFlowCl, @NonNull Flow reportFlowContainer,
      @NonNull Flow reportFlowOpen, @NonNull Flow reportFlowPointExchange,
      @NonNull View reportFlowWrapper, @NonNull AppCompatImageView reportIvClose,
      @NonNull AppCompatImageView reportIvExchangeBg, @NonNull AppCompatImageView reportIvHeader,
      @NonNull AppCompatImageView reportIvOpenBg, @NonNull AppCompatTextView reportTvExchange,
      @NonNull AppCompatTextView reportTvExchangeContent, @NonNull AppCompatTextView reportTvOpen,
      @NonNull AppCompatTextView reportTvOpenContent, @NonNull AppCompatTextView reportTvTips,
      @NonNull AppCompatTextView reportTvTitle) {
    this.rootView = rootView;
    this.reportClContainer = reportClContainer;
    this.reportClDialog = reportClDialog;
    this.reportFlowCl = reportFlowCl;
    this.reportFlowContainer = reportFlowContainer;
    this.reportFlowOpen = reportFlowOpen;
    this.reportFlowPointExchange = reportFlowPointExchange;
    this.reportFlowWrapper = reportFlowWrapper;
    this.reportIvClose = reportIvClose;
    this.reportIvExchangeBg = reportIvExchangeBg;
    this.reportIvHeader = reportIvHeader;
    this.reportIvOpenBg = reportIvOpenBg;
    this.reportTvExchange = reportTvExchange;
    this.reportTvExchangeContent = reportTvExchangeContent;
    this.reportTvOpen = reportTvOpen;
    this.reportTvOpenContent = reportTvOpenContent;
    this.reportTvTips = reportTvTips;
    this.reportTvTitle = reportTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportExchangeAndBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportExchangeAndBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attachment is the separate addView
    // step, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.report_exchange_and_buy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportExchangeAndBuyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below the root, so the container is taken by casting the
      // root directly. The cast runs before any lookup, so a root of another class throws
      // ClassCastException before any missing-id check.
      ConstraintLayout reportClContainer = (ConstraintLayout) rootView;

      // id is first assigned here, before the first possible break, so it is always set when the
      // message is built.
      id = R.id.report_cl_dialog;
      ConstraintLayout reportClDialog = ViewBindings.findChildViewById(rootView, id);
      if (reportClDialog == null) {
        break missingId;
      }

      id = R.id.report_flow_cl;
      ConstraintLayout reportFlowCl = ViewBindings.findChildViewById(rootView, id);
      if (reportFlowCl == null) {
        break missingId;
      }

      // The three Flow lookups run in field order, container, open, then point_exchange, and the
      // first missing one stops the chain.
      id = R.id.report_flow_container;
      Flow reportFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportFlowContainer == null) {
        break missingId;
      }

      id = R.id.report_flow_open;
      Flow reportFlowOpen = ViewBindings.findChildViewById(rootView, id);
      if (reportFlowOpen == null) {
        break missingId;
      }

      id = R.id.report_flow_point_exchange;
      Flow reportFlowPointExchange = ViewBindings.findChildViewById(rootView, id);
      if (reportFlowPointExchange == null) {
        break missingId;
      }

      // A view of any class matches this lookup, because the target type is View.
      id = R.id.report_flow_wrapper;
      View reportFlowWrapper = ViewBindings.findChildViewById(rootView, id);
      if (reportFlowWrapper == null) {
        break missingId;
      }

      // The four image lookups follow, and each must succeed before the text views are searched.
      id = R.id.report_iv_close;
      AppCompatImageView reportIvClose = ViewBindings.findChildViewById(rootView, id);
      if (reportIvClose == null) {
        break missingId;
      }

      id = R.id.report_iv_exchange_bg;
      AppCompatImageView reportIvExchangeBg = ViewBindings.findChildViewById(rootView, id);
      if (reportIvExchangeBg == null) {
        break missingId;
      }

      id = R.id.report_iv_header;
      AppCompatImageView reportIvHeader = ViewBindings.findChildViewById(rootView, id);
      if (reportIvHeader == null) {
        break missingId;
      }

      id = R.id.report_iv_open_bg;
      AppCompatImageView reportIvOpenBg = ViewBindings.findChildViewById(rootView, id);
      if (reportIvOpenBg == null) {
        break missingId;
      }

      // Example: every view up to report_iv_open_bg is found, but report_tv_exchange is not. The
      // break leaves id at R.id.report_tv_exchange, the five later text lookups are skipped, and
      // the message ends in id/report_tv_exchange.
      id = R.id.report_tv_exchange;
      AppCompatTextView reportTvExchange = ViewBindings.findChildViewById(rootView, id);
      if (reportTvExchange == null) {
        break missingId;
      }

      id = R.id.report_tv_exchange_content;
      AppCompatTextView reportTvExchangeContent = ViewBindings.findChildViewById(rootView, id);
      if (reportTvExchangeContent == null) {
        break missingId;
      }

      id = R.id.report_tv_open;
      AppCompatTextView reportTvOpen = ViewBindings.findChildViewById(rootView, id);
      if (reportTvOpen == null) {
        break missingId;
      }

      id = R.id.report_tv_open_content;
      AppCompatTextView reportTvOpenContent = ViewBindings.findChildViewById(rootView, id);
      if (reportTvOpenContent == null) {
        break missingId;
      }

      // report_tv_tips and report_tv_title are the last two checks, so their absence is reported
      // only when all fourteen lookups before them pass.
      id = R.id.report_tv_tips;
      AppCompatTextView reportTvTips = ViewBindings.findChildViewById(rootView, id);
      if (reportTvTips == null) {
        break missingId;
      }

      id = R.id.report_tv_title;
      AppCompatTextView reportTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTvTitle == null) {
        break missingId;
      }

      // The root is cast again here. The same object fills both the rootView and reportClContainer
      // parameters.
      return new ReportExchangeAndBuyDialogBinding((ConstraintLayout) rootView, reportClContainer,
          reportClDialog, reportFlowCl, reportFlowContainer, reportFlowOpen,
          reportFlowPointExchange, reportFlowWrapper, reportIvClose, reportIvExchangeBg,
          reportIvHeader, reportIvOpenBg, reportTvExchange, reportTvExchangeContent, reportTvOpen,
          reportTvOpenContent, reportTvTips, reportTvTitle);
    }
    // Only the first missing id is ever reported. A layout lacking several views needs repeated
    // runs to surface each one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
