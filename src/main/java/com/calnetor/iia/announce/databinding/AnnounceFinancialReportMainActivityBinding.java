/*
 * Gives typed access to the financial report main screen: a ConstraintLayout root plus eighteen
 * child views, among them a title bar, three dividers, a search text, several images, a hot-item
 * container and four stock text views. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every required id in a fixed order and either stores all the results
 * through the private constructor or throws, naming the first id it could not find. The fields are
 * final and nothing is looked up again after construction.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.announce.R;

public final class AnnounceFinancialReportMainActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot, which returns
   * the concrete ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivFlower;

  /**
   * Typed as TextView even though the other iv-prefixed fields are ImageView. Whatever view
   * carries iv_hot in the layout must therefore be a TextView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivHot;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final ImageView ivSearchBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llHotContainer;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvStock01;

  @NonNull
  public final TextView tvStock02;

  @NonNull
  public final TextView tvStock03;

  @NonNull
  public final TextView tvStock04;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores the values.
   */
  private AnnounceFinancialReportMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DYTitleBar commonTitleBar, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull TextView etSearch, @NonNull ImageView ivFlower,
      @NonNull TextView ivHot, @NonNull ImageView ivHouse, @NonNull ImageView ivSearchBg,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llHotContainer, @NonNull TextView tvMore,
      @NonNull TextView tvPublish, @NonNull TextView tvStock01, @NonNull TextView tvStock02,
      @NonNull TextView tvStock03, @NonNull TextView tvStock04, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.etSearch = etSearch;
    this.ivFlower = ivFlower;
    this.ivHot = ivHot;
    this.ivHouse = ivHouse;
    this.ivSearchBg = ivSearchBg;
    this.ivTopBg = ivTopBg;
    this.llHotContainer = llHotContainer;
    this.tvMore = tvMore;
    this.tvPublish = tvPublish;
    this.tvStock01 = tvStock01;
    this.tvStock02 = tvStock02;
    this.tvStock03 = tvStock03;
    this.tvStock04 = tvStock04;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root
   * keeps none and is left unattached.
   */
  @NonNull
  public static AnnounceFinancialReportMainActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceFinancialReportMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so this call returns the layout
    // root itself rather than the parent. A non-null parent still supplies the layout params for
    // the root.
    View root = inflater.inflate(R.layout.announce_financial_report_main_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceFinancialReportMainActivityBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a break leaves the block it still holds the id of the
    // first required view that was not found.
    int id;
    // Labeled block: any break skips construction and falls through to the error path below.
    // Reaching the return means all eighteen lookups succeeded.
    missingId: {
      id = R.id.common_title_bar;
      // findChildViewById is generic, so the result is cast to DYTitleBar at this assignment. A
      // view of another type under this id throws ClassCastException instead of taking the
      // missing-id path.
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      TextView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_house;
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.iv_search_bg;
      ImageView ivSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_hot_container;
      LinearLayout llHotContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotContainer == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_stock_01;
      TextView tvStock01 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock01 == null) {
        break missingId;
      }

      id = R.id.tv_stock_02;
      TextView tvStock02 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock02 == null) {
        break missingId;
      }

      id = R.id.tv_stock_03;
      TextView tvStock03 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock03 == null) {
        break missingId;
      }

      id = R.id.tv_stock_04;
      TextView tvStock04 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock04 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here, and only after every child lookup has passed.
      return new AnnounceFinancialReportMainActivityBinding((ConstraintLayout) rootView,
          commonTitleBar, divider2, divider3, divider4, etSearch, ivFlower, ivHot, ivHouse,
          ivSearchBg, ivTopBg, llHotContainer, tvMore, tvPublish, tvStock01, tvStock02, tvStock03,
          tvStock04, tvTitle);
    }
    // Example: if common_title_bar, divider_2 and divider_3 are found but divider_4 is not, id
    // still equals R.id.divider_4. getResourceName returns a name in the package:id/divider_4
    // form, and the message ends with it. Only the first gap in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
