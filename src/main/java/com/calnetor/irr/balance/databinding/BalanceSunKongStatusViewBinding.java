/*
 * Gives typed access to the views of the balance_sun_kong_status_view layout, whose root is a
 * LinearLayout. Inflate builds that tree and delegates to bind, which finds each required view by
 * id in a fixed order before constructing the binding. The first id that cannot be found aborts
 * the lookup with a NullPointerException naming it.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalanceSunKongStatusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final AppCompatTextView tvBtnRefresh;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTongHuaLoading;

  private BalanceSunKongStatusViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull RelativeLayout loadingView,
      @NonNull AppCompatTextView tvBtnRefresh, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTongHuaLoading) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.loadingView = loadingView;
    this.tvBtnRefresh = tvBtnRefresh;
    this.tvContent = tvContent;
    this.tvTongHuaLoading = tvTongHuaLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static BalanceSunKongStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceSunKongStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params; attaching, if requested,
    // happens through the addView below.
    View root = inflater.inflate(R.layout.balance_sun_kong_status_view, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceSunKongStatusViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup fails, the break leaves id set to that view's id for the error message below.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_btn_refresh;
      AppCompatTextView tvBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRefresh == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tong_hua_loading;
      AppCompatTextView tvTongHuaLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvTongHuaLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A missing view is
      // therefore reported before any ClassCastException from a root of the wrong type.
      return new BalanceSunKongStatusViewBinding((LinearLayout) rootView, ivIcon, loadingView,
          tvBtnRefresh, tvContent, tvTongHuaLoading);
    }
    // Converts the id to its full resource name, since the raw integer would not identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
