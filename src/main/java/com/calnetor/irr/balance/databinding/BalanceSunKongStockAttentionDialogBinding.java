/*
 * Wraps the balance_sun_kong_stock_attention_dialog layout, a RelativeLayout holding four required
 * text views. Inflate builds the tree and hands the root to bind, which resolves the children by
 * id in a fixed order. Bind either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceSunKongStockAttentionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvBtnCancel;

  @NonNull
  public final AppCompatTextView tvBtnConfirm;

  @NonNull
  public final AppCompatTextView tvNotAttention;

  @NonNull
  public final AppCompatTextView tvSunKongDesc;

  private BalanceSunKongStockAttentionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvBtnCancel, @NonNull AppCompatTextView tvBtnConfirm,
      @NonNull AppCompatTextView tvNotAttention, @NonNull AppCompatTextView tvSunKongDesc) {
    this.rootView = rootView;
    this.tvBtnCancel = tvBtnCancel;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvNotAttention = tvNotAttention;
    this.tvSunKongDesc = tvSunKongDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which is the view to place in the dialog.
    return rootView;
  }

  @NonNull
  public static BalanceSunKongStockAttentionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceSunKongStockAttentionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the attachToParent branch below performs the attach itself.
    View root = inflater.inflate(R.layout.balance_sun_kong_stock_attention_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceSunKongStockAttentionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, leaving id set to the id that was missing.
    missingId: {
      // Ids are checked in this order, so only the first missing one is reported.
      id = R.id.tv_btn_cancel;
      AppCompatTextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      AppCompatTextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_not_attention;
      AppCompatTextView tvNotAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAttention == null) {
        break missingId;
      }

      id = R.id.tv_sun_kong_desc;
      AppCompatTextView tvSunKongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSunKongDesc == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four views are found.
      return new BalanceSunKongStockAttentionDialogBinding((RelativeLayout) rootView, tvBtnCancel,
          tvBtnConfirm, tvNotAttention, tvSunKongDesc);
    }
    // Builds the error text from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
