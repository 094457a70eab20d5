/*
 * Binds the stockmarket_item_index_direction layout: a LinearLayout root with two
 * AppCompatTextView children, tv_key and tv_value. inflate inflates the layout, adds it to parent
 * if asked, then calls bind. bind looks up both children and throws if either is absent, so a
 * returned binding always holds both views.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.stockmarket.R;

/**
 * Holds the views of stockmarket_item_index_direction: a period and its forecast.
 */
public final class StockmarketItemIndexDirectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvValue;

  private StockmarketItemIndexDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketItemIndexDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketItemIndexDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is added by hand only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.stockmarket_item_index_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketItemIndexDirectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sits inside this labelled block, and id is set just before it. A break therefore
    // leaves the id of the first missing view for the error message; for example, if tv_key exists
    // but tv_value does not, id holds R.id.tv_value.
    missingId: {
      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // This is reached only when both children were found, and the cast throws if the root is not
      // a LinearLayout.
      return new StockmarketItemIndexDirectionBinding((LinearLayout) rootView, tvKey, tvValue);
    }
    // Turns the numeric id into its full resource name so that the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
