/*
 * Inflates or wraps the three-picture news item layout and exposes its root and seven child views
 * as typed final fields. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order, then either builds the holder or throws naming the first id it could not find. The
 * object keeps no other state, so its fields stay valid as long as the inflated tree does.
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

import com.calnetor.iia.news.R;

import skin.support.widget.SkinCompatTextView;
import skin.support.widget.SkinCompatView;

public final class NewsItemMainThreeimageThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPicture1;

  @NonNull
  public final AppCompatImageView ivPicture2;

  @NonNull
  public final AppCompatImageView ivPicture3;

  @NonNull
  public final SkinCompatTextView tvDate;

  @NonNull
  public final SkinCompatTextView tvSource;

  @NonNull
  public final SkinCompatTextView tvTitle;

  @NonNull
  public final SkinCompatView viewDivider;

  private NewsItemMainThreeimageThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPicture1, @NonNull AppCompatImageView ivPicture2,
      @NonNull AppCompatImageView ivPicture3, @NonNull SkinCompatTextView tvDate,
      @NonNull SkinCompatTextView tvSource, @NonNull SkinCompatTextView tvTitle,
      @NonNull SkinCompatView viewDivider) {
    this.rootView = rootView;
    this.ivPicture1 = ivPicture1;
    this.ivPicture2 = ivPicture2;
    this.ivPicture3 = ivPicture3;
    this.tvDate = tvDate;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemMainThreeimageThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemMainThreeimageThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only supplies layout params. Adding
    // happens on the next line when requested. Calling with attachToParent true and a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.news_item_main_threeimage_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemMainThreeimageThemeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming exactly the missing view. Lookups
    // run top to bottom, and the first absence skips the rest.
    missingId: {
      id = R.id.iv_picture_1;
      AppCompatImageView ivPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture1 == null) {
        break missingId;
      }

      id = R.id.iv_picture_2;
      AppCompatImageView ivPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture2 == null) {
        break missingId;
      }

      id = R.id.iv_picture_3;
      AppCompatImageView ivPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture3 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      SkinCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_source;
      SkinCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SkinCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      SkinCompatView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new NewsItemMainThreeimageThemeBinding((ConstraintLayout) rootView, ivPicture1,
          ivPicture2, ivPicture3, tvDate, tvSource, tvTitle, viewDivider);
    }
    // If tv_date were absent, id would still hold R.id.tv_date and the message would end with its
    // full package:id/tv_date resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
