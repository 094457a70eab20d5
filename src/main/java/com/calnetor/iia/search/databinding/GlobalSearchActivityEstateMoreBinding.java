/*
 * Gives typed access to the root LinearLayout of its layout and nothing else. Both inflate
 * overloads funnel into bind, which checks the root for null and casts it without searching for
 * children.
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

public final class GlobalSearchActivityEstateMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GlobalSearchActivityEstateMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchActivityEstateMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchActivityEstateMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, when given, is consulted only for the root's layout params.
    View root = inflater.inflate(R.layout.global_search_activity_estate_more, parent, false);
    // True with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchActivityEstateMoreBinding bind(@NonNull View rootView) {
    // The null check runs before the cast and names the parameter in its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException when the root is not a LinearLayout.
    return new GlobalSearchActivityEstateMoreBinding((LinearLayout) rootView);
  }
}
