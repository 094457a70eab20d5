/*
 * Binds a plain text row whose RelativeLayout root is exposed both as the root and as
 * itemContainer, and which holds a single text view, textValue. inflate always routes its result
 * through bind. bind casts the root and then requires the textValue descendant, otherwise it
 * throws.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemSimpleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final TextView textValue;

  private GlobalSearchItemSimpleTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContainer, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; because attach is false, the returned view is
    // always the row root.
    View root = inflater.inflate(R.layout.global_search_item_simple_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemSimpleTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because findChildViewById never matches the root itself, the container is taken from the
      // root through a cast; the root must therefore be a RelativeLayout.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.textValue;
      // The lookup is a descendant search; a null result breaks out with id still set to
      // textValue.
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new GlobalSearchItemSimpleTextBinding((RelativeLayout) rootView, itemContainer,
          textValue);
    }
    // Reached only after a failed lookup; getResourceName gives the readable id name used in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
