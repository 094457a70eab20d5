/*
 * Binds a layout with a RelativeLayout root to five required children of ImageView, View,
 * LinearLayout, ScrollView and TextView types. The inflate overloads inflate the layout and pass
 * the root to bind, which looks up the five IDs in field order and returns a binding only when all
 * exist, otherwise throwing with the resource name of the first absent ID.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchActivityMonthOperateFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be an ImageView or a subclass such as ImageButton at btn_close, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; bind is the only caller, and it passes the views in field order.
   */
  private GlobalSearchActivityMonthOperateFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull View line, @NonNull LinearLayout llContentView,
      @NonNull ScrollView scrollView, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.line = line;
    this.llContentView = llContentView;
    this.scrollView = scrollView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityMonthOperateFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityMonthOperateFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root, not parent; addView attaches it next when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_activity_month_operate_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityMonthOperateFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Example: if only tv_sure is absent, the first four lookups succeed, id ends as
      // R.id.tv_sure and the message names it.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content_view;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      // This ID is spelled scrollView, unlike the underscored IDs around it, so the layout must
      // use that exact name.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new GlobalSearchActivityMonthOperateFilterBinding((RelativeLayout) rootView, btnClose,
          line, llContentView, scrollView, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
