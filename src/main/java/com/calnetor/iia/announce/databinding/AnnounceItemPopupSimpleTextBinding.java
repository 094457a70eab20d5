/*
 * Wraps the announce_item_popup_simple_text layout, whose root is a single TextView with no child
 * views to find, so bind only checks for null and casts.
 */
package com.calnetor.iia.announce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.announce.R;

public final class AnnounceItemPopupSimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AnnounceItemPopupSimpleTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceItemPopupSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceItemPopupSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.announce_item_popup_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceItemPopupSimpleTextBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only case reported,
    // and the message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with ClassCastException.
    return new AnnounceItemPopupSimpleTextBinding((TextView) rootView);
  }
}
