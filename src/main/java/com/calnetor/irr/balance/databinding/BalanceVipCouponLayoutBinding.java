/*
 * Holds typed references into the balance_vip_coupon_layout tree: two GoldCouponCardView fields,
 * one SilverCouponCardView, the groupGold and groupSilver containers, and the FrameLayout root.
 * inflate creates the tree and hands its root to bind. bind resolves the five child views by id in
 * a fixed order and throws a NullPointerException on the first one that is absent. llContent is
 * not a separate view but the root itself, so llContent and getRoot() return one object.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.calnetor.irr.balance.vip.cards.coupons.GoldCouponCardView;
import com.calnetor.irr.balance.vip.cards.coupons.SilverCouponCardView;

public final class BalanceVipCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoldCouponCardView goldConsumerGold;

  @NonNull
  public final GoldCouponCardView goldRewardGold;

  @NonNull
  public final LinearLayoutCompat groupGold;

  @NonNull
  public final FrameLayout groupSilver;

  /**
   * Set in bind by casting the root, not by an id lookup, so it is always the same instance as
   * rootView.
   */
  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final SilverCouponCardView silverRewardGold;

  private BalanceVipCouponLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull GoldCouponCardView goldConsumerGold, @NonNull GoldCouponCardView goldRewardGold,
      @NonNull LinearLayoutCompat groupGold, @NonNull FrameLayout groupSilver,
      @NonNull FrameLayout llContent, @NonNull SilverCouponCardView silverRewardGold) {
    this.rootView = rootView;
    this.goldConsumerGold = goldConsumerGold;
    this.goldRewardGold = goldRewardGold;
    this.groupGold = groupGold;
    this.groupSilver = groupSilver;
    this.llContent = llContent;
    this.silverRewardGold = silverRewardGold;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceVipCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceVipCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root. When attachToParent is true the
    // root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.balance_vip_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceVipCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. If both group_gold and silver_reward_gold are absent, only
    // group_gold appears in the exception message.
    missingId: {
      id = R.id.gold_consumer_gold;
      GoldCouponCardView goldConsumerGold = ViewBindings.findChildViewById(rootView, id);
      if (goldConsumerGold == null) {
        break missingId;
      }

      id = R.id.gold_reward_gold;
      GoldCouponCardView goldRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (goldRewardGold == null) {
        break missingId;
      }

      id = R.id.group_gold;
      LinearLayoutCompat groupGold = ViewBindings.findChildViewById(rootView, id);
      if (groupGold == null) {
        break missingId;
      }

      id = R.id.group_silver;
      FrameLayout groupSilver = ViewBindings.findChildViewById(rootView, id);
      if (groupSilver == null) {
        break missingId;
      }

      // There is no lookup here because ViewBindings.findChildViewById searches the root's
      // children and their descendants, never the root itself. id is left unchanged. A root that
      // is not a FrameLayout throws ClassCastException here, before silver_reward_gold is checked.
      FrameLayout llContent = (FrameLayout) rootView;

      id = R.id.silver_reward_gold;
      SilverCouponCardView silverRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (silverRewardGold == null) {
        break missingId;
      }

      return new BalanceVipCouponLayoutBinding((FrameLayout) rootView, goldConsumerGold,
          goldRewardGold, groupGold, groupSilver, llContent, silverRewardGold);
    }
    // getResourceName maps the numeric id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
