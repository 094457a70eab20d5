/*
 * Binds common_item_datepicker_head: a LinearLayout root containing two nested LinearLayouts,
 * llContent and llIsbottom, and the TextViews tvMonth and tvYear. bind checks the four IDs in a
 * fixed order (content, isbottom, month, year) and constructs the holder once all are found;
 * inflate only produces the tree and defers to bind. A missing view stops bind with a
 * NullPointerException naming its resource, so a layout edit that drops or renames one of these
 * IDs fails at bind time.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonItemDatepickerHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by ID, so it is a different object from getRoot().
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llIsbottom;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  private CommonItemDatepickerHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llIsbottom, @NonNull TextView tvMonth,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llIsbottom = llIsbottom;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemDatepickerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemDatepickerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_datepicker_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemDatepickerHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: any null lookup breaks out with id set to the view that failed, skips the
    // constructor and falls through to the throw below.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_isbottom;
      LinearLayout llIsbottom = ViewBindings.findChildViewById(rootView, id);
      if (llIsbottom == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new CommonItemDatepickerHeadBinding((LinearLayout) rootView, llContent, llIsbottom,
          tvMonth, tvYear);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_year appears in the
    // message as package:id/tv_year.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
