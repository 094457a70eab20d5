/*
 * Binds the views of the announce_event_activity_main_v2 layout, whose root is a
 * CoordinatorLayout, into one object of typed, non-null references. The inflate overloads build
 * the tree from that layout and hand its root to bind. bind looks up fifteen child views by id in
 * a fixed order and either returns a binding holding all of them or throws, naming the first id it
 * could not find. Callers use the public fields directly and getRoot for the view to install; the
 * binding keeps no other state.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields are final and set only by the private constructor, so a binding always holds all fifteen
 * child views plus the root.
 */
public final class AnnounceEventActivityMainV2Binding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as
   * CoordinatorLayout.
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
  public final Toolbar tlTitleBarBack;

  /**
   * Each field matches one layout id, with its view type fixed by the declaration; these nine text
   * fields come in groups that share a name stem but are separate views.
   */
  @NonNull
  public final AppCompatTextView tvBestShouyi0;

  @NonNull
  public final AppCompatTextView tvBestShouyi1;

  @NonNull
  public final AppCompatTextView tvBestShouyiEvent;

  @NonNull
  public final AppCompatTextView tvGaopin0;

  @NonNull
  public final AppCompatTextView tvGaopin1;

  @NonNull
  public final AppCompatTextView tvGaopingEvent;

  @NonNull
  public final AppCompatTextView tvSelfstock0;

  @NonNull
  public final AppCompatTextView tvSelfstock1;

  @NonNull
  public final AppCompatTextView tvSelfstockCount;

  /**
   * Declared as a plain TextView while the other text fields are AppCompatTextView, so code using
   * it can rely only on the TextView API.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewConvert;

  /**
   * Private: bind is the only caller, and it passes every view only after a null check.
   */
  private AnnounceEventActivityMainV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull Toolbar tlTitleBarBack,
      @NonNull AppCompatTextView tvBestShouyi0, @NonNull AppCompatTextView tvBestShouyi1,
      @NonNull AppCompatTextView tvBestShouyiEvent, @NonNull AppCompatTextView tvGaopin0,
      @NonNull AppCompatTextView tvGaopin1, @NonNull AppCompatTextView tvGaopingEvent,
      @NonNull AppCompatTextView tvSelfstock0, @NonNull AppCompatTextView tvSelfstock1,
      @NonNull AppCompatTextView tvSelfstockCount, @NonNull TextView tvTitle,
      @NonNull View viewConvert) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.tlTitleBarBack = tlTitleBarBack;
    this.tvBestShouyi0 = tvBestShouyi0;
    this.tvBestShouyi1 = tvBestShouyi1;
    this.tvBestShouyiEvent = tvBestShouyiEvent;
    this.tvGaopin0 = tvGaopin0;
    this.tvGaopin1 = tvGaopin1;
    this.tvGaopingEvent = tvGaopingEvent;
    this.tvSelfstock0 = tvSelfstock0;
    this.tvSelfstock1 = tvSelfstock1;
    this.tvSelfstockCount = tvSelfstockCount;
    this.tvTitle = tvTitle;
    this.viewConvert = viewConvert;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The same view passed to bind; this is what the caller adds to a window or a parent.
    return rootView;
  }

  @NonNull
  public static AnnounceEventActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventActivityMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build the root's layout params, while attaching is left
    // to the step below.
    View root = inflater.inflate(R.layout.announce_event_activity_main_v2, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventActivityMainV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error below.
    int id;
    // findChildViewById searches the descendants of rootView, not rootView itself; this order
    // decides which id is reported when several views are missing.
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

      id = R.id.tl_title_bar_back;
      Toolbar tlTitleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (tlTitleBarBack == null) {
        break missingId;
      }

      id = R.id.tv_best_shouyi_0;
      // If the view under this id is not an AppCompatTextView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      AppCompatTextView tvBestShouyi0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBestShouyi0 == null) {
        break missingId;
      }

      id = R.id.tv_best_shouyi_1;
      AppCompatTextView tvBestShouyi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBestShouyi1 == null) {
        break missingId;
      }

      id = R.id.tv_best_shouyi_event;
      AppCompatTextView tvBestShouyiEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvBestShouyiEvent == null) {
        break missingId;
      }

      id = R.id.tv_gaopin_0;
      AppCompatTextView tvGaopin0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGaopin0 == null) {
        break missingId;
      }

      id = R.id.tv_gaopin_1;
      AppCompatTextView tvGaopin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGaopin1 == null) {
        break missingId;
      }

      // The id spelling here differs from the tv_gaopin_0 and tv_gaopin_1 ids above; the layout
      // must use exactly this name or bind stops at this step.
      id = R.id.tv_gaoping_event;
      AppCompatTextView tvGaopingEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvGaopingEvent == null) {
        break missingId;
      }

      id = R.id.tv_selfstock_0;
      AppCompatTextView tvSelfstock0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfstock0 == null) {
        break missingId;
      }

      id = R.id.tv_selfstock_1;
      AppCompatTextView tvSelfstock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfstock1 == null) {
        break missingId;
      }

      id = R.id.tv_selfstock_count;
      AppCompatTextView tvSelfstockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfstockCount == null) {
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

      // The cast assumes the layout's root is a CoordinatorLayout; binding a view of another type
      // throws ClassCastException here.
      return new AnnounceEventActivityMainV2Binding((CoordinatorLayout) rootView, appBar, ivBack,
          ivSearch, tlTitleBarBack, tvBestShouyi0, tvBestShouyi1, tvBestShouyiEvent, tvGaopin0,
          tvGaopin1, tvGaopingEvent, tvSelfstock0, tvSelfstock1, tvSelfstockCount, tvTitle,
          viewConvert);
    }
    // Reached only by a break: if tv_selfstock_count is absent, the twelve lookups before it
    // succeed, id is R.id.tv_selfstock_count, and its resource name, in package:type/entry form,
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch between layout and binding shows at bind time rather than at first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
