/*
 * Inflates or wraps the global_search_west_product_item layout and keeps typed references to an
 * ImageView, three TextViews and a plain View, plus the root LinearLayout. The root is exposed
 * twice, as getRoot() and as llProductionContainer. inflate passes the new view to bind, which
 * resolves IDs in field order and either returns a complete instance or throws naming the first
 * missing ID.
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

public final class GlobalSearchWestProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same object as getRoot(), because bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout llProductionContainer;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  /**
   * Plain View type, so any view with view_line_bottom matches.
   */
  @NonNull
  public final View viewLineBottom;

  private GlobalSearchWestProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llProductionContainer,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llProductionContainer = llProductionContainer;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchWestProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchWestProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root LayoutParams only; addView attaches when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.global_search_west_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchWestProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_arrow and view_line_bottom are also used by the medical product header layout; each
      // bind searches only under its own root, so the shared IDs do not clash.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root is used as this field instead of being found by ID, since findChildViewById
      // searches only the root's children. The cast throws ClassCastException if the root is not a
      // LinearLayout, before the later lookups run.
      LinearLayout llProductionContainer = (LinearLayout) rootView;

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

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new GlobalSearchWestProductItemBinding((LinearLayout) rootView, ivArrow,
          llProductionContainer, tvContent1, tvContent2, tvContent3, viewLineBottom);
    }
    // Names the missing view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
