/*
 * Binds a layout whose RelativeLayout root holds a title bar found by id. The inflate overloads
 * build the root, optionally attach it, then call bind, which looks up the child and either builds
 * the binding or throws naming the missing id.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.R;

public final class CommonMergeTitleBottomLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DYTitleBar commonTitleBar;

  private CommonMergeTitleBottomLineBinding(@NonNull RelativeLayout rootView,
      @NonNull DYTitleBar commonTitleBar) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeTitleBottomLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeTitleBottomLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at this point; the root is attached afterwards, so it is
    // not added to parent twice.
    View root = inflater.inflate(R.layout.common_merge_title_bottom_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeTitleBottomLineBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.common_title_bar;
      // The lookup searches below the root rather than the root itself, so the title bar must be a
      // descendant of the RelativeLayout.
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      return new CommonMergeTitleBottomLineBinding((RelativeLayout) rootView, commonTitleBar);
    }
    // Reached only after a break, so id still holds common_title_bar and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
