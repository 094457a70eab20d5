/*
 * Binds home_view_top_clue_card_item, a ConstraintLayout root with two text views, tvRank and
 * tvTitle. Besides standalone inflation, HomeViewTopClueCardBinding calls bind on each of its
 * item_0 to item_2 children. Any layout used for those items must therefore keep this root type
 * and both IDs.
 */
package com.calnetor.irr.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.home.R;

public final class HomeViewTopClueCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvTitle;

  private HomeViewTopClueCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewTopClueCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewTopClueCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, with layout params derived from the parent, and the attach decision
    // is left to the flag below.
    View root = inflater.inflate(R.layout.home_view_top_clue_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewTopClueCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_rank is checked before tv_title, so if both are missing the error names tv_rank.
      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // When reached from the card binding, rootView is the item child found there, so this cast
      // applies to each of the three items.
      return new HomeViewTopClueCardItemBinding((ConstraintLayout) rootView, tvRank, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
