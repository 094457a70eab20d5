/*
 * Binds a bottom-point item layout, a LinearLayout root containing an AlignTextView exposed as
 * tvPoint. inflate hands the new root to bind, which returns a binding only when tv_point is found
 * beneath it.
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

import com.calnetor.common_view.widget.textview.AlignTextView;
import com.calnetor.iia.announce.R;

public final class AnnounceEventItemBottomPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlignTextView tvPoint;

  private AnnounceEventItemBottomPointBinding(@NonNull LinearLayout rootView,
      @NonNull AlignTextView tvPoint) {
    this.rootView = rootView;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemBottomPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and its XML layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemBottomPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the item root is returned. With attachToParent true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.announce_event_item_bottom_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemBottomPointBinding bind(@NonNull View rootView) {
    int id = R.id.tv_point;
    // findChildViewById returns null when tv_point is absent. That case becomes a
    // NullPointerException whose message carries the id's resource name.
    AlignTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
    if (tvPoint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the root is not a LinearLayout.
    return new AnnounceEventItemBottomPointBinding((LinearLayout) rootView, tvPoint);
  }
}
