/*
 * Binds the views of the global_search_item_estate_land layout to typed fields. Either inflate
 * method builds the view tree and passes its root to bind. bind looks up each required child by id
 * in a fixed order and returns a binding that holds the RelativeLayout root, two ImageViews, two
 * LinearLayouts, five ExpandableTextViews and one plain View. All fields are final, so callers
 * read the views directly after a single bind with no further lookups. If any id is absent, bind
 * throws a NullPointerException that names the first missing id and returns no binding.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;

/**
 * Instances come only from bind, through the private constructor. Every public view field is
 * therefore non-null once an instance exists.
 */
public final class GlobalSearchItemEstateLandBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer0;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final ExpandableTextView tvContent00;

  @NonNull
  public final ExpandableTextView tvContent01;

  @NonNull
  public final ExpandableTextView tvContent10;

  @NonNull
  public final ExpandableTextView tvContent11;

  @NonNull
  public final ExpandableTextView tvTitle;

  @NonNull
  public final View vBottomLine;

  /**
   * Private so that bind, after checking every view, is the only way to build a binding.
   */
  private GlobalSearchItemEstateLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContainer0, @NonNull LinearLayout llContainer1,
      @NonNull ExpandableTextView tvContent00, @NonNull ExpandableTextView tvContent01,
      @NonNull ExpandableTextView tvContent10, @NonNull ExpandableTextView tvContent11,
      @NonNull ExpandableTextView tvTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivIcon = ivIcon;
    this.llContainer0 = llContainer0;
    this.llContainer1 = llContainer1;
    this.tvContent00 = tvContent00;
    this.tvContent01 = tvContent01;
    this.tvContent10 = tvContent10;
    this.tvContent11 = tvContent11;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemEstateLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemEstateLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for that
    // parent. Attaching stays false so that inflate returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.global_search_item_estate_land, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemEstateLandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so the first miss decides the message. If both iv_icon and
      // tv_title are absent, the exception names iv_icon.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_container_0;
      LinearLayout llContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer0 == null) {
        break missingId;
      }

      id = R.id.ll_container_1;
      LinearLayout llContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.tv_content_0_0;
      ExpandableTextView tvContent00 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent00 == null) {
        break missingId;
      }

      id = R.id.tv_content_0_1;
      ExpandableTextView tvContent01 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent01 == null) {
        break missingId;
      }

      id = R.id.tv_content_1_0;
      ExpandableTextView tvContent10 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent10 == null) {
        break missingId;
      }

      id = R.id.tv_content_1_1;
      ExpandableTextView tvContent11 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent11 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ExpandableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, but only after all
      // ten children were found.
      return new GlobalSearchItemEstateLandBinding((RelativeLayout) rootView, ivArrowRight, ivIcon,
          llContainer0, llContainer1, tvContent00, tvContent01, tvContent10, tvContent11, tvTitle,
          vBottomLine);
    }
    // getResourceName returns the full form, such as package:id/iv_icon, so the message identifies
    // the exact id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
