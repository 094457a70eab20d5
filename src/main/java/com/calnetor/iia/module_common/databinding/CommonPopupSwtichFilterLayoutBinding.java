/*
 * Binds the common_popup_swtich_filter_layout layout, a ConstraintLayout root holding one
 * RecyclerView. Both inflate overloads end in bind. bind finds the RecyclerView by id and returns
 * a binding holding it and the root, or throws naming the id when it is absent.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonPopupSwtichFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commonRvFilter;

  private CommonPopupSwtichFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commonRvFilter) {
    this.rootView = rootView;
    this.commonRvFilter = commonRvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopupSwtichFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater does not turn the root's own layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopupSwtichFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.common_popup_swtich_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopupSwtichFilterLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.common_rv_filter;
    RecyclerView commonRvFilter = ViewBindings.findChildViewById(rootView, id);
    if (commonRvFilter == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a ConstraintLayout, or ClassCastException is thrown.
    return new CommonPopupSwtichFilterLayoutBinding((ConstraintLayout) rootView, commonRvFilter);
  }
}
