/*
 * Inflates the theme card layout and collects its fourteen child views into final fields, so
 * callers reach them without lookups. Both inflate overloads end in bind. bind looks up every view
 * by id in a fixed order and builds the binding only when all are found; otherwise it throws,
 * naming the first missing id. bind casts the root, so it must be a ConstraintLayout.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.news.R;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Binds the news_cl_container container of R.layout.news_item_theme_main_potential_card: a theme's potential card with its two stocks and change chart.
 */
public final class NewsItemThemeMainPotentialCardBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; private, unlike the child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once the binding exists, since bind refuses to build it with any view missing.
   */
  @NonNull
  public final AppCompatTextView newsTvTitle;

  @NonNull
  public final AppCompatTextView newsTvTime;

  @NonNull
  public final AppCompatTextView newsTvContent;

  /**
   * Groups the first stock's name, change text and button; the second stock repeats the same three
   * views below.
   */
  @NonNull
  public final LinearLayout newsLlStock1;

  @NonNull
  public final AppCompatTextView newsTvStockName1;

  @NonNull
  public final AppCompatTextView newsTvStockChg1;

  /**
   * An image view for the first stock's button; the card has exactly two stock slots.
   */
  @NonNull
  public final AppCompatImageView newsIvStockBtn1;

  @NonNull
  public final LinearLayout newsLlStock2;

  @NonNull
  public final AppCompatTextView newsTvStockName2;

  @NonNull
  public final AppCompatTextView newsTvStockChg2;

  @NonNull
  public final AppCompatImageView newsIvStockBtn2;

  @NonNull
  public final LinearLayout newsThemeChgpct;

  @NonNull
  public final AppCompatTextView newsTvChg;

  /**
   * An MPAndroidChart combined chart, which can draw several chart kinds, such as lines and bars,
   * in one view.
   */
  @NonNull
  public final CombinedChart newsThemeChart;

  /**
   * Private, so bindings come only from bind, which has already checked every argument.
   */
  private NewsItemThemeMainPotentialCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView newsTvTitle,
      @NonNull AppCompatTextView newsTvTime,
      @NonNull AppCompatTextView newsTvContent,
      @NonNull LinearLayout newsLlStock1,
      @NonNull AppCompatTextView newsTvStockName1,
      @NonNull AppCompatTextView newsTvStockChg1,
      @NonNull AppCompatImageView newsIvStockBtn1,
      @NonNull LinearLayout newsLlStock2,
      @NonNull AppCompatTextView newsTvStockName2,
      @NonNull AppCompatTextView newsTvStockChg2,
      @NonNull AppCompatImageView newsIvStockBtn2,
      @NonNull LinearLayout newsThemeChgpct,
      @NonNull AppCompatTextView newsTvChg,
      @NonNull CombinedChart newsThemeChart) {
    this.rootView = rootView;
    this.newsTvTitle = newsTvTitle;
    this.newsTvTime = newsTvTime;
    this.newsTvContent = newsTvContent;
    this.newsLlStock1 = newsLlStock1;
    this.newsTvStockName1 = newsTvStockName1;
    this.newsTvStockChg1 = newsTvStockChg1;
    this.newsIvStockBtn1 = newsIvStockBtn1;
    this.newsLlStock2 = newsLlStock2;
    this.newsTvStockName2 = newsTvStockName2;
    this.newsTvStockChg2 = newsTvStockChg2;
    this.newsIvStockBtn2 = newsIvStockBtn2;
    this.newsThemeChgpct = newsThemeChgpct;
    this.newsTvChg = newsTvChg;
    this.newsThemeChart = newsThemeChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object the binding was built with, typed as a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static NewsItemThemeMainPotentialCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemThemeMainPotentialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params. Attaching is
    // done by hand just below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_theme_main_potential_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemThemeMainPotentialCardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id holding the id that failed, so the code
    // after the block can name it.
    missingId: {
      id = R.id.news_tv_title;
      // Searches the views below rootView for the id; null means the layout lacks it.
      AppCompatTextView newsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTitle == null) {
        break missingId;
      }

      id = R.id.news_tv_time;
      AppCompatTextView newsTvTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTvTime == null) {
        break missingId;
      }

      id = R.id.news_tv_content;
      AppCompatTextView newsTvContent = ViewBindings.findChildViewById(rootView, id);
      if (newsTvContent == null) {
        break missingId;
      }

      id = R.id.news_ll_stock1;
      LinearLayout newsLlStock1 = ViewBindings.findChildViewById(rootView, id);
      if (newsLlStock1 == null) {
        break missingId;
      }

      id = R.id.news_tv_stock_name1;
      AppCompatTextView newsTvStockName1 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvStockName1 == null) {
        break missingId;
      }

      id = R.id.news_tv_stock_chg1;
      AppCompatTextView newsTvStockChg1 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvStockChg1 == null) {
        break missingId;
      }

      id = R.id.news_iv_stock_btn1;
      AppCompatImageView newsIvStockBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (newsIvStockBtn1 == null) {
        break missingId;
      }

      id = R.id.news_ll_stock2;
      LinearLayout newsLlStock2 = ViewBindings.findChildViewById(rootView, id);
      if (newsLlStock2 == null) {
        break missingId;
      }

      id = R.id.news_tv_stock_name2;
      AppCompatTextView newsTvStockName2 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvStockName2 == null) {
        break missingId;
      }

      id = R.id.news_tv_stock_chg2;
      AppCompatTextView newsTvStockChg2 = ViewBindings.findChildViewById(rootView, id);
      if (newsTvStockChg2 == null) {
        break missingId;
      }

      id = R.id.news_iv_stock_btn2;
      AppCompatImageView newsIvStockBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (newsIvStockBtn2 == null) {
        break missingId;
      }

      id = R.id.news_theme_chgpct;
      LinearLayout newsThemeChgpct = ViewBindings.findChildViewById(rootView, id);
      if (newsThemeChgpct == null) {
        break missingId;
      }

      id = R.id.news_tv_chg;
      AppCompatTextView newsTvChg = ViewBindings.findChildViewById(rootView, id);
      if (newsTvChg == null) {
        break missingId;
      }

      id = R.id.news_theme_chart;
      CombinedChart newsThemeChart = ViewBindings.findChildViewById(rootView, id);
      if (newsThemeChart == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new NewsItemThemeMainPotentialCardBinding((ConstraintLayout) rootView, newsTvTitle, newsTvTime, newsTvContent, newsLlStock1, newsTvStockName1, newsTvStockChg1, newsIvStockBtn1, newsLlStock2, newsTvStockName2, newsTvStockChg2, newsIvStockBtn2, newsThemeChgpct, newsTvChg, newsThemeChart);
    }
    // Lookups run in field order, so only the first missing view is reported. Example: with
    // news_tv_time and news_tv_chg both gone, the message names news_tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
