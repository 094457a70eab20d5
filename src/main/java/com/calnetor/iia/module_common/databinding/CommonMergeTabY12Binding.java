/*
 * Gives typed access to a layout whose root view is itself the tab layout. Both inflate overloads
 * end in bind, which stores that one object as both the root and modulecommonTablayout.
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

public final class CommonMergeTabY12Binding implements ViewBinding {
  @NonNull
  private final DYTabLayout rootView;

  @NonNull
  public final DYTabLayout modulecommonTablayout;

  private CommonMergeTabY12Binding(@NonNull DYTabLayout rootView,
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
  public static CommonMergeTabY12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeTabY12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is attached in the next step, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_merge_tab_y12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeTabY12Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made because the root is the tab layout; a root of any other type fails
    // here with a ClassCastException.
    DYTabLayout modulecommonTablayout = (DYTabLayout) rootView;

    return new CommonMergeTabY12Binding((DYTabLayout) rootView, modulecommonTablayout);
  }
}
