/*
 * Binds a header layout that pairs a filter row and its text with a title row, a sales chart and
 * two quota text views. The inflate overloads inflate the header layout and hand the root to bind,
 * which checks seven children by id in a fixed order. It constructs the binding only when all
 * seven are found. The first absent child ends the search and is named in a NullPointerException,
 * so no partly filled binding is ever returned.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.westmedical.sales.WesternMedicalSaleWrapper;

public final class GlobalSearchWestSubCategoryHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFilterView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final WesternMedicalSaleWrapper salesChart;

  @NonNull
  public final TextView tvFilterContent;

  @NonNull
  public final TextView tvQuota0;

  @NonNull
  public final TextView tvQuota1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept private so that each instance comes from bind, after every argument has passed its null
   * check.
   */
  private GlobalSearchWestSubCategoryHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFilterView, @NonNull RelativeLayout rlTitle,
      @NonNull WesternMedicalSaleWrapper salesChart, @NonNull TextView tvFilterContent,
      @NonNull TextView tvQuota0, @NonNull TextView tvQuota1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlFilterView = rlFilterView;
    this.rlTitle = rlTitle;
    this.salesChart = salesChart;
    this.tvFilterContent = tvFilterContent;
    this.tvQuota0 = tvQuota0;
    this.tvQuota1 = tvQuota1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchWestSubCategoryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchWestSubCategoryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is done below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_west_sub_category_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchWestSubCategoryHeadBinding bind(@NonNull View rootView) {
    // Set before each lookup. rl_filter_view is tried first and tv_title last, so when several
    // children are absent only the earliest is reported.
    int id;
    missingId: {
      id = R.id.rl_filter_view;
      RelativeLayout rlFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sales_chart;
      WesternMedicalSaleWrapper salesChart = ViewBindings.findChildViewById(rootView, id);
      if (salesChart == null) {
        break missingId;
      }

      id = R.id.tv_filter_content;
      TextView tvFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterContent == null) {
        break missingId;
      }

      id = R.id.tv_quota_0;
      TextView tvQuota0 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota0 == null) {
        break missingId;
      }

      id = R.id.tv_quota_1;
      TextView tvQuota1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout's root is not a LinearLayout.
      return new GlobalSearchWestSubCategoryHeadBinding((LinearLayout) rootView, rlFilterView,
          rlTitle, salesChart, tvFilterContent, tvQuota0, tvQuota1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
