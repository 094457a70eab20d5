/*
 * Holds typed references to the views of the activity_early_scores layout so callers avoid
 * repeated id lookups. Callers get an instance through inflate, which builds the view tree from
 * the layout and hands its root to bind, or they call bind directly on a tree that already exists.
 * bind resolves all twenty-two child views by id, in declaration order, before the private
 * constructor runs, so a constructed binding never holds a null reference. The first id that is
 * not found aborts with a NullPointerException naming that id. Every field is final and set once
 * in the constructor.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.irr.balance.R;

public final class ActivityEarlyScoresBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to FrameLayout, so binding a tree whose
   * root is another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * callers can show or hide those views with one call.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final AppCompatImageView ivHeaderBg;

  @NonNull
  public final AppCompatImageView ivStockNameBg;

  @NonNull
  public final AppCompatTextView tvCard1Content;

  @NonNull
  public final AppCompatTextView tvCard1Title;

  @NonNull
  public final AppCompatTextView tvCard2Title;

  @NonNull
  public final AppCompatTextView tvCard2Val;

  @NonNull
  public final AppCompatTextView tvCard3Title;

  @NonNull
  public final AppCompatTextView tvCard3Val;

  @NonNull
  public final AppCompatTextView tvCard4Chg;

  @NonNull
  public final AppCompatTextView tvCard4Date;

  @NonNull
  public final AppCompatTextView tvCard4StockName;

  @NonNull
  public final AppCompatTextView tvCard4Title;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vCard1;

  @NonNull
  public final View vCard2;

  /**
   * Unlike vCard1 and vCard2, which are plain Views, this card and vCard4 are typed as layouts, so
   * callers can treat them as containers.
   */
  @NonNull
  public final LinearLayoutCompat vCard3;

  @NonNull
  public final ConstraintLayout vCard4;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityEarlyScoresBinding(@NonNull FrameLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull DYTitleBar commonTitleBar,
      @NonNull Group groupContent, @NonNull AppCompatImageView ivHeaderBg,
      @NonNull AppCompatImageView ivStockNameBg, @NonNull AppCompatTextView tvCard1Content,
      @NonNull AppCompatTextView tvCard1Title, @NonNull AppCompatTextView tvCard2Title,
      @NonNull AppCompatTextView tvCard2Val, @NonNull AppCompatTextView tvCard3Title,
      @NonNull AppCompatTextView tvCard3Val, @NonNull AppCompatTextView tvCard4Chg,
      @NonNull AppCompatTextView tvCard4Date, @NonNull AppCompatTextView tvCard4StockName,
      @NonNull AppCompatTextView tvCard4Title, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle, @NonNull View vBg, @NonNull View vCard1,
      @NonNull View vCard2, @NonNull LinearLayoutCompat vCard3,
      @NonNull ConstraintLayout vCard4) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.commonTitleBar = commonTitleBar;
    this.groupContent = groupContent;
    this.ivHeaderBg = ivHeaderBg;
    this.ivStockNameBg = ivStockNameBg;
    this.tvCard1Content = tvCard1Content;
    this.tvCard1Title = tvCard1Title;
    this.tvCard2Title = tvCard2Title;
    this.tvCard2Val = tvCard2Val;
    this.tvCard3Title = tvCard3Title;
    this.tvCard3Val = tvCard3Val;
    this.tvCard4Chg = tvCard4Chg;
    this.tvCard4Date = tvCard4Date;
    this.tvCard4StockName = tvCard4StockName;
    this.tvCard4Title = tvCard4Title;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vCard1 = vCard1;
    this.vCard2 = vCard2;
    this.vCard3 = vCard3;
    this.vCard4 = vCard4;
  }

  /**
   * Returns the same object that was passed to bind, not any parent it may have been attached to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not turned into LayoutParams, so
   * callers that place the view inside a known container should prefer the three-argument
   * overload.
   */
  @NonNull
  public static ActivityEarlyScoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarlyScoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build the root's LayoutParams. The false flag stops LayoutInflater
    // from attaching the view and from returning parent instead of the inflated root, so root is
    // always the layout's own top view.
    View root = inflater.inflate(R.layout.activity_early_scores, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEarlyScoresBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after the block and skips the
    // constructor. Only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.common_status_view;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view has the id. A view with the id but of another class fails at
      // this assignment with a ClassCastException.
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      AppCompatImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_stock_name_bg;
      AppCompatImageView ivStockNameBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStockNameBg == null) {
        break missingId;
      }

      id = R.id.tv_card1_content;
      AppCompatTextView tvCard1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1Content == null) {
        break missingId;
      }

      id = R.id.tv_card1_title;
      AppCompatTextView tvCard1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCard1Title == null) {
        break missingId;
      }

      id = R.id.tv_card2_title;
      AppCompatTextView tvCard2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2Title == null) {
        break missingId;
      }

      id = R.id.tv_card2_val;
      AppCompatTextView tvCard2Val = ViewBindings.findChildViewById(rootView, id);
      if (tvCard2Val == null) {
        break missingId;
      }

      id = R.id.tv_card3_title;
      AppCompatTextView tvCard3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCard3Title == null) {
        break missingId;
      }

      id = R.id.tv_card3_val;
      AppCompatTextView tvCard3Val = ViewBindings.findChildViewById(rootView, id);
      if (tvCard3Val == null) {
        break missingId;
      }

      id = R.id.tv_card4_chg;
      AppCompatTextView tvCard4Chg = ViewBindings.findChildViewById(rootView, id);
      if (tvCard4Chg == null) {
        break missingId;
      }

      id = R.id.tv_card4_date;
      AppCompatTextView tvCard4Date = ViewBindings.findChildViewById(rootView, id);
      if (tvCard4Date == null) {
        break missingId;
      }

      id = R.id.tv_card4_stock_name;
      AppCompatTextView tvCard4StockName = ViewBindings.findChildViewById(rootView, id);
      if (tvCard4StockName == null) {
        break missingId;
      }

      id = R.id.tv_card4_title;
      AppCompatTextView tvCard4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCard4Title == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_card1;
      View vCard1 = ViewBindings.findChildViewById(rootView, id);
      if (vCard1 == null) {
        break missingId;
      }

      id = R.id.v_card2;
      View vCard2 = ViewBindings.findChildViewById(rootView, id);
      if (vCard2 == null) {
        break missingId;
      }

      id = R.id.v_card3;
      LinearLayoutCompat vCard3 = ViewBindings.findChildViewById(rootView, id);
      if (vCard3 == null) {
        break missingId;
      }

      id = R.id.v_card4;
      ConstraintLayout vCard4 = ViewBindings.findChildViewById(rootView, id);
      if (vCard4 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments must follow the constructor's
      // parameter order exactly: many adjacent parameters share a type, so a swap would still
      // compile but bind the wrong views.
      return new ActivityEarlyScoresBinding((FrameLayout) rootView, commonStatusView,
          commonTitleBar, groupContent, ivHeaderBg, ivStockNameBg, tvCard1Content, tvCard1Title,
          tvCard2Title, tvCard2Val, tvCard3Title, tvCard3Val, tvCard4Chg, tvCard4Date,
          tvCard4StockName, tvCard4Title, tvTips, tvTitle, vBg, vCard1, vCard2, vCard3, vCard4);
    }
    // Turns the numeric id into its full resource name for the message. Example: if only tv_tips
    // is absent, every earlier lookup succeeds, id is left at R.id.tv_tips, and the message ends
    // with id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
