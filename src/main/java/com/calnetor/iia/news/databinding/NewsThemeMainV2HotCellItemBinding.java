/*
 * Binds one hot theme cell from the news_theme_main_v2_hot_cell_item layout: three
 * AppCompatTextViews, a MediumBoldTextView and an AppCompatImageView, each kept in a final field
 * beside the ConstraintLayout root. The inflate overloads inflate the layout and pass its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. The lookups run in a
 * fixed order. The first failure ends the search with an exception naming that id, so the fields
 * are never partly filled.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.textview.MediumBoldTextView;
import com.calnetor.iia.news.R;

public final class NewsThemeMainV2HotCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvThemeChgPct;

  @NonNull
  public final AppCompatTextView tvThemeFeed;

  @NonNull
  public final MediumBoldTextView tvThemeName;

  /**
   * Holds an AppCompatImageView, not a text view, found under R.id.tv_theme_new.
   */
  @NonNull
  public final AppCompatImageView tvThemeNew;

  @NonNull
  public final AppCompatTextView tvThemeStock;

  /**
   * Private; only bind calls it, with five non-null views already checked.
   */
  private NewsThemeMainV2HotCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvThemeChgPct, @NonNull AppCompatTextView tvThemeFeed,
      @NonNull MediumBoldTextView tvThemeName, @NonNull AppCompatImageView tvThemeNew,
      @NonNull AppCompatTextView tvThemeStock) {
    this.rootView = rootView;
    this.tvThemeChgPct = tvThemeChgPct;
    this.tvThemeFeed = tvThemeFeed;
    this.tvThemeName = tvThemeName;
    this.tvThemeNew = tvThemeNew;
    this.tvThemeStock = tvThemeStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsThemeMainV2HotCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsThemeMainV2HotCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here whatever the flag says, so root is the inflated cell root; attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.news_theme_main_v2_hot_cell_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsThemeMainV2HotCellItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.tv_theme_chg_pct;
      AppCompatTextView tvThemeChgPct = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeChgPct == null) {
        break missingId;
      }

      id = R.id.tv_theme_feed;
      AppCompatTextView tvThemeFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeFeed == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      MediumBoldTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.tv_theme_new;
      // findChildViewById is generic, so the declared type fixes the cast at this assignment; a
      // view under tv_theme_new that is not an AppCompatImageView throws ClassCastException
      // instead of reaching the null check.
      AppCompatImageView tvThemeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeNew == null) {
        break missingId;
      }

      id = R.id.tv_theme_stock;
      AppCompatTextView tvThemeStock = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeStock == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type throws ClassCastException
      // after all five children were found.
      return new NewsThemeMainV2HotCellItemBinding((ConstraintLayout) rootView, tvThemeChgPct,
          tvThemeFeed, tvThemeName, tvThemeNew, tvThemeStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
