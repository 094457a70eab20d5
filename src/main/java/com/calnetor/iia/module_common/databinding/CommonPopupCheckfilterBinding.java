/*
 * Binds the common_popup_checkfilter layout, a LinearLayout root holding cancel and OK text views,
 * a RecyclerView, a bottom LinearLayout and a plain view_outside View. inflate creates the tree
 * and passes its root to bind, and bind also works on an existing tree. bind checks the five ids
 * in a fixed order and either returns a binding with every field set or throws, so a binding never
 * carries a null view.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonPopupCheckfilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final View viewOutside;

  private CommonPopupCheckfilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk,
      @NonNull RecyclerView commonRecyclerview, @NonNull LinearLayout llBottomLayout,
      @NonNull View viewOutside) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.commonRecyclerview = commonRecyclerview;
    this.llBottomLayout = llBottomLayout;
    this.viewOutside = viewOutside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopupCheckfilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's own layout_ attributes into layout
    // params, and the view stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopupCheckfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout's own root, which bind requires, and passing parent still gives it
    // matching layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.common_popup_checkfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopupCheckfilterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in "id".
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.view_outside;
      // viewOutside is looked up as a plain View, so a view of any type with this id passes.
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; a root of a different type throws ClassCastException.
      return new CommonPopupCheckfilterBinding((LinearLayout) rootView, btnCancel, btnOk,
          commonRecyclerview, llBottomLayout, viewOutside);
    }
    // getResourceName turns the int id back into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
