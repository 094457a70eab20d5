/*
 * Gives typed access to the global_search_popup_oil_chem_choose layout: a RelativeLayout root with
 * a close Button, a divider View, a RecyclerView and two TextViews exposed as titleContent and
 * tvSure. inflate builds the tree, optionally adds it to a parent, and calls bind. bind resolves
 * the five ids in a fixed order and constructs the binding only when all are present; otherwise it
 * throws with the first missing id's name.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchPopupOilChemChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final View line;

  /**
   * The RecyclerView is only located here. This class sets no adapter or layout manager on it, so
   * whoever holds the binding must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView tvSure;

  private GlobalSearchPopupOilChemChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleContent, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.line = line;
    this.recyclerView = recyclerView;
    this.titleContent = titleContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchPopupOilChemChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchPopupOilChemChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout params yet still
    // return the layout root. A true attachToParent requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.global_search_popup_oil_chem_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchPopupOilChemChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // line is a plain View, so any view type under that id passes; only its absence stops
      // binding.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // recycler_view is also looked up by the radio group container binding. Each binding
      // searches only beneath the root it is given, so the shared id name does not mix the two up.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_content;
      TextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a RelativeLayout,
      // even when all five child views were found.
      return new GlobalSearchPopupOilChemChooseBinding((RelativeLayout) rootView, btnClose, line,
          recyclerView, titleContent, tvSure);
    }
    // id still holds the lookup that failed. For example, if btn_close and line are found but
    // recycler_view is not, the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
