/*
 * Binds the one required checkbox of the global_search_item_check_box_view layout under a
 * LinearLayout root. bind looks up ac_check_box directly and throws if it is absent, so the
 * inflate methods never return a binding without it.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemCheckBoxViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id ac_check_box must be an AppCompatCheckBox or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox acCheckBox;

  private GlobalSearchItemCheckBoxViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox acCheckBox) {
    this.rootView = rootView;
    this.acCheckBox = acCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemCheckBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemCheckBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params. addView attaches afterwards when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_item_check_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemCheckBoxViewBinding bind(@NonNull View rootView) {
    int id = R.id.ac_check_box;
    AppCompatCheckBox acCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (acCheckBox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new GlobalSearchItemCheckBoxViewBinding((LinearLayout) rootView, acCheckBox);
  }
}
