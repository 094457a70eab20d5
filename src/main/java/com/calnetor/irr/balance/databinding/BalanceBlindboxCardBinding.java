/*
 * Binds the blind box card's inner content block, not the card's outer root: inflate loads
 * balance_blindbox_card and hands its cl_content child to bind. bind treats the view it gets as
 * cl_content itself and looks up the other six views beneath it. It returns a binding only when
 * all six are found, and otherwise throws, naming the first one that is missing.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

/**
 * The blind box card's content (cl_content of balance_blindbox_card): the box's cash, count, state and rule.
 */
public final class BalanceBlindboxCardBinding implements ViewBinding {
  /**
   * Holds the same object as clContent, because bind passes the one view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llBoxInfo;

  @NonNull
  public final TextView tvBoxBonus;

  @NonNull
  public final TextView tvBoxBonusValue;

  @NonNull
  public final TextView tvBoxCount;

  @NonNull
  public final TextView tvBoxStatus;

  @NonNull
  public final TextView tvTips2;

  private BalanceBlindboxCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull LinearLayout llBoxInfo, @NonNull TextView tvBoxBonus, @NonNull TextView tvBoxBonusValue, @NonNull TextView tvBoxCount, @NonNull TextView tvBoxStatus, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llBoxInfo = llBoxInfo;
    this.tvBoxBonus = tvBoxBonus;
    this.tvBoxBonusValue = tvBoxBonusValue;
    this.tvBoxCount = tvBoxCount;
    this.tvBoxStatus = tvBoxStatus;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation uses parent only for layout params and never attaches there. With attachToParent
   * set, the whole inflated card is then added by hand, while the binding's root stays the inner
   * cl_content.
   */
  @NonNull
  public static BalanceBlindboxCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.balance_blindbox_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding starts at cl_content, so getRoot returns that view, not the inflated outer view.
    return bind(root.findViewById(R.id.cl_content));
  }

  @NonNull
  public static BalanceBlindboxCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it was looking
    // for, so the throw below names that view.
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ll_box_info;
      LinearLayout llBoxInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBoxInfo == null) {
        break missingId;
      }

      id = R.id.tv_box_bonus;
      TextView tvBoxBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxBonus == null) {
        break missingId;
      }

      id = R.id.tv_box_bonus_value;
      TextView tvBoxBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxBonusValue == null) {
        break missingId;
      }

      id = R.id.tv_box_count;
      TextView tvBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxCount == null) {
        break missingId;
      }

      id = R.id.tv_box_status;
      TextView tvBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      return new BalanceBlindboxCardBinding((ConstraintLayout) rootView, clContent, llBoxInfo, tvBoxBonus, tvBoxBonusValue, tvBoxCount, tvBoxStatus, tvTips2);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
