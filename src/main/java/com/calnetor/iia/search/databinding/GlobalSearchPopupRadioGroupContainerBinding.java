/*
 * Gives typed access to the global_search_popup_radio_group_container layout: a RelativeLayout
 * root with a TextView exposed as bottomBtn, an ImageView close control, a divider View and a
 * RecyclerView. The inflate overloads create the tree and hand it to bind. bind finds the four
 * children in order and returns a binding whose public fields are all non-null, or throws naming
 * the first id it could not find.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchPopupRadioGroupContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottomBtn is a TextView rather than a Button, so a layout view of any TextView subclass under
   * bottom_btn satisfies it.
   */
  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View dividerLine;

  /**
   * The RecyclerView is found but not configured. Adapter and layout manager must be set by the
   * code that uses this binding before items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private GlobalSearchPopupRadioGroupContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomBtn, @NonNull ImageView closeBtn, @NonNull View dividerLine,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.closeBtn = closeBtn;
    this.dividerLine = dividerLine;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchPopupRadioGroupContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchPopupRadioGroupContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the root is attached below so the result is
    // always the popup root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.global_search_popup_radio_group_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchPopupRadioGroupContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_btn, close_btn, divider_line, recycler_view, each
    // overwriting id first. If only the last is absent, id ends as R.id.recycler_view and the
    // exception names it.
    missingId: {
      id = R.id.bottom_btn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is handed a root of a
      // different type.
      return new GlobalSearchPopupRadioGroupContainerBinding((RelativeLayout) rootView, bottomBtn,
          closeBtn, dividerLine, recyclerView);
    }
    // The failing id's full resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
