/*
 * Binds the income attribution fragment layout: a ListenerScrollView root holding a LinearLayout
 * container. inflate creates the tree and defers to bind. bind finds the container by id, takes
 * the scroll view directly from the root, and builds the binding or throws with the container's
 * resource name.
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
import com.calnetor.iia.module_common.view.scrollview.ListenerScrollView;

public final class AnnounceFragmentEventIncomeAttributionBinding implements ViewBinding {
  @NonNull
  private final ListenerScrollView rootView;

  @NonNull
  public final LinearLayout commonLlContainer;

  /**
   * Alias of rootView, since bind assigns the root itself here. Reading it or calling getRoot
   * yields the same view.
   */
  @NonNull
  public final ListenerScrollView commonScrollview;

  private AnnounceFragmentEventIncomeAttributionBinding(@NonNull ListenerScrollView rootView,
      @NonNull LinearLayout commonLlContainer, @NonNull ListenerScrollView commonScrollview) {
    this.rootView = rootView;
    this.commonLlContainer = commonLlContainer;
    this.commonScrollview = commonScrollview;
  }

  @Override
  @NonNull
  public ListenerScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceFragmentEventIncomeAttributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceFragmentEventIncomeAttributionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, comes back; the optional attach below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.announce_fragment_event_income_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceFragmentEventIncomeAttributionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_ll_container;
      LinearLayout commonLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonLlContainer == null) {
        break missingId;
      }

      // The root serves as the scroll view without a lookup. A root that is not a
      // ListenerScrollView throws ClassCastException here, not the NullPointerException below.
      ListenerScrollView commonScrollview = (ListenerScrollView) rootView;

      return new AnnounceFragmentEventIncomeAttributionBinding((ListenerScrollView) rootView,
          commonLlContainer, commonScrollview);
    }
    // The container is the single looked-up view, so reaching this line means common_ll_container
    // was absent, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
