/*
 * Inflates or wraps the global_search_view_indic_chart_bottom layout and exposes its four
 * TextViews under a LinearLayout root. inflate produces the view and passes it to bind. bind looks
 * up each ID among the root's children in a fixed order and either returns an instance with every
 * field set or throws naming the first missing ID.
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

public final class GlobalSearchViewIndicChartBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView freqValue;

  @NonNull
  public final TextView sourceValue;

  @NonNull
  public final TextView tvSourceKey;

  private GlobalSearchViewIndicChartBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateValue, @NonNull TextView freqValue, @NonNull TextView sourceValue,
      @NonNull TextView tvSourceKey) {
    this.rootView = rootView;
    this.dateValue = dateValue;
    this.freqValue = freqValue;
    this.sourceValue = sourceValue;
    this.tvSourceKey = tvSourceKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchViewIndicChartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchViewIndicChartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here. addView attaches when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.global_search_view_indic_chart_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchViewIndicChartBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if every ID is missing the error names dateValue.
      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.freqValue;
      TextView freqValue = ViewBindings.findChildViewById(rootView, id);
      if (freqValue == null) {
        break missingId;
      }

      id = R.id.sourceValue;
      TextView sourceValue = ViewBindings.findChildViewById(rootView, id);
      if (sourceValue == null) {
        break missingId;
      }

      id = R.id.tv_source_key;
      TextView tvSourceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceKey == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new GlobalSearchViewIndicChartBottomBinding((LinearLayout) rootView, dateValue,
          freqValue, sourceValue, tvSourceKey);
    }
    // Builds a readable message from the missing ID's resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
