/*
 * Binds a price row under a LinearLayout root: a chart wrapper, two image views, a choice-button
 * layout, two text views and a divider. Both inflate paths end in bind, which finds the seven
 * children by id one after another and builds the binding only when every one exists. A missing
 * child ends the search at once and becomes a NullPointerException whose message carries that
 * child's resource name.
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
import com.calnetor.iia.search.main.common.chart.chinesemedical.ChineseMedicalChartWrapper;

/**
 * The fields are final and public and are set once in the private constructor, so a holder of the
 * binding reads the child views directly instead of searching the tree again.
 */
public final class GlobalSearchItemChineseMedicalPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChineseMedicalChartWrapper chartWrapper;

  @NonNull
  public final ImageView imgShaixuan;

  @NonNull
  public final ImageView ivJumpLand;

  @NonNull
  public final LinearLayout llChooseBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShaixuan;

  @NonNull
  public final View viewDivider;

  private GlobalSearchItemChineseMedicalPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ChineseMedicalChartWrapper chartWrapper, @NonNull ImageView imgShaixuan,
      @NonNull ImageView ivJumpLand, @NonNull LinearLayout llChooseBtn, @NonNull TextView tvName,
      @NonNull TextView tvShaixuan, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.imgShaixuan = imgShaixuan;
    this.ivJumpLand = ivJumpLand;
    this.llChooseBtn = llChooseBtn;
    this.tvName = tvName;
    this.tvShaixuan = tvShaixuan;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemChineseMedicalPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemChineseMedicalPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attachment happens separately, so the
    // caller decides, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_item_chinese_medical_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemChineseMedicalPriceBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.chart_wrapper;
      // The lookup's result type is taken from the variable's type. A child with this id that is
      // not a ChineseMedicalChartWrapper therefore fails with a cast error instead of reaching the
      // break.
      ChineseMedicalChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.img_shaixuan;
      ImageView imgShaixuan = ViewBindings.findChildViewById(rootView, id);
      if (imgShaixuan == null) {
        break missingId;
      }

      id = R.id.iv_jump_land;
      ImageView ivJumpLand = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpLand == null) {
        break missingId;
      }

      id = R.id.ll_choose_btn;
      LinearLayout llChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (llChooseBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shaixuan;
      TextView tvShaixuan = ViewBindings.findChildViewById(rootView, id);
      if (tvShaixuan == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new GlobalSearchItemChineseMedicalPriceBinding((LinearLayout) rootView, chartWrapper,
          imgShaixuan, ivJumpLand, llChooseBtn, tvName, tvShaixuan, viewDivider);
    }
    // getResourceName turns the int id back into its name. For example, if tv_shaixuan is the
    // first view missing, the message shows that entry's name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
