/*
 * Binds the event distribute fragment layout, whose root is a ListenerScrollView wrapping a
 * LinearLayout container. inflate builds the tree and passes it to bind. bind looks up only the
 * container and reuses the root as the scroll view field, so a single id can fail.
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

public final class AnnounceFragmentEventDistributeBinding implements ViewBinding {
  @NonNull
  private final ListenerScrollView rootView;

  @NonNull
  public final LinearLayout commonLlContainer;

  /**
   * Same object that getRoot returns, because bind fills it from the root itself.
   */
  @NonNull
  public final ListenerScrollView commonScrollview;

  private AnnounceFragmentEventDistributeBinding(@NonNull ListenerScrollView rootView,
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
  public static AnnounceFragmentEventDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceFragmentEventDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root. Attaching happens separately below,
    // and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.announce_fragment_event_distribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceFragmentEventDistributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_ll_container;
      LinearLayout commonLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonLlContainer == null) {
        break missingId;
      }

      // No lookup is made here. The cast is the only check on the scroll view, and a root of
      // another type fails with ClassCastException rather than the missing-id error.
      ListenerScrollView commonScrollview = (ListenerScrollView) rootView;

      return new AnnounceFragmentEventDistributeBinding((ListenerScrollView) rootView,
          commonLlContainer, commonScrollview);
    }
    // Only common_ll_container is ever assigned to id, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
