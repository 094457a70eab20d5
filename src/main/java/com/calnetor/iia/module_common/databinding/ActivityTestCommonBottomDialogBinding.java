/*
 * View binding for the test bottom-dialog screen. inflate builds the layout with a LinearLayout
 * root, then bind looks up its three buttons by ID and wraps them with the root in one object
 * whose fields are final. bind throws with the resource name of the first button it can't find, so
 * a layout edit that drops or renames one surfaces at inflate time rather than later.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class ActivityTestCommonBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShowDialog;

  @NonNull
  public final Button btnShowDialogWithOpenFile;

  @NonNull
  public final Button btnShowDialogWithoutCallback;

  /**
   * Private, so instances come only from bind, which reaches this constructor only after every
   * button lookup returned non-null.
   */
  private ActivityTestCommonBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShowDialog, @NonNull Button btnShowDialogWithOpenFile,
      @NonNull Button btnShowDialogWithoutCallback) {
    this.rootView = rootView;
    this.btnShowDialog = btnShowDialog;
    this.btnShowDialogWithOpenFile = btnShowDialogWithOpenFile;
    this.btnShowDialogWithoutCallback = btnShowDialogWithoutCallback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCommonBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCommonBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root's layout params come from the parent. When
    // attachToParent is true, the parent must be non-null, because the root is added to it
    // directly.
    View root = inflater.inflate(R.layout.activity_test_common_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCommonBottomDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, its ID is reported after the labeled block.
    int id;
    missingId: {
      // Lookups run in field order. The first null stops the chain with id still naming that
      // button.
      id = R.id.btn_show_dialog;
      Button btnShowDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDialog == null) {
        break missingId;
      }
 
      id = R.id.btn_show_dialog_with_open_file;
      Button btnShowDialogWithOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDialogWithOpenFile == null) {
        break missingId;
      }
 
      id = R.id.btn_show_dialog_without_callback;
      Button btnShowDialogWithoutCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDialogWithoutCallback == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws.
      return new ActivityTestCommonBottomDialogBinding((LinearLayout) rootView, btnShowDialog,
          btnShowDialogWithOpenFile, btnShowDialogWithoutCallback);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
