/*
 * Binds a layout whose root is a DYTabLayout, offered both as getRoot and as
 * modulecommonTablayout, which are the same object. bind does no id lookup. It rejects null and
 * casts.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.iia.module_common.R;

public final class CommonMergeTabW1Binding implements ViewBinding {
  @NonNull
  private final DYTabLayout rootView;

  @NonNull
  public final DYTabLayout modulecommonTablayout;

  private CommonMergeTabW1Binding(@NonNull DYTabLayout rootView,
      @NonNull DYTabLayout modulecommonTablayout) {
    this.rootView = rootView;
    this.modulecommonTablayout = modulecommonTablayout;
  }

  @Override
  @NonNull
  public DYTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeTabW1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, giving a standalone tab layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeTabW1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout parameters. When attachToParent is true, the
    // root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_merge_tab_w1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeTabW1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the root is the tab layout, a root of another view type throws ClassCastException at
    // this cast.
    DYTabLayout modulecommonTablayout = (DYTabLayout) rootView;

    return new CommonMergeTabW1Binding((DYTabLayout) rootView, modulecommonTablayout);
  }
}
