/*
 * Builds or wraps the news_item_hot_stock_guess_layout layout, exposing five text views inside a
 * ConstraintLayout root. Two of them are skin.support SkinCompatTextView and three are
 * AppCompatTextView, and each must match its type. bind looks up the five ids in a fixed order and
 * returns a binding only when all are present, otherwise throwing with the first missing id's
 * name.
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

import com.calnetor.iia.news.R;

import skin.support.widget.SkinCompatTextView;

public final class NewsItemHotStockGuessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's implicit cast requires the view under tv_content to be a SkinCompatTextView; a
   * view of another class fails with a ClassCastException, not the missing-view message.
   */
  @NonNull
  public final SkinCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDown;

  /**
   * Also a SkinCompatTextView, so the view under tv_more has the same type requirement as
   * tv_content.
   */
  @NonNull
  public final SkinCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSlogan;

  @NonNull
  public final AppCompatTextView tvUp;

  private NewsItemHotStockGuessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SkinCompatTextView tvContent, @NonNull AppCompatTextView tvDown,
      @NonNull SkinCompatTextView tvMore, @NonNull AppCompatTextView tvSlogan,
      @NonNull AppCompatTextView tvUp) {
    // Only bind calls this private constructor, so every stored view has already passed a null
    // check.
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDown = tvDown;
    this.tvMore = tvMore;
    this.tvSlogan = tvSlogan;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemHotStockGuessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemHotStockGuessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens solely through addView below.
    View root = inflater.inflate(R.layout.news_item_hot_stock_guess_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemHotStockGuessLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is tv_content, tv_down, tv_more, tv_slogan, tv_up; if tv_down and tv_up are both
      // missing, the message names tv_down.
      id = R.id.tv_content;
      SkinCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_down;
      AppCompatTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_more;
      SkinCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      AppCompatTextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_up;
      AppCompatTextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new NewsItemHotStockGuessLayoutBinding((ConstraintLayout) rootView, tvContent, tvDown,
          tvMore, tvSlogan, tvUp);
    }
    // id still holds the value of the lookup that failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the NonNull result of bind, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
