/*
 * Wraps the common_card_target_view layout, a LinearLayout holding a TagContainerLayout and a
 * TextView, in an object with typed references. Both inflate methods end in bind. That method
 * looks up tag_container and then tv_target, and throws naming the first one missing.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.tag.TagContainerLayout;
import com.calnetor.iia.module_common.R;

public final class CommonCardTargetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagContainerLayout tagContainer;

  @NonNull
  public final TextView tvTarget;

  private CommonCardTargetViewBinding(@NonNull LinearLayout rootView,
      @NonNull TagContainerLayout tagContainer, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCardTargetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCardTargetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_card_target_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCardTargetViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this block to the throw, skipping the later lookups and the
    // return.
    missingId: {
      id = R.id.tag_container;
      TagContainerLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      return new CommonCardTargetViewBinding((LinearLayout) rootView, tagContainer, tvTarget);
    }
    // Example: if tag_container is absent, id still holds R.id.tag_container, tv_target is never
    // searched for, and the message names tag_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
