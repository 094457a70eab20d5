/*
 * Binds the views of the balance_blind_box_main_activity resource, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes it to bind. bind looks up fifteen required
 * descendants by id, in a fixed order, and stops at the first one missing. The children range from
 * the collapsing app bar parts to the tab views, the QR code views, the update-time text and a
 * custom IndustryCard. After all of them are found, the root is cast once and given to the
 * constructor both as rootView and as clContent. As a result, getRoot and clContent return one
 * object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.blindbox.main.cards.industry.IndustryCard;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class BalanceBlindBoxMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final IndustryCard industryCard;

  @NonNull
  public final AppCompatImageView ivQrcode1;

  @NonNull
  public final AppCompatImageView ivQrcode2;

  @NonNull
  public final ConstraintLayout qrLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final DYTitleBar titleBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvQrcode1;

  @NonNull
  public final AppCompatTextView tvQrcode2;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  /**
   * bind is the only caller, and it passes each argument only after its null check has passed. All
   * fields are final, so a binding never points at a different view later.
   */
  private BalanceBlindBoxMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout clContent,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull FrameLayout flTabContainer,
      @NonNull IndustryCard industryCard, @NonNull AppCompatImageView ivQrcode1,
      @NonNull AppCompatImageView ivQrcode2, @NonNull ConstraintLayout qrLayout,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout tabContainer,
      @NonNull CommonTabLayout tabLayout, @NonNull DYTitleBar titleBar, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView tvQrcode1, @NonNull AppCompatTextView tvQrcode2,
      @NonNull AppCompatTextView tvUpdateTime) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clContent = clContent;
    this.collapsingLayout = collapsingLayout;
    this.flTabContainer = flTabContainer;
    this.industryCard = industryCard;
    this.ivQrcode1 = ivQrcode1;
    this.ivQrcode2 = ivQrcode2;
    this.qrLayout = qrLayout;
    this.scrollView = scrollView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toolBar = toolBar;
    this.tvQrcode1 = tvQrcode1;
    this.tvQrcode2 = tvQrcode2;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceBlindBoxMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root get no parent to build layout
    // parameters from until the returned root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceBlindBoxMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, after inflating with attach set to false. If attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.balance_blind_box_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceBlindBoxMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order written. If, say, tab_layout and tv_update_time are both missing,
      // the message names tab_layout, because it is checked first.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // clContent is the root cast, not looked up, because the child search never examines the
      // root itself. A root that is not a CoordinatorLayout throws ClassCastException here, before
      // any later child is checked.
      CoordinatorLayout clContent = (CoordinatorLayout) rootView;

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.industry_card;
      // The found view is cast to IndustryCard at this assignment. A view with this id that is of
      // another class fails with ClassCastException, not with the missing-view exception.
      IndustryCard industryCard = ViewBindings.findChildViewById(rootView, id);
      if (industryCard == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_1;
      AppCompatImageView ivQrcode1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode1 == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_2;
      AppCompatImageView ivQrcode2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode2 == null) {
        break missingId;
      }

      id = R.id.qr_layout;
      ConstraintLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Each lookup searches the whole subtree below the root. Views nested inside the app bar,
      // the collapsing layout or other containers are therefore found directly, without finding
      // their parents first.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      DYTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_1;
      AppCompatTextView tvQrcode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode1 == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_2;
      AppCompatTextView tvQrcode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode2 == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and clContent hold the same
      // CoordinatorLayout instance.
      return new BalanceBlindBoxMainActivityBinding((CoordinatorLayout) rootView, appBar, clContent,
          collapsingLayout, flTabContainer, industryCard, ivQrcode1, ivQrcode2, qrLayout,
          scrollView, tabContainer, tabLayout, titleBar, toolBar, tvQrcode1, tvQrcode2,
          tvUpdateTime);
    }
    // id still holds the value from the lookup that returned null, and getResourceName turns it
    // into a full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
