/*
 * Binds the global_search_item_media_chart layout to typed fields, including the custom
 * MediaChartWrapper chart view. inflate builds the tree and hands the root to bind. bind resolves
 * seven children by id in a fixed order and only then casts the root to LinearLayout. The
 * binding's fields are final, and a missing child makes bind throw a NullPointerException naming
 * the first id that was not found.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.media.MediaChartWrapper;

/**
 * An instance exists only after bind has found every child, so none of the public view fields is
 * null.
 */
public final class GlobalSearchItemMediaChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MediaChartWrapper, so the view under chart_wrapper must be that class or a subclass
   * of it.
   */
  @NonNull
  public final MediaChartWrapper chartWrapper;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvQuota0;

  @NonNull
  public final TextView tvQuota1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchItemMediaChartBinding(@NonNull LinearLayout rootView,
      @NonNull MediaChartWrapper chartWrapper, @NonNull RadioGroup radioGroup,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvQuota0, @NonNull TextView tvQuota1,
      @NonNull TextView tvTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.chartWrapper = chartWrapper;
    this.radioGroup = radioGroup;
    this.rlTitle = rlTitle;
    this.tvQuota0 = tvQuota0;
    this.tvQuota1 = tvQuota1;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemMediaChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemMediaChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve LayoutParams. Attaching is done below so that bind gets
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.global_search_item_media_chart, parent, false);
    // addView is called on parent directly, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemMediaChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Checks run from chart_wrapper to v_bottom_line. If radio_group and tv_title are both
      // absent, the message names radio_group.
      id = R.id.chart_wrapper;
      // The generic lookup is cast to the declared type. A chart_wrapper view of another class
      // throws ClassCastException instead of producing the missing-id message.
      MediaChartWrapper chartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (chartWrapper == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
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

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The root is cast only at this point, after all seven children were found.
      return new GlobalSearchItemMediaChartBinding((LinearLayout) rootView, chartWrapper,
          radioGroup, rlTitle, tvQuota0, tvQuota1, tvTitle, vBottomLine);
    }
    // The failed id is turned into its full resource name, for example package:id/radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
