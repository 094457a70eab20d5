/*
 * Holds typed references to the views of the announce_item_event_factor layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up nine required child views by id
 * and passes them to the private constructor, so every public field is set once and is non-null. A
 * missing child stops binding with a NullPointerException that names its id.
 */
package com.calnetor.iia.announce.databinding;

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

import com.calnetor.common_chart.common.chart.horizontalbar.DYHorizontalBarChartWrapper;
import com.calnetor.common_view.widget.textview.AlignTextView;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.view.popupselection.type.TypePopupSelectionView;

public final class AnnounceItemEventFactorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYHorizontalBarChartWrapper chartWrapper;

  @NonNull
  public final ImageView ivBrief;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TypePopupSelectionView psType;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final AlignTextView tvConclusion;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYAxias;

  /**
   * Private, so bind is the only way to create a binding, and its null checks always run first.
   */
  private AnnounceItemEventFactorBinding(@NonNull LinearLayout rootView,
      @NonNull DYHorizontalBarChartWrapper chartWrapper, @NonNull ImageView ivBrief,
      @NonNull LinearLayout llTitle, @NonNull TypePopupSelectionView psType,
      @NonNull TextView tvBrief, @NonNull AlignTextView tvConclusion, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull TextView tvYAxias) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.ivBrief = ivBrief;
    this.llTitle = llTitle;
    this.psType = psType;
    this.tvBrief = tvBrief;
    this.tvConclusion = tvConclusion;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvYAxias = tvYAxias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceItemEventFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceItemEventFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's own root rather than parent; parent
    // only supplies layout params. A true attachToParent needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.announce_item_event_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceItemEventFactorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chart_wrapper;
      // findChildViewById searches below rootView's children, not the root itself. The generic
      // result is cast on assignment, so a view of another class under this id throws
      // ClassCastException.
      DYHorizontalBarChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.iv_brief;
      ImageView ivBrief = ViewBindings.findChildViewById(rootView, id);
      if (ivBrief == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ps_type;
      TypePopupSelectionView psType = ViewBindings.findChildViewById(rootView, id);
      if (psType == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_conclusion;
      AlignTextView tvConclusion = ViewBindings.findChildViewById(rootView, id);
      if (tvConclusion == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yAxias;
      TextView tvYAxias = ViewBindings.findChildViewById(rootView, id);
      if (tvYAxias == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AnnounceItemEventFactorBinding((LinearLayout) rootView, chartWrapper, ivBrief,
          llTitle, psType, tvBrief, tvConclusion, tvRight, tvTitle, tvYAxias);
    }
    // If both iv_brief and tv_title are absent, the message names iv_brief, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
