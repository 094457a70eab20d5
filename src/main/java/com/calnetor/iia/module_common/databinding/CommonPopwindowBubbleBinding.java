/*
 * Binds the common_popwindow_bubble layout, a LinearLayout root holding one SkinCompatTextView
 * with id tvContent. Either inflate overload builds the tree and passes its root to bind. bind
 * finds that text view and returns the binding, or throws a NullPointerException naming the id.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

import skin.support.widget.SkinCompatTextView;

public final class CommonPopwindowBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkinCompatTextView tvContent;

  private CommonPopwindowBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull SkinCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopwindowBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopwindowBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the returned view as this layout's root for bind, so a true attach
    // flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_popwindow_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopwindowBubbleBinding bind(@NonNull View rootView) {
    int id = R.id.tvContent;
    // The found view is assigned as a SkinCompatTextView, so a view of another type under this id
    // fails with ClassCastException.
    SkinCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new CommonPopwindowBubbleBinding((LinearLayout) rootView, tvContent);
  }
}
