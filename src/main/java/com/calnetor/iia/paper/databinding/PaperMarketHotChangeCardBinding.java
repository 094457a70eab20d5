/*
 * Binds the paper_market_hot_change_card layout. Its ShadowLayout root also serves as the
 * llContent field and holds four text views and a HeatGrowthAndDecreaseRateView. Both inflate
 * overloads hand the inflated root to bind. bind casts the root first, then looks up the children
 * in a fixed order and throws a NullPointerException naming the first id it does not find. Only
 * bind calls the private constructor, so every field of an instance is non-null.
 */
package com.calnetor.iia.paper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.iia.paper.R;
import com.calnetor.iia.paper.morning.main.heatgrowthrate.v2.HeatGrowthAndDecreaseRateView;

public final class PaperMarketHotChangeCardBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Same object as the root; bind never searches for it by id, so it can never be reported as
   * missing.
   */
  @NonNull
  public final ShadowLayout llContent;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Looked up like the other children, so the layout must contain tv_empty for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final HeatGrowthAndDecreaseRateView viewHeatGrowthRate;

  private PaperMarketHotChangeCardBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout llContent, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvLabel,
      @NonNull HeatGrowthAndDecreaseRateView viewHeatGrowthRate) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.tvLabel = tvLabel;
    this.viewHeatGrowthRate = viewHeatGrowthRate;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperMarketHotChangeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperMarketHotChangeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. parent only shapes the root's layout params, and the addView
    // below attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.paper_market_hot_change_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperMarketHotChangeCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // This cast comes before any id is set, so a root that is not a ShadowLayout throws a
      // ClassCastException instead of a missing-view error.
      ShadowLayout llContent = (ShadowLayout) rootView;

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Checked last: with tv_count and this view both missing, the message names tv_count.
      id = R.id.view_heat_growth_rate;
      HeatGrowthAndDecreaseRateView viewHeatGrowthRate = ViewBindings.findChildViewById(rootView, id);
      if (viewHeatGrowthRate == null) {
        break missingId;
      }

      return new PaperMarketHotChangeCardBinding((ShadowLayout) rootView, llContent, tvCount, tvDesc,
          tvEmpty, tvLabel, viewHeatGrowthRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
