/*
 * Maps the stock pool card layout, R.layout.balance_item_stock_pool_card, to nine typed child
 * fields plus a RelativeLayout root. Both inflate overloads inflate without attaching, optionally
 * add the result to a parent, then delegate to bind. bind looks up each child among the root's
 * descendants in declaration order and either builds the binding with every field set or throws
 * naming the first absent id. Callers that already have the inflated view can call bind directly
 * and skip inflation.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BalanceItemStockPoolCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * A second CardView distinct from cardView; both are required and resolved by their own ids.
   */
  @NonNull
  public final CardView summaryCardView;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Despite the tv prefix, the three label fields are MaterialButton instances, so button styling
   * and click handling are available on them.
   */
  @NonNull
  public final MaterialButton tvLabel1;

  @NonNull
  public final MaterialButton tvLabel2;

  @NonNull
  public final MaterialButton tvLabel3;

  @NonNull
  public final AppCompatTextView tvSummary;

  private BalanceItemStockPoolCardBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnOpen, @NonNull CardView cardView,
      @NonNull CircleImageView ivAvatar, @NonNull CardView summaryCardView,
      @NonNull TextView tvCardTitle, @NonNull MaterialButton tvLabel1,
      @NonNull MaterialButton tvLabel2, @NonNull MaterialButton tvLabel3,
      @NonNull AppCompatTextView tvSummary) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.cardView = cardView;
    this.ivAvatar = ivAvatar;
    this.summaryCardView = summaryCardView;
    this.tvCardTitle = tvCardTitle;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceItemStockPoolCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceItemStockPoolCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always this card's
    // RelativeLayout and never the parent.
    View root = inflater.inflate(R.layout.balance_item_stock_pool_card, parent, false);
    // Callers asking for attachment must supply a non-null parent; addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceItemStockPoolCardBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share this block; the first null result breaks out with id still set to that
    // view's id, and later lookups are skipped.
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

      id = R.id.summaryCardView;
      CardView summaryCardView = ViewBindings.findChildViewById(rootView, id);
      if (summaryCardView == null) {
        break missingId;
      }

      // Declared as plain TextView, so the layout may use any TextView subclass for this id.
      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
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
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all nine children are found; a root of
      // another type throws ClassCastException at this point.
      return new BalanceItemStockPoolCardBinding((RelativeLayout) rootView, btnOpen, cardView,
          ivAvatar, summaryCardView, tvCardTitle, tvLabel1, tvLabel2, tvLabel3, tvSummary);
    }
    // For example, if tvLabel2 is absent, id holds R.id.tvLabel2 and the thrown message ends with
    // that resource name; the cast never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
