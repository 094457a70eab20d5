/*
 * Binds the common_popup_datepicker layout: a LinearLayout root with confirm and replace text
 * views, a view_outside View and a RecyclerView. Both inflate overloads end in bind, which finds
 * the four children by id in a fixed order. It builds the binding only when all four are present,
 * and otherwise throws naming the first one missing.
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

public final class CommonPopupDatepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReplace;

  @NonNull
  public final View viewOutside;

  @NonNull
  public final RecyclerView viewRecycler;

  private CommonPopupDatepickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnReplace, @NonNull View viewOutside,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReplace = btnReplace;
    this.viewOutside = viewOutside;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopupDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopupDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root and not the parent. It is
    // then added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_popup_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopupDatepickerBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in "id".
    int id;
    missingId: {
      // The ids are tried in this order, and lookup stops at the first absent one, so views after
      // it are never searched.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_replace;
      TextView btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.view_outside;
      View viewOutside = ViewBindings.findChildViewById(rootView, id);
      if (viewOutside == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root throws ClassCastException.
      return new CommonPopupDatepickerBinding((LinearLayout) rootView, btnConfirm, btnReplace,
          viewOutside, viewRecycler);
    }
    // For example, when only the RecyclerView is absent, the NullPointerException message ends
    // with the resource name of view_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
