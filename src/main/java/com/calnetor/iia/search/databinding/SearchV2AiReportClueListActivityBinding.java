/*
 * Wraps the search_v2_ai_report_clue_list_activity layout and exposes only its LinearLayout root,
 * since bind resolves no child views. inflate creates the tree and, when asked, adds it to a
 * parent before bind wraps it.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.search.R;

public final class SearchV2AiReportClueListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchV2AiReportClueListActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchV2AiReportClueListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchV2AiReportClueListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater, so the root is created
    // detached and then added once when requested.
    View root = inflater.inflate(R.layout.search_v2_ai_report_clue_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchV2AiReportClueListActivityBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass through the cast and give a binding whose
    // getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchV2AiReportClueListActivityBinding((LinearLayout) rootView);
  }
}
