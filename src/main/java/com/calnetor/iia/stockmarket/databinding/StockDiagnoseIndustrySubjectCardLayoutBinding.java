/*
 * Wraps the industry-and-subject card layout in an object with one final, typed field per view,
 * filled once so callers skip repeated lookups. Both inflate overloads end in bind, which finds
 * seven children by id in a fixed order and only then calls the private constructor. The root
 * itself becomes stockClContainer. If any lookup comes back null, bind throws a
 * NullPointerException naming that id instead of returning a binding with null fields.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.ContentView;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.CopyRecyclerView;

public final class StockDiagnoseIndustrySubjectCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stockClContainer;

  @NonNull
  public final ConstraintLayout stockClIsTipsContainer;

  @NonNull
  public final ContentView stockDiagnoseIndustryCard;

  @NonNull
  public final ContentView stockDiagnoseSubjectCard;

  @NonNull
  public final AppCompatTextView stockIvModuleTitle;

  @NonNull
  public final CopyRecyclerView stockRvDiagnoseIsMessageList;

  @NonNull
  public final AppCompatTextView stockTvDiagnoseIsEmpty;

  @NonNull
  public final AppCompatTextView stockTvModuleBtn;

  private StockDiagnoseIndustrySubjectCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stockClContainer,
      @NonNull ConstraintLayout stockClIsTipsContainer,
      @NonNull ContentView stockDiagnoseIndustryCard,
      @NonNull ContentView stockDiagnoseSubjectCard, @NonNull AppCompatTextView stockIvModuleTitle,
      @NonNull CopyRecyclerView stockRvDiagnoseIsMessageList,
      @NonNull AppCompatTextView stockTvDiagnoseIsEmpty,
      @NonNull AppCompatTextView stockTvModuleBtn) {
    this.rootView = rootView;
    this.stockClContainer = stockClContainer;
    this.stockClIsTipsContainer = stockClIsTipsContainer;
    this.stockDiagnoseIndustryCard = stockDiagnoseIndustryCard;
    this.stockDiagnoseSubjectCard = stockDiagnoseSubjectCard;
    this.stockIvModuleTitle = stockIvModuleTitle;
    this.stockRvDiagnoseIsMessageList = stockRvDiagnoseIsMessageList;
    this.stockTvDiagnoseIsEmpty = stockTvDiagnoseIsEmpty;
    this.stockTvModuleBtn = stockTvModuleBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the view gets no layout params from a container and is not
   * attached, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static StockDiagnoseIndustrySubjectCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDiagnoseIndustrySubjectCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but always with attach false;
    // attaching through the inflater would make it return parent, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.stock_diagnose_industry_subject_card_layout, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDiagnoseIndustrySubjectCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup falls through to the return inside this labeled block; a failed one
    // breaks out to the throw after it, with id still holding the id just tried.
    missingId: {
      // Throws ClassCastException if the given view is not a ConstraintLayout; no id check guards
      // this cast.
      ConstraintLayout stockClContainer = (ConstraintLayout) rootView;

      // id is assigned before each lookup so the error path can report exactly which one failed;
      // since lookups run in this order, if both the tips container and the module button are
      // absent, only the tips container is named.
      id = R.id.stock_cl_is_tips_container;
      ConstraintLayout stockClIsTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockClIsTipsContainer == null) {
        break missingId;
      }

      id = R.id.stock_diagnose_industry_card;
      ContentView stockDiagnoseIndustryCard = ViewBindings.findChildViewById(rootView, id);
      if (stockDiagnoseIndustryCard == null) {
        break missingId;
      }

      id = R.id.stock_diagnose_subject_card;
      ContentView stockDiagnoseSubjectCard = ViewBindings.findChildViewById(rootView, id);
      if (stockDiagnoseSubjectCard == null) {
        break missingId;
      }

      id = R.id.stock_iv_module_title;
      AppCompatTextView stockIvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockIvModuleTitle == null) {
        break missingId;
      }

      id = R.id.stock_rv_diagnose_is_message_list;
      CopyRecyclerView stockRvDiagnoseIsMessageList = ViewBindings.findChildViewById(rootView, id);
      if (stockRvDiagnoseIsMessageList == null) {
        break missingId;
      }

      id = R.id.stock_tv_diagnose_is_empty;
      AppCompatTextView stockTvDiagnoseIsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stockTvDiagnoseIsEmpty == null) {
        break missingId;
      }

      id = R.id.stock_tv_module_btn;
      AppCompatTextView stockTvModuleBtn = ViewBindings.findChildViewById(rootView, id);
      if (stockTvModuleBtn == null) {
        break missingId;
      }

      return new StockDiagnoseIndustrySubjectCardLayoutBinding((ConstraintLayout) rootView,
          stockClContainer, stockClIsTipsContainer, stockDiagnoseIndustryCard,
          stockDiagnoseSubjectCard, stockIvModuleTitle, stockRvDiagnoseIsMessageList,
          stockTvDiagnoseIsEmpty, stockTvModuleBtn);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message ends
    // in something like id/stock_tv_module_btn instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
