/*
 * Holds typed references to every view of the balance_strong_industry_card layout, so callers look
 * each one up only once. Either inflate overload builds the view tree and passes its root to bind.
 * Bind can also be called on its own for a tree inflated elsewhere. It resolves each required
 * child id in a fixed order and only then calls the private constructor. The first id that cannot
 * be found stops the lookup and is reported in a NullPointerException. The root ConstraintLayout
 * also serves as contentView, so that field and getRoot return the same object.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

/**
 * A binding can only be obtained through inflate or bind. Every view field is final and assigned
 * once in the constructor, so a binding never changes which views it points to.
 */
public final class BalanceStrongIndustryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnIndustry;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView ivStockNameBg;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llTop3Stock;

  @NonNull
  public final RecyclerView rvIndustry;

  @NonNull
  public final RecyclerView rvPoint;

  @NonNull
  public final AppCompatTextView tvChgPct;

  @NonNull
  public final AppCompatTextView tvChgPctLabel;

  @NonNull
  public final AppCompatTextView tvChgPctTitle;

  @NonNull
  public final AppCompatTextView tvHintLabel;

  @NonNull
  public final AppCompatTextView tvIndustry;

  @NonNull
  public final AppCompatTextView tvPointTitle;

  @NonNull
  public final AppCompatTextView tvStock1;

  @NonNull
  public final AppCompatTextView tvStock2;

  @NonNull
  public final AppCompatTextView tvStock3;

  @NonNull
  public final AppCompatTextView tvTop3Label;

  private BalanceStrongIndustryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnIndustry, @NonNull ConstraintLayout contentView,
      @NonNull AppCompatImageView ivStockNameBg, @NonNull LinearLayout llPoint,
      @NonNull LinearLayout llTop3Stock, @NonNull RecyclerView rvIndustry,
      @NonNull RecyclerView rvPoint, @NonNull AppCompatTextView tvChgPct,
      @NonNull AppCompatTextView tvChgPctLabel, @NonNull AppCompatTextView tvChgPctTitle,
      @NonNull AppCompatTextView tvHintLabel, @NonNull AppCompatTextView tvIndustry,
      @NonNull AppCompatTextView tvPointTitle, @NonNull AppCompatTextView tvStock1,
      @NonNull AppCompatTextView tvStock2, @NonNull AppCompatTextView tvStock3,
      @NonNull AppCompatTextView tvTop3Label) {
    this.rootView = rootView;
    this.btnIndustry = btnIndustry;
    this.contentView = contentView;
    this.ivStockNameBg = ivStockNameBg;
    this.llPoint = llPoint;
    this.llTop3Stock = llTop3Stock;
    this.rvIndustry = rvIndustry;
    this.rvPoint = rvPoint;
    this.tvChgPct = tvChgPct;
    this.tvChgPctLabel = tvChgPctLabel;
    this.tvChgPctTitle = tvChgPctTitle;
    this.tvHintLabel = tvHintLabel;
    this.tvIndustry = tvIndustry;
    this.tvPointTitle = tvPointTitle;
    this.tvStock1 = tvStock1;
    this.tvStock2 = tvStock2;
    this.tvStock3 = tvStock3;
    this.tvTop3Label = tvTop3Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that is exposed as contentView.
    return rootView;
  }

  @NonNull
  public static BalanceStrongIndustryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceStrongIndustryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but told not to attach. Parent is used only to build layout
    // params of the right type, and attaching is done by the addView below instead.
    View root = inflater.inflate(R.layout.balance_strong_industry_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static BalanceStrongIndustryCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Only a run where every view is found reaches the return inside the block.
    missingId: {
      // Ids are checked in this order, so when several views are missing, only the first one in
      // this sequence is named in the error.
      id = R.id.btn_industry;
      // findChildViewById is generic, so the assignment checks the view's class. A view with this
      // id but a different type fails with ClassCastException rather than the missing-id error.
      AppCompatTextView btnIndustry = ViewBindings.findChildViewById(rootView, id);
      if (btnIndustry == null) {
        break missingId;
      }

      // contentView is not looked up: it is the root itself cast to ConstraintLayout. A root of
      // any other type therefore fails here, right after btn_industry has been found.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.iv_stock_name_bg;
      AppCompatImageView ivStockNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStockNameBg == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.ll_top3_stock;
      LinearLayout llTop3Stock = ViewBindings.findChildViewById(rootView, id);
      if (llTop3Stock == null) {
        break missingId;
      }

      id = R.id.rv_industry;
      RecyclerView rvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (rvIndustry == null) {
        break missingId;
      }

      id = R.id.rv_point;
      RecyclerView rvPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvPoint == null) {
        break missingId;
      }

      id = R.id.tv_chgPct;
      AppCompatTextView tvChgPct = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPct == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_label;
      AppCompatTextView tvChgPctLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctLabel == null) {
        break missingId;
      }

      id = R.id.tv_chgPct_title;
      AppCompatTextView tvChgPctTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChgPctTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint_label;
      AppCompatTextView tvHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHintLabel == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      AppCompatTextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      AppCompatTextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_1;
      AppCompatTextView tvStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_2;
      AppCompatTextView tvStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock2 == null) {
        break missingId;
      }

      id = R.id.tv_stock_3;
      AppCompatTextView tvStock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock3 == null) {
        break missingId;
      }

      id = R.id.tv_top3_label;
      AppCompatTextView tvTop3Label = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Label == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and contentView end up
      // holding the same reference.
      return new BalanceStrongIndustryCardBinding((ConstraintLayout) rootView, btnIndustry,
          contentView, ivStockNameBg, llPoint, llTop3Stock, rvIndustry, rvPoint, tvChgPct,
          tvChgPctLabel, tvChgPctTitle, tvHintLabel, tvIndustry, tvPointTitle, tvStock1, tvStock2,
          tvStock3, tvTop3Label);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract on every field: a layout lacking any required id
    // never yields a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
