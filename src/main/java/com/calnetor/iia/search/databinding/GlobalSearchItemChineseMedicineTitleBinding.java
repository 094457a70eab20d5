/*
 * Binds a title row made of a LinearLayout with no child lookups; bind exposes the root a second
 * time as the header field. inflate creates the tree from its layout and passes it to bind.
 * Construction can therefore fail only on a null root or a root of another view type.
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

public final class GlobalSearchItemChineseMedicineTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainCarHeader;

  private GlobalSearchItemChineseMedicineTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainCarHeader) {
    this.rootView = rootView;
    this.llMainCarHeader = llMainCarHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemChineseMedicineTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemChineseMedicineTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_search_item_chinese_medicine_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemChineseMedicineTitleBinding bind(@NonNull View rootView) {
    // There is no id to report here, so a null root is rejected by name before the casts below
    // would fail on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llMainCarHeader = (LinearLayout) rootView;

    return new GlobalSearchItemChineseMedicineTitleBinding((LinearLayout) rootView,
        llMainCarHeader);
  }
}
