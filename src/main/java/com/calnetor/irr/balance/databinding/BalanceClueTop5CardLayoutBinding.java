/*
 * Binds the top-5 clue card: a title, tab strip, stock and industry figures, a radar chart, three
 * feed rows and a see-all text. Every public field is filled only by bind, which takes the
 * inflated layout's root as ll_content. It finds each child view by id, in declaration order, and
 * passes them all to the private constructor. Both inflate variants end in bind, so a caller
 * always gets either a complete binding or an exception. The exception names the first id in that
 * order whose view is absent.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.github.mikephil.charting.charts.RadarChart;

import skin.support.flycotablayout.widget.SkinCommonTabLayout;

/**
 * Holds typed references to the views of balance_clue_top5_card_layout, whose root is ll_content.
 * Every field is non-null once bind returns, because any absent view makes bind throw instead.
 */
public final class BalanceClueTop5CardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Tab strip type from the skin.support package, looked up by tab_layout like the plain views.
   */
  @NonNull
  public final SkinCommonTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvStock;

  @NonNull
  public final AppCompatTextView tvClueCount;

  @NonNull
  public final AppCompatTextView tvStockChange;

  @NonNull
  public final AppCompatTextView tvIndustry;

  @NonNull
  public final AppCompatTextView tvIndustryChange;

  /**
   * Radar chart from the MPAndroidChart library. It is only located here and gets no data or
   * styling in this class.
   */
  @NonNull
  public final RadarChart chartView;

  /**
   * Outer container of the feed section. Its title and the three numbered slots below are looked
   * up separately, not through this container.
   */
  @NonNull
  public final LinearLayout llStockFeedsContainer;

  @NonNull
  public final AppCompatTextView tvStockFeedContainerTitle;

  /**
   * Slots 0, 1 and 2 each pair a container with its title view, so the card has room for at most
   * three feed entries.
   */
  @NonNull
  public final LinearLayout llStockFeedContainer0;

  @NonNull
  public final AppCompatTextView tvFeedTitle0;

  @NonNull
  public final LinearLayout llStockFeedContainer1;

  @NonNull
  public final AppCompatTextView tvFeedTitle1;

  @NonNull
  public final LinearLayout llStockFeedContainer2;

  @NonNull
  public final AppCompatTextView tvFeedTitle2;

  /**
   * Declared as a text view even though the name says button; any click handling is attached by
   * whoever holds the binding.
   */
  @NonNull
  public final AppCompatTextView btnCheckAllFeedList;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup has
   * returned non-null.
   */
  private BalanceClueTop5CardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent,
      @NonNull AppCompatTextView tvTitle,
      @NonNull SkinCommonTabLayout tabLayout,
      @NonNull AppCompatTextView tvStock,
      @NonNull AppCompatTextView tvClueCount,
      @NonNull AppCompatTextView tvStockChange,
      @NonNull AppCompatTextView tvIndustry,
      @NonNull AppCompatTextView tvIndustryChange,
      @NonNull RadarChart chartView,
      @NonNull LinearLayout llStockFeedsContainer,
      @NonNull AppCompatTextView tvStockFeedContainerTitle,
      @NonNull LinearLayout llStockFeedContainer0,
      @NonNull AppCompatTextView tvFeedTitle0,
      @NonNull LinearLayout llStockFeedContainer1,
      @NonNull AppCompatTextView tvFeedTitle1,
      @NonNull LinearLayout llStockFeedContainer2,
      @NonNull AppCompatTextView tvFeedTitle2,
      @NonNull AppCompatTextView btnCheckAllFeedList) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.tabLayout = tabLayout;
    this.tvStock = tvStock;
    this.tvClueCount = tvClueCount;
    this.tvStockChange = tvStockChange;
    this.tvIndustry = tvIndustry;
    this.tvIndustryChange = tvIndustryChange;
    this.chartView = chartView;
    this.llStockFeedsContainer = llStockFeedsContainer;
    this.tvStockFeedContainerTitle = tvStockFeedContainerTitle;
    this.llStockFeedContainer0 = llStockFeedContainer0;
    this.tvFeedTitle0 = tvFeedTitle0;
    this.llStockFeedContainer1 = llStockFeedContainer1;
    this.tvFeedTitle1 = tvFeedTitle1;
    this.llStockFeedContainer2 = llStockFeedContainer2;
    this.tvFeedTitle2 = tvFeedTitle2;
    this.btnCheckAllFeedList = btnCheckAllFeedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_* attributes are not resolved against
   * any container, and the view stays detached.
   */
  @NonNull
  public static BalanceClueTop5CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceClueTop5CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that layout params are built for it.
    // Attaching is then done by hand below, only when asked.
    View root = inflater.inflate(R.layout.balance_clue_top5_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Unlike some bindings, the inflated root itself is bound here, because it carries ll_content.
    return bind(root);
  }

  @NonNull
  public static BalanceClueTop5CardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root view itself carries ll_content, so the root is cast instead of searched.
      LinearLayout llContent = (LinearLayout) rootView;

      // Lookups run top to bottom and stop at the first miss. With both tv_title and chart_view
      // absent, for example, only tv_title is reported.
      id = R.id.tv_title;
      // findChildViewById searches the root's descendants, which is why the root's own id is taken
      // by the cast above rather than looked up.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SkinCommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      AppCompatTextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_clue_count;
      AppCompatTextView tvClueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClueCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_change;
      AppCompatTextView tvStockChange = ViewBindings.findChildViewById(rootView, id);
      if (tvStockChange == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      AppCompatTextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_industry_change;
      AppCompatTextView tvIndustryChange = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryChange == null) {
        break missingId;
      }

      // A RadarChart is a View subclass, so it is found the same way as the text views.
      id = R.id.chart_view;
      RadarChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.ll_stock_feeds_container;
      LinearLayout llStockFeedsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStockFeedsContainer == null) {
        break missingId;
      }

      id = R.id.tv_stock_feed_container_title;
      AppCompatTextView tvStockFeedContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockFeedContainerTitle == null) {
        break missingId;
      }

      // The numbered slots are checked in order 0, 1, 2, each container before its title.
      id = R.id.ll_stock_feed_container0;
      LinearLayout llStockFeedContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (llStockFeedContainer0 == null) {
        break missingId;
      }

      id = R.id.tv_feed_title0;
      AppCompatTextView tvFeedTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle0 == null) {
        break missingId;
      }

      id = R.id.ll_stock_feed_container1;
      LinearLayout llStockFeedContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llStockFeedContainer1 == null) {
        break missingId;
      }

      id = R.id.tv_feed_title1;
      AppCompatTextView tvFeedTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle1 == null) {
        break missingId;
      }

      id = R.id.ll_stock_feed_container2;
      LinearLayout llStockFeedContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llStockFeedContainer2 == null) {
        break missingId;
      }

      id = R.id.tv_feed_title2;
      AppCompatTextView tvFeedTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedTitle2 == null) {
        break missingId;
      }

      id = R.id.btn_check_all_feed_list;
      AppCompatTextView btnCheckAllFeedList = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAllFeedList == null) {
        break missingId;
      }

      // rootView appears twice: once as the binding root and once, through llContent, as the
      // content field.
      return new BalanceClueTop5CardLayoutBinding((LinearLayout) rootView,
          llContent,
          tvTitle,
          tabLayout,
          tvStock,
          tvClueCount,
          tvStockChange,
          tvIndustry,
          tvIndustryChange,
          chartView,
          llStockFeedsContainer,
          tvStockFeedContainerTitle,
          llStockFeedContainer0,
          tvFeedTitle0,
          llStockFeedContainer1,
          tvFeedTitle1,
          llStockFeedContainer2,
          tvFeedTitle2,
          btnCheckAllFeedList);
    }
    // getResourceName gives the package:type/entry form of the id, for example the entry name
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
