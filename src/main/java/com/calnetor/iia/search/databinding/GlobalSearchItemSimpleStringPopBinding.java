/*
 * Binds a popup list item whose root LinearLayout doubles as relativeLayoutId and which holds one
 * content text view. Both inflate overloads end in bind. bind casts the root and then requires a
 * descendant with id tv_content.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemSimpleStringPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relativeLayoutId;

  @NonNull
  public final TextView tvContent;

  private GlobalSearchItemSimpleStringPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relativeLayoutId, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.relativeLayoutId = relativeLayoutId;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemSimpleStringPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemSimpleStringPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false keeps the row as the returned root and
    // still gives it layout params from the parent.
    View root = inflater.inflate(R.layout.global_search_item_simple_string_pop, parent, false);
    if (attachToParent) {
      // This manual attach needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemSimpleStringPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not searched by findChildViewById, so the field that names the root's own id
      // is filled from the root through a cast, and a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout relativeLayoutId = (LinearLayout) rootView;

      id = R.id.tv_content;
      // A null result means no descendant has this id; the break leaves id set for the message.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new GlobalSearchItemSimpleStringPopBinding((LinearLayout) rootView, relativeLayoutId,
          tvContent);
    }
    // Builds the exception text from the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
