/*
 * Binds an item whose LinearLayout root is also exposed as llMainCarHeader and which has one
 * bottom divider view. inflate always passes the inflated root to bind. bind casts the root and
 * then requires the v_bottom_line descendant, throwing with its resource name if that view is
 * absent.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemUpperMedicineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainCarHeader;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchItemUpperMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainCarHeader, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.llMainCarHeader = llMainCarHeader;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemUpperMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemUpperMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching, so the returned view is the item root.
    View root = inflater.inflate(R.layout.global_search_item_upper_medicine, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemUpperMedicineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root holds this id and findChildViewById skips the root, so the header field is the
      // root cast to LinearLayout and is the same object as rootView.
      LinearLayout llMainCarHeader = (LinearLayout) rootView;

      id = R.id.v_bottom_line;
      // v_bottom_line is the only descendant this binding requires; typing it as View accepts any
      // view class.
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new GlobalSearchItemUpperMedicineBinding((LinearLayout) rootView, llMainCarHeader,
          vBottomLine);
    }
    // Reached only when the divider is missing; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
