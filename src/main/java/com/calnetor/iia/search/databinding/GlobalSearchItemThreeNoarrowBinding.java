/*
 * Binds a three-column row with no arrow: three content text views, a "new" text view and a bottom
 * divider under a LinearLayout root. inflate always ends in bind, which looks up the five children
 * in declared order. It breaks at the first one missing and throws with that child's resource
 * name. A successful bind therefore guarantees that all five fields refer to views inside this
 * root.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemThreeNoarrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent0;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchItemThreeNoarrowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent0, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvNew, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvContent0 = tvContent0;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvNew = tvNew;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemThreeNoarrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemThreeNoarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the parent only lends layout params and the returned view is the row
    // root.
    View root = inflater.inflate(R.layout.global_search_item_three_noarrow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemThreeNoarrowBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so if the row lacked tv_new, for example, id would hold tv_new's
    // value when the block exits.
    int id;
    missingId: {
      id = R.id.tv_content_0;
      // findChildViewById searches only below rootView, so these ids must sit on descendants, not
      // on the root.
      TextView tvContent0 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent0 == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      // The divider is typed as a plain View, so any view class at v_bottom_line satisfies this
      // lookup.
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; other root types throw
      // ClassCastException.
      return new GlobalSearchItemThreeNoarrowBinding((LinearLayout) rootView, tvContent0, tvContent1,
          tvContent2, tvNew, vBottomLine);
    }
    // Only a break reaches this point; the failing id is expanded to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
