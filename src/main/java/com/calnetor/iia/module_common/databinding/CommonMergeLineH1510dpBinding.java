/*
 * Wraps a layout whose binding keeps just the root view and no named children. Either inflate
 * overload builds a detached root, optionally adds it to a parent, and passes it to bind, which
 * only rejects null.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.module_common.R;

public final class CommonMergeLineH1510dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonMergeLineH1510dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeLineH1510dpBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload fixes parent to null and attachToParent to false, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeLineH1510dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root detached while still letting parent shape its layout
    // parameters. Attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_merge_line_h15_10dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeLineH1510dpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonMergeLineH1510dpBinding(rootView);
  }
}
