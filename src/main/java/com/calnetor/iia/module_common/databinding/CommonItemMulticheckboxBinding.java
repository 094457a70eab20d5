/*
 * Binds common_item_multicheckbox: a LinearLayout root, an ImageView ivCheckImage and a TextView
 * tvTitle, plus the root exposed again as llItemContainer. inflate produces the hierarchy and
 * calls bind. bind resolves iv_checkImage and then tv_title, and throws NullPointerException
 * naming the first missing ID.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonItemMulticheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckImage;

  /**
   * Refers to the root LinearLayout itself, so adding children or styling through it affects the
   * whole item.
   */
  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final TextView tvTitle;

  private CommonItemMulticheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckImage, @NonNull LinearLayout llItemContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheckImage = ivCheckImage;
    this.llItemContainer = llItemContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemMulticheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout params are dropped, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemMulticheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_multicheckbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemMulticheckboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_checkImage;
      ImageView ivCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckImage == null) {
        break missingId;
      }

      // The container is not looked up: bind casts the root, which throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llItemContainer = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonItemMulticheckboxBinding((LinearLayout) rootView, ivCheckImage,
          llItemContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
