/*
 * Binds the blind_box_fragment layout to fourteen typed fields. Thirteen are found by id: an
 * AppBarLayout, a CollapsingToolbarLayout, an IndustryCard, a NestedScrollView, a CommonTabLayout,
 * two FrameLayouts, a ConstraintLayout, two image views and three text views. The fourteenth,
 * clContent, is the CoordinatorLayout root itself. inflate builds the tree and passes its root to
 * bind. bind resolves the thirteen in declaration order and constructs the holder only if every
 * one is found; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.blindbox.main.cards.industry.IndustryCard;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class BlindBoxFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is not a separate child: bind assigns the root here, so clContent and getRoot() are the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  /**
   * flTabContainer and tabContainer are distinct views with different ids, and both are
   * FrameLayouts.
   */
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
  public final AppCompatTextView tvQrcode1;

  @NonNull
  public final AppCompatTextView tvQrcode2;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  private BlindBoxFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout clContent,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull FrameLayout flTabContainer,
      @NonNull IndustryCard industryCard, @NonNull AppCompatImageView ivQrcode1,
      @NonNull AppCompatImageView ivQrcode2, @NonNull ConstraintLayout qrLayout,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout tabContainer,
      @NonNull CommonTabLayout tabLayout, @NonNull AppCompatTextView tvQrcode1,
      @NonNull AppCompatTextView tvQrcode2, @NonNull AppCompatTextView tvUpdateTime) {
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
  public static BlindBoxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlindBoxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because the attach form would return parent.
    // Keeping the layout root as the return value lets bind start from it. The root is added to
    // parent only afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.blind_box_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlindBoxFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set to the
    // view that was not found. Success returns from inside the block, so the throw is reached only
    // through a break.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only beneath the root. This
      // cast comes right after app_bar, so a root that is not a CoordinatorLayout throws
      // ClassCastException before collapsing_layout is checked.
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
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // tab_container is looked up after fl_tab_container and scroll_view. If both tab containers
      // are missing, the message names fl_tab_container, the earlier one.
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

      // Arguments follow the constructor's parameter order. Swapping two views of the same type
      // here, such as ivQrcode1 and ivQrcode2, would still compile but would bind each field to
      // the other view.
      return new BlindBoxFragmentBinding((CoordinatorLayout) rootView, appBar, clContent,
          collapsingLayout, flTabContainer, industryCard, ivQrcode1, ivQrcode2, qrLayout,
          scrollView, tabContainer, tabLayout, tvQrcode1, tvQrcode2, tvUpdateTime);
    }
    // getResourceName converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
