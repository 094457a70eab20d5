/*
 * Binds a type-info layout whose LinearLayout root doubles as the stock detail container, along
 * with a bottom spacer view and two content text views. Inflation hands the root to bind, which
 * looks up the three child ids and fails with the absent id's name if any is missing.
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

public final class GlobalSearchWestTypeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final LinearLayout llStockDetailContainer;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  private GlobalSearchWestTypeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSpace, @NonNull LinearLayout llStockDetailContainer,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.llStockDetailContainer = llStockDetailContainer;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchWestTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchWestTypeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.global_search_west_type_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchWestTypeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_space;
      // Typed as plain View, so any view class carrying bottom_space is accepted.
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, since the lookup helper searches only below the
      // root. llStockDetailContainer and getRoot() are therefore the same object, and changes
      // through either affect both.
      LinearLayout llStockDetailContainer = (LinearLayout) rootView;

      // If bottom_space was found but tv_content2 is absent, id now holds R.id.tv_content2 and
      // that name is reported.
      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      return new GlobalSearchWestTypeInfoBinding((LinearLayout) rootView, bottomSpace,
          llStockDetailContainer, tvContent2, tvContent3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
