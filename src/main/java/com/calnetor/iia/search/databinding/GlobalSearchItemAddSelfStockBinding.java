/*
 * Binds the three required TextViews of the global_search_item_add_self_stock layout to typed
 * fields under a LinearLayout root. The inflate methods create the view tree and pass it to bind,
 * which looks each view up by id and throws if one is missing, so a returned instance always holds
 * all three.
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

public final class GlobalSearchItemAddSelfStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView for the id button, so only TextView members are available on it.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView tvStockcode;

  @NonNull
  public final TextView tvStockname;

  private GlobalSearchItemAddSelfStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView button, @NonNull TextView tvStockcode, @NonNull TextView tvStockname) {
    this.rootView = rootView;
    this.button = button;
    this.tvStockcode = tvStockcode;
    this.tvStockname = tvStockname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchItemAddSelfStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchItemAddSelfStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below, so bind
    // receives the inflated root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.global_search_item_add_self_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchItemAddSelfStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always holds the one being tried, so the message below
    // names the first absent view.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tv_stockcode;
      TextView tvStockcode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockcode == null) {
        break missingId;
      }

      id = R.id.tv_stockname;
      TextView tvStockname = ViewBindings.findChildViewById(rootView, id);
      if (tvStockname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new GlobalSearchItemAddSelfStockBinding((LinearLayout) rootView, button, tvStockcode,
          tvStockname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
