/*
 * Binds a layout whose root is an AlignTextView and exposes that one view twice, as getRoot and as
 * tvPoint. bind performs no id lookup. It checks for null and casts the given view.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.common_view.widget.textview.AlignTextView;
import com.calnetor.iia.module_common.R;

public final class CommonMergeRiskWarningBinding implements ViewBinding {
  @NonNull
  private final AlignTextView rootView;

  @NonNull
  public final AlignTextView tvPoint;

  private CommonMergeRiskWarningBinding(@NonNull AlignTextView rootView,
      @NonNull AlignTextView tvPoint) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public AlignTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergeRiskWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached AlignTextView root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMergeRiskWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout parameters. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_merge_risk_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMergeRiskWarningBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvPoint is the root itself, so any root of another type throws ClassCastException here.
    AlignTextView tvPoint = (AlignTextView) rootView;

    return new CommonMergeRiskWarningBinding((AlignTextView) rootView, tvPoint);
  }
}
