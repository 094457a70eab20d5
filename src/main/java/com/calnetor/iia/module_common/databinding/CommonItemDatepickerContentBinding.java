/*
 * Binds common_item_datepicker_content: a RelativeLayout root with the TextView tvDay and two
 * plain Views, vLeft and vRight. The inflate overloads produce the hierarchy and pass it to bind.
 * bind resolves the three children by ID in the order tvDay, vLeft, vRight and only then
 * constructs the holder. Lookup stops at the first absent ID, which becomes the
 * NullPointerException message.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonItemDatepickerContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDay;

  /**
   * Typed only as View, so callers can set visibility or background directly but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  private CommonItemDatepickerContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDay, @NonNull View vLeft, @NonNull View vRight) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemDatepickerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemDatepickerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_datepicker_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemDatepickerContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Each assignment to id comes before its lookup, so if v_left is missing the error reports
      // v_left even though tv_day was found.
      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new CommonItemDatepickerContentBinding((RelativeLayout) rootView, tvDay, vLeft,
          vRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
