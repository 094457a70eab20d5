/*
 * Inflates or wraps the global_search_view_indic_chart_top layout and keeps typed references to
 * two LinearLayouts and four TextViews under a LinearLayout root. inflate hands the new view to
 * bind. bind resolves the IDs in the order the fields are declared and either builds the instance
 * or throws naming the first ID not found. The binding only holds references; all text and
 * visibility are set by callers.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchViewIndicChartTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final TextView lastValue;

  @NonNull
  public final LinearLayout lastValueContainer;

  @NonNull
  public final TextView leftChartLabel;

  @NonNull
  public final TextView rightChartLabel;

  @NonNull
  public final TextView tvLabel;

  private GlobalSearchViewIndicChartTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout labelContainer, @NonNull TextView lastValue,
      @NonNull LinearLayout lastValueContainer, @NonNull TextView leftChartLabel,
      @NonNull TextView rightChartLabel, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.labelContainer = labelContainer;
    this.lastValue = lastValue;
    this.lastValueContainer = lastValueContainer;
    this.leftChartLabel = leftChartLabel;
    this.rightChartLabel = rightChartLabel;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchViewIndicChartTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes give no LayoutParams; the caller must attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchViewIndicChartTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the root rather than the parent; addView attaches on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_view_indic_chart_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchViewIndicChartTopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here; for example, a layout lacking only leftChartLabel passes the
    // first three checks and reports leftChartLabel.
    missingId: {
      id = R.id.labelContainer;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.lastValue;
      TextView lastValue = ViewBindings.findChildViewById(rootView, id);
      if (lastValue == null) {
        break missingId;
      }

      id = R.id.lastValueContainer;
      LinearLayout lastValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastValueContainer == null) {
        break missingId;
      }

      id = R.id.leftChartLabel;
      TextView leftChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftChartLabel == null) {
        break missingId;
      }

      id = R.id.rightChartLabel;
      TextView rightChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightChartLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new GlobalSearchViewIndicChartTopBinding((LinearLayout) rootView, labelContainer,
          lastValue, lastValueContainer, leftChartLabel, rightChartLabel, tvLabel);
    }
    // Uses the last recorded ID's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
