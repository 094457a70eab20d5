/*
 * Resolves the four required children of R.layout.balance_item_table_3_column_layout, a guideline
 * and three text views, into final fields beside the ConstraintLayout root. The inflate overloads
 * create the tree and pass it to bind, while bind alone can wrap an existing tree. Lookups run in
 * a fixed order, and the first one that finds nothing stops binding with an exception.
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

public final class BalanceItemTable3ColumnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only provides a constraint anchor for other views and draws nothing; it is still
   * required, so a layout without it fails in bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvText1;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final AppCompatTextView tvText3;

  private BalanceItemTable3ColumnLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static BalanceItemTable3ColumnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a tree with no parent and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemTable3ColumnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; optional attachment below keeps root as this item's
    // own ConstraintLayout.
    View root = inflater.inflate(R.layout.balance_item_table_3_column_layout, parent, false);
    // If attachToParent is true, parent must be non-null or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemTable3ColumnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id whose view was
    // not found.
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

      // The ConstraintLayout cast runs after all four lookups succeed; a root of another type
      // throws ClassCastException here.
      return new BalanceItemTable3ColumnLayoutBinding((ConstraintLayout) rootView, guideline,
          tvText1, tvText2, tvText3);
    }
    // For example, if guideline and tv_text_1 are found but tv_text_2 is not, id holds
    // R.id.tv_text_2 and tv_text_3 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
