/*
 * Binds one layout to typed fields: a ChineseMedicalChartWrapper, a DYTitleBar, an ImageView, a
 * LinearLayout, four ExpandableTextViews and a TextView. Both inflate overloads end in bind, which
 * searches the root for each id in turn. bind builds the binding only once all nine children are
 * present; otherwise it throws, naming the first absent id. The private constructor leaves bind as
 * the single entry point.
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

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.module_common.view.ExpandableTextView;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.chinesemedical.ChineseMedicalChartWrapper;

public final class GlobalSearchActivityChineseMedicinalUpperChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChineseMedicalChartWrapper chartWrapper;

  @NonNull
  public final DYTitleBar commonTitleBar;

  @NonNull
  public final ImageView imgShaixuan;

  @NonNull
  public final LinearLayout llChooseBtn;

  @NonNull
  public final ExpandableTextView tvLastDate;

  @NonNull
  public final ExpandableTextView tvLastPrice;

  @NonNull
  public final ExpandableTextView tvPrevDate;

  @NonNull
  public final ExpandableTextView tvPrevPrice;

  @NonNull
  public final TextView tvShaixuan;

  private GlobalSearchActivityChineseMedicinalUpperChartBinding(@NonNull LinearLayout rootView,
      @NonNull ChineseMedicalChartWrapper chartWrapper, @NonNull DYTitleBar commonTitleBar,
      @NonNull ImageView imgShaixuan, @NonNull LinearLayout llChooseBtn,
      @NonNull ExpandableTextView tvLastDate, @NonNull ExpandableTextView tvLastPrice,
      @NonNull ExpandableTextView tvPrevDate, @NonNull ExpandableTextView tvPrevPrice,
      @NonNull TextView tvShaixuan) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.commonTitleBar = commonTitleBar;
    this.imgShaixuan = imgShaixuan;
    this.llChooseBtn = llChooseBtn;
    this.tvLastDate = tvLastDate;
    this.tvLastPrice = tvLastPrice;
    this.tvPrevDate = tvPrevDate;
    this.tvPrevPrice = tvPrevPrice;
    this.tvShaixuan = tvShaixuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityChineseMedicinalUpperChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout params come only from the layout file and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityChineseMedicinalUpperChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. The parent, when given,
    // is used only to build the root's layout params, and the optional attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.global_search_activity_chinese_medicinal_upper_chart, parent, false);
    // A true flag needs a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityChineseMedicinalUpperChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before every search, so when a break leaves the block it still holds the id
      // that failed. Searches follow the written order. For example, a layout lacking img_shaixuan
      // and tv_prev_date reports img_shaixuan, because the search stops there.
      id = R.id.chart_wrapper;
      ChineseMedicalChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.img_shaixuan;
      ImageView imgShaixuan = ViewBindings.findChildViewById(rootView, id);
      if (imgShaixuan == null) {
        break missingId;
      }

      id = R.id.ll_choose_btn;
      LinearLayout llChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (llChooseBtn == null) {
        break missingId;
      }

      id = R.id.tv_last_date;
      // The four ExpandableTextView lookups run back to back. A child of another type under one of
      // these ids would not return null, so it would pass this check.
      ExpandableTextView tvLastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDate == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      ExpandableTextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_prev_date;
      ExpandableTextView tvPrevDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevDate == null) {
        break missingId;
      }

      id = R.id.tv_prev_price;
      ExpandableTextView tvPrevPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevPrice == null) {
        break missingId;
      }

      id = R.id.tv_shaixuan;
      TextView tvShaixuan = ViewBindings.findChildViewById(rootView, id);
      if (tvShaixuan == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine lookups succeed, so a wrong root type
      // surfaces as a ClassCastException, not as a missing-view error.
      return new GlobalSearchActivityChineseMedicinalUpperChartBinding((LinearLayout) rootView,
          chartWrapper, commonTitleBar, imgShaixuan, llChooseBtn, tvLastDate, tvLastPrice,
          tvPrevDate, tvPrevPrice, tvShaixuan);
    }
    // Only a break reaches this point. The resource name gives a readable package:type/name form
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
