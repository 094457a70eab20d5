/*
 * Binds a list-row layout whose root LinearLayout is exposed twice, as the root and as
 * relativeLayoutId, next to a single content text view. inflate always hands its result to bind.
 * bind reuses the root by a cast and looks up only tv_content, throwing if that child is missing.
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

public final class GlobalSearchItemSimpleStringListview2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relativeLayoutId;

  @NonNull
  public final TextView tvContent;

  private GlobalSearchItemSimpleStringListview2Binding(@NonNull LinearLayout rootView,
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
  public static GlobalSearchItemSimpleStringListview2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemSimpleStringListview2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is the row and not the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.global_search_item_simple_string_listview_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemSimpleStringListview2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself carries this id, and findChildViewById searches only descendants, so the
      // root is reused by a cast; relativeLayoutId and rootView end up as the same object.
      LinearLayout relativeLayoutId = (LinearLayout) rootView;

      id = R.id.tv_content;
      // tv_content must lie below the root. If it is missing, id still holds its value for the
      // error below.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new GlobalSearchItemSimpleStringListview2Binding((LinearLayout) rootView,
          relativeLayoutId, tvContent);
    }
    // getResourceName expands the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
