/*
 * Binds the announce_activity_announce_data layout, whose CoordinatorLayout root holds an app bar,
 * back and search icons, a tab layout with its view pager, title and expanded title and
 * description texts, and two plain views. inflate builds the view tree and hands it to bind. bind
 * looks up all ten views in one fixed order and either returns them together in final public
 * fields or throws, naming the first one it could not find. The binding only holds references; it
 * sets no text or listeners on the views.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.announce.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The constructor is private, so instances come only from bind, and every view field has passed a
 * null check by the time an instance exists.
 */
public final class AnnounceActivityAnnounceDataBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final DYViewPager modulecommonTabViewpage;

  @NonNull
  public final DYTabLayout modulecommonTablayout;

  @NonNull
  public final AppCompatTextView tvDescExpanded;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleExpanded;

  @NonNull
  public final View viewConvert;

  @NonNull
  public final View viewDivider;

  private AnnounceActivityAnnounceDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull DYViewPager modulecommonTabViewpage,
      @NonNull DYTabLayout modulecommonTablayout, @NonNull AppCompatTextView tvDescExpanded,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleExpanded,
      @NonNull View viewConvert, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.modulecommonTabViewpage = modulecommonTabViewpage;
    this.modulecommonTablayout = modulecommonTablayout;
    this.tvDescExpanded = tvDescExpanded;
    this.tvTitle = tvTitle;
    this.tvTitleExpanded = tvTitleExpanded;
    this.viewConvert = viewConvert;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout given to bind, which is the top of the inflated tree that
    // contains every field's view.
    return rootView;
  }

  @NonNull
  public static AnnounceActivityAnnounceDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceActivityAnnounceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params; the inflater never attaches it.
    // Adding the view is left to the next step, which calls parent.addView and so needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.announce_activity_announce_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceActivityAnnounceDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If app_bar through tv_title_expanded are all found but view_convert is missing, the break
    // leaves id at R.id.view_convert. The error then names that ID, and view_divider is never
    // looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.modulecommon_tab_viewpage;
      DYViewPager modulecommonTabViewpage = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTabViewpage == null) {
        break missingId;
      }

      id = R.id.modulecommon_tablayout;
      DYTabLayout modulecommonTablayout = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTablayout == null) {
        break missingId;
      }

      id = R.id.tv_desc_expanded;
      AppCompatTextView tvDescExpanded = ViewBindings.findChildViewById(rootView, id);
      if (tvDescExpanded == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_expanded;
      AppCompatTextView tvTitleExpanded = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExpanded == null) {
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

      // Casting to CoordinatorLayout means a layout with a different root type throws
      // ClassCastException here, even when all ten child views were found.
      return new AnnounceActivityAnnounceDataBinding((CoordinatorLayout) rootView, appBar, ivBack,
          ivSearch, modulecommonTabViewpage, modulecommonTablayout, tvDescExpanded, tvTitle,
          tvTitleExpanded, viewConvert, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the ID's name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
