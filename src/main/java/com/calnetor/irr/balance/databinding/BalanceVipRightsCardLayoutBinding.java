/*
 * Binds the balance_vip_rights_card_layout tree, whose root is a ShadowLayout, to typed fields for
 * a RecyclerView and two AppCompatTextView children. inflate builds the tree and passes its root
 * to bind. bind looks the children up by id under the root and throws a NullPointerException
 * naming the first one not found.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.view.ShadowLayout;
import com.calnetor.irr.balance.R;

public final class BalanceVipRightsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecyclerView commonRecyclerview;

  /**
   * This is the root view again under another name; bind casts rootView instead of searching for
   * it.
   */
  @NonNull
  public final ShadowLayout llContent;

  @NonNull
  public final AppCompatTextView tvBtnJump;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BalanceVipRightsCardLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull ShadowLayout llContent,
      @NonNull AppCompatTextView tvBtnJump, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.llContent = llContent;
    this.tvBtnJump = tvBtnJump;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceVipRightsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceVipRightsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root. A true attachToParent then adds the
    // root to parent, which must not be null.
    View root = inflater.inflate(R.layout.balance_vip_rights_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceVipRightsCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      // A root of any type other than ShadowLayout throws ClassCastException here, after
      // common_recyclerview has already been found.
      ShadowLayout llContent = (ShadowLayout) rootView;

      id = R.id.tv_btn_jump;
      AppCompatTextView tvBtnJump = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnJump == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; llContent and the first argument are the same
      // object.
      return new BalanceVipRightsCardLayoutBinding((ShadowLayout) rootView, commonRecyclerview,
          llContent, tvBtnJump, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
