/*
 * Binds home_view_top_clue_card, a ConstraintLayout root holding three item children, a
 * LinearLayout, two text views and an image view. Each item child is bound through
 * HomeViewTopClueCardItemBinding.bind, so item0 to item2 are nested bindings that expose their own
 * tvRank and tvTitle. bind walks the IDs in a fixed order and builds each nested binding as soon
 * as its item is found. It constructs this binding only after all seven lookups succeed.
 */
package com.calnetor.irr.home.databinding;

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

import com.calnetor.irr.home.R;

public final class HomeViewTopClueCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each item field wraps a child view, so its text views are reached as item0.tvRank and similar
   * rather than through this class.
   */
  @NonNull
  public final HomeViewTopClueCardItemBinding item0;

  @NonNull
  public final HomeViewTopClueCardItemBinding item1;

  @NonNull
  public final HomeViewTopClueCardItemBinding item2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * Holds an AppCompatImageView, and the lookup in bind expects that type under
   * tv_title_placeholder.
   */
  @NonNull
  public final AppCompatImageView tvTitlePlaceholder;

  private HomeViewTopClueCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeViewTopClueCardItemBinding item0,
      @NonNull HomeViewTopClueCardItemBinding item1,
      @NonNull HomeViewTopClueCardItemBinding item2, @NonNull LinearLayout llContent,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatImageView tvTitlePlaceholder) {
    this.rootView = rootView;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.llContent = llContent;
    this.tvMore = tvMore;
    this.tvSubtitle = tvSubtitle;
    this.tvTitlePlaceholder = tvTitlePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewTopClueCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewTopClueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so only the attachToParent branch below attaches the root, and
    // that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.home_view_top_clue_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewTopClueCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_0;
      // The item is found as a plain View and then bound. The nested bind casts it to
      // ConstraintLayout and throws on a missing tv_rank or tv_title before the outer lookups
      // continue.
      View item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }
      HomeViewTopClueCardItemBinding binding_item0 = HomeViewTopClueCardItemBinding.bind(item0);

      id = R.id.item_1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      HomeViewTopClueCardItemBinding binding_item1 = HomeViewTopClueCardItemBinding.bind(item1);

      id = R.id.item_2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      HomeViewTopClueCardItemBinding binding_item2 = HomeViewTopClueCardItemBinding.bind(item2);

      // Even with all three items bound, a missing ll_content still aborts with its own ID, and
      // the nested bindings built so far are dropped.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title_placeholder;
      AppCompatImageView tvTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlaceholder == null) {
        break missingId;
      }

      return new HomeViewTopClueCardBinding((ConstraintLayout) rootView, binding_item0,
          binding_item1, binding_item2, llContent, tvMore, tvSubtitle, tvTitlePlaceholder);
    }
    // id names the first outer view not found. Failures inside an item come from the nested bind
    // with that item's own ID, for example tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
