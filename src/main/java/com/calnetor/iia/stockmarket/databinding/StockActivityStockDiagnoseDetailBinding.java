/*
 * Gives typed references to the views of R.layout.stock_activity_stock_diagnose_detail, so callers
 * can reach them without repeated lookups. A caller gets an instance from inflate, which inflates
 * that layout and passes the result to bind, or calls bind on a view that is already inflated.
 * bind looks up each of the 28 child views by id in a fixed order and builds the object only when
 * all are found; otherwise it throws, naming the first missing id. Every field is final and set
 * once in the private constructor, so an instance never changes which views it points to.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calnetor.iia.module_common.view.statusview.StatusView;
import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.IndustrySubjectCard;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.ShortTermTrendCard;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.finance.DiagnoseFinanceCard;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.point.DiagnosePointCard;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards.valuation.DiagnoseValuationCard;
import com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.widget.DiagnoseFloatView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot without knowing the
 * concrete layout.
 */
public final class StockActivityStockDiagnoseDetailBinding implements ViewBinding {
  /**
   * The top-level view of the layout, cast to FrameLayout in bind; getRoot returns it and the
   * child fields below are all its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references, so several title views can be shown or hidden together.
   */
  @NonNull
  public final Group groupTitleNormal;

  /**
   * Another Group, separate from groupTitleNormal, so the two sets of referenced views can be
   * toggled independently of each other.
   */
  @NonNull
  public final Group groupTitleShare;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Typed as the module's DiagnoseFinanceCard, so callers can use that card's own methods without
   * a cast; the other card fields below work the same way.
   */
  @NonNull
  public final DiagnoseFinanceCard stockDfc;

  @NonNull
  public final FrameLayout stockDiagnoseDetailHeader;

  @NonNull
  public final DiagnoseFloatView stockDiagnoseFloat;

  @NonNull
  public final DiagnosePointCard stockDpc;

  @NonNull
  public final DiagnoseValuationCard stockDvc;

  @NonNull
  public final FrameLayout stockFlEmpty;

  /**
   * A Group as well, so hiding it hides every view it references at once.
   */
  @NonNull
  public final Group stockGroupTabLayout;

  @NonNull
  public final IndustrySubjectCard stockIsc;

  @NonNull
  public final AppCompatImageView stockIvToolbar;

  @NonNull
  public final LinearLayoutCompat stockLlContainer;

  @NonNull
  public final ShortTermTrendCard stockStt;

  @NonNull
  public final NestedScrollView stockSvContainer;

  @NonNull
  public final StatusView stockSvEmpty;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager tabViewpage;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvShareSubtitle;

  @NonNull
  public final AppCompatTextView tvShareTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null before calling here.
   */
  private StockActivityStockDiagnoseDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull Group groupTitleNormal, @NonNull Group groupTitleShare,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivShare, @NonNull DiagnoseFinanceCard stockDfc,
      @NonNull FrameLayout stockDiagnoseDetailHeader,
      @NonNull DiagnoseFloatView stockDiagnoseFloat, @NonNull DiagnosePointCard stockDpc,
      @NonNull DiagnoseValuationCard stockDvc, @NonNull FrameLayout stockFlEmpty,
      @NonNull Group stockGroupTabLayout, @NonNull IndustrySubjectCard stockIsc,
      @NonNull AppCompatImageView stockIvToolbar, @NonNull LinearLayoutCompat stockLlContainer,
      @NonNull ShortTermTrendCard stockStt, @NonNull NestedScrollView stockSvContainer,
      @NonNull StatusView stockSvEmpty, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager tabViewpage, @NonNull ConstraintLayout titleBar, @NonNull Toolbar toolBar,
      @NonNull AppCompatTextView tvShareSubtitle, @NonNull AppCompatTextView tvShareTitle,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingLayout = collapsingLayout;
    this.groupTitleNormal = groupTitleNormal;
    this.groupTitleShare = groupTitleShare;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.stockDfc = stockDfc;
    this.stockDiagnoseDetailHeader = stockDiagnoseDetailHeader;
    this.stockDiagnoseFloat = stockDiagnoseFloat;
    this.stockDpc = stockDpc;
    this.stockDvc = stockDvc;
    this.stockFlEmpty = stockFlEmpty;
    this.stockGroupTabLayout = stockGroupTabLayout;
    this.stockIsc = stockIsc;
    this.stockIvToolbar = stockIvToolbar;
    this.stockLlContainer = stockLlContainer;
    this.stockStt = stockStt;
    this.stockSvContainer = stockSvContainer;
    this.stockSvEmpty = stockSvEmpty;
    this.tabLayout = tabLayout;
    this.tabViewpage = tabViewpage;
    this.titleBar = titleBar;
    this.toolBar = toolBar;
    this.tvShareSubtitle = tvShareSubtitle;
    this.tvShareTitle = tvShareTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same FrameLayout on every call; this is the view a caller attaches, while the
   * public fields are views inside it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a window or
   * parent itself.
   */
  @NonNull
  public static StockActivityStockDiagnoseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent; the returned binding always wraps the
   * layout's own root, not the parent.
   */
  @NonNull
  public static StockActivityStockDiagnoseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent when
    // attaching, and bind needs the layout's own root; parent is still passed so the root gets
    // layout params that suit it.
    View root = inflater.inflate(R.layout.stock_activity_stock_diagnose_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing view throws only after the root has
    // already been attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 28 ids, such as a root inflated elsewhere; each
   * lookup searches the descendants of rootView.
   */
  @NonNull
  public static StockActivityStockDiagnoseDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the id that was not found. For example, if stock_dfc is absent, the first seven
    // lookups succeed, id becomes R.id.stock_dfc, the break fires, and the error names that
    // resource.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.group_title_normal;
      Group groupTitleNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleNormal == null) {
        break missingId;
      }

      id = R.id.group_title_share;
      Group groupTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleShare == null) {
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

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The lookup order matches the constructor's argument order, which is why each found view
      // can be passed straight through at the end.
      id = R.id.stock_dfc;
      DiagnoseFinanceCard stockDfc = ViewBindings.findChildViewById(rootView, id);
      if (stockDfc == null) {
        break missingId;
      }

      id = R.id.stock_diagnose_detail_header;
      FrameLayout stockDiagnoseDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (stockDiagnoseDetailHeader == null) {
        break missingId;
      }

      id = R.id.stock_diagnose_float;
      DiagnoseFloatView stockDiagnoseFloat = ViewBindings.findChildViewById(rootView, id);
      if (stockDiagnoseFloat == null) {
        break missingId;
      }

      id = R.id.stock_dpc;
      DiagnosePointCard stockDpc = ViewBindings.findChildViewById(rootView, id);
      if (stockDpc == null) {
        break missingId;
      }

      id = R.id.stock_dvc;
      DiagnoseValuationCard stockDvc = ViewBindings.findChildViewById(rootView, id);
      if (stockDvc == null) {
        break missingId;
      }

      id = R.id.stock_fl_empty;
      FrameLayout stockFlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stockFlEmpty == null) {
        break missingId;
      }

      id = R.id.stock_group_tab_layout;
      Group stockGroupTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockGroupTabLayout == null) {
        break missingId;
      }

      id = R.id.stock_isc;
      IndustrySubjectCard stockIsc = ViewBindings.findChildViewById(rootView, id);
      if (stockIsc == null) {
        break missingId;
      }

      id = R.id.stock_iv_toolbar;
      AppCompatImageView stockIvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stockIvToolbar == null) {
        break missingId;
      }

      id = R.id.stock_ll_container;
      LinearLayoutCompat stockLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockLlContainer == null) {
        break missingId;
      }

      // A lookup stops the whole bind on the first null; later ids are never searched, so only one
      // missing view is reported even if several are absent.
      id = R.id.stock_stt;
      ShortTermTrendCard stockStt = ViewBindings.findChildViewById(rootView, id);
      if (stockStt == null) {
        break missingId;
      }

      id = R.id.stock_sv_container;
      NestedScrollView stockSvContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockSvContainer == null) {
        break missingId;
      }

      id = R.id.stock_sv_empty;
      StatusView stockSvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stockSvEmpty == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_viewpage;
      ViewPager tabViewpage = ViewBindings.findChildViewById(rootView, id);
      if (tabViewpage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_share_subtitle;
      AppCompatTextView tvShareSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      AppCompatTextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 28 views were found.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; a root of any other type makes this cast throw
      // ClassCastException even though every child lookup succeeded.
      return new StockActivityStockDiagnoseDetailBinding((FrameLayout) rootView, appBar,
          collapsingLayout, groupTitleNormal, groupTitleShare, ivBack, ivSearch, ivShare, stockDfc,
          stockDiagnoseDetailHeader, stockDiagnoseFloat, stockDpc, stockDvc, stockFlEmpty,
          stockGroupTabLayout, stockIsc, stockIvToolbar, stockLlContainer, stockStt,
          stockSvContainer, stockSvEmpty, tabLayout, tabViewpage, titleBar, toolBar, tvShareSubtitle,
          tvShareTitle, tvSubtitle, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name of the form package:id/entry, which is easier to trace to the layout than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that lacks a required view fails here at bind
    // time instead of when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
