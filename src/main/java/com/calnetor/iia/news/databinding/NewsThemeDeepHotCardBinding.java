/*
 * Holds typed references to the views of the news_theme_deep_hot_card layout: a ConstraintLayout
 * root, one RecyclerView and three AppCompatTextViews. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up each child by id and builds an instance only when all four are
 * found, so every public field is non-null once an instance exists. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsThemeDeepHotCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final AppCompatTextView tvHotSubtitle;

  @NonNull
  public final AppCompatTextView tvHotTitle;

  @NonNull
  public final AppCompatTextView tvValuationMore;

  private NewsThemeDeepHotCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContainer, @NonNull AppCompatTextView tvHotSubtitle,
      @NonNull AppCompatTextView tvHotTitle, @NonNull AppCompatTextView tvValuationMore) {
    this.rootView = rootView;
    this.rvContainer = rvContainer;
    this.tvHotSubtitle = tvHotSubtitle;
    this.tvHotTitle = tvHotTitle;
    this.tvValuationMore = tvValuationMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsThemeDeepHotCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsThemeDeepHotCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added with addView afterwards instead, so
    // attachToParent may only be true when parent is non-null.
    View root = inflater.inflate(R.layout.news_theme_deep_hot_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsThemeDeepHotCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.tv_hot_subtitle;
      AppCompatTextView tvHotSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      AppCompatTextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tv_valuation_more;
      AppCompatTextView tvValuationMore = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. The lookups
      // above search only rootView's descendants, never rootView itself.
      return new NewsThemeDeepHotCardBinding((ConstraintLayout) rootView, rvContainer,
          tvHotSubtitle, tvHotTitle, tvValuationMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
