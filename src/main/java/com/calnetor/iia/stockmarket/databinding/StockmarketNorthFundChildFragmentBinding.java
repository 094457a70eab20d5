/*
 * Wraps the inflated stockmarket_north_fund_child_fragment layout and exposes its views as typed
 * final fields. Either inflate overload builds the view tree and passes it to bind. bind can also
 * be called directly on a tree inflated elsewhere. It looks up the one required child, and if that
 * child is absent it throws with the child's resource name. The root frame layout is returned by
 * getRoot and also stored as flContainer, so both refer to the same object.
 */
package com.calnetor.iia.stockmarket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.stockmarket.R;
import com.calnetor.iia.stockmarket.marketv2.hk.funds.HkCapitalFlowCard;

import skin.support.widget.SkinCompatFrameLayout;

public final class StockmarketNorthFundChildFragmentBinding implements ViewBinding {
  @NonNull
  private final SkinCompatFrameLayout rootView;

  @NonNull
  public final HkCapitalFlowCard cardFlow;

  @NonNull
  public final SkinCompatFrameLayout flContainer;

  private StockmarketNorthFundChildFragmentBinding(
      @NonNull SkinCompatFrameLayout rootView, @NonNull HkCapitalFlowCard cardFlow,
      @NonNull SkinCompatFrameLayout flContainer) {
    this.rootView = rootView;
    this.cardFlow = cardFlow;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public SkinCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockmarketNorthFundChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockmarketNorthFundChildFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false leaves
    // attaching to the next step; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.stockmarket_north_fund_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockmarketNorthFundChildFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_flow;
      HkCapitalFlowCard cardFlow = ViewBindings.findChildViewById(rootView, id);
      if (cardFlow == null) {
        break missingId;
      }

      // The root itself doubles as flContainer; this cast throws ClassCastException if the
      // layout's root is not a SkinCompatFrameLayout.
      SkinCompatFrameLayout flContainer = (SkinCompatFrameLayout) rootView;

      return new StockmarketNorthFundChildFragmentBinding((SkinCompatFrameLayout) rootView,
          cardFlow, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If card_flow is absent, id still holds R.id.card_flow, so the message names that id in
    // getResourceName's package:id/card_flow form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
