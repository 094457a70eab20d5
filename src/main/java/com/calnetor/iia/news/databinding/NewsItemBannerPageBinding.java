/*
 * Builds or wraps the news_item_banner_page layout, a ConstraintLayout root with three required
 * views: a plain View, an ImageView and a TextView. Both inflate overloads end in bind, which
 * looks the three ids up in order. It returns a binding only when all three are found, and
 * otherwise throws naming the first missing id.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsItemBannerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under convert_view passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View convertView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvTitle;

  private NewsItemBannerPageBinding(@NonNull ConstraintLayout rootView, @NonNull View convertView,
      @NonNull ImageView ivBanner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.convertView = convertView;
    this.ivBanner = ivBanner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_banner_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in the order convert_view, iv_banner, tv_title, so if iv_banner and
      // tv_title are both missing, the message names iv_banner.
      id = R.id.convert_view;
      View convertView = ViewBindings.findChildViewById(rootView, id);
      if (convertView == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new NewsItemBannerPageBinding((ConstraintLayout) rootView, convertView, ivBanner,
          tvTitle);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
