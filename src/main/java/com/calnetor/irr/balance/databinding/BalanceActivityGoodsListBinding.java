/*
 * Binds the balance_activity_goods_list layout, which exposes a single FrameLayout,
 * balance_fl_container, inside a ConstraintLayout root. bind throws a NullPointerException naming
 * that id if the view is absent, and a ClassCastException if the root is not a ConstraintLayout.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceActivityGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout balanceFlContainer;

  private BalanceActivityGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout balanceFlContainer) {
    this.rootView = rootView;
    this.balanceFlContainer = balanceFlContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so the return value is the layout's own root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.balance_activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceActivityGoodsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be balance_fl_container when the error path below runs.
      id = R.id.balance_fl_container;
      FrameLayout balanceFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceFlContainer == null) {
        break missingId;
      }

      // The cast of rootView gives getRoot its ConstraintLayout type.
      return new BalanceActivityGoodsListBinding((ConstraintLayout) rootView, balanceFlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
