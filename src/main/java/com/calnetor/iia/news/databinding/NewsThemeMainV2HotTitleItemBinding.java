/*
 * Binds the title row of the news_theme_main_v2_hot_title_item layout, keeping its
 * MediumBoldTextView title and an AppCompatImageView in final fields beside the ConstraintLayout
 * root. Inflation through either overload ends in bind, which needs both children and throws
 * naming the first missing id.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.textview.MediumBoldTextView;
import com.calnetor.iia.news.R;

public final class NewsThemeMainV2HotTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds an image view, despite the tv prefix in the field and id names.
   */
  @NonNull
  public final AppCompatImageView tvHotCellMore;

  @NonNull
  public final MediumBoldTextView tvHotCellTitle;

  /**
   * Private; bind creates every instance, and only after both lookups have returned non-null.
   */
  private NewsThemeMainV2HotTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tvHotCellMore, @NonNull MediumBoldTextView tvHotCellTitle) {
    this.rootView = rootView;
    this.tvHotCellMore = tvHotCellMore;
    this.tvHotCellTitle = tvHotCellTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsThemeMainV2HotTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root, and so applies its layout params,
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsThemeMainV2HotTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the row's own root rather than the parent; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.news_theme_main_v2_hot_title_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsThemeMainV2HotTitleItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Checked before tv_hot_cell_title, so when both are missing the message names
      // tv_hot_cell_more.
      id = R.id.tv_hot_cell_more;
      AppCompatImageView tvHotCellMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCellMore == null) {
        break missingId;
      }

      id = R.id.tv_hot_cell_title;
      MediumBoldTextView tvHotCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCellTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new NewsThemeMainV2HotTitleItemBinding((ConstraintLayout) rootView, tvHotCellMore,
          tvHotCellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
