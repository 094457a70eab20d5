/*
 * Binds the layout global_search_item_simple to final references for a right-arrow image, three
 * numbered content text views, a tv_new text view and a bottom line view. Both inflate overloads
 * end in bind. bind resolves the six children in order and builds the binding only when none is
 * missing, and otherwise throws an exception that names the first missing ID.
 */
package com.calnetor.iia.search.databinding;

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

import com.calnetor.iia.search.R;

public final class GlobalSearchItemSimpleBinding implements ViewBinding {
  /**
   * Root view stored at bind time; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRightArrow;

  /**
   * tvContent0 through tvContent2 come from the IDs tv_content_0 through tv_content_2, one field
   * for each index.
   */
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

  private GlobalSearchItemSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRightArrow, @NonNull TextView tvContent0, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvNew, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.imgRightArrow = imgRightArrow;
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
  public static GlobalSearchItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a root with no container layout params, not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false still yields the inflated root, with layout params taken
    // from the parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.global_search_item_simple, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemSimpleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // Lookups run from img_right_arrow to v_bottom_line. If tv_content_1 is missing, the block
    // exits at the third check, and tv_content_2, tv_new and v_bottom_line are never looked up.
    missingId: {
      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_content_0;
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
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The three content TextViews are passed by position. Reordering tvContent0, tvContent1 and
      // tvContent2 compiles but shifts which view each field refers to.
      return new GlobalSearchItemSimpleBinding((LinearLayout) rootView, imgRightArrow, tvContent0,
          tvContent1, tvContent2, tvNew, vBottomLine);
    }
    // Reached only through a break, with id set to the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
