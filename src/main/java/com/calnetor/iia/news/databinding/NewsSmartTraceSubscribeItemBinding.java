/*
 * Binds a row holding two title text views, tv_cell_title0 and tv_cell_title1, under a
 * LinearLayout root. inflate produces the tree and passes it to bind, which looks up both ids and
 * throws, naming the first one absent.
 */
package com.calnetor.iia.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.news.R;

/**
 * Binds R.layout.news_smart_trace_subscribe_item: one industry of stocks to subscribe.
 */
public final class NewsSmartTraceSubscribeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCellTitle0;

  @NonNull
  public final AppCompatTextView tvCellTitle1;

  private NewsSmartTraceSubscribeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCellTitle0,
      @NonNull AppCompatTextView tvCellTitle1) {
    this.rootView = rootView;
    this.tvCellTitle0 = tvCellTitle0;
    this.tvCellTitle1 = tvCellTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSmartTraceSubscribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSmartTraceSubscribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent instead of the row root, so false is passed
    // and addView attaches the root itself.
    View root = inflater.inflate(R.layout.news_smart_trace_subscribe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSmartTraceSubscribeItemBinding bind(@NonNull View rootView) {
    int id;
    // Both ids are checked in order; if only tv_cell_title1 is absent, tv_cell_title0 is found
    // first and the error names tv_cell_title1.
    missingId: {
      id = R.id.tv_cell_title0;
      AppCompatTextView tvCellTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_cell_title1;
      AppCompatTextView tvCellTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCellTitle1 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last; a root of another type passes the lookups and
      // then throws ClassCastException.
      return new NewsSmartTraceSubscribeItemBinding((LinearLayout) rootView, tvCellTitle0, tvCellTitle1);
    }
    // Reached only through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
