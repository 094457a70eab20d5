/*
 * Binds a ConstraintLayout item layout to typed, final references: one Guideline, glCV, and five
 * AppCompatTextViews. Both inflate overloads inflate stockmarket_item_stockdetail_org_hold and
 * pass its root to bind. bind looks up each child by id in a fixed order and constructs the
 * binding only when all six are found. The fields are set once in the private constructor, so an
 * instance always points at the views it was built from.
 */
package com.calnetor.iia.stockmarket.databinding;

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

import com.calnetor.iia.stockmarket.R;

public final class StockmarketItemStockdetailOrgHoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glCV;

  @NonNull
  public final AppCompatTextView tvOrgHoldChg;

  @NonNull
  public final AppCompatTextView tvOrgHoldStock;

  @NonNull
  public final AppCompatTextView tvOrgName;

  @NonNull
  public final AppCompatTextView tvOrgTag;

  @NonNull
  public final AppCompatTextView tvOrgValue;

  private StockmarketItemStockdetailOrgHoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCV, @NonNull AppCompatTextView tvOrgHoldChg,
      @NonNull AppCompatTextView tvOrgHoldStock, @NonNull AppCompatTextView tvOrgName,
      @NonNull AppCompatTextView tvOrgTag, @NonNull AppCompatTextView tvOrgValue) {
    this.rootView = rootView;
    this.glCV = glCV;
    this.tvOrgHoldChg = tvOrgHoldChg;
    this.tvOrgHoldStock = tvOrgHoldStock;
    this.tvOrgName = tvOrgName;
    this.tvOrgTag = tvOrgTag;
    this.tvOrgValue = tvOrgValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketItemStockdetailOrgHoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated without parent layout params and
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketItemStockdetailOrgHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's own root rather than parent, which bind
    // requires. A caller asking to attach must supply a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.stockmarket_item_stockdetail_org_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketItemStockdetailOrgHoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the return, and id keeps the value that failed. For
    // example, if tv_org_name is absent, gl_c_v, tv_org_hold_chg and tv_org_hold_stock resolve
    // first, then id is left at R.id.tv_org_name, and the exception names that resource. Only the
    // first missing view is ever reported.
    missingId: {
      id = R.id.gl_c_v;
      Guideline glCV = ViewBindings.findChildViewById(rootView, id);
      if (glCV == null) {
        break missingId;
      }

      id = R.id.tv_org_hold_chg;
      AppCompatTextView tvOrgHoldChg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgHoldChg == null) {
        break missingId;
      }

      id = R.id.tv_org_hold_stock;
      AppCompatTextView tvOrgHoldStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgHoldStock == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      AppCompatTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_org_tag;
      AppCompatTextView tvOrgTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgTag == null) {
        break missingId;
      }

      id = R.id.tv_org_value;
      AppCompatTextView tvOrgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new StockmarketItemStockdetailOrgHoldBinding((ConstraintLayout) rootView, glCV,
          tvOrgHoldChg, tvOrgHoldStock, tvOrgName, tvOrgTag, tvOrgValue);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
