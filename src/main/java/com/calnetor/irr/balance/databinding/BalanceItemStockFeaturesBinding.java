/*
 * Resolves the views of R.layout.balance_item_stock_features into final, typed fields. Callers
 * inflate through one of the two inflate overloads, which hand the new tree to bind, or they call
 * bind on an existing tree. bind checks the four required children in order and throws as soon as
 * one is absent, so a returned binding never holds a null view.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceItemStockFeaturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline is a positioning helper that other views constrain against; it
   * draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final AppCompatTextView tvText3;

  private BalanceItemStockFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatTextView tvText1,
      @NonNull AppCompatTextView tvText2, @NonNull AppCompatTextView tvText3) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemStockFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree whose layout parameters are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemStockFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards,
    // which keeps root equal to the item's own view for bind.
    View root = inflater.inflate(R.layout.balance_item_stock_features, parent, false);
    // A true attachToParent with a null parent makes the addView call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemStockFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every lookup, so after a break it names the view that
    // stopped binding; no later lookups run.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      AppCompatTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      AppCompatTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      AppCompatTextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a non-ConstraintLayout root throws
      // ClassCastException here rather than earlier.
      return new BalanceItemStockFeaturesBinding((ConstraintLayout) rootView, guideline, tvText1,
          tvText2, tvText3);
    }
    // For example, a layout lacking tv_text_2 leaves id at R.id.tv_text_2, and the exception
    // reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
