/*
 * Gives typed access to the announce_event_item_period_picker layout: a HorizontalScrollView root
 * with one LinearLayout, commonLl, found by id. Each inflate overload inflates the layout and
 * passes the root to bind. bind either returns the binding or throws naming common_ll.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.announce.R;

public final class AnnounceEventItemPeriodPickerBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout commonLl;

  /**
   * Private; only bind constructs it, after finding commonLl.
   */
  private AnnounceEventItemPeriodPickerBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout commonLl) {
    this.rootView = rootView;
    this.commonLl = commonLl;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceEventItemPeriodPickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceEventItemPeriodPickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the HorizontalScrollView root itself; parent, when
    // non-null, only shapes its layout params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.announce_event_item_period_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceEventItemPeriodPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Only common_ll is required, so any failure here reports that id.
    missingId: {
      id = R.id.common_ll;
      LinearLayout commonLl = ViewBindings.findChildViewById(rootView, id);
      if (commonLl == null) {
        break missingId;
      }

      // Unlike most layouts here, the root is cast to HorizontalScrollView; any other root type
      // throws ClassCastException.
      return new AnnounceEventItemPeriodPickerBinding((HorizontalScrollView) rootView, commonLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
