/*
 * Binds the risks-and-trends card layout to typed fields: two inner containers, an icon and a
 * CopyTextView each for risks and trends, a count text, a trends button and two plain Views. The
 * two inflate overloads create the views and hand the root to bind, which resolves ten children by
 * id in declaration order and passes them with the root to the private constructor. The root
 * itself fills stockClContainer. Once built, the binding holds fixed references, so a caller that
 * inflates again must use the new instance's fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.CopyTextView;

public final class StockDiagnoseRisksAndTrendsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stockClContainer;

  @NonNull
  public final ConstraintLayout stockClDiagnoseRisks;

  @NonNull
  public final ConstraintLayout stockClTrendsContainer;

  @NonNull
  public final AppCompatImageView stockIvRisksIcon;

  @NonNull
  public final AppCompatImageView stockIvTrendsIcon;

  @NonNull
  public final AppCompatTextView stockTvCount;

  @NonNull
  public final CopyTextView stockTvRisksContent;

  @NonNull
  public final AppCompatTextView stockTvTrendsBtn;

  @NonNull
  public final CopyTextView stockTvTrendsContent;

  /**
   * Typed as plain View, so bind accepts a view of any class for stock_v_line and stock_v_line_2;
   * only their presence is checked.
   */
  @NonNull
  public final View stockVLine;

  @NonNull
  public final View stockVLine2;

  private StockDiagnoseRisksAndTrendsCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stockClContainer,
      @NonNull ConstraintLayout stockClDiagnoseRisks,
      @NonNull ConstraintLayout stockClTrendsContainer,
      @NonNull AppCompatImageView stockIvRisksIcon,
      @NonNull AppCompatImageView stockIvTrendsIcon, @NonNull AppCompatTextView stockTvCount,
      @NonNull CopyTextView stockTvRisksContent, @NonNull AppCompatTextView stockTvTrendsBtn,
      @NonNull CopyTextView stockTvTrendsContent, @NonNull View stockVLine,
      @NonNull View stockVLine2) {
    this.rootView = rootView;
    this.stockClContainer = stockClContainer;
    this.stockClDiagnoseRisks = stockClDiagnoseRisks;
    this.stockClTrendsContainer = stockClTrendsContainer;
    this.stockIvRisksIcon = stockIvRisksIcon;
    this.stockIvTrendsIcon = stockIvTrendsIcon;
    this.stockTvCount = stockTvCount;
    this.stockTvRisksContent = stockTvRisksContent;
    this.stockTvTrendsBtn = stockTvTrendsBtn;
    this.stockTvTrendsContent = stockTvTrendsContent;
    this.stockVLine = stockVLine;
    this.stockVLine2 = stockVLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDiagnoseRisksAndTrendsCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false: the root has no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDiagnoseRisksAndTrendsCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever attachToParent says, because attaching through the inflater
    // would make it return parent rather than the layout's root that bind expects.
    View root = inflater.inflate(R.layout.stock_diagnose_risks_and_trends_card_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; calling with attachToParent true and a null parent fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDiagnoseRisksAndTrendsCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the view passed to bind is not a
      // ConstraintLayout.
      ConstraintLayout stockClContainer = (ConstraintLayout) rootView;

      id = R.id.stock_cl_diagnose_risks;
      ConstraintLayout stockClDiagnoseRisks = ViewBindings.findChildViewById(rootView, id);
      if (stockClDiagnoseRisks == null) {
        break missingId;
      }

      id = R.id.stock_cl_trends_container;
      ConstraintLayout stockClTrendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockClTrendsContainer == null) {
        break missingId;
      }

      id = R.id.stock_iv_risks_icon;
      AppCompatImageView stockIvRisksIcon = ViewBindings.findChildViewById(rootView, id);
      if (stockIvRisksIcon == null) {
        break missingId;
      }

      id = R.id.stock_iv_trends_icon;
      AppCompatImageView stockIvTrendsIcon = ViewBindings.findChildViewById(rootView, id);
      if (stockIvTrendsIcon == null) {
        break missingId;
      }

      id = R.id.stock_tv_count;
      AppCompatTextView stockTvCount = ViewBindings.findChildViewById(rootView, id);
      if (stockTvCount == null) {
        break missingId;
      }

      id = R.id.stock_tv_risks_content;
      CopyTextView stockTvRisksContent = ViewBindings.findChildViewById(rootView, id);
      if (stockTvRisksContent == null) {
        break missingId;
      }

      id = R.id.stock_tv_trends_btn;
      AppCompatTextView stockTvTrendsBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTrendsBtn == null) {
        break missingId;
      }

      id = R.id.stock_tv_trends_content;
      CopyTextView stockTvTrendsContent = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTrendsContent == null) {
        break missingId;
      }

      // Same presence check for the plain View fields: a view of any class with this id satisfies
      // it, but a null result still aborts the bind.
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

      // Reached only when all ten lookups returned non-null; rootView is passed twice, as the
      // private root and as stockClContainer.
      return new StockDiagnoseRisksAndTrendsCardLayoutBinding((ConstraintLayout) rootView,
          stockClContainer, stockClDiagnoseRisks, stockClTrendsContainer, stockIvRisksIcon,
          stockIvTrendsIcon, stockTvCount, stockTvRisksContent, stockTvTrendsBtn,
          stockTvTrendsContent, stockVLine, stockVLine2);
    }
    // With id still set to the failing lookup, for example stock_tv_count when both icons were
    // found, getResourceName gives the message that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
