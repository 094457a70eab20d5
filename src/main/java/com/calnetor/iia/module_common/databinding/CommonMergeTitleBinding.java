/*
 * Gives typed access to a layout whose root view is itself the title bar, so getRoot and
 * commonTitleBar return the same object. The inflate overloads create that root and hand it to
 * bind.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.R;

public final class CommonMergeTitleBinding implements ViewBinding {
  @NonNull
  private final DYTitleBar rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  private CommonMergeTitleBinding(@NonNull DYTitleBar rootView,
      @NonNull DYTitleBar commonTitleBar) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
  }

  @Override
  @NonNull
  public DYTitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is added once, by addView below; with attachToParent true a
    // null parent cannot be used.
    View root = inflater.inflate(R.layout.common_merge_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the title bar, so a root of another view type fails this cast with a
    // ClassCastException.
    DYTitleBar commonTitleBar = (DYTitleBar) rootView;

    return new CommonMergeTitleBinding((DYTitleBar) rootView, commonTitleBar);
  }
}
