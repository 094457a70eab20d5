/*
 * Gives typed access to a layout whose root view is itself the view pager; bind stores that single
 * object in both rootView and modulecommonTabViewpage. The inflate overloads supply the root,
 * attaching it only when asked.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.common_view.widget.viewpage.DYViewPager;
import com.calnetor.iia.module_common.R;

public final class CommonMergeViewpagerBinding implements ViewBinding {
  @NonNull
  private final DYViewPager rootView;

  @NonNull
  public final DYViewPager modulecommonTabViewpage;

  private CommonMergeViewpagerBinding(@NonNull DYViewPager rootView,
      @NonNull DYViewPager modulecommonTabViewpage) {
    this.rootView = rootView;
    this.modulecommonTabViewpage = modulecommonTabViewpage;
  }

  @Override
  @NonNull
  public DYViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below is the one place the root
    // joins parent; that step needs parent non-null.
    View root = inflater.inflate(R.layout.common_merge_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeViewpagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens; the cast throws ClassCastException if the root is not a DYViewPager.
    DYViewPager modulecommonTabViewpage = (DYViewPager) rootView;

    return new CommonMergeViewpagerBinding((DYViewPager) rootView, modulecommonTabViewpage);
  }
}
