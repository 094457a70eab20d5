/*
 * Binds the views of the balance_relate_stocks_layout layout to typed final fields. inflate
 * inflates the layout and hands the root to bind. bind looks up four required children in a fixed
 * order, stops at the first one absent and throws with its resource name. Otherwise it passes them
 * with the root to the private constructor. The root fills two fields: the private rootView and
 * the public llContent.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class BalanceRelateStocksLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnRefStock;

  @NonNull
  public final TagFlowLayout flowLayout;

  /**
   * Same object as the root returned by getRoot, not a separate child; bind assigns it from
   * rootView without any lookup.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BalanceRelateStocksLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRefStock, @NonNull TagFlowLayout flowLayout,
      @NonNull ConstraintLayout llContent, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnRefStock = btnRefStock;
    this.flowLayout = flowLayout;
    this.llContent = llContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceRelateStocksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceRelateStocksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params for the root are built from it; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.balance_relate_stocks_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceRelateStocksLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_ref_stock;
      AppCompatTextView btnRefStock = ViewBindings.findChildViewById(rootView, id);
      if (btnRefStock == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // No lookup here, because the root itself is llContent, so this step cannot break out. It
      // throws ClassCastException only for a non-ConstraintLayout root.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BalanceRelateStocksLayoutBinding((ConstraintLayout) rootView, btnRefStock,
          flowLayout, llContent, tvSubtitle, tvTitle);
    }
    // Reached only by a break, so id holds the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
