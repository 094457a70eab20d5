/*
 * Binds the common_toast layout to a LinearLayout root, an image view for status and a text view
 * for the description. The root also fills the container field, so bind casts it first and then
 * looks up the two children by id. Both inflate overloads produce their binding through bind.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout commonLlContainer;

  @NonNull
  public final ImageView ivToastStatus;

  @NonNull
  public final TextView tvToastDesc;

  private CommonToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonLlContainer, @NonNull ImageView ivToastStatus,
      @NonNull TextView tvToastDesc) {
    this.rootView = rootView;
    this.commonLlContainer = commonLlContainer;
    this.ivToastStatus = ivToastStatus;
    this.tvToastDesc = tvToastDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout params; the explicit
    // addView that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout commonLlContainer = (LinearLayout) rootView;

      id = R.id.iv_toast_status;
      // id is set before each lookup, so a null result leaves id naming the missing view for the
      // exception below.
      ImageView ivToastStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivToastStatus == null) {
        break missingId;
      }

      id = R.id.tv_toast_desc;
      TextView tvToastDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvToastDesc == null) {
        break missingId;
      }

      return new CommonToastBinding((LinearLayout) rootView, commonLlContainer, ivToastStatus,
          tvToastDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
