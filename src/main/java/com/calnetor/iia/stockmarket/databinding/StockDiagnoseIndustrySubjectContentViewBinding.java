/*
 * Binds the industry-and-subject content view layout, a ConstraintLayout holding a RecyclerView
 * and three AppCompatTextViews, to typed fields. Both inflate overloads go through bind, which
 * looks up the four children by id and builds the instance only once all are found; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;

public final class StockDiagnoseIndustrySubjectContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stockClContainer;

  @NonNull
  public final RecyclerView stockRecycler;

  @NonNull
  public final AppCompatTextView stockSvEmpty;

  @NonNull
  public final AppCompatTextView stockTvTips;

  @NonNull
  public final AppCompatTextView stockTvTitle;

  private StockDiagnoseIndustrySubjectContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stockClContainer, @NonNull RecyclerView stockRecycler,
      @NonNull AppCompatTextView stockSvEmpty, @NonNull AppCompatTextView stockTvTips,
      @NonNull AppCompatTextView stockTvTitle) {
    this.rootView = rootView;
    this.stockClContainer = stockClContainer;
    this.stockRecycler = stockRecycler;
    this.stockSvEmpty = stockSvEmpty;
    this.stockTvTips = stockTvTips;
    this.stockTvTitle = stockTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDiagnoseIndustrySubjectContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDiagnoseIndustrySubjectContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attach stays false so root is the inflated
    // view, and it is added to parent below only when asked.
    View root = inflater.inflate(R.layout.stock_diagnose_industry_subject_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDiagnoseIndustrySubjectContentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for the container: it is the root view cast to ConstraintLayout, so
      // stockClContainer and getRoot() return the same object.
      ConstraintLayout stockClContainer = (ConstraintLayout) rootView;

      // findChildViewById searches the views under rootView, not rootView itself, so each id here
      // must belong to a descendant.
      id = R.id.stock_recycler;
      RecyclerView stockRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stockRecycler == null) {
        break missingId;
      }

      id = R.id.stock_sv_empty;
      AppCompatTextView stockSvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stockSvEmpty == null) {
        break missingId;
      }

      id = R.id.stock_tv_tips;
      AppCompatTextView stockTvTips = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTips == null) {
        break missingId;
      }

      id = R.id.stock_tv_title;
      AppCompatTextView stockTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockTvTitle == null) {
        break missingId;
      }

      return new StockDiagnoseIndustrySubjectContentViewBinding((ConstraintLayout) rootView,
          stockClContainer, stockRecycler, stockSvEmpty, stockTvTips, stockTvTitle);
    }
    // Reached only through break missingId; id still holds the last lookup tried, for example
    // stock_sv_empty when the recycler was found but the empty text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
