/*
 * Binds the views of the news_theme_main_potential_card layout into typed final fields, so callers
 * reach the group, the list, the status view and four text views without repeated lookups. A
 * caller either inflates the layout through one of the two inflate overloads, both of which end in
 * bind, or passes an already inflated root straight to bind. bind looks up each child id in a
 * fixed order and builds an instance only when all seven are found. Otherwise it throws, naming
 * the first id it could not find. The root is held privately and returned by getRoot typed as
 * ShadowLayout.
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

public final class NewsThemeMainPotentialCardBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ShadowLayout rather than plain View.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation to the views it references; it holds
   * no children itself.
   */
  @NonNull
  public final Group newsGroupContainer;

  @NonNull
  public final RecyclerView newsRvPotentialList;

  @NonNull
  public final NoAuthStatusView newsSvNoAuthStatus;

  @NonNull
  public final AppCompatTextView newsTvPrompt;

  @NonNull
  public final AppCompatTextView newsUpdateDate;

  @NonNull
  public final AppCompatTextView tvHotTitle;

  @NonNull
  public final AppCompatTextView tvValuationMore;

  /**
   * Private, so every instance comes from bind, after each lookup has already returned non-null.
   */
  private NewsThemeMainPotentialCardBinding(@NonNull ShadowLayout rootView,
      @NonNull Group newsGroupContainer, @NonNull RecyclerView newsRvPotentialList,
      @NonNull NoAuthStatusView newsSvNoAuthStatus, @NonNull AppCompatTextView newsTvPrompt,
      @NonNull AppCompatTextView newsUpdateDate, @NonNull AppCompatTextView tvHotTitle,
      @NonNull AppCompatTextView tvValuationMore) {
    this.rootView = rootView;
    this.newsGroupContainer = newsGroupContainer;
    this.newsRvPotentialList = newsRvPotentialList;
    this.newsSvNoAuthStatus = newsSvNoAuthStatus;
    this.newsTvPrompt = newsTvPrompt;
    this.newsUpdateDate = newsUpdateDate;
    this.tvHotTitle = tvHotTitle;
    this.tvValuationMore = tvValuationMore;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsThemeMainPotentialCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's layout attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsThemeMainPotentialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching, so that root is the layout's
    // own root and not the parent that inflate returns after attaching; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.news_theme_main_potential_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsThemeMainPotentialCardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.news_group_container;
      Group newsGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsGroupContainer == null) {
        break missingId;
      }

      id = R.id.news_rv_potential_list;
      RecyclerView newsRvPotentialList = ViewBindings.findChildViewById(rootView, id);
      if (newsRvPotentialList == null) {
        break missingId;
      }

      id = R.id.news_sv_no_auth_status;
      NoAuthStatusView newsSvNoAuthStatus = ViewBindings.findChildViewById(rootView, id);
      if (newsSvNoAuthStatus == null) {
        break missingId;
      }

      id = R.id.news_tv_prompt;
      AppCompatTextView newsTvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (newsTvPrompt == null) {
        break missingId;
      }

      id = R.id.news_update_date;
      AppCompatTextView newsUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (newsUpdateDate == null) {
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

      // The cast requires the layout's root to be a ShadowLayout; any other root type fails here
      // with ClassCastException after all the children were found.
      return new NewsThemeMainPotentialCardBinding((ShadowLayout) rootView, newsGroupContainer,
          newsRvPotentialList, newsSvNoAuthStatus, newsTvPrompt, newsUpdateDate, tvHotTitle,
          tvValuationMore);
    }
    // Reached only through a break; for example, if news_tv_prompt is missing, the first three
    // lookups succeed, id still holds news_tv_prompt, and getResourceName turns it into its
    // readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
