/*
 * Binds the live-activity layout, a ConstraintLayout root with a status view, title bar, divider,
 * content group, tab strip and pager, to typed fields. bind finds each child by id and throws if
 * any is absent, and both inflate overloads end in bind.
 */
package com.calnetor.iia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.video.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusView commonStatusView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final DYViewPager tabViewpage;

  private ActivityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusView commonStatusView, @NonNull DYTitleBar commonTitleBar,
      @NonNull View dividerView, @NonNull Group groupContent, @NonNull SlidingTabLayout tabLayout,
      @NonNull DYViewPager tabViewpage) {
    this.rootView = rootView;
    this.commonStatusView = commonStatusView;
    this.commonTitleBar = commonTitleBar;
    this.dividerView = dividerView;
    this.groupContent = groupContent;
    this.tabLayout = tabLayout;
    this.tabViewpage = tabViewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It inflates with attach false and then adds the view by hand. With attach true,
    // LayoutInflater would return the parent, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the missing view's
    // id for the error below.
    missingId: {
      id = R.id.common_status_view;
      StatusView commonStatusView = ViewBindings.findChildViewById(rootView, id);
      if (commonStatusView == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_viewpage;
      DYViewPager tabViewpage = ViewBindings.findChildViewById(rootView, id);
      if (tabViewpage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root would throw
      // ClassCastException here.
      return new ActivityLiveBinding((ConstraintLayout) rootView, commonStatusView, commonTitleBar,
          dividerView, groupContent, tabLayout, tabViewpage);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
