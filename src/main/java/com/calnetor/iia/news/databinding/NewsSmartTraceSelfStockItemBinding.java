/*
 * Wraps the two text views of a stock row under a LinearLayout root. inflate builds the view tree
 * and hands it to bind, which finds both views by id and throws if either is absent.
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
 * Binds R.layout.news_smart_trace_self_stock_item: one stock of a trace package.
 */
public final class NewsSmartTraceSelfStockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvStockName;

  @NonNull
  public final AppCompatTextView tvStockSubscribe;

  /**
   * Private: instances only come from bind, which has already confirmed every argument non-null.
   */
  private NewsSmartTraceSelfStockItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvStockName,
      @NonNull AppCompatTextView tvStockSubscribe) {
    this.rootView = rootView;
    this.tvStockName = tvStockName;
    this.tvStockSubscribe = tvStockSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSmartTraceSelfStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSmartTraceSelfStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root's XML layout params are built for it; false keeps the
    // inflater from attaching.
    View root = inflater.inflate(R.layout.news_smart_trace_self_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSmartTraceSelfStockItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_stock_name is checked first, so when both ids are missing the error names tv_stock_name.
    missingId: {
      id = R.id.tv_stock_name;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_stock_subscribe;
      AppCompatTextView tvStockSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvStockSubscribe == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a wrong root type shows
      // up as ClassCastException, not as the missing-view error.
      return new NewsSmartTraceSelfStockItemBinding((LinearLayout) rootView, tvStockName, tvStockSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
