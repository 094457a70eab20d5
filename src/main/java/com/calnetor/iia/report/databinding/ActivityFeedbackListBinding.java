/*
 * Wraps the feedback-list screen layout, a ConstraintLayout root that holds one required title
 * bar. Both inflate overloads end in bind. bind finds the title bar below the root and builds the
 * holder, or throws an exception that names the id it could not find.
 */
package com.calnetor.iia.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.iia.report.R;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is never null on a built instance, because bind throws rather than construct the
   * holder when R.id.common_title_bar is absent.
   */
  @NonNull
  public final DYTitleBar commonTitleBar;

  private ActivityFeedbackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DYTitleBar commonTitleBar) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that it can supply layout params for the root, but attaching is
    // forced off here and done by hand below. A true attachToParent with a null parent therefore
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists under the root, and the break skips the
      // constructor.
      if (commonTitleBar == null) {
        break missingId;
      }

      return new ActivityFeedbackListBinding((ConstraintLayout) rootView, commonTitleBar);
    }
    // This line runs only after the break, so id still holds the lookup that failed.
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
