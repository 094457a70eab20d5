/*
 * Binds the balance_user_member_info_card layout, whose root is a ConstraintLayout, to typed view
 * references. inflate loads the layout detached, optionally adds it to a parent, then calls bind.
 * bind finds eight required children by id in a fixed order and builds the holder only when all
 * are present, throwing a NullPointerException that names the first missing id otherwise.
 * clContent is the root itself, not a looked-up child.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BalanceUserMemberInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierRight;

  /**
   * Same object as the private root: bind casts rootView and passes it for both, so clContent ==
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The avatar lookup is typed as CircleImageView, so the view under iv_avatar must be that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCardBg;

  @NonNull
  public final AppCompatImageView ivVipLevel;

  @NonNull
  public final AppCompatTextView tvBenefit;

  @NonNull
  public final AppCompatTextView tvBenefit2;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvVipHint;

  /**
   * Called only by bind after each argument passed its null check.
   */
  private BalanceUserMemberInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRight, @NonNull ConstraintLayout clContent,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivCardBg,
      @NonNull AppCompatImageView ivVipLevel, @NonNull AppCompatTextView tvBenefit,
      @NonNull AppCompatTextView tvBenefit2, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvVipHint) {
    this.rootView = rootView;
    this.barrierRight = barrierRight;
    this.clContent = clContent;
    this.ivAvatar = ivAvatar;
    this.ivCardBg = ivCardBg;
    this.ivVipLevel = ivVipLevel;
    this.tvBenefit = tvBenefit;
    this.tvBenefit2 = tvBenefit2;
    this.tvName = tvName;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceUserMemberInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes apply only once the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceUserMemberInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the view is added below, and parent
    // must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.balance_user_member_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceUserMemberInfoCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the error code with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; it runs only after
      // barrier_right was found.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      AppCompatImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      AppCompatImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_benefit;
      AppCompatTextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tv_benefit2;
      AppCompatTextView tvBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      AppCompatTextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new BalanceUserMemberInfoCardBinding((ConstraintLayout) rootView, barrierRight,
          clContent, ivAvatar, ivCardBg, ivVipLevel, tvBenefit, tvBenefit2, tvName, tvVipHint);
    }
    // Reports the missing view by its package:type/entry resource name rather than a raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
