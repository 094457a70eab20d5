/*
 * Binds the news_theme_industry_chain_card layout, whose root is a ShadowLayout, to five typed
 * child references: a RecyclerView, a constraint Group, a NoAuthStatusView and two
 * AppCompatTextViews. inflate inflates the layout unattached, adds it to the given parent only on
 * request, then hands the root to bind. bind resolves the children in field order and returns an
 * instance only if every one is present. The first absent id stops the search and is reported by
 * its resource name in a NullPointerException.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.news.R;
import com.calnetor.iia.news.theme.potential.NoAuthStatusView;

public final class NewsThemeIndustryChainCardBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by id and is required just like the
   * visible children.
   */
  @NonNull
  public final Group newsGroupContainer;

  @NonNull
  public final NoAuthStatusView newsSvNoAuthStatus;

  @NonNull
  public final AppCompatTextView tvHotTitle;

  @NonNull
  public final AppCompatTextView tvValuationMore;

  private NewsThemeIndustryChainCardBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull Group newsGroupContainer,
      @NonNull NoAuthStatusView newsSvNoAuthStatus, @NonNull AppCompatTextView tvHotTitle,
      @NonNull AppCompatTextView tvValuationMore) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.newsGroupContainer = newsGroupContainer;
    this.newsSvNoAuthStatus = newsSvNoAuthStatus;
    this.tvHotTitle = tvHotTitle;
    this.tvValuationMore = tvValuationMore;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsThemeIndustryChainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsThemeIndustryChainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_theme_industry_chain_card, parent, false);
    // The parent is used only for this addView and for building layout params during inflation, so
    // attachToParent true with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsThemeIndustryChainCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.news_group_container;
      Group newsGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsGroupContainer == null) {
        break missingId;
      }

      id = R.id.news_sv_no_auth_status;
      NoAuthStatusView newsSvNoAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (newsSvNoAuthStatus == null) {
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

      // The cast requires the layout's root to be a ShadowLayout. Each child was found by
      // searching rootView's children in order, so if two share an id, the match under the earlier
      // child wins.
      return new NewsThemeIndustryChainCardBinding((ShadowLayout) rootView, commonRecyclerview,
          newsGroupContainer, newsSvNoAuthStatus, tvHotTitle, tvValuationMore);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
