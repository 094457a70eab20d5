/*
 * Binds the dy_fund_list_item_quick_menu_pop layout, a RelativeLayout root holding one required
 * text view stored as menuContainer. inflate passes the inflated root to bind, which looks that
 * view up and either returns the binding or throws a NullPointerException with the id's resource
 * name.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;

public final class DyFundListItemQuickMenuPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView menuContainer;

  private DyFundListItemQuickMenuPopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView menuContainer) {
    this.rootView = rootView;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundListItemQuickMenuPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundListItemQuickMenuPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the RelativeLayout itself; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dy_fund_list_item_quick_menu_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundListItemQuickMenuPopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.menuContainer;
      // The lookup returns null if the id is absent under the root, which triggers the break
      // below.
      AppCompatTextView menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the lookup succeeds.
      return new DyFundListItemQuickMenuPopBinding((RelativeLayout) rootView, menuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
