/*
 * Binds the common_popup_switch_filter_layout_item layout, whose ShadowLayout root holds a single
 * AppCompatTextView. inflate creates the tree and passes its root to bind. bind finds that one
 * child by id and wraps it together with the root, or throws if it is absent.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;
import com.calnetor.iia.module_common.view.ShadowLayout;

public final class CommonPopupSwitchFilterLayoutItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatTextView commonTvFilterContent;

  private CommonPopupSwitchFilterLayoutItemBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView commonTvFilterContent) {
    this.rootView = rootView;
    this.commonTvFilterContent = commonTvFilterContent;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopupSwitchFilterLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopupSwitchFilterLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so bind sees this layout's own root. Attachment happens
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_popup_switch_filter_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopupSwitchFilterLayoutItemBinding bind(@NonNull View rootView) {
    int id = R.id.common_tv_filter_content;
    AppCompatTextView commonTvFilterContent = ViewBindings.findChildViewById(rootView, id);
    if (commonTvFilterContent == null) {
      // With only one view to find, the check throws directly instead of leaving a labelled block.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a ShadowLayout, or this cast throws ClassCastException.
    return new CommonPopupSwitchFilterLayoutItemBinding((ShadowLayout) rootView,
        commonTvFilterContent);
  }
}
