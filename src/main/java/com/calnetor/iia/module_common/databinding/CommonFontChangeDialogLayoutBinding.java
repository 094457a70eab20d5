/*
 * Wraps the common_font_change_dialog_layout layout, a ConstraintLayout with a done-button text
 * view, a plain divider View and a FontSizeChangeView, in an object with typed references. Both
 * inflate methods end in bind. That method looks up the three children in a fixed order and throws
 * naming the first one missing.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.widget.FontSizeChangeView;

public final class CommonFontChangeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDone;

  /**
   * Typed as plain View, so bind accepts any view class with the id divider_view.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final FontSizeChangeView fontView;

  private CommonFontChangeDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnDone, @NonNull View dividerView,
      @NonNull FontSizeChangeView fontView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.dividerView = dividerView;
    this.fontView = fontView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFontChangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFontChangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_font_change_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFontChangeDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = R.id.btn_done;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.font_view;
      FontSizeChangeView fontView = ViewBindings.findChildViewById(rootView, id);
      if (fontView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all three lookups succeed, so a missing
      // view is reported before a wrong root type.
      return new CommonFontChangeDialogLayoutBinding((ConstraintLayout) rootView, btnDone,
          dividerView, fontView);
    }
    // Example: if btn_done exists but divider_view does not, id holds R.id.divider_view, font_view
    // is never searched for, and that name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
