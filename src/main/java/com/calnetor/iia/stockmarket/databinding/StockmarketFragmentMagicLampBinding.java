/*
 * Binds the stockmarket_fragment_magic_lamp layout, whose root is a LinearLayout and which has no
 * child views to look up. Both inflate overloads end in bind, which only wraps the root, and the
 * one-argument overload inflates with no parent.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnetor.iia.stockmarket.R;

/**
 * Holds the root of stockmarket_fragment_magic_lamp.
 */
public final class StockmarketFragmentMagicLampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StockmarketFragmentMagicLampBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketFragmentMagicLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketFragmentMagicLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the root take parent's layout params, and the root
    // is returned rather than the parent. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.stockmarket_fragment_magic_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketFragmentMagicLampBinding bind(@NonNull View rootView) {
    // The check still runs despite @NonNull, because Java callers can pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new StockmarketFragmentMagicLampBinding((LinearLayout) rootView);
  }
}
