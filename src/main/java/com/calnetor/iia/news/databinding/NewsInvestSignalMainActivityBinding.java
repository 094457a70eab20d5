/*
 * Builds or wraps the news_invest_signal_main_activity layout, whose CoordinatorLayout root holds
 * an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a TabLayout, an image view, three text
 * views and a DYViewPager. bind looks up nine ids in field order and takes contentView from the
 * root between the third and fourth lookups. It returns a binding only if every lookup succeeds;
 * otherwise it throws with the name of the first id it could not find.
 */
package com.calnetor.iia.news.databinding;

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

import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.news.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class NewsInvestSignalMainActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  /**
   * Refers to the same CoordinatorLayout as rootView and getRoot; bind sets it by casting the
   * root, not by looking up an id.
   */
  @NonNull
  public final CoordinatorLayout contentView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvGroup;

  @NonNull
  public final AppCompatTextView tvStockCount;

  @NonNull
  public final AppCompatTextView tvUpdateDate;

  @NonNull
  public final DYViewPager viewPager;

  private NewsInvestSignalMainActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView btnBack,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull CoordinatorLayout contentView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvGroup,
      @NonNull AppCompatTextView tvStockCount, @NonNull AppCompatTextView tvUpdateDate,
      @NonNull DYViewPager viewPager) {
    // Private, so bind is the only caller; every argument has passed its null check or, for
    // rootView and contentView, is the cast root.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.collapsingLayout = collapsingLayout;
    this.contentView = contentView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvGroup = tvGroup;
    this.tvStockCount = tvStockCount;
    this.tvUpdateDate = tvUpdateDate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsInvestSignalMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller receives a detached root and must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsInvestSignalMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.news_invest_signal_main_activity, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsInvestSignalMainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of the lookups decides which id a failure reports: with both app_bar and
      // view_pager missing, the message names app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      // Does not change id, which still holds collapsing_layout, but id is reassigned before the
      // next possible exit, so the message always names the view that was really missing. The root
      // cannot be found by findChildViewById, which skips the view it is called on.
      CoordinatorLayout contentView = (CoordinatorLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The field is the androidx.appcompat Toolbar, and the generic lookup casts on assignment,
      // so a view of another class under this id fails with a ClassCastException rather than the
      // missing-view message.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_group;
      AppCompatTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      AppCompatTextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      id = R.id.tv_update_date;
      AppCompatTextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      DYViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView and contentView are passed the same
      // object.
      return new NewsInvestSignalMainActivityBinding((CoordinatorLayout) rootView, appBar, btnBack,
          collapsingLayout, contentView, tabLayout, toolbar, tvGroup, tvStockCount, tvUpdateDate,
          viewPager);
    }
    // id holds the value set just before the lookup that failed, turned here into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
