/*
 * Binds the common_popup_window layout: a FrameLayout root holding one plain View with id
 * v_background. inflate builds the tree and passes its root to bind. bind finds that view and
 * returns the binding, or throws naming the id when it is missing.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View vBackground;

  private CommonPopupWindowBinding(@NonNull FrameLayout rootView, @NonNull View vBackground) {
    this.rootView = rootView;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_popup_window, parent, false);
    // The view is attached by hand after a detached inflate, so a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopupWindowBinding bind(@NonNull View rootView) {
    int id = R.id.v_background;
    // The view is typed as a plain View, so any widget carrying v_background satisfies the lookup.
    View vBackground = ViewBindings.findChildViewById(rootView, id);
    if (vBackground == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // This cast throws ClassCastException if the root is not a FrameLayout.
    return new CommonPopupWindowBinding((FrameLayout) rootView, vBackground);
  }
}
