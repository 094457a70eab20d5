/*
 * Binds announce_announceeventfinance_activity, whose CoordinatorLayout root carries an app bar, a
 * back ImageView, a tab layout and a view pager, three TextViews for title, description and
 * slogan, and two plain views. inflate produces the tree and passes it to bind. bind searches for
 * the nine views in one fixed order and builds the binding only after all are found; otherwise it
 * throws naming the first absent ID. The result only holds references and changes nothing in the
 * views.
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

public final class AnnounceAnnounceeventfinanceActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DYViewPager modulecommonTabViewpage;

  @NonNull
  public final DYTabLayout modulecommonTablayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewConvert;

  @NonNull
  public final View viewDivider;

  private AnnounceAnnounceeventfinanceActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivBack,
      @NonNull DYViewPager modulecommonTabViewpage, @NonNull DYTabLayout modulecommonTablayout,
      @NonNull TextView tvDesc, @NonNull TextView tvSlogan, @NonNull TextView tvTitle,
      @NonNull View viewConvert, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBack = ivBack;
    this.modulecommonTabViewpage = modulecommonTabViewpage;
    this.modulecommonTablayout = modulecommonTablayout;
    this.tvDesc = tvDesc;
    this.tvSlogan = tvSlogan;
    this.tvTitle = tvTitle;
    this.viewConvert = viewConvert;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, which is the ancestor of every view held
    // in the fields.
    return rootView;
  }

  @NonNull
  public static AnnounceAnnounceeventfinanceActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceAnnounceeventfinanceActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because the inflater is told not to
    // attach. The explicit addView that follows attaches the root and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.announce_announceeventfinance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceAnnounceeventfinanceActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If app_bar, iv_back and the pager are found but modulecommon_tablayout is missing, id is
    // R.id.modulecommon_tablayout when the block breaks, and tv_desc onward are skipped.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The view is typed as ImageView; an AppCompatImageView in the layout still fits, because
      // AppCompatImageView extends ImageView.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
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

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // here rather than the missing-view error.
      return new AnnounceAnnounceeventfinanceActivityBinding((CoordinatorLayout) rootView, appBar,
          ivBack, modulecommonTabViewpage, modulecommonTablayout, tvDesc, tvSlogan, tvTitle,
          viewConvert, viewDivider);
    }
    // getResourceName gives the ID's package:type/entry name, so the thrown message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
