/*
 * Holds typed references to the four views of the expandable-text layout: a LinearLayout, an
 * ImageView and two TextViews. The layout's views are inflated straight into a caller's parent, so
 * that parent serves as the root. bind then looks up each child by id under the root and throws on
 * the first one it cannot find.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

import java.util.Objects;

public final class CommonMergeExpandedTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout expand;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpand;

  private CommonMergeExpandedTextBinding(@NonNull View rootView, @NonNull LinearLayout expand,
      @NonNull ImageView ivArrow, @NonNull TextView tvContent, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.expand = expand;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeExpandedTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the layout's views to parent and
    // returns parent, so there is no separate root view to keep.
    inflater.inflate(R.layout.common_merge_expanded_text, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonMergeExpandedTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the view that was not found.
    // The checks run in the order expand, iv_arrow, tv_content, tv_expand, and only the first gap
    // is reported.
    missingId: {
      id = R.id.expand;
      LinearLayout expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      return new CommonMergeExpandedTextBinding(rootView, expand, ivArrow, tvContent, tvExpand);
    }
    // getResourceName returns package:type/entry, so a missing iv_arrow gives "Missing required
    // view with ID: <package>:id/iv_arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
