/*
 * Binds the views of the announce_event_activity_category layout into one object of typed,
 * non-null references whose root is a CoordinatorLayout. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up eleven child views by id in a
 * fixed order and either returns a binding holding all of them or throws, naming the first id it
 * could not find. Callers read the public fields directly and use getRoot for the view to install;
 * the binding only holds references and keeps no other state.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.common_view.widget.viewpage.TouchEnableViewPage;
import com.calnetor.iia.announce.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and set once by the private constructor, so a binding only exists after
 * bind has found every view it needs.
 */
public final class AnnounceEventActivityCategoryBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as
   * CoordinatorLayout rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final TouchEnableViewPage modulecommonTabViewpage;

  @NonNull
  public final DYTabLayout modulecommonTablayout;

  @NonNull
  public final Toolbar tlTopBar;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvSlogan;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewConvert;

  @NonNull
  public final View viewDivider;

  /**
   * Private: instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private AnnounceEventActivityCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull TouchEnableViewPage modulecommonTabViewpage,
      @NonNull DYTabLayout modulecommonTablayout, @NonNull Toolbar tlTopBar,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvSlogan,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewConvert, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.modulecommonTabViewpage = modulecommonTabViewpage;
    this.modulecommonTablayout = modulecommonTablayout;
    this.tlTopBar = tlTopBar;
    this.tvDesc = tvDesc;
    this.tvSlogan = tvSlogan;
    this.tvTitle = tvTitle;
    this.viewConvert = viewConvert;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view the caller must add to a
    // window or a parent.
    return rootView;
  }

  @NonNull
  public static AnnounceEventActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container,
    // as when the root is handed straight to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but attaches
    // false; attaching is done below, so bind runs on the layout's own root either way.
    View root = inflater.inflate(R.layout.announce_event_activity_category, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventActivityCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error below.
    int id;
    // Each lookup goes through ViewBindings.findChildViewById, which searches the root's
    // descendants and not the root itself; this order decides which id is reported when several
    // views are missing.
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
      TouchEnableViewPage modulecommonTabViewpage = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTabViewpage == null) {
        break missingId;
      }

      id = R.id.modulecommon_tablayout;
      DYTabLayout modulecommonTablayout = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTablayout == null) {
        break missingId;
      }

      id = R.id.tl_top_bar;
      Toolbar tlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (tlTopBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      AppCompatTextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a CoordinatorLayout; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new AnnounceEventActivityCategoryBinding((CoordinatorLayout) rootView, appBar, ivBack,
          ivSearch, modulecommonTabViewpage, modulecommonTablayout, tlTopBar, tvDesc, tvSlogan,
          tvTitle, viewConvert, viewDivider);
    }
    // Reached only by a break, with id still holding the last id tried: if tv_desc is absent, the
    // lookups for app_bar through tl_top_bar succeed, id is R.id.tv_desc, and the message ends
    // with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails when rootView was not inflated from this layout or lacks the id, so the mismatch shows
    // at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
