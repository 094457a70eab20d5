/*
 * Holds typed references to the balance_activity_reward_points_home layout under a
 * ConstraintLayout root: a FragmentContainerView, a back image, a toolbar ConstraintLayout and two
 * text views. inflate hands the inflated tree to bind, which resolves the five ids in order. bind
 * throws a NullPointerException naming the first id that is not found.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceActivityRewardPointsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView: the FragmentManager manages the fragment it hosts, and this binding
   * holds only the container view.
   */
  @NonNull
  public final FragmentContainerView balanceFragmentPointsMall;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * A separate ConstraintLayout found by id below the root; it is not the object returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final AppCompatTextView tvPointsDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BalanceActivityRewardPointsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView balanceFragmentPointsMall,
      @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout toolBar,
      @NonNull AppCompatTextView tvPointsDetail, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.balanceFragmentPointsMall = balanceFragmentPointsMall;
    this.btnBack = btnBack;
    this.toolBar = toolBar;
    this.tvPointsDetail = tvPointsDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceActivityRewardPointsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceActivityRewardPointsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that root is always the inflated layout. The
    // parent, if given, is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.balance_activity_reward_points_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceActivityRewardPointsHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are absent:
      // balance_fragment_points_mall is checked first and tv_title last.
      id = R.id.balance_fragment_points_mall;
      FragmentContainerView balanceFragmentPointsMall = ViewBindings.findChildViewById(rootView, id);
      if (balanceFragmentPointsMall == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_points_detail;
      AppCompatTextView tvPointsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new BalanceActivityRewardPointsHomeBinding((ConstraintLayout) rootView,
          balanceFragmentPointsMall, btnBack, toolBar, tvPointsDetail, tvTitle);
    }
    // Example: if only btn_back is absent, the first lookup succeeds, id is set to R.id.btn_back
    // before the second, and that id's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
