/*
 * Binds the month-operate detail layout by its LinearLayout root alone, with no child fields.
 * inflate passes a freshly inflated root to bind, while bind can also wrap a tree inflated
 * elsewhere.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;

public final class GlobalSearchActivityMonthOperateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlobalSearchActivityMonthOperateDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityMonthOperateDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityMonthOperateDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root, so bind wraps the layout rather than
    // parent.
    View root = inflater.inflate(R.layout.global_search_activity_month_operate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityMonthOperateDetailBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup runs; without it a null root would pass the cast and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GlobalSearchActivityMonthOperateDetailBinding((LinearLayout) rootView);
  }
}
