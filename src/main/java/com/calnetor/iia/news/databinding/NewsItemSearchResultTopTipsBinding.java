/*
 * Wraps the top-tips row of search results and exposes two text views, tv_btn and tv_tips, under a
 * ConstraintLayout root. bind checks tv_btn before tv_tips, so when both are missing only tv_btn
 * is reported.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsItemSearchResultTopTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvTips;

  private NewsItemSearchResultTopTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtn, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemSearchResultTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from its XML attributes; use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemSearchResultTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_search_result_top_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemSearchResultTopTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is the guarantee behind the
      // @NonNull fields.
      return new NewsItemSearchResultTopTipsBinding((ConstraintLayout) rootView, tvBtn, tvTips);
    }
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // these ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
