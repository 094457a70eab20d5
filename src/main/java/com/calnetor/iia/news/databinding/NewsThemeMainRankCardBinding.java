/*
 * Holds typed references to the two RectTreeMapView panels and the text view of the
 * news_theme_main_rank_card layout, next to its ConstraintLayout root. Both inflate overloads
 * inflate that layout and pass the root to bind. bind checks rtv_rank_0, rtv_rank_1 and
 * tv_valuation_more in that order, then either builds the binding or throws naming the first id it
 * could not find.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.recttree.RectTreeMapView;
import com.calnetor.iia.news.R;

public final class NewsThemeMainRankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RectTreeMapView rtvRank0;

  @NonNull
  public final RectTreeMapView rtvRank1;

  @NonNull
  public final AppCompatTextView tvValuationMore;

  /**
   * Private; bind is the only place that creates instances, and only once all three lookups have
   * returned non-null.
   */
  private NewsThemeMainRankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RectTreeMapView rtvRank0, @NonNull RectTreeMapView rtvRank1,
      @NonNull AppCompatTextView tvValuationMore) {
    this.rootView = rootView;
    this.rtvRank0 = rtvRank0;
    this.rtvRank1 = rtvRank1;
    this.tvValuationMore = tvValuationMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsThemeMainRankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsThemeMainRankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root stays the layout's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.news_theme_main_rank_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsThemeMainRankCardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.rtv_rank_0;
      RectTreeMapView rtvRank0 = ViewBindings.findChildViewById(rootView, id);
      if (rtvRank0 == null) {
        break missingId;
      }

      // Example: if only rtv_rank_1 is missing, the block breaks with id set to rtv_rank_1, and
      // tv_valuation_more is never looked up.
      id = R.id.rtv_rank_1;
      RectTreeMapView rtvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (rtvRank1 == null) {
        break missingId;
      }

      id = R.id.tv_valuation_more;
      AppCompatTextView tvValuationMore = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationMore == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new NewsThemeMainRankCardBinding((ConstraintLayout) rootView, rtvRank0, rtvRank1,
          tvValuationMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
