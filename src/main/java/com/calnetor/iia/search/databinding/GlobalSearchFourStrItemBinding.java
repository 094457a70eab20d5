/*
 * Binds the views of the global_search_four_str_item layout to typed final fields: a LinearLayout
 * root holding an ImageView, four TextViews and a plain View. Both inflate overloads end in bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up each required child in a
 * fixed order and builds an instance only when all six are found, so every public field is
 * non-null once an instance exists.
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

public final class GlobalSearchFourStrItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final View viewLineBottom;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private GlobalSearchFourStrItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent4, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchFourStrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the layout gets no parent layout params and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchFourStrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching. LayoutInflater still uses parent to build
    // matching layout params, but it returns the layout root rather than parent. That root is then
    // added explicitly, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.global_search_four_str_item, parent, false);
    // Attaching calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchFourStrItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id and
    // skips the constructor; lookups stop at the first miss. Example: if tv_content2 is absent,
    // iv_arrow and tv_content1 are found, id equals R.id.tv_content2 at the break, and tv_content3
    // onward are never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new GlobalSearchFourStrItemBinding((LinearLayout) rootView, ivArrow, tvContent1,
          tvContent2, tvContent3, tvContent4, viewLineBottom);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
