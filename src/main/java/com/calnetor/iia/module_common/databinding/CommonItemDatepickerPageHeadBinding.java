/*
 * Binds common_item_datepicker_page_head, whose whole layout is a single MediumBoldTextView,
 * exposed both as the root and as tvTime. bind does no child lookups: it rejects a null root and
 * casts it. Its only failure modes are therefore that NullPointerException and a
 * ClassCastException for a root of another type.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnetor.common_view.widget.textview.MediumBoldTextView;
import com.calnetor.iia.module_common.R;

public final class CommonItemDatepickerPageHeadBinding implements ViewBinding {
  @NonNull
  private final MediumBoldTextView rootView;

  /**
   * Same instance as rootView; bind assigns it from the root cast.
   */
  @NonNull
  public final MediumBoldTextView tvTime;

  private CommonItemDatepickerPageHeadBinding(@NonNull MediumBoldTextView rootView,
      @NonNull MediumBoldTextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MediumBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemDatepickerPageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemDatepickerPageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_datepicker_page_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemDatepickerPageHeadBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a holder
    // whose @NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MediumBoldTextView tvTime = (MediumBoldTextView) rootView;

    return new CommonItemDatepickerPageHeadBinding((MediumBoldTextView) rootView, tvTime);
  }
}
