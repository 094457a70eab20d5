/*
 * Binds a layout with a FrameLayout root holding two text views, tv_empty and tv_loading. inflate
 * creates the layout and passes its root to bind. bind finds tv_empty and then tv_loading, and
 * throws naming the first one that is absent.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.news.R;

public final class NewsItemStockMonitorEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvLoading;

  private NewsItemStockMonitorEmptyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvEmpty, @NonNull AppCompatTextView tvLoading) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemStockMonitorEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemStockMonitorEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FrameLayout root that bind casts. Attachment, if asked for,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_stock_monitor_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemStockMonitorEmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early, with id set to that view's ID.
    int id;
    missingId: {
      // If both text views are missing, the break happens here, so only tv_empty is named.
      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      AppCompatTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The FrameLayout cast follows both lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new NewsItemStockMonitorEmptyLayoutBinding((FrameLayout) rootView, tvEmpty, tvLoading);
    }
    // Both text views are required. The message carries the full resource name of the ID being
    // searched when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
