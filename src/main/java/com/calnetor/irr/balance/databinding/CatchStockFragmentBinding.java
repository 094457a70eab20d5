/*
 * Gives typed access to the catch_stock_fragment layout, whose ConstraintLayout root contains a
 * StatusView, a Group, a PotentialStockView, a ShadowLayout, a TabLayout, two text views and an
 * included line layout. inflate builds the tree and passes its root to bind, which finds each
 * child by id in declaration order. The included line is bound into its own
 * CommonMergeLineH21pxBinding and stored in line1, rather than kept as a plain view. A missing id
 * throws a NullPointerException naming it.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.databinding.CommonMergeLineH21pxBinding;
import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.blindbox.main.cards.stock.PotentialStockView;
import com.google.android.material.tabs.TabLayout;

public final class CatchStockFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility changes to the views it
   * references; it is found by id like any other child.
   */
  @NonNull
  public final Group groupContent;

  /**
   * Holds the nested binding for the included layout, not the View found at R.id.line1.
   */
  @NonNull
  public final CommonMergeLineH21pxBinding line1;

  @NonNull
  public final PotentialStockView potentialStock;

  @NonNull
  public final ShadowLayout slTop5Card;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvLabel01;

  @NonNull
  public final AppCompatTextView tvTitleTop5;

  private CatchStockFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull Group groupContent,
      @NonNull CommonMergeLineH21pxBinding line1, @NonNull PotentialStockView potentialStock,
      @NonNull ShadowLayout slTop5Card, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvLabel01, @NonNull AppCompatTextView tvTitleTop5) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.groupContent = groupContent;
    this.line1 = line1;
    this.potentialStock = potentialStock;
    this.slTop5Card = slTop5Card;
    this.tabLayout = tabLayout;
    this.tvLabel01 = tvLabel01;
    this.tvTitleTop5 = tvTitleTop5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchStockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchStockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout root that bind expects. A true
    // attachToParent adds it to parent afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.catch_stock_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchStockFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.line1;
      // Looked up as a plain View because only its binding is kept; the null check still runs
      // before the nested bind.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Delegates to the included layout's binding, which receives the view found under id line1
      // as its root.
      CommonMergeLineH21pxBinding binding_line1 = CommonMergeLineH21pxBinding.bind(line1);

      id = R.id.potential_stock;
      PotentialStockView potentialStock = ViewBindings.findChildViewById(rootView, id);
      if (potentialStock == null) {
        break missingId;
      }

      id = R.id.sl_top5_card;
      ShadowLayout slTop5Card = ViewBindings.findChildViewById(rootView, id);
      if (slTop5Card == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_label_01;
      AppCompatTextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_title_top5 is absent, the seven earlier views,
      // including the nested line1 binding, are created and then dropped when the throw below
      // runs.
      id = R.id.tv_title_top5;
      AppCompatTextView tvTitleTop5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop5 == null) {
        break missingId;
      }

      return new CatchStockFragmentBinding((ConstraintLayout) rootView, commonStatusView,
          groupContent, binding_line1, potentialStock, slTop5Card, tabLayout, tvLabel01,
          tvTitleTop5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
