/*
 * Binds the search_item_video_layout row, a ConstraintLayout root holding a barrier, a card view,
 * a divider, two flexbox layouts, two image views and six text views. Either inflate overload
 * feeds bind. bind resolves thirteen children by id in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. The root appears twice in the result, as
 * rootView and as clueLayout.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;
import com.google.android.flexbox.FlexboxLayout;

public final class SearchItemVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up like any other child, although a ConstraintLayout barrier only positions other
   * views. bind still fails if its id is absent.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Not a separate child: bind assigns the root itself here, so clueLayout and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clueLayout;

  @NonNull
  public final CardView cvClueImg;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FlexboxLayout flStocks;

  @NonNull
  public final FlexboxLayout flTags;

  /**
   * ivClueImg and cvClueImg are distinct ids checked separately, so finding one says nothing about
   * the other.
   */
  @NonNull
  public final AppCompatImageView ivClueImg;

  @NonNull
  public final AppCompatImageView ivPlayerBtn;

  @NonNull
  public final AppCompatTextView tvAuthor;

  /**
   * tvStock1 to tvStock3 are three separate required ids. Removing any one of them from the layout
   * makes bind throw.
   */
  @NonNull
  public final AppCompatTextView tvStock1;

  @NonNull
  public final AppCompatTextView tvStock2;

  @NonNull
  public final AppCompatTextView tvStock3;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SearchItemVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clueLayout,
      @NonNull CardView cvClueImg, @NonNull View dividerView, @NonNull FlexboxLayout flStocks,
      @NonNull FlexboxLayout flTags, @NonNull AppCompatImageView ivClueImg,
      @NonNull AppCompatImageView ivPlayerBtn, @NonNull AppCompatTextView tvAuthor,
      @NonNull AppCompatTextView tvStock1, @NonNull AppCompatTextView tvStock2,
      @NonNull AppCompatTextView tvStock3, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clueLayout = clueLayout;
    this.cvClueImg = cvClueImg;
    this.dividerView = dividerView;
    this.flStocks = flStocks;
    this.flTags = flTags;
    this.ivClueImg = ivClueImg;
    this.ivPlayerBtn = ivPlayerBtn;
    this.tvAuthor = tvAuthor;
    this.tvStock1 = tvStock1;
    this.tvStock2 = tvStock2;
    this.tvStock3 = tvStock3;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but the root is not attached here. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_item_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemVideoLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Example: if every view is present except tvStock2 and tv_title, the block breaks at tvStock2
    // because it is checked first, and the later tvStock3, tv_time and tv_title lookups never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root doubles as clueLayout. This cast runs before the later lookups, so a root of
      // another type throws ClassCastException even if a child further down is missing.
      ConstraintLayout clueLayout = (ConstraintLayout) rootView;

      id = R.id.cvClueImg;
      CardView cvClueImg = ViewBindings.findChildViewById(rootView, id);
      if (cvClueImg == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.fl_stocks;
      FlexboxLayout flStocks = ViewBindings.findChildViewById(rootView, id);
      if (flStocks == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      FlexboxLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      id = R.id.ivClueImg;
      AppCompatImageView ivClueImg = ViewBindings.findChildViewById(rootView, id);
      if (ivClueImg == null) {
        break missingId;
      }

      id = R.id.iv_player_btn;
      AppCompatImageView ivPlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerBtn == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvStock1;
      AppCompatTextView tvStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock1 == null) {
        break missingId;
      }

      id = R.id.tvStock2;
      AppCompatTextView tvStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock2 == null) {
        break missingId;
      }

      id = R.id.tvStock3;
      AppCompatTextView tvStock3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStock3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root is passed twice: cast again as rootView, and as
      // the clueLayout already cast above.
      return new SearchItemVideoLayoutBinding((ConstraintLayout) rootView, barrier, clueLayout,
          cvClueImg, dividerView, flStocks, flTags, ivClueImg, ivPlayerBtn, tvAuthor, tvStock1,
          tvStock2, tvStock3, tvTime, tvTitle);
    }
    // id holds the lookup that failed, and getResourceName gives its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
