/*
 * Binds the announce_item_event_surprise_influence_card layout. Its LinearLayout root holds a line
 * chart wrapper, a RecyclerView, a year popup selector, an image, a title LinearLayout, an
 * AlignTextView and twelve TextViews, ten of them numbered labels. inflate produces the root and
 * hands it to bind, which resolves all eighteen children one after another. bind passes them to
 * the private constructor in the same order as the fields. Lookup stops at the first absent id and
 * throws a NullPointerException with that id's resource name, so a partly filled binding is never
 * returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_chart.common.chart.line.DYLineChartWrapper;
import com.calnetor.common_view.widget.textview.AlignTextView;
import com.calnetor.iia.announce.R;
import com.calnetor.iia.announce.event.common.view.popupselection.year.YearPopupSelectionView;

public final class AnnounceItemEventSurpriseInfluenceCardBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DYLineChartWrapper chartWrapper;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final ImageView ivBrief;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final YearPopupSelectionView psYear;

  @NonNull
  public final AlignTextView tvConclusion;

  /**
   * The ten tvLabel fields are separate views, and each needs its own id in the layout; none of
   * them is optional.
   */
  @NonNull
  public final TextView tvLabel01;

  @NonNull
  public final TextView tvLabel02;

  @NonNull
  public final TextView tvLabel03;

  @NonNull
  public final TextView tvLabel04;

  @NonNull
  public final TextView tvLabel05;

  @NonNull
  public final TextView tvLabel06;

  @NonNull
  public final TextView tvLabel07;

  @NonNull
  public final TextView tvLabel08;

  @NonNull
  public final TextView tvLabel09;

  @NonNull
  public final TextView tvLabel10;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop10;

  /**
   * Parameter order matches the field order and the argument order in bind. Because most
   * parameters are TextView, swapping two labels here would still compile but bind the wrong
   * views.
   */
  private AnnounceItemEventSurpriseInfluenceCardBinding(@NonNull LinearLayout rootView,
      @NonNull DYLineChartWrapper chartWrapper, @NonNull RecyclerView commonRecyclerview,
      @NonNull ImageView ivBrief, @NonNull LinearLayout llTitle,
      @NonNull YearPopupSelectionView psYear, @NonNull AlignTextView tvConclusion,
      @NonNull TextView tvLabel01, @NonNull TextView tvLabel02, @NonNull TextView tvLabel03,
      @NonNull TextView tvLabel04, @NonNull TextView tvLabel05, @NonNull TextView tvLabel06,
      @NonNull TextView tvLabel07, @NonNull TextView tvLabel08, @NonNull TextView tvLabel09,
      @NonNull TextView tvLabel10, @NonNull TextView tvTitle, @NonNull TextView tvTop10) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.commonRecyclerview = commonRecyclerview;
    this.ivBrief = ivBrief;
    this.llTitle = llTitle;
    this.psYear = psYear;
    this.tvConclusion = tvConclusion;
    this.tvLabel01 = tvLabel01;
    this.tvLabel02 = tvLabel02;
    this.tvLabel03 = tvLabel03;
    this.tvLabel04 = tvLabel04;
    this.tvLabel05 = tvLabel05;
    this.tvLabel06 = tvLabel06;
    this.tvLabel07 = tvLabel07;
    this.tvLabel08 = tvLabel08;
    this.tvLabel09 = tvLabel09;
    this.tvLabel10 = tvLabel10;
    this.tvTitle = tvTitle;
    this.tvTop10 = tvTop10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceItemEventSurpriseInfluenceCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceItemEventSurpriseInfluenceCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the card's own root, which bind requires;
    // parent, when given, only supplies layout params. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.announce_item_event_surprise_influence_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceItemEventSurpriseInfluenceCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chart_wrapper;
      // The lookups start from rootView's children, so these calls never find an id that is set
      // only on the root itself.
      DYLineChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      // The generic result is cast on assignment: a view of a different class under this id throws
      // ClassCastException, not the missing-view error.
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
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

      id = R.id.ps_year;
      YearPopupSelectionView psYear = ViewBindings.findChildViewById(rootView, id);
      if (psYear == null) {
        break missingId;
      }

      id = R.id.tv_conclusion;
      AlignTextView tvConclusion = ViewBindings.findChildViewById(rootView, id);
      if (tvConclusion == null) {
        break missingId;
      }

      // Labels are checked 01 through 10 in order. If tv_label_03 and tv_label_07 are both absent,
      // id ends as tv_label_03 and only that name appears in the message.
      id = R.id.tv_label_01;
      TextView tvLabel01 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel01 == null) {
        break missingId;
      }

      id = R.id.tv_label_02;
      TextView tvLabel02 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel02 == null) {
        break missingId;
      }

      id = R.id.tv_label_03;
      TextView tvLabel03 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel03 == null) {
        break missingId;
      }

      id = R.id.tv_label_04;
      TextView tvLabel04 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel04 == null) {
        break missingId;
      }

      id = R.id.tv_label_05;
      TextView tvLabel05 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel05 == null) {
        break missingId;
      }

      id = R.id.tv_label_06;
      TextView tvLabel06 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel06 == null) {
        break missingId;
      }

      id = R.id.tv_label_07;
      TextView tvLabel07 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel07 == null) {
        break missingId;
      }

      id = R.id.tv_label_08;
      TextView tvLabel08 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel08 == null) {
        break missingId;
      }

      id = R.id.tv_label_09;
      TextView tvLabel09 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel09 == null) {
        break missingId;
      }

      id = R.id.tv_label_10;
      TextView tvLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel10 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_top10 is the last check; if it fails, the message still names it, since id was just set
      // to it.
      id = R.id.tv_top10;
      TextView tvTop10 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop10 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new AnnounceItemEventSurpriseInfluenceCardBinding((LinearLayout) rootView, chartWrapper,
          commonRecyclerview, ivBrief, llTitle, psYear, tvConclusion, tvLabel01, tvLabel02, tvLabel03,
          tvLabel04, tvLabel05, tvLabel06, tvLabel07, tvLabel08, tvLabel09, tvLabel10, tvTitle,
          tvTop10);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // runs only on the break path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
