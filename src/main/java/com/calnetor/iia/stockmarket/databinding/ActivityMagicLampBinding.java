/*
 * Typed holder for the views of the activity_magic_lamp layout. inflate always inflates without
 * attaching, adds the root to the parent when asked, and hands it to bind. bind looks up each
 * required child by ID in a fixed order. It either builds the holder or throws with the resource
 * name of the first ID it cannot find. The root must be a CoordinatorLayout, and it also serves as
 * clContent.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.foresight.main.widget.IndexChampionshipCard;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityMagicLampBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not looked up by ID: it is the root itself cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final LinearLayoutCompat flTabContainer;

  @NonNull
  public final IndexChampionshipCard indexChampionship;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final DYTitleBar titleBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvZqzf;

  private ActivityMagicLampBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout clContent, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull LinearLayoutCompat flTabContainer, @NonNull IndexChampionshipCard indexChampionship,
      @NonNull NestedScrollView scrollView, @NonNull CommonTabLayout tabLayout,
      @NonNull DYTitleBar titleBar, @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvZqzf) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clContent = clContent;
    this.collapsingLayout = collapsingLayout;
    this.flTabContainer = flTabContainer;
    this.indexChampionship = indexChampionship;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toolBar = toolBar;
    this.tvLabel = tvLabel;
    this.tvZqzf = tvZqzf;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagicLampBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagicLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because an attaching LayoutInflater.inflate returns the
    // parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_magic_lamp, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagicLampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves the failing ID
    // behind for the error below, and only the first missing view is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails with ClassCastException here, before the
      // later lookups.
      CoordinatorLayout clContent = (CoordinatorLayout) rootView;

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.fl_tab_container;
      LinearLayoutCompat flTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTabContainer == null) {
        break missingId;
      }

      id = R.id.index_championship;
      IndexChampionshipCard indexChampionship = ViewBindings.findChildViewById(rootView, id);
      if (indexChampionship == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_zqzf;
      AppCompatTextView tvZqzf = ViewBindings.findChildViewById(rootView, id);
      if (tvZqzf == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned a view.
      return new ActivityMagicLampBinding((CoordinatorLayout) rootView, appBar, clContent,
          collapsingLayout, flTabContainer, indexChampionship, scrollView, tabLayout, titleBar,
          toolBar, tvLabel, tvZqzf);
    }
    // getResourceName gives the full package:id/name form, so a missing tool_bar is reported with
    // the name tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
