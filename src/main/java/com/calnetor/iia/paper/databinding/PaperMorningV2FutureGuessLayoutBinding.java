/*
 * Gives typed access to the views of the paper_morning_v2_future_guess_layout resource, so callers
 * use fields instead of looking views up by ID. Both inflate methods inflate that layout, attach
 * it to a parent if asked, and pass the root to bind. bind finds each child in a fixed order and
 * passes them all to the private constructor, or throws naming the first ID it cannot find. The
 * root must be a ShadowLayout; it is returned by getRoot and also stored as slContent. A binding
 * never changes after construction, and instances share no state.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.main.v2.morning.base.CardTitleWithControlView;
import com.calnetor.iia.paper.main.v2.morning.base.ChangePctView;
import com.github.mikephil.charting.charts.RadarChart;

public final class PaperMorningV2FutureGuessLayoutBinding implements ViewBinding {
  /**
   * The inflated root. bind casts this same view for slContent, so getRoot() and slContent are one
   * object.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Every public field is final and set once by the constructor. A binding keeps pointing at the
   * views of the tree it was bound to, and a different tree needs a new bind call.
   */
  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final ConstraintLayout clIndustryLayout;

  @NonNull
  public final ChangePctView cpvFromAdd;

  @NonNull
  public final ChangePctView cpvWeek;

  @NonNull
  public final View dividerView;

  /**
   * gDiagnosis, gIndustry and gPotential are ConstraintLayout Group helpers. Changing a Group's
   * visibility applies to every view it references in the layout, rather than to a visible view of
   * its own.
   */
  @NonNull
  public final Group gDiagnosis;

  @NonNull
  public final Group gIndustry;

  @NonNull
  public final Group gPotential;

  @NonNull
  public final LinearLayout llChgPctContainer;

  @NonNull
  public final ConstraintLayout llIndustryContainer;

  @NonNull
  public final RadarChart rcChart;

  @NonNull
  public final ConstraintLayout rlDiagnosisContainer;

  @NonNull
  public final ConstraintLayout rlPotentialContainer;

  /**
   * Not a separate child: bind gives it the root view itself, so it is always the same object
   * getRoot() returns.
   */
  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final CardTitleWithControlView titleView;

  @NonNull
  public final AppCompatTextView tvChgPct;

  @NonNull
  public final AppCompatTextView tvChgPctLabel;

  @NonNull
  public final AppCompatTextView tvDiagnosisEmpty;

  @NonNull
  public final AppCompatTextView tvDiagnosisLabel;

  @NonNull
  public final AppCompatTextView tvDiagnosisRank;

  @NonNull
  public final AppCompatTextView tvDiagnosisStockName;

  @NonNull
  public final AppCompatTextView tvDiagnosisSummary;

  @NonNull
  public final AppCompatTextView tvDiagnosisTop;

  @NonNull
  public final AppCompatTextView tvHotLabel;

  @NonNull
  public final AppCompatTextView tvIndustry;

  @NonNull
  public final AppCompatTextView tvIndustryEmpty;

  @NonNull
  public final AppCompatTextView tvIndustryLabel;

  @NonNull
  public final AppCompatTextView tvIndustryRatioLabel;

  @NonNull
  public final AppCompatTextView tvIndustryStock;

  @NonNull
  public final AppCompatTextView tvIndustrySummary;

  @NonNull
  public final AppCompatTextView tvIndustryTop;

  @NonNull
  public final AppCompatTextView tvPotenLabel;

  @NonNull
  public final AppCompatTextView tvPotentialEmpty;

  @NonNull
  public final AppCompatTextView tvPotentialRank;

  @NonNull
  public final AppCompatTextView tvPotentialStockName;

  @NonNull
  public final AppCompatTextView tvPotentialSummary;

  @NonNull
  public final AppCompatTextView tvPotentialTop;

  @NonNull
  public final AppCompatTextView tvSentimentLabel;

  /**
   * Private, so instances come only from bind, which passes in views it has already found non-null
   * in one tree.
   */
  private PaperMorningV2FutureGuessLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout chartContainer, @NonNull ConstraintLayout clIndustryLayout,
      @NonNull ChangePctView cpvFromAdd, @NonNull ChangePctView cpvWeek,
      @NonNull View dividerView, @NonNull Group gDiagnosis, @NonNull Group gIndustry,
      @NonNull Group gPotential, @NonNull LinearLayout llChgPctContainer,
      @NonNull ConstraintLayout llIndustryContainer, @NonNull RadarChart rcChart,
      @NonNull ConstraintLayout rlDiagnosisContainer,
      @NonNull ConstraintLayout rlPotentialContainer, @NonNull ShadowLayout slContent,
      @NonNull CardTitleWithControlView titleView, @NonNull AppCompatTextView tvChgPct,
      @NonNull AppCompatTextView tvChgPctLabel, @NonNull AppCompatTextView tvDiagnosisEmpty,
      @NonNull AppCompatTextView tvDiagnosisLabel, @NonNull AppCompatTextView tvDiagnosisRank,
      @NonNull AppCompatTextView tvDiagnosisStockName,
      @NonNull AppCompatTextView tvDiagnosisSummary, @NonNull AppCompatTextView tvDiagnosisTop,
      @NonNull AppCompatTextView tvHotLabel, @NonNull AppCompatTextView tvIndustry,
      @NonNull AppCompatTextView tvIndustryEmpty, @NonNull AppCompatTextView tvIndustryLabel,
      @NonNull AppCompatTextView tvIndustryRatioLabel, @NonNull AppCompatTextView tvIndustryStock,
      @NonNull AppCompatTextView tvIndustrySummary, @NonNull AppCompatTextView tvIndustryTop,
      @NonNull AppCompatTextView tvPotenLabel, @NonNull AppCompatTextView tvPotentialEmpty,
      @NonNull AppCompatTextView tvPotentialRank,
      @NonNull AppCompatTextView tvPotentialStockName,
      @NonNull AppCompatTextView tvPotentialSummary, @NonNull AppCompatTextView tvPotentialTop,
      @NonNull AppCompatTextView tvSentimentLabel) {
    // Plain assignments with no checks. The non-null contract depends on bind, which calls this
    // only after every lookup has succeeded.
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.clIndustryLayout = clIndustryLayout;
    this.cpvFromAdd = cpvFromAdd;
    this.cpvWeek = cpvWeek;
    this.dividerView = dividerView;
    this.gDiagnosis = gDiagnosis;
    this.gIndustry = gIndustry;
    this.gPotential = gPotential;
    this.llChgPctContainer = llChgPctContainer;
    this.llIndustryContainer = llIndustryContainer;
    this.rcChart = rcChart;
    this.rlDiagnosisContainer = rlDiagnosisContainer;
    this.rlPotentialContainer = rlPotentialContainer;
    this.slContent = slContent;
    this.titleView = titleView;
    this.tvChgPct = tvChgPct;
    this.tvChgPctLabel = tvChgPctLabel;
    this.tvDiagnosisEmpty = tvDiagnosisEmpty;
    this.tvDiagnosisLabel = tvDiagnosisLabel;
    this.tvDiagnosisRank = tvDiagnosisRank;
    this.tvDiagnosisStockName = tvDiagnosisStockName;
    this.tvDiagnosisSummary = tvDiagnosisSummary;
    this.tvDiagnosisTop = tvDiagnosisTop;
    this.tvHotLabel = tvHotLabel;
    this.tvIndustry = tvIndustry;
    this.tvIndustryEmpty = tvIndustryEmpty;
    this.tvIndustryLabel = tvIndustryLabel;
    this.tvIndustryRatioLabel = tvIndustryRatioLabel;
    this.tvIndustryStock = tvIndustryStock;
    this.tvIndustrySummary = tvIndustrySummary;
    this.tvIndustryTop = tvIndustryTop;
    this.tvPotenLabel = tvPotenLabel;
    this.tvPotentialEmpty = tvPotentialEmpty;
    this.tvPotentialRank = tvPotentialRank;
    this.tvPotentialStockName = tvPotentialStockName;
    this.tvPotentialSummary = tvPotentialSummary;
    this.tvPotentialTop = tvPotentialTop;
    this.tvSentimentLabel = tvSentimentLabel;
  }

  /**
   * Meets the ViewBinding contract by returning the top of the bound tree, the same object as
   * slContent.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root gets no layout params from a container, and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static PaperMorningV2FutureGuessLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static PaperMorningV2FutureGuessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params,
    // while inflate still returns the layout's own root rather than the parent. bind needs that
    // root so it can cast it to ShadowLayout.
    @NonNull View root = inflater.inflate(R.layout.paper_morning_v2_future_guess_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but bind searches only below the root, so attaching does
      // not change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the listed IDs and whose root is a ShadowLayout. Each
   * call builds a new binding.
   */
  @NonNull
  public static PaperMorningV2FutureGuessLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block is the single failure exit. Each null lookup breaks out to the throw below
    // with id still holding the ID that failed; full success returns from inside the block.
    missingId: {
      // findChildViewById searches the root's descendants and returns null when none has the ID,
      // which triggers the break. Checks run in this order, so if both chart_container and
      // rc_chart were absent, only chart_container would be reported.
      id = R.id.chart_container;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.cl_industry_layout;
      ConstraintLayout clIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (clIndustryLayout == null) {
        break missingId;
      }

      id = R.id.cpv_fromAdd;
      ChangePctView cpvFromAdd = ViewBindings.findChildViewById(rootView, id);
      if (cpvFromAdd == null) {
        break missingId;
      }

      id = R.id.cpv_week;
      ChangePctView cpvWeek = ViewBindings.findChildViewById(rootView, id);
      if (cpvWeek == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.g_diagnosis;
      Group gDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (gDiagnosis == null) {
        break missingId;
      }

      id = R.id.g_industry;
      Group gIndustry = ViewBindings.findChildViewById(rootView, id);
      if (gIndustry == null) {
        break missingId;
      }

      id = R.id.g_potential;
      Group gPotential = ViewBindings.findChildViewById(rootView, id);
      if (gPotential == null) {
        break missingId;
      }

      id = R.id.ll_chgPct_container;
      LinearLayout llChgPctContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChgPctContainer == null) {
        break missingId;
      }

      id = R.id.ll_industry_container;
      ConstraintLayout llIndustryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIndustryContainer == null) {
        break missingId;
      }

      id = R.id.rc_chart;
      RadarChart rcChart = ViewBindings.findChildViewById(rootView, id);
      if (rcChart == null) {
        break missingId;
      }

      id = R.id.rl_diagnosis_container;
      ConstraintLayout rlDiagnosisContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDiagnosisContainer == null) {
        break missingId;
      }

      id = R.id.rl_potential_container;
      ConstraintLayout rlPotentialContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPotentialContainer == null) {
        break missingId;
      }

      // The root itself, not looked up, so id is not updated here. If rootView is not a
      // ShadowLayout, this cast throws ClassCastException instead of the missing-view exception.
      ShadowLayout slContent = (ShadowLayout) rootView;

      // Lookups resume here and id moves on, so a failure now is reported as titleView.
      id = R.id.titleView;
      CardTitleWithControlView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_chgPct;
      AppCompatTextView tvChgPct = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_label;
      AppCompatTextView tvChgPctLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctLabel == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_empty;
      AppCompatTextView tvDiagnosisEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisEmpty == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_label;
      AppCompatTextView tvDiagnosisLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisLabel == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_rank;
      AppCompatTextView tvDiagnosisRank = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisRank == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_stock_name;
      AppCompatTextView tvDiagnosisStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisStockName == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_summary;
      AppCompatTextView tvDiagnosisSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisSummary == null) {
        break missingId;
      }

      id = R.id.tv_diagnosis_top;
      AppCompatTextView tvDiagnosisTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosisTop == null) {
        break missingId;
      }

      id = R.id.tv_hot_label;
      AppCompatTextView tvHotLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLabel == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      AppCompatTextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_industry_empty;
      AppCompatTextView tvIndustryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryEmpty == null) {
        break missingId;
      }

      id = R.id.tv_industry_label;
      AppCompatTextView tvIndustryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryLabel == null) {
        break missingId;
      }

      id = R.id.tv_industry_ratio_label;
      AppCompatTextView tvIndustryRatioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryRatioLabel == null) {
        break missingId;
      }

      id = R.id.tv_industry_stock;
      AppCompatTextView tvIndustryStock = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryStock == null) {
        break missingId;
      }

      id = R.id.tv_industry_summary;
      AppCompatTextView tvIndustrySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustrySummary == null) {
        break missingId;
      }

      id = R.id.tv_industry_top;
      AppCompatTextView tvIndustryTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryTop == null) {
        break missingId;
      }

      id = R.id.tv_poten_label;
      AppCompatTextView tvPotenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPotenLabel == null) {
        break missingId;
      }

      id = R.id.tv_potential_empty;
      AppCompatTextView tvPotentialEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialEmpty == null) {
        break missingId;
      }

      id = R.id.tv_potential_rank;
      AppCompatTextView tvPotentialRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialRank == null) {
        break missingId;
      }

      id = R.id.tv_potential_stock_name;
      AppCompatTextView tvPotentialStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialStockName == null) {
        break missingId;
      }

      id = R.id.tv_potential_summary;
      AppCompatTextView tvPotentialSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialSummary == null) {
        break missingId;
      }

      id = R.id.tv_potential_top;
      AppCompatTextView tvPotentialTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialTop == null) {
        break missingId;
      }

      id = R.id.tv_sentiment_label;
      AppCompatTextView tvSentimentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSentimentLabel == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast a second time for the rootView
      // argument, so it and slContent are the same object.
      return new PaperMorningV2FutureGuessLayoutBinding((ShadowLayout) rootView, chartContainer,
          clIndustryLayout, cpvFromAdd, cpvWeek, dividerView, gDiagnosis, gIndustry, gPotential,
          llChgPctContainer, llIndustryContainer, rcChart, rlDiagnosisContainer,
          rlPotentialContainer, slContent, titleView, tvChgPct, tvChgPctLabel, tvDiagnosisEmpty,
          tvDiagnosisLabel, tvDiagnosisRank, tvDiagnosisStockName, tvDiagnosisSummary,
          tvDiagnosisTop, tvHotLabel, tvIndustry, tvIndustryEmpty, tvIndustryLabel,
          tvIndustryRatioLabel, tvIndustryStock, tvIndustrySummary, tvIndustryTop, tvPotenLabel,
          tvPotentialEmpty, tvPotentialRank, tvPotentialStockName, tvPotentialSummary,
          tvPotentialTop, tvSentimentLabel);
    }
    // Turns the numeric ID into its full resource name, in package:id/entry form. For example, a
    // missing tv_hot_label gives a name ending in id/tv_hot_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws inside bind, so a layout lacking a view fails at bind time, before any caller can
    // reach a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
