/*
 * Wraps a layout whose views are inflated directly into a caller-supplied parent. The binding has
 * no named children and holds that parent as its root.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.module_common.R;

import java.util.Objects;

public final class CommonMergeLineH155dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonMergeLineH155dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeLineH155dpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because the layout's views need a container to land in.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent and returns parent, so bind receives parent itself
    // rather than a new view.
    inflater.inflate(R.layout.common_merge_line_h15_5dp, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonMergeLineH155dpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonMergeLineH155dpBinding(rootView);
  }
}
