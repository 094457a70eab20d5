/*
 * Binds the common_update_tips_dialog_activity layout to a RelativeLayout root and five required
 * children: a header image, three text views and a close view. Every instance is made by bind,
 * whether the caller inflates through this class or passes an already inflated root. bind checks
 * the ids in a fixed order and keeps the first missing one for its error.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonUpdateTipsDialogActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  /**
   * Declared as plain View, so a view of any class carrying the v_close id satisfies bind.
   */
  @NonNull
  public final View vClose;

  private CommonUpdateTipsDialogActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopHead, @NonNull TextView tvContent, @NonNull TextView tvUpdate,
      @NonNull TextView tvVersion, @NonNull View vClose) {
    this.rootView = rootView;
    this.ivTopHead = ivTopHead;
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.vClose = vClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUpdateTipsDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUpdateTipsDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; this method attaches it instead, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_update_tips_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUpdateTipsDialogActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the view that was not
    // found; later ids are not checked.
    missingId: {
      id = R.id.iv_top_head;
      ImageView ivTopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_close;
      // Unlike the others, this lookup accepts any View subclass, so it fails only when no child
      // has the id.
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all five lookups
      // succeed.
      return new CommonUpdateTipsDialogActivityBinding((RelativeLayout) rootView, ivTopHead,
          tvContent, tvUpdate, tvVersion, vClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
