/*
 * Wraps the announce_event_fragment_data layout, whose root is a LinearLayout, and holds one
 * required child, the filter bottom divider. Both inflate overloads end in bind, which resolves
 * that divider and throws with its resource name if the layout lacks it.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceEventFragmentDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class declared with filter_bottom_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View filterBottomDivider;

  private AnnounceEventFragmentDataBinding(@NonNull LinearLayout rootView,
      @NonNull View filterBottomDivider) {
    this.rootView = rootView;
    this.filterBottomDivider = filterBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so layout params come from the parent, and the addView below
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.announce_event_fragment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventFragmentDataBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // With only one lookup, a break always means filter_bottom_divider was not found under the
    // root.
    missingId: {
      id = R.id.filter_bottom_divider;
      View filterBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterBottomDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws here instead of reaching
      // the missing-view error.
      return new AnnounceEventFragmentDataBinding((LinearLayout) rootView, filterBottomDivider);
    }
    // getResourceName converts the failed id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
