/*
 * Binds a risk-warning item layout with two vertical guidelines and four label text views, and
 * exposes the root a second time as clContent. inflate builds the tree from the layout resource
 * and passes it to bind. bind casts the root first, then looks up six children in order and builds
 * the holder once all of them exist; otherwise it throws, naming the first missing ID.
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

public final class BalanceItemRiskStockWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView, so changes made through clContent also show on
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Guidelines are positioning helpers inside a ConstraintLayout; exposing them lets callers move
   * the constraints that are anchored to them.
   */
  @NonNull
  public final Guideline glV05;

  @NonNull
  public final Guideline glV75;

  @NonNull
  public final AppCompatTextView tvLabel01;

  @NonNull
  public final AppCompatTextView tvLabel02;

  @NonNull
  public final AppCompatTextView tvLabel03;

  @NonNull
  public final AppCompatTextView tvLabel04;

  private BalanceItemRiskStockWarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Guideline glV05, @NonNull Guideline glV75,
      @NonNull AppCompatTextView tvLabel01, @NonNull AppCompatTextView tvLabel02,
      @NonNull AppCompatTextView tvLabel03, @NonNull AppCompatTextView tvLabel04) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.glV05 = glV05;
    this.glV75 = glV75;
    this.tvLabel01 = tvLabel01;
    this.tvLabel02 = tvLabel02;
    this.tvLabel03 = tvLabel03;
    this.tvLabel04 = tvLabel04;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemRiskStockWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemRiskStockWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attach stays false, so the addView call below
    // controls attachment.
    View root = inflater.inflate(R.layout.balance_item_risk_stock_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemRiskStockWarnBinding bind(@NonNull View rootView) {
    // The root view itself serves as clContent.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child ID is present.
    int id;
    missingId: {
      // Guidelines are found by ID like the other children; if gl_v_05 is absent, the message
      // names it and no label is looked up.
      id = R.id.gl_v_05;
      Guideline glV05 = ViewBindings.findChildViewById(rootView, id);
      if (glV05 == null) {
        break missingId;
      }

      id = R.id.gl_v_75;
      Guideline glV75 = ViewBindings.findChildViewById(rootView, id);
      if (glV75 == null) {
        break missingId;
      }

      id = R.id.tv_label_01;
      AppCompatTextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_label_02;
      AppCompatTextView tvLabel02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel02 == null) {
        break missingId;
      }

      id = R.id.tv_label_03;
      AppCompatTextView tvLabel03 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel03 == null) {
        break missingId;
      }

      id = R.id.tv_label_04;
      AppCompatTextView tvLabel04 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel04 == null) {
        break missingId;
      }

      // rootView and clContent are passed as two arguments that hold one instance.
      return new BalanceItemRiskStockWarnBinding((ConstraintLayout) rootView, clContent, glV05,
          glV75, tvLabel01, tvLabel02, tvLabel03, tvLabel04);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
