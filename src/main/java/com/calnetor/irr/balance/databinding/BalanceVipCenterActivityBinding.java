/*
 * Binds the balance_vip_center_activity layout, whose root is a CoordinatorLayout, to typed view
 * references. inflate loads the layout detached, optionally adds it to a parent, and passes the
 * root to bind. bind looks up ten required children by id in a fixed order, and the root is cast
 * only when the constructor is called. Unlike the card bindings, every public field is a real
 * child, so no field aliases the root. A missing child raises a NullPointerException naming the
 * first id not found.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.vip.cards.UserMemberInfoCard;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class BalanceVipCenterActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is cast to CoordinatorLayout only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The lookup assigns the view found under card_member_info as UserMemberInfoCard, so a view of
   * another class under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final UserMemberInfoCard cardMemberInfo;

  @NonNull
  public final ConstraintLayout clActivityEntry;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final AppCompatImageView ivActivityEnter;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final DYTitleBar titleBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvActivityTime;

  @NonNull
  public final ViewPager vpContainer;

  /**
   * Called only by bind, once all ten children have been found, so every field is non-null.
   */
  private BalanceVipCenterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull UserMemberInfoCard cardMemberInfo,
      @NonNull ConstraintLayout clActivityEntry, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull AppCompatImageView ivActivityEnter, @NonNull CommonTabLayout tabLayout,
      @NonNull DYTitleBar titleBar, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView tvActivityTime, @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardMemberInfo = cardMemberInfo;
    this.clActivityEntry = clActivityEntry;
    this.collapsingLayout = collapsingLayout;
    this.ivActivityEnter = ivActivityEnter;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toolBar = toolBar;
    this.tvActivityTime = tvActivityTime;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceVipCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no container layout params until the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceVipCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view separately; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.balance_vip_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceVipCenterActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the constructor to the error code below with id still holding the failed
    // lookup, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_member_info;
      UserMemberInfoCard cardMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardMemberInfo == null) {
        break missingId;
      }

      id = R.id.cl_activity_entry;
      ConstraintLayout clActivityEntry = ViewBindings.findChildViewById(rootView, id);
      if (clActivityEntry == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.iv_activity_enter;
      AppCompatImageView ivActivityEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityEnter == null) {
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

      id = R.id.tv_activity_time;
      AppCompatTextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root cast comes last here, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only after all ten ids were found.
      return new BalanceVipCenterActivityBinding((CoordinatorLayout) rootView, appBar,
          cardMemberInfo, clActivityEntry, collapsingLayout, ivActivityEnter, tabLayout, titleBar,
          toolBar, tvActivityTime, vpContainer);
    }
    // Converts the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
