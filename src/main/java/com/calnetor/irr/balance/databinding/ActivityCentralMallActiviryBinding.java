/*
 * Wraps the central mall layout, whose only bound view is its root ConstraintLayout, exposed both
 * through getRoot and as the main field. bind performs no child lookups and only rejects a null
 * root.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnetor.irr.balance.R;

public final class ActivityCentralMallActiviryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityCentralMallActiviryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCentralMallActiviryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCentralMallActiviryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand if asked, so the root returned is always the
    // layout itself.
    View root = inflater.inflate(R.layout.activity_central_mall_activiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCentralMallActiviryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the main view, so main and rootView refer to the same object.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityCentralMallActiviryBinding((ConstraintLayout) rootView, main);
  }
}
