/*
 * Gives typed access to the balance_vip_child_fragment layout. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds the AnnualCardView, VipCouponView
 * and VipRightsCardView by id beneath that root and stores them, with the root, in final fields.
 * Callers can also call bind directly on a tree inflated elsewhere, with the same result. A
 * missing view stops construction with a NullPointerException that names it.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.vip.cards.coupons.VipCouponView;
import com.calnetor.irr.balance.vip.cards.goods.AnnualCardView;
import com.calnetor.irr.balance.vip.cards.rights.VipRightsCardView;

public final class BalanceVipChildFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnnualCardView annualCardView;

  @NonNull
  public final VipCouponView vipCouponView;

  @NonNull
  public final VipRightsCardView vipRightsCardView;

  private BalanceVipChildFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AnnualCardView annualCardView, @NonNull VipCouponView vipCouponView,
      @NonNull VipRightsCardView vipRightsCardView) {
    this.rootView = rootView;
    this.annualCardView = annualCardView;
    this.vipCouponView = vipCouponView;
    this.vipRightsCardView = vipRightsCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceVipChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceVipChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand because inflate with attach set to true would return parent, not
    // the layout root that bind needs. parent is still passed so root gets its layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.balance_vip_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceVipChildFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break leaves it holding the first view that was not
    // found.
    missingId: {
      id = R.id.annual_card_view;
      AnnualCardView annualCardView = ViewBindings.findChildViewById(rootView, id);
      if (annualCardView == null) {
        break missingId;
      }

      id = R.id.vip_coupon_view;
      VipCouponView vipCouponView = ViewBindings.findChildViewById(rootView, id);
      if (vipCouponView == null) {
        break missingId;
      }

      id = R.id.vip_rights_card_view;
      VipRightsCardView vipRightsCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipRightsCardView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BalanceVipChildFragmentBinding((LinearLayout) rootView, annualCardView,
          vipCouponView, vipRightsCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
