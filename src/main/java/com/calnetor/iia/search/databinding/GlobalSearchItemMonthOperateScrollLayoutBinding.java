/*
 * Binds the global_search_item_month_operate_scroll_layout layout: a horizontal scroll view, a
 * right arrow image, one label, five value text views and a bottom line. The inflate overloads
 * inflate the layout and hand the root to bind, which resolves the nine children in a fixed order.
 * It throws a NullPointerException naming the first one it cannot find. The object only stores
 * references, so any scroll listening or text filling is left to the code that holds the binding.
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

import com.calnetor.common_view.widget.scrollview.ListenerHorizontalScrollView;
import com.calnetor.iia.search.R;

public final class GlobalSearchItemMonthOperateScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ListenerHorizontalScrollView from common_view, so the view with id hsv_scrollView in
   * the layout must be that class or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final ListenerHorizontalScrollView hsvScrollView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvLabel01;

  @NonNull
  public final TextView tvValue01;

  @NonNull
  public final TextView tvValue02;

  @NonNull
  public final TextView tvValue03;

  @NonNull
  public final TextView tvValue04;

  @NonNull
  public final TextView tvValue05;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchItemMonthOperateScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListenerHorizontalScrollView hsvScrollView, @NonNull ImageView ivArrowRight,
      @NonNull TextView tvLabel01, @NonNull TextView tvValue01, @NonNull TextView tvValue02,
      @NonNull TextView tvValue03, @NonNull TextView tvValue04, @NonNull TextView tvValue05,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.hsvScrollView = hsvScrollView;
    this.ivArrowRight = ivArrowRight;
    this.tvLabel01 = tvLabel01;
    this.tvValue01 = tvValue01;
    this.tvValue02 = tvValue02;
    this.tvValue03 = tvValue03;
    this.tvValue04 = tvValue04;
    this.tvValue05 = tvValue05;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemMonthOperateScrollLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemMonthOperateScrollLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root, but attaching is done only by the
    // addView below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_item_month_operate_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemMonthOperateScrollLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Nine lookups run in a fixed order, and each failure breaks out at once. With several views
    // missing, only the earliest in this order is reported; for example, with iv_arrow_right and
    // tv_value_04 both absent the message names iv_arrow_right.
    missingId: {
      id = R.id.hsv_scrollView;
      // The generic result is cast at assignment, so a plain HorizontalScrollView under this id
      // fails here with a ClassCastException instead of reaching the null check.
      ListenerHorizontalScrollView hsvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hsvScrollView == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_label_01;
      TextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_value_01;
      TextView tvValue01 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue01 == null) {
        break missingId;
      }

      id = R.id.tv_value_02;
      TextView tvValue02 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue02 == null) {
        break missingId;
      }

      id = R.id.tv_value_03;
      TextView tvValue03 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue03 == null) {
        break missingId;
      }

      id = R.id.tv_value_04;
      TextView tvValue04 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue04 == null) {
        break missingId;
      }

      id = R.id.tv_value_05;
      TextView tvValue05 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue05 == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found, so a root of
      // another type throws a ClassCastException at this point.
      return new GlobalSearchItemMonthOperateScrollLayoutBinding((LinearLayout) rootView,
          hsvScrollView, ivArrowRight, tvLabel01, tvValue01, tvValue02, tvValue03, tvValue04,
          tvValue05, vBottomLine);
    }
    // The id left in id is the one that failed, and getResourceName turns it into a readable
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
