/*
 * Binds an event-date item layout, a LinearLayout root holding one TextView exposed as tvTitle.
 * inflate delegates to bind, which requires tv_title and throws a NullPointerException naming it
 * when absent.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceEventItemEventDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private AnnounceEventItemEventDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemEventDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and its XML layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemEventDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.announce_event_item_event_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemEventDateBinding bind(@NonNull View rootView) {
    int id = R.id.tv_title;
    // The lookup searches beneath rootView. A null result means tv_title is missing, and the
    // exception message carries its resource name.
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws a ClassCastException if the layout root is not a LinearLayout.
    return new AnnounceEventItemEventDateBinding((LinearLayout) rootView, tvTitle);
  }
}
