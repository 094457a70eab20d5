/*
 * Binds a title row layout that holds a title text and a top divider view under a ConstraintLayout
 * root. inflate creates the row and passes it to bind. bind finds both children by id and returns
 * them in final fields, or throws a NullPointerException naming the first missing id.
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

public final class NewsAttentionMyTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so only generic View methods apply to it without a cast.
   */
  @NonNull
  public final View viewTopDivider;

  private NewsAttentionMyTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle, @NonNull View viewTopDivider) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewTopDivider = viewTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsAttentionMyTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsAttentionMyTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root is returned. The row is added to parent below only
    // when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.news_attention_my_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsAttentionMyTitleItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // tv_title is checked before view_top_divider, so when both are absent the error names
      // tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top_divider;
      View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivider == null) {
        break missingId;
      }

      return new NewsAttentionMyTitleItemBinding((ConstraintLayout) rootView, tvTitle,
          viewTopDivider);
    }
    // Reached only by a break, so id is the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
