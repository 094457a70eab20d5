/*
 * Binds an activity layout whose root is itself a FragmentContainerView. There are no child
 * lookups, so bind only rejects null and casts the root. rootView and fragmentContainer always
 * refer to the same object.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.calnetor.iia.stockmarket.R;

public final class StockmarketMarketMainV3ActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private StockmarketMarketMainV3ActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketMarketMainV3ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the container detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketMarketMainV3ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the container itself, which bind casts. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.stockmarket_market_main_v3_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketMarketMainV3ActivityBinding bind(@NonNull View rootView) {
    // Casting null never throws in Java. Without this check, a null argument would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container field. A root of any other type throws ClassCastException
    // here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new StockmarketMarketMainV3ActivityBinding((FragmentContainerView) rootView,
        fragmentContainer);
  }
}
