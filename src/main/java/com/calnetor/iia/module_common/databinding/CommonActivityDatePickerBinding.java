/*
 * View binding for the date picker screen: inflate builds the layout with a ConstraintLayout root,
 * and bind fetches four children by ID in order and returns them with the root. If any lookup
 * fails, bind stops at that child and throws with its resource name, so the children after it are
 * never looked up.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonActivityDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llDateTopBar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTopLine;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * Private; only bind creates instances, after every child has been found.
   */
  private CommonActivityDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llDateTopBar,
      @NonNull View vTopLine, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDateTopBar = llDateTopBar;
    this.vTopLine = vTopLine;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, because the root is added to it here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.common_activity_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityDatePickerBinding bind(@NonNull View rootView) {
    // On the first missing child, its ID is reported after the labeled block.
    int id;
    missingId: {
      // Example: if ll_date_top_bar were missing, iv_close is found, id then becomes
      // ll_date_top_bar, the null check breaks out, and the message names ll_date_top_bar.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_date_top_bar;
      LinearLayout llDateTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llDateTopBar == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws here.
      return new CommonActivityDatePickerBinding((ConstraintLayout) rootView, ivClose,
          llDateTopBar, vTopLine, viewRecycler);
    }
    // id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
