/*
 * Binds the views of the announce_event_activity_main layout, whose root is a CoordinatorLayout,
 * into one object of typed, non-null references. The inflate overloads build the tree and hand its
 * root to bind. bind finds ten child views by id in a fixed order and either returns a binding
 * with all of them or throws, naming the first missing id. Callers use the public fields and
 * getRoot; no other state is kept.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.announce.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields are final and set once by the private constructor, so an instance only exists once bind
 * has found every view.
 */
public final class AnnounceEventActivityMainBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage01;

  @NonNull
  public final ImageView ivImage02;

  @NonNull
  public final DYViewPager modulecommonTabViewpage;

  @NonNull
  public final DYTabLayout modulecommonTablayout;

  @NonNull
  public final TextView tvAnnounceCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewConvert;

  @NonNull
  public final View viewDivider;

  /**
   * Private: only bind calls it, after checking that each view is non-null.
   */
  private AnnounceEventActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivBack, @NonNull ImageView ivImage01,
      @NonNull ImageView ivImage02, @NonNull DYViewPager modulecommonTabViewpage,
      @NonNull DYTabLayout modulecommonTablayout, @NonNull TextView tvAnnounceCount,
      @NonNull TextView tvTitle, @NonNull View viewConvert, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.ivImage01 = ivImage01;
    this.ivImage02 = ivImage02;
    this.modulecommonTabViewpage = modulecommonTabViewpage;
    this.modulecommonTablayout = modulecommonTablayout;
    this.tvAnnounceCount = tvAnnounceCount;
    this.tvTitle = tvTitle;
    this.viewConvert = viewConvert;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the view passed to bind, and the one the caller must install.
    return rootView;
  }

  @NonNull
  public static AnnounceEventActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params; attaching is done
    // below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.announce_event_activity_main, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error below.
    int id;
    // findChildViewById searches below rootView, not rootView itself; this lookup order decides
    // which id is reported when several views are missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image_01;
      ImageView ivImage01 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage01 == null) {
        break missingId;
      }

      id = R.id.iv_image_02;
      ImageView ivImage02 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage02 == null) {
        break missingId;
      }

      id = R.id.modulecommon_tab_viewpage;
      // The assignment expects a DYViewPager; a view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      DYViewPager modulecommonTabViewpage = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTabViewpage == null) {
        break missingId;
      }

      id = R.id.modulecommon_tablayout;
      DYTabLayout modulecommonTablayout = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTablayout == null) {
        break missingId;
      }

      id = R.id.tv_announce_count;
      TextView tvAnnounceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_convert;
      View viewConvert = ViewBindings.findChildViewById(rootView, id);
      if (viewConvert == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; binding a view of another type
      // throws ClassCastException here.
      return new AnnounceEventActivityMainBinding((CoordinatorLayout) rootView, appBar, ivBack,
          ivImage01, ivImage02, modulecommonTabViewpage, modulecommonTablayout, tvAnnounceCount,
          tvTitle, viewConvert, viewDivider);
    }
    // Reached only by a break: if iv_image_02 is absent, the lookups for app_bar, iv_back and
    // iv_image_01 succeed, id is R.id.iv_image_02, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This surfaces a layout that does not match this class at bind time rather than at first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
