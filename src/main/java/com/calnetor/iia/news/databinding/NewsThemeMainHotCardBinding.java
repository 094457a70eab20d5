/*
 * Binds the news_theme_main_hot_card layout: a ConstraintLayout root holding a RecyclerView and
 * two AppCompatTextViews, tvHotTitle and tvValuationMore. The inflate overloads inflate the
 * layout, attach it only on request and delegate to bind, and bind can also be called on a root
 * inflated elsewhere. Instances exist only after all three children are found, so callers can use
 * the fields without null checks.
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

public final class NewsThemeMainHotCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final AppCompatTextView tvHotTitle;

  @NonNull
  public final AppCompatTextView tvValuationMore;

  private NewsThemeMainHotCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull AppCompatTextView tvHotTitle,
      @NonNull AppCompatTextView tvValuationMore) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.tvHotTitle = tvHotTitle;
    this.tvValuationMore = tvValuationMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsThemeMainHotCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with no parent and no attaching. The root's layout_
    // attributes are then not applied, because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsThemeMainHotCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_theme_main_hot_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsThemeMainHotCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves id on the view that was not
      // found. For example, if common_recyclerview is found but tv_hot_title is not, the loop
      // breaks with id equal to R.id.tv_hot_title and tv_valuation_more is never looked up.
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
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

      return new NewsThemeMainHotCardBinding((ConstraintLayout) rootView, commonRecyclerview,
          tvHotTitle, tvValuationMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
