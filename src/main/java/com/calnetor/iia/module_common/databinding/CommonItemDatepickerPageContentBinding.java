/*
 * Binds common_item_datepicker_page_content, a RelativeLayout root wrapping one AppCompatTextView,
 * tvDay. inflate creates the tree and calls bind, which finds tvDay by ID. If tvDay is absent,
 * bind throws NullPointerException with the resource name of tv_day.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonItemDatepickerPageContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view with ID tv_day in this layout must be that class or a
   * subclass. The generic lookup result is cast implicitly, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDay;

  private CommonItemDatepickerPageContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvDay) {
    this.rootView = rootView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemDatepickerPageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemDatepickerPageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_datepicker_page_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root itself and never the parent, because inflation used attachToRoot
    // false.
    return bind(root);
  }

  @NonNull
  public static CommonItemDatepickerPageContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The only path that returns; the root must be a RelativeLayout for the cast to succeed.
      return new CommonItemDatepickerPageContentBinding((RelativeLayout) rootView, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
