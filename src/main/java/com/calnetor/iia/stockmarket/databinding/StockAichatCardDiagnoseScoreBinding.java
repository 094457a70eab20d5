/*
 * Holds typed references to the views of the stock_aichat_card_diagnose_score layout so callers
 * can reach them without repeated lookups. Both inflate methods turn the layout resource into a
 * view tree and pass its root to bind, which finds every required view by ID and hands them all to
 * the private constructor. bind can also be called on its own for a view tree that already exists.
 * Every field is final and set once, so an instance keeps pointing at the views it was bound to
 * even if the tree is later changed. If any required ID is absent, bind throws instead of
 * returning a partial binding.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.chat.widget.AiChatStatusView;
import com.github.mikephil.charting.charts.RadarChart;

public final class StockAichatCardDiagnoseScoreBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is the same object as
   * stockRoot, so either reference reaches the top ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chartContainer;

  /**
   * Chart view from the MPAndroidChart library; this class only holds the reference and sets no
   * data or styling on it.
   */
  @NonNull
  public final RadarChart rcChart;

  @NonNull
  public final ConstraintLayout stockClContainer;

  @NonNull
  public final ConstraintLayout stockClContainerScore;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; changing its visibility applies
   * to whichever views it references in the layout file.
   */
  @NonNull
  public final Group stockGroupContainer;

  @NonNull
  public final AppCompatImageView stockIvBubbleLeftArrow;

  @NonNull
  public final AppCompatImageView stockIvDiagnoseScoreEmoji;

  /**
   * Not found by a child lookup: bind fills this by casting the root view itself, so it is always
   * identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout stockRoot;

  @NonNull
  public final AiChatStatusView stockSvStatusView;

  @NonNull
  public final AppCompatTextView stockTvBtn;

  @NonNull
  public final AppCompatTextView stockTvContent;

  @NonNull
  public final AppCompatTextView stockTvCwzdLabel;

  @NonNull
  public final AppCompatTextView stockTvDesc;

  @NonNull
  public final AppCompatTextView stockTvDiagnoseScoreLabel;

  @NonNull
  public final AppCompatTextView stockTvDiagnoseScorePrompt;

  @NonNull
  public final AppCompatTextView stockTvDiagnoseScoreValue;

  @NonNull
  public final AppCompatTextView stockTvDqzsLabel;

  @NonNull
  public final AppCompatTextView stockTvFxyjLabel;

  @NonNull
  public final AppCompatTextView stockTvGzspLabel;

  @NonNull
  public final AppCompatTextView stockTvHytcLabel;

  @NonNull
  public final AppCompatTextView stockTvJggdLabel;

  @NonNull
  public final AppCompatTextView stockTvStockName;

  @NonNull
  public final AppCompatTextView stockTvTitle;

  @NonNull
  public final View stockVClickArea;

  @NonNull
  public final View stockVLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor does no checks of its own and only stores each reference.
   */
  private StockAichatCardDiagnoseScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartContainer, @NonNull RadarChart rcChart,
      @NonNull ConstraintLayout stockClContainer, @NonNull ConstraintLayout stockClContainerScore,
      @NonNull Group stockGroupContainer, @NonNull AppCompatImageView stockIvBubbleLeftArrow,
      @NonNull AppCompatImageView stockIvDiagnoseScoreEmoji, @NonNull ConstraintLayout stockRoot,
      @NonNull AiChatStatusView stockSvStatusView, @NonNull AppCompatTextView stockTvBtn,
      @NonNull AppCompatTextView stockTvContent, @NonNull AppCompatTextView stockTvCwzdLabel,
      @NonNull AppCompatTextView stockTvDesc,
      @NonNull AppCompatTextView stockTvDiagnoseScoreLabel,
      @NonNull AppCompatTextView stockTvDiagnoseScorePrompt,
      @NonNull AppCompatTextView stockTvDiagnoseScoreValue, @NonNull AppCompatTextView stockTvDqzsLabel,
      @NonNull AppCompatTextView stockTvFxyjLabel, @NonNull AppCompatTextView stockTvGzspLabel,
      @NonNull AppCompatTextView stockTvHytcLabel, @NonNull AppCompatTextView stockTvJggdLabel,
      @NonNull AppCompatTextView stockTvStockName, @NonNull AppCompatTextView stockTvTitle,
      @NonNull View stockVClickArea, @NonNull View stockVLine) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.rcChart = rcChart;
    this.stockClContainer = stockClContainer;
    this.stockClContainerScore = stockClContainerScore;
    this.stockGroupContainer = stockGroupContainer;
    this.stockIvBubbleLeftArrow = stockIvBubbleLeftArrow;
    this.stockIvDiagnoseScoreEmoji = stockIvDiagnoseScoreEmoji;
    this.stockRoot = stockRoot;
    this.stockSvStatusView = stockSvStatusView;
    this.stockTvBtn = stockTvBtn;
    this.stockTvContent = stockTvContent;
    this.stockTvCwzdLabel = stockTvCwzdLabel;
    this.stockTvDesc = stockTvDesc;
    this.stockTvDiagnoseScoreLabel = stockTvDiagnoseScoreLabel;
    this.stockTvDiagnoseScorePrompt = stockTvDiagnoseScorePrompt;
    this.stockTvDiagnoseScoreValue = stockTvDiagnoseScoreValue;
    this.stockTvDqzsLabel = stockTvDqzsLabel;
    this.stockTvFxyjLabel = stockTvFxyjLabel;
    this.stockTvGzspLabel = stockTvGzspLabel;
    this.stockTvHytcLabel = stockTvHytcLabel;
    this.stockTvJggdLabel = stockTvJggdLabel;
    this.stockTvStockName = stockTvStockName;
    this.stockTvTitle = stockTvTitle;
    this.stockVClickArea = stockVClickArea;
    this.stockVLine = stockVLine;
  }

  /**
   * The return type is narrowed from the interface's View to ConstraintLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockAichatCardDiagnoseScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters from a container, so layout_
    // attributes on the layout's root are not applied; pass a parent through the other overload
    // when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockAichatCardDiagnoseScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so the inflater
    // returns the layout root rather than the parent, while a non-null parent still supplies the
    // root's layout parameters. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.stock_aichat_card_diagnose_score, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, and the lookups search from the layout root, so the same
    // views are found whether or not the root was added to a parent.
    return bind(root);
  }

  @NonNull
  public static StockAichatCardDiagnoseScoreBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it before searching, so after a
    // break it names exactly the view that was not found.
    int id;
    // Labeled block used as an early exit: any missing view breaks out to the throw below, and
    // only a complete set of views reaches the return inside. Lookups run in a fixed order, so
    // when several IDs are absent only the first one in this sequence is reported.
    missingId: {
      id = R.id.chart_container;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself.
      // The generic result is cast to the local variable's type at this assignment, so a view that
      // has this ID but the wrong class fails with ClassCastException rather than at the null
      // check.
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.rc_chart;
      RadarChart rcChart = ViewBindings.findChildViewById(rootView, id);
      if (rcChart == null) {
        break missingId;
      }

      id = R.id.stock_cl_container;
      ConstraintLayout stockClContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockClContainer == null) {
        break missingId;
      }

      id = R.id.stock_cl_container_score;
      ConstraintLayout stockClContainerScore = ViewBindings.findChildViewById(rootView, id);
      if (stockClContainerScore == null) {
        break missingId;
      }

      id = R.id.stock_group_container;
      Group stockGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupContainer == null) {
        break missingId;
      }

      id = R.id.stock_iv_bubble_left_arrow;
      AppCompatImageView stockIvBubbleLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (stockIvBubbleLeftArrow == null) {
        break missingId;
      }

      id = R.id.stock_iv_diagnose_score_emoji;
      AppCompatImageView stockIvDiagnoseScoreEmoji = ViewBindings.findChildViewById(rootView, id);
      if (stockIvDiagnoseScoreEmoji == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, because the child search skips
      // the root; a root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout stockRoot = (ConstraintLayout) rootView;

      id = R.id.stock_sv_status_view;
      // AiChatStatusView is a project widget; only its presence and its type are checked here.
      AiChatStatusView stockSvStatusView = ViewBindings.findChildViewById(rootView, id);
      if (stockSvStatusView == null) {
        break missingId;
      }

      id = R.id.stock_tv_btn;
      AppCompatTextView stockTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvBtn == null) {
        break missingId;
      }

      id = R.id.stock_tv_content;
      AppCompatTextView stockTvContent = ViewBindings.findChildViewById(rootView, id);
      if (stockTvContent == null) {
        break missingId;
      }

      id = R.id.stock_tv_cwzd_label;
      AppCompatTextView stockTvCwzdLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvCwzdLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_desc;
      AppCompatTextView stockTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDesc == null) {
        break missingId;
      }

      id = R.id.stock_tv_diagnose_score_label;
      AppCompatTextView stockTvDiagnoseScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDiagnoseScoreLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_diagnose_score_prompt;
      AppCompatTextView stockTvDiagnoseScorePrompt = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDiagnoseScorePrompt == null) {
        break missingId;
      }

      id = R.id.stock_tv_diagnose_score_value;
      AppCompatTextView stockTvDiagnoseScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDiagnoseScoreValue == null) {
        break missingId;
      }

      id = R.id.stock_tv_dqzs_label;
      AppCompatTextView stockTvDqzsLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDqzsLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_fxyj_label;
      AppCompatTextView stockTvFxyjLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvFxyjLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_gzsp_label;
      AppCompatTextView stockTvGzspLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvGzspLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_hytc_label;
      AppCompatTextView stockTvHytcLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvHytcLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_jggd_label;
      AppCompatTextView stockTvJggdLabel = ViewBindings.findChildViewById(rootView, id);
      if (stockTvJggdLabel == null) {
        break missingId;
      }

      id = R.id.stock_tv_stock_name;
      AppCompatTextView stockTvStockName = ViewBindings.findChildViewById(rootView, id);
      if (stockTvStockName == null) {
        break missingId;
      }

      id = R.id.stock_tv_title;
      AppCompatTextView stockTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTitle == null) {
        break missingId;
      }

      id = R.id.stock_v_click_area;
      // Plain View lookups do no type narrowing, so a view of any class carrying this ID satisfies
      // the check.
      View stockVClickArea = ViewBindings.findChildViewById(rootView, id);
      if (stockVClickArea == null) {
        break missingId;
      }

      id = R.id.stock_v_line;
      View stockVLine = ViewBindings.findChildViewById(rootView, id);
      if (stockVLine == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no field of the new binding is null.
      // The root is cast again for the private rootView field, giving the same object that was
      // stored as stockRoot.
      return new StockAichatCardDiagnoseScoreBinding((ConstraintLayout) rootView, chartContainer,
          rcChart, stockClContainer, stockClContainerScore, stockGroupContainer,
          stockIvBubbleLeftArrow, stockIvDiagnoseScoreEmoji, stockRoot, stockSvStatusView,
          stockTvBtn, stockTvContent, stockTvCwzdLabel, stockTvDesc, stockTvDiagnoseScoreLabel,
          stockTvDiagnoseScorePrompt, stockTvDiagnoseScoreValue, stockTvDqzsLabel, stockTvFxyjLabel,
          stockTvGzspLabel, stockTvHytcLabel, stockTvJggdLabel, stockTvStockName, stockTvTitle,
          stockVClickArea, stockVLine);
    }
    // Turns the numeric ID left by the failed step into its resource name, in package:type/entry
    // form, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never receive an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
