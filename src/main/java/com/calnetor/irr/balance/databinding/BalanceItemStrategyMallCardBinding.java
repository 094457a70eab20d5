/*
 * Binds the strategy mall card layout, R.layout.balance_item_strategy_mall_card, to twelve typed
 * child fields and a RelativeLayout root. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, then call bind, which is also usable on its own for a tree
 * inflated elsewhere. bind searches the root's descendants for each required id in declaration
 * order. It builds the binding only when every lookup succeeds, so all public fields are non-null.
 * Otherwise it throws a NullPointerException whose message names the first id it could not find.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BalanceItemStrategyMallCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Income and surpass are each a label and value pair of plain TextViews, resolved by four
   * separate required ids.
   */
  @NonNull
  public final TextView tvIncomeLabel;

  @NonNull
  public final TextView tvIncomeValue;

  /**
   * Though named like text views, the three labels are MaterialButton instances, matching how bind
   * casts the lookups.
   */
  @NonNull
  public final MaterialButton tvLabel1;

  @NonNull
  public final MaterialButton tvLabel2;

  @NonNull
  public final MaterialButton tvLabel3;

  /**
   * Plain TextView here, so the layout may place any TextView subclass under this id.
   */
  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvSurpassLabel;

  @NonNull
  public final TextView tvSurpassValue;

  private BalanceItemStrategyMallCardBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnOpen, @NonNull CardView cardView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvCardTitle,
      @NonNull TextView tvIncomeLabel, @NonNull TextView tvIncomeValue,
      @NonNull MaterialButton tvLabel1, @NonNull MaterialButton tvLabel2,
      @NonNull MaterialButton tvLabel3, @NonNull TextView tvSummary,
      @NonNull TextView tvSurpassLabel, @NonNull TextView tvSurpassValue) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.tvCardTitle = tvCardTitle;
    this.tvIncomeLabel = tvIncomeLabel;
    this.tvIncomeValue = tvIncomeValue;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvSummary = tvSummary;
    this.tvSurpassLabel = tvSurpassLabel;
    this.tvSurpassValue = tvSurpassValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemStrategyMallCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached card with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemStrategyMallCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the parent only informs layout parameters; this guarantees
    // root is the card itself when bind runs.
    View root = inflater.inflate(R.layout.balance_item_strategy_mall_card, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemStrategyMallCardBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups share this labeled block; each assigns id first, so a break leaves id
    // holding the id that failed and skips every later lookup.
    missingId: {
      id = R.id.btnOpen;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // The label and value lookups of each pair are independent; a layout with tvIncomeLabel but
      // no tvIncomeValue still fails, at the second lookup.
      id = R.id.tvIncomeLabel;
      TextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeLabel == null) {
        break missingId;
      }

      id = R.id.tvIncomeValue;
      TextView tvIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeValue == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      MaterialButton tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      MaterialButton tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      MaterialButton tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvSurpassLabel;
      TextView tvSurpassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurpassLabel == null) {
        break missingId;
      }

      id = R.id.tvSurpassValue;
      TextView tvSurpassValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSurpassValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child resolves; a root of another type
      // throws ClassCastException here instead of reporting a missing view.
      return new BalanceItemStrategyMallCardBinding((RelativeLayout) rootView, btnOpen, cardView,
          ivAvatar, tvCardTitle, tvIncomeLabel, tvIncomeValue, tvLabel1, tvLabel2, tvLabel3,
          tvSummary, tvSurpassLabel, tvSurpassValue);
    }
    // For example, if tvSurpassLabel exists but tvSurpassValue does not, all earlier lookups
    // succeed and the message names tvSurpassValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
