/*
 * Gives typed access to the nine child views of the balance_activity_exchange_pdf layout plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up each id in
 * order and constructs the binding only when all are present. Otherwise bind throws a
 * NullPointerException naming the first id that was not found.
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

import com.calnetor.common_view.widget.DYTitleBar;
import com.calnetor.irr.balance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BalanceActivityExchangePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPointsMsg;

  @NonNull
  public final DYTitleBar commonTitleBar;

  /**
   * A CircleImageView from the hdodenhof library. bind fails with a ClassCastException if the view
   * under iv_avatar is of another class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvConfrim;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOwnPoints;

  @NonNull
  public final AppCompatTextView tvResultState;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTips1;

  /**
   * Private; bind is the only caller, so every argument has already been checked against null.
   */
  private BalanceActivityExchangePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPointsMsg, @NonNull DYTitleBar commonTitleBar,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatTextView tvConfrim,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOwnPoints,
      @NonNull AppCompatTextView tvResultState, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTips1) {
    this.rootView = rootView;
    this.clPointsMsg = clPointsMsg;
    this.commonTitleBar = commonTitleBar;
    this.ivAvatar = ivAvatar;
    this.tvConfrim = tvConfrim;
    this.tvName = tvName;
    this.tvOwnPoints = tvOwnPoints;
    this.tvResultState = tvResultState;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the root's XML layout attributes are
   * not applied until the caller adds it to a container.
   */
  @NonNull
  public static BalanceActivityExchangePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceActivityExchangePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that LayoutInflater returns the inflated root
    // rather than parent; the manual addView below then does the attaching.
    View root = inflater.inflate(R.layout.balance_activity_exchange_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceActivityExchangePdfBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so on a break it identifies which view failed.
    int id;
    missingId: {
      id = R.id.cl_points_msg;
      ConstraintLayout clPointsMsg = ViewBindings.findChildViewById(rootView, id);
      if (clPointsMsg == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      DYTitleBar commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_confrim;
      AppCompatTextView tvConfrim = ViewBindings.findChildViewById(rootView, id);
      if (tvConfrim == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_own_points;
      AppCompatTextView tvOwnPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnPoints == null) {
        break missingId;
      }

      id = R.id.tv_result_state;
      AppCompatTextView tvResultState = ViewBindings.findChildViewById(rootView, id);
      if (tvResultState == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      AppCompatTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. tvConfrim through tvTips1 are all
      // AppCompatTextView, so a misordering would compile yet bind the wrong views.
      return new BalanceActivityExchangePdfBinding((ConstraintLayout) rootView, clPointsMsg,
          commonTitleBar, ivAvatar, tvConfrim, tvName, tvOwnPoints, tvResultState, tvTips, tvTips1);
    }
    // Example: if only tv_result_state is absent, the six earlier lookups succeed, the break
    // leaves id at R.id.tv_result_state, and the message reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
