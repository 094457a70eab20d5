/*
 * Binds a medicine search-result row whose LinearLayout root doubles as its header field, plus a
 * nested layout, a bottom line and a text view found by id. bind takes the root as the header
 * without a lookup, then resolves the three children in order. If any is absent, it throws and
 * names the first missing id.
 */
package com.calnetor.iia.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.search.R;

public final class GlobalSearchItemChineseMedicineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMainCarHeader;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final TextView viewImport;

  private GlobalSearchItemChineseMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMainCarHeader, @NonNull LinearLayout llNormal,
      @NonNull View vBottomLine, @NonNull TextView viewImport) {
    this.rootView = rootView;
    this.llMainCarHeader = llMainCarHeader;
    this.llNormal = llNormal;
    this.vBottomLine = vBottomLine;
    this.viewImport = viewImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemChineseMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemChineseMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_search_item_chinese_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemChineseMedicineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is the root view itself, so it and the root field always refer to the same
      // object. The cast here fails if the root is not a LinearLayout. No id is set for the header
      // because it cannot be missing.
      LinearLayout llMainCarHeader = (LinearLayout) rootView;

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.view_import;
      TextView viewImport = ViewBindings.findChildViewById(rootView, id);
      if (viewImport == null) {
        break missingId;
      }

      return new GlobalSearchItemChineseMedicineBinding((LinearLayout) rootView, llMainCarHeader,
          llNormal, vBottomLine, viewImport);
    }
    // This line is reached only through a break, after the failed lookup has set id, so the
    // reported name always matches the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
