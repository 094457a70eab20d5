/*
 * Binds the products layout, whose root is a ShadowLayout holding five text views and a background
 * view. bind uses the root itself as the clContent field, so getRoot and clContent return the same
 * object. It then resolves the remaining six children by id in order and stops at the first one
 * missing. The inflate overloads create the root and delegate to bind, so every instance passes
 * the same checks.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.irr.balance.R;

public final class BalanceProductsLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * This is the same instance as rootView, with no lookup behind it, so no missing-view error can
   * ever name it.
   */
  @NonNull
  public final ShadowLayout clContent;

  @NonNull
  public final AppCompatTextView tvProduct1;

  @NonNull
  public final AppCompatTextView tvProduct2;

  @NonNull
  public final AppCompatTextView tvProduct3;

  @NonNull
  public final AppCompatTextView tvProduct4;

  @NonNull
  public final AppCompatTextView tvProducts;

  /**
   * Typed as a plain View, so a child of any view class under v_bg satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  private BalanceProductsLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout clContent, @NonNull AppCompatTextView tvProduct1,
      @NonNull AppCompatTextView tvProduct2, @NonNull AppCompatTextView tvProduct3,
      @NonNull AppCompatTextView tvProduct4, @NonNull AppCompatTextView tvProducts,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.tvProduct1 = tvProduct1;
    this.tvProduct2 = tvProduct2;
    this.tvProduct3 = tvProduct3;
    this.tvProduct4 = tvProduct4;
    this.tvProducts = tvProducts;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so parent supplies only layout params. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.balance_products_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceProductsLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ShadowLayout throws
      // ClassCastException before any missing child is reported.
      ShadowLayout clContent = (ShadowLayout) rootView;

      // For example, if tv_product_3 is absent, tv_product_1 and tv_product_2 are found and then
      // discarded, and the error names tv_product_3.
      id = R.id.tv_product_1;
      AppCompatTextView tvProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct1 == null) {
        break missingId;
      }

      id = R.id.tv_product_2;
      AppCompatTextView tvProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct2 == null) {
        break missingId;
      }

      id = R.id.tv_product_3;
      AppCompatTextView tvProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct3 == null) {
        break missingId;
      }

      id = R.id.tv_product_4;
      AppCompatTextView tvProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct4 == null) {
        break missingId;
      }

      id = R.id.tv_products;
      AppCompatTextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field. It is the same object already
      // held as clContent.
      return new BalanceProductsLayoutBinding((ShadowLayout) rootView, clContent, tvProduct1,
          tvProduct2, tvProduct3, tvProduct4, tvProducts, vBg);
    }
    // The message carries the resource name of the last id tried, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
