/*
 * Holds typed references to the five views of the search_item_add_stock_layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up btnAdd,
 * dividerView, tvGroups, tvStockCode and tvStockName in that order and constructs the holder only
 * when all five are present. The first absent view ends the search with an exception naming its
 * ID.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class SearchItemAddStockLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatCheckedTextView, so unlike the plain text views here it carries a checked state
   * that can be toggled and reflected in its drawable.
   */
  @NonNull
  public final AppCompatCheckedTextView btnAdd;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView tvGroups;

  @NonNull
  public final AppCompatTextView tvStockCode;

  @NonNull
  public final AppCompatTextView tvStockName;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private SearchItemAddStockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView btnAdd, @NonNull View dividerView,
      @NonNull AppCompatTextView tvGroups, @NonNull AppCompatTextView tvStockCode,
      @NonNull AppCompatTextView tvStockName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.dividerView = dividerView;
    this.tvGroups = tvGroups;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemAddStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemAddStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent; the
    // parent only shapes the layout params. A non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.search_item_add_stock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemAddStockLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      AppCompatCheckedTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tvGroups;
      AppCompatTextView tvGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvGroups == null) {
        break missingId;
      }

      id = R.id.tvStockCode;
      AppCompatTextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      AppCompatTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The cast runs only after every child has been found, so a root of the wrong type surfaces
      // as ClassCastException at this point.
      return new SearchItemAddStockLayoutBinding((ConstraintLayout) rootView, btnAdd, dividerView,
          tvGroups, tvStockCode, tvStockName);
    }
    // The resource name gives the full package:type/entry form, e.g. ending in id/tvGroups when
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
