/*
 * Binds a stock item layout that has a name background image, a nested line binding, a custom
 * industry view and nine text views for labels, tags, change percentage and future value. inflate
 * builds the view tree from the layout resource and passes it to bind. bind checks each child in a
 * fixed order, wraps the line child in its own binding, and builds the holder only when all twelve
 * are present. Callers read the public final fields after either entry point; getRoot yields the
 * ConstraintLayout to display.
 */
package com.calnetor.irr.balance.databinding;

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

import com.calnetor.iia.module_common.databinding.CommonMergeLineH21pxBinding;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.blindbox.main.cards.stock.StockIndustryView;

public final class BalanceItemRishStockLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStockNameBg;

  /**
   * Holds a binding object for the included line rather than a view; it is built from the child
   * found under the line1 ID.
   */
  @NonNull
  public final CommonMergeLineH21pxBinding line1;

  /**
   * findChildViewById is generic, so its result is cast to this view type on assignment; a view of
   * a different class at this ID fails with ClassCastException.
   */
  @NonNull
  public final StockIndustryView stockIndustry;

  @NonNull
  public final AppCompatTextView tvFutureLabel;

  @NonNull
  public final AppCompatTextView tvFutureValue;

  @NonNull
  public final AppCompatTextView tvLabel01;

  @NonNull
  public final AppCompatTextView tvStockChgPct;

  @NonNull
  public final AppCompatTextView tvStockChgPctLabel;

  @NonNull
  public final AppCompatTextView tvStockHintLabel;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final AppCompatTextView tvTag01;

  @NonNull
  public final AppCompatTextView tvTag02;

  private BalanceItemRishStockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStockNameBg, @NonNull CommonMergeLineH21pxBinding line1,
      @NonNull StockIndustryView stockIndustry, @NonNull AppCompatTextView tvFutureLabel,
      @NonNull AppCompatTextView tvFutureValue, @NonNull AppCompatTextView tvLabel01,
      @NonNull AppCompatTextView tvStockChgPct, @NonNull AppCompatTextView tvStockChgPctLabel,
      @NonNull AppCompatTextView tvStockHintLabel, @NonNull AppCompatTextView tvStockName,
      @NonNull AppCompatTextView tvTag01, @NonNull AppCompatTextView tvTag02) {
    this.rootView = rootView;
    this.ivStockNameBg = ivStockNameBg;
    this.line1 = line1;
    this.stockIndustry = stockIndustry;
    this.tvFutureLabel = tvFutureLabel;
    this.tvFutureValue = tvFutureValue;
    this.tvLabel01 = tvLabel01;
    this.tvStockChgPct = tvStockChgPct;
    this.tvStockChgPctLabel = tvStockChgPctLabel;
    this.tvStockHintLabel = tvStockHintLabel;
    this.tvStockName = tvStockName;
    this.tvTag01 = tvTag01;
    this.tvTag02 = tvTag02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemRishStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemRishStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root's layout params for that
    // parent without adding the root yet.
    View root = inflater.inflate(R.layout.balance_item_rish_stock_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemRishStockLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_stock_name_bg;
      AppCompatImageView ivStockNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStockNameBg == null) {
        break missingId;
      }

      id = R.id.line1;
      // This child is fetched as a plain View because it is only handed to the nested binding's
      // bind, not stored directly.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups, so its own lookups against the
      // line view happen first; anything it throws passes straight out of this method.
      CommonMergeLineH21pxBinding binding_line1 = CommonMergeLineH21pxBinding.bind(line1);

      id = R.id.stock_industry;
      StockIndustryView stockIndustry = ViewBindings.findChildViewById(rootView, id);
      if (stockIndustry == null) {
        break missingId;
      }

      id = R.id.tv_future_label;
      AppCompatTextView tvFutureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFutureLabel == null) {
        break missingId;
      }

      id = R.id.tv_future_value;
      AppCompatTextView tvFutureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFutureValue == null) {
        break missingId;
      }

      // For example, if tv_label_01 and tv_tag_02 are both absent, the break happens here and the
      // message reports tv_label_01, since the later lookups never run.
      id = R.id.tv_label_01;
      AppCompatTextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_stock_chgPct;
      AppCompatTextView tvStockChgPct = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChgPct == null) {
        break missingId;
      }

      id = R.id.tv_stock_chgPct_label;
      AppCompatTextView tvStockChgPctLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChgPctLabel == null) {
        break missingId;
      }

      id = R.id.tv_stock_hint_label;
      AppCompatTextView tvStockHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHintLabel == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_tag_01;
      AppCompatTextView tvTag01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag01 == null) {
        break missingId;
      }

      id = R.id.tv_tag_02;
      AppCompatTextView tvTag02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag02 == null) {
        break missingId;
      }

      // The nested binding, not the raw line view, is passed on, so callers reach the line's
      // contents through line1; the root cast requires a ConstraintLayout.
      return new BalanceItemRishStockLayoutBinding((ConstraintLayout) rootView, ivStockNameBg,
          binding_line1, stockIndustry, tvFutureLabel, tvFutureValue, tvLabel01, tvStockChgPct,
          tvStockChgPctLabel, tvStockHintLabel, tvStockName, tvTag01, tvTag02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
