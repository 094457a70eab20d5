/*
 * Binds the search-history header layout, whose root RelativeLayout also serves as rlHeaderLayout
 * and holds a required clear-history TextView. inflate creates the root and passes it to bind,
 * which looks up the child and throws a NullPointerException naming the resource if it is missing.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class CommonIncludeSearchHistoryHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHeaderLayout;

  @NonNull
  public final TextView tvClearHistory;

  private CommonIncludeSearchHistoryHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHeaderLayout, @NonNull TextView tvClearHistory) {
    this.rootView = rootView;
    this.rlHeaderLayout = rlHeaderLayout;
    this.tvClearHistory = tvClearHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonIncludeSearchHistoryHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonIncludeSearchHistoryHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind always gets the layout root
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_include_search_history_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonIncludeSearchHistoryHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly, with no id lookup, so a root of any other type fails here with
      // a ClassCastException.
      RelativeLayout rlHeaderLayout = (RelativeLayout) rootView;

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      return new CommonIncludeSearchHistoryHeaderLayoutBinding((RelativeLayout) rootView,
          rlHeaderLayout, tvClearHistory);
    }
    // id still holds the last id looked up, so the message names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
