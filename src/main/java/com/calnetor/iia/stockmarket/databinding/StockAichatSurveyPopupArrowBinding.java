/*
 * Wraps the stock_aichat_survey_popup_arrow layout in an object whose final fields reach each of
 * its views directly. Both inflate overloads end in bind, and a caller that already has the
 * inflated root can call bind itself. bind looks up nine child views by id in a fixed order. It
 * builds the holder around the FrameLayout root only when every one is found; otherwise it throws
 * an error naming the first id that was absent.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

/**
 * Every reference is final and set once by the private constructor, so a binding stays tied to the
 * single view tree it was built from.
 */
public final class StockAichatSurveyPopupArrowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group stockGroupSurvey;

  @NonNull
  public final AppCompatImageView stockIvSurveyArrow;

  @NonNull
  public final AppCompatTextView stockTvSurveyCopy;

  @NonNull
  public final AppCompatTextView stockTvSurveyDrop;

  @NonNull
  public final AppCompatTextView stockTvSurveyPick;

  @NonNull
  public final AppCompatTextView stockTvSurveyShare;

  @NonNull
  public final View stockVLine;

  @NonNull
  public final View stockVLine2;

  @NonNull
  public final View stockVLine3;

  /**
   * Private, so instances come only from bind, which passes a view here only after finding it.
   */
  private StockAichatSurveyPopupArrowBinding(@NonNull FrameLayout rootView,
      @NonNull Group stockGroupSurvey, @NonNull AppCompatImageView stockIvSurveyArrow,
      @NonNull AppCompatTextView stockTvSurveyCopy, @NonNull AppCompatTextView stockTvSurveyDrop,
      @NonNull AppCompatTextView stockTvSurveyPick, @NonNull AppCompatTextView stockTvSurveyShare,
      @NonNull View stockVLine, @NonNull View stockVLine2, @NonNull View stockVLine3) {
    this.rootView = rootView;
    this.stockGroupSurvey = stockGroupSurvey;
    this.stockIvSurveyArrow = stockIvSurveyArrow;
    this.stockTvSurveyCopy = stockTvSurveyCopy;
    this.stockTvSurveyDrop = stockTvSurveyDrop;
    this.stockTvSurveyPick = stockTvSurveyPick;
    this.stockTvSurveyShare = stockTvSurveyShare;
    this.stockVLine = stockVLine;
    this.stockVLine2 = stockVLine2;
    this.stockVLine3 = stockVLine3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockAichatSurveyPopupArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockAichatSurveyPopupArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflating only uses parent to build the
    // root's layout params and addView attaches it below; a true flag therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.stock_aichat_survey_popup_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockAichatSurveyPopupArrowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each lookup stores its id before searching, so on a break id names the view that failed. If
    // stock_tv_survey_copy and stock_v_line are both absent, the search stops at
    // stock_tv_survey_copy and the error names that one.
    missingId: {
      id = R.id.stock_group_survey;
      Group stockGroupSurvey = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupSurvey == null) {
        break missingId;
      }

      id = R.id.stock_iv_survey_arrow;
      AppCompatImageView stockIvSurveyArrow = ViewBindings.findChildViewById(rootView, id);
      if (stockIvSurveyArrow == null) {
        break missingId;
      }

      id = R.id.stock_tv_survey_copy;
      AppCompatTextView stockTvSurveyCopy = ViewBindings.findChildViewById(rootView, id);
      if (stockTvSurveyCopy == null) {
        break missingId;
      }

      id = R.id.stock_tv_survey_drop;
      AppCompatTextView stockTvSurveyDrop = ViewBindings.findChildViewById(rootView, id);
      if (stockTvSurveyDrop == null) {
        break missingId;
      }

      id = R.id.stock_tv_survey_pick;
      AppCompatTextView stockTvSurveyPick = ViewBindings.findChildViewById(rootView, id);
      if (stockTvSurveyPick == null) {
        break missingId;
      }

      id = R.id.stock_tv_survey_share;
      AppCompatTextView stockTvSurveyShare = ViewBindings.findChildViewById(rootView, id);
      if (stockTvSurveyShare == null) {
        break missingId;
      }

      id = R.id.stock_v_line;
      View stockVLine = ViewBindings.findChildViewById(rootView, id);
      if (stockVLine == null) {
        break missingId;
      }

      id = R.id.stock_v_line_2;
      View stockVLine2 = ViewBindings.findChildViewById(rootView, id);
      if (stockVLine2 == null) {
        break missingId;
      }

      id = R.id.stock_v_line_3;
      View stockVLine3 = ViewBindings.findChildViewById(rootView, id);
      if (stockVLine3 == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException, not the missing-view error.
      return new StockAichatSurveyPopupArrowBinding((FrameLayout) rootView, stockGroupSurvey,
          stockIvSurveyArrow, stockTvSurveyCopy, stockTvSurveyDrop, stockTvSurveyPick,
          stockTvSurveyShare, stockVLine, stockVLine2, stockVLine3);
    }
    // getResourceName turns the failing id into the package:id/name form, e.g. ending in
    // id/stock_v_line_2 when that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
