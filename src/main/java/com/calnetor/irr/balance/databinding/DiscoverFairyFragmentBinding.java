/*
 * Wraps an inflated discover_fairy_fragment view tree in typed references: its root
 * CoordinatorLayout plus ten descendant views found by ID. Both inflate overloads create the tree
 * and pass it to bind, and bind can also be called directly on an existing tree. bind looks up
 * each required ID in a fixed order and builds the binding only when every lookup succeeds. The
 * first absent ID stops the lookups and is reported by resource name in a NullPointerException.
 * All fields are final and set once by the private constructor, so a binding always refers to the
 * tree it was built from.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class DiscoverFairyFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object in clContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() return
   * the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTabContainer;

  @NonNull
  public final Group groupHasAuth;

  @NonNull
  public final NestedScrollView groupNoAuth;

  @NonNull
  public final AppCompatImageView ivNoAuth;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final CommonTabLayout tabLayout;

  private DiscoverFairyFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout clContent,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flTabContainer, @NonNull Group groupHasAuth,
      @NonNull NestedScrollView groupNoAuth, @NonNull AppCompatImageView ivNoAuth,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout tabContainer,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clContent = clContent;
    this.collapsingLayout = collapsingLayout;
    this.flContainer = flContainer;
    this.flTabContainer = flTabContainer;
    this.groupHasAuth = groupHasAuth;
    this.groupNoAuth = groupNoAuth;
    this.ivNoAuth = ivNoAuth;
    this.scrollView = scrollView;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverFairyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverFairyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the inflater uses parent only to build layout
    // params; any attaching happens on the next lines. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.discover_fairy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any addView, so a missing view raises the exception when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DiscoverFairyFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block; success returns from inside it, so
    // reaching the code after the block always means some ID was missing.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This is a cast with no lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException instead of the missing-ID error.
      CoordinatorLayout clContent = (CoordinatorLayout) rootView;

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      FrameLayout flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.group_has_auth;
      Group groupHasAuth = ViewBindings.findChildViewById(rootView, id);
      if (groupHasAuth == null) {
        break missingId;
      }

      id = R.id.group_no_auth;
      NestedScrollView groupNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (groupNoAuth == null) {
        break missingId;
      }

      id = R.id.iv_no_auth;
      AppCompatImageView ivNoAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAuth == null) {
        break missingId;
      }

      id = R.id.scroll_view;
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

      return new DiscoverFairyFragmentBinding((CoordinatorLayout) rootView, appBar, clContent,
          collapsingLayout, flContainer, flTabContainer, groupHasAuth, groupNoAuth, ivNoAuth,
          scrollView, tabContainer, tabLayout);
    }
    // Example: if fl_container is absent, id still equals R.id.fl_container here, and
    // getResourceName returns its full name in the form package:id/fl_container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
