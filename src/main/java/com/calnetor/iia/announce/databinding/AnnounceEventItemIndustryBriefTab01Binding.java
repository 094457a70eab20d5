/*
 * Gives typed access to the announce_event_item_industry_brief_tab_01 layout, whose root must be a
 * ConstraintLayout. It binds six views: a PieChartWrapper, three NoticeItemView items and two
 * content TextViews. Each inflate overload inflates without attaching, adds the root to parent
 * only on request, and hands it to bind. bind resolves the six ids in a fixed order and either
 * returns a binding whose six public fields are all non-null or throws a NullPointerException for
 * the first id it could not find.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.event.chart.pie.PieChartWrapper;
import com.calnetor.iia.announce.event.common.view.NoticeItemView;

public final class AnnounceEventItemIndustryBriefTab01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChartWrapper chartWrapper;

  /**
   * The three NoticeItemView fields share one type and are told apart only by their ids:
   * item_negative, item_neuter and item_positive.
   */
  @NonNull
  public final NoticeItemView itemNegative;

  @NonNull
  public final NoticeItemView itemNeuter;

  @NonNull
  public final NoticeItemView itemPositive;

  @NonNull
  public final TextView tvContent01;

  @NonNull
  public final TextView tvContent02;

  /**
   * Private; only bind calls it, after all six lookups have succeeded.
   */
  private AnnounceEventItemIndustryBriefTab01Binding(@NonNull ConstraintLayout rootView,
      @NonNull PieChartWrapper chartWrapper, @NonNull NoticeItemView itemNegative,
      @NonNull NoticeItemView itemNeuter, @NonNull NoticeItemView itemPositive,
      @NonNull TextView tvContent01, @NonNull TextView tvContent02) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.itemNegative = itemNegative;
    this.itemNeuter = itemNeuter;
    this.itemPositive = itemPositive;
    this.tvContent01 = tvContent01;
    this.tvContent02 = tvContent02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemIndustryBriefTab01Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemIndustryBriefTab01Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's ConstraintLayout root for bind;
    // parent, when given, only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.announce_event_item_industry_brief_tab_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemIndustryBriefTab01Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order is chart_wrapper, item_negative, item_neuter, item_positive, tv_content_01,
    // tv_content_02. For example, if the first two are found but item_neuter is missing, id holds
    // R.id.item_neuter when the break happens, the two found views are dropped and the message
    // names item_neuter; later ids are never tried.
    missingId: {
      id = R.id.chart_wrapper;
      PieChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.item_negative;
      NoticeItemView itemNegative = ViewBindings.findChildViewById(rootView, id);
      if (itemNegative == null) {
        break missingId;
      }

      id = R.id.item_neuter;
      NoticeItemView itemNeuter = ViewBindings.findChildViewById(rootView, id);
      if (itemNeuter == null) {
        break missingId;
      }

      id = R.id.item_positive;
      NoticeItemView itemPositive = ViewBindings.findChildViewById(rootView, id);
      if (itemPositive == null) {
        break missingId;
      }

      id = R.id.tv_content_01;
      TextView tvContent01 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent01 == null) {
        break missingId;
      }

      id = R.id.tv_content_02;
      TextView tvContent02 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent02 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, which
      // getRoot is typed to.
      return new AnnounceEventItemIndustryBriefTab01Binding((ConstraintLayout) rootView, chartWrapper,
          itemNegative, itemNeuter, itemPositive, tvContent01, tvContent02);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
