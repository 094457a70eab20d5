/*
 * Binds the popup item layout announce_event_popup_selection_type_view, whose FrameLayout root
 * holds one TextView, tvSelection. Both inflate overloads end in bind, which throws a
 * NullPointerException naming tv_selection if that child is absent, so the field is non-null in
 * any instance.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceEventPopupSelectionTypeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSelection;

  private AnnounceEventPopupSelectionTypeViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvSelection) {
    this.rootView = rootView;
    this.tvSelection = tvSelection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventPopupSelectionTypeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventPopupSelectionTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and the root is added by hand when attachToParent is
    // true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.announce_event_popup_selection_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view with this structure. The root must be a FrameLayout, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static AnnounceEventPopupSelectionTypeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_selection;
      TextView tvSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSelection == null) {
        break missingId;
      }

      return new AnnounceEventPopupSelectionTypeViewBinding((FrameLayout) rootView, tvSelection);
    }
    // bind has only one lookup, so the ID reported here is always tv_selection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
