/*
 * Binds common_item_news, a layout made of only a LinearLayout root, exposed both through getRoot
 * and as llOutContainer. bind has no children to look up: it rejects a null root, casts it and
 * wraps it.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.module_common.R;

public final class CommonItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to rootView; bind derives both from the same cast.
   */
  @NonNull
  public final LinearLayout llOutContainer;

  private CommonItemNewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOutContainer) {
    this.rootView = rootView;
    this.llOutContainer = llOutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemNewsBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what prevents a holder whose @NonNull
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llOutContainer = (LinearLayout) rootView;

    return new CommonItemNewsBinding((LinearLayout) rootView, llOutContainer);
  }
}
