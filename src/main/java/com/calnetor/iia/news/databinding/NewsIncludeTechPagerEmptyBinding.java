/*
 * Builds or wraps the news_include_tech_pager_empty layout, a LinearLayout root holding two
 * required TextViews. bind looks up those two ids and then takes the root itself as techEmpty, so
 * the same LinearLayout is exposed twice, through getRoot and through techEmpty.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsIncludeTechPagerEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myQuestionTv;

  @NonNull
  public final TextView subscribeTv;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout techEmpty;

  private NewsIncludeTechPagerEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myQuestionTv, @NonNull TextView subscribeTv,
      @NonNull LinearLayout techEmpty) {
    this.rootView = rootView;
    this.myQuestionTv = myQuestionTv;
    this.subscribeTv = subscribeTv;
    this.techEmpty = techEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsIncludeTechPagerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsIncludeTechPagerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_include_tech_pager_empty, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsIncludeTechPagerEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.myQuestionTv;
      TextView myQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (myQuestionTv == null) {
        break missingId;
      }

      // If myQuestionTv is missing, the block is left before this line, so the message names
      // myQuestionTv even when subscribeTv is missing too.
      id = R.id.subscribeTv;
      TextView subscribeTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTv == null) {
        break missingId;
      }

      // findChildViewById never matches the view it is called on, so the root is taken directly by
      // casting instead of being searched for, and it needs no null check.
      LinearLayout techEmpty = (LinearLayout) rootView;

      return new NewsIncludeTechPagerEmptyBinding((LinearLayout) rootView, myQuestionTv,
          subscribeTv, techEmpty);
    }
    // Reached only by a break, with id holding whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
