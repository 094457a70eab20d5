/*
 * Binds the layout global_search_item_simple_click_string to a TagsTextViewNoSkin content view and
 * a bottom line view under a LinearLayout root. The inflate overloads hand the new root to bind,
 * which resolves both children in order. A binding is returned only when both are found, and
 * otherwise bind throws an exception naming the missing ID.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.TagsTextViewNoSkin;
import com.calnetor.iia.search.R;

public final class GlobalSearchItemSimpleClickStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TagsTextViewNoSkin, so a view with ID tv_content of another class throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final TagsTextViewNoSkin tvContent;

  @NonNull
  public final View vBottomLine;

  private GlobalSearchItemSimpleClickStringBinding(@NonNull LinearLayout rootView,
      @NonNull TagsTextViewNoSkin tvContent, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemSimpleClickStringBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemSimpleClickStringBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and the inflated root is what goes to bind.
    View root = inflater.inflate(R.layout.global_search_item_simple_click_string, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemSimpleClickStringBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be named in the exception.
    int id;
    // tv_content is checked before v_bottom_line. If both are missing, only tv_content is named.
    missingId: {
      id = R.id.tv_content;
      TagsTextViewNoSkin tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new GlobalSearchItemSimpleClickStringBinding((LinearLayout) rootView, tvContent,
          vBottomLine);
    }
    // getResourceName converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
