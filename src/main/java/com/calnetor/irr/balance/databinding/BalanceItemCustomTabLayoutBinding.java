/*
 * Holds the single text view of the custom tab item layout, balance_tv_tab, under a
 * ConstraintLayout root. Both inflate overloads pass the loaded root to bind, which throws if that
 * view is absent.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceItemCustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView balanceTvTab;

  private BalanceItemCustomTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView balanceTvTab) {
    this.rootView = rootView;
    this.balanceTvTab = balanceTvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemCustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout parameters. The root is added just below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.balance_item_custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemCustomTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id this block can report is balance_tv_tab.
    missingId: {
      id = R.id.balance_tv_tab;
      AppCompatTextView balanceTvTab = ViewBindings.findChildViewById(rootView, id);
      if (balanceTvTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BalanceItemCustomTabLayoutBinding((ConstraintLayout) rootView, balanceTvTab);
    }
    // Builds the message from the resource name of the missing id and throws NullPointerException
    // rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
