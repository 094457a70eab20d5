/*
 * Binds the global_search_item_main_business_company layout. Its LinearLayout root also serves as
 * llSeniorManagerHeader, alongside three children that bind finds by id. inflate creates the tree
 * and delegates to bind, which checks img_go, then casts the root, then checks tv_report and
 * v_bottom_line. It throws a NullPointerException naming the first missing id.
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

/**
 * rootView and llSeniorManagerHeader refer to the same LinearLayout.
 */
public final class GlobalSearchItemMainBusinessCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final LinearLayout llSeniorManagerHeader;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchItemMainBusinessCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGo, @NonNull LinearLayout llSeniorManagerHeader,
      @NonNull TextView tvReport, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.imgGo = imgGo;
    this.llSeniorManagerHeader = llSeniorManagerHeader;
    this.tvReport = tvReport;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemMainBusinessCompanyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemMainBusinessCompanyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The root is attached separately below, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.global_search_item_main_business_company, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemMainBusinessCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This lookup precedes the root cast. A tree lacking img_go reports the missing id even when
      // its root is not a LinearLayout.
      id = R.id.img_go;
      ImageView imgGo = ViewBindings.findChildViewById(rootView, id);
      if (imgGo == null) {
        break missingId;
      }

      // The root is used as this field instead of being looked up. A non-LinearLayout root throws
      // ClassCastException here, before tv_report or v_bottom_line are checked.
      LinearLayout llSeniorManagerHeader = (LinearLayout) rootView;

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new GlobalSearchItemMainBusinessCompanyBinding((LinearLayout) rootView, imgGo,
          llSeniorManagerHeader, tvReport, vBottomLine);
    }
    // The id holds the last one tried, which is the missing one, and it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
