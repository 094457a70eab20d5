/*
 * Binds a layout whose FrameLayout root contains a tab layout with id modulecommon_tablayout. Each
 * inflate overload produces the root and passes it to bind; bind finds the child and returns the
 * binding, or throws an exception naming the absent id.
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

import com.calnetor.common_view.widget.DYTabLayout;
import com.calnetor.iia.module_common.R;

public final class CommonMergeTitleTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DYTabLayout modulecommonTablayout;

  private CommonMergeTitleTabBinding(@NonNull FrameLayout rootView,
      @NonNull DYTabLayout modulecommonTablayout) {
    this.rootView = rootView;
    this.modulecommonTablayout = modulecommonTablayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeTitleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeTitleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the addView step below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_merge_title_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeTitleTabBinding bind(@NonNull View rootView) {
    // On a missing child, break out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.modulecommon_tablayout;
      // Only descendants of the root are searched, so a FrameLayout that itself carries this id is
      // not a match.
      DYTabLayout modulecommonTablayout = ViewBindings.findChildViewById(rootView, id);
      if (modulecommonTablayout == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout; any other root type raises a ClassCastException here
      // even though the child was found.
      return new CommonMergeTitleTabBinding((FrameLayout) rootView, modulecommonTablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
