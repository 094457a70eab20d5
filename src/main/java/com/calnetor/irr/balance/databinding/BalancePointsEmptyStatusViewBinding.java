/*
 * Wraps an inflated empty-status layout whose LinearLayout root holds an icon, a progress bar, a
 * refresh text and a content text, and gives callers direct references to those four children.
 * Both inflate overloads produce a root and end in bind, and bind also serves a root that was
 * inflated elsewhere. bind resolves each child once, and the fields are final, so they never
 * change after construction.
 */
package com.calnetor.irr.balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.irr.balance.R;

public final class BalancePointsEmptyStatusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvBtnRefresh;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so bind is the only way to get an instance, and every reference it receives has
   * already passed a null check.
   */
  private BalancePointsEmptyStatusViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ProgressBar pbProgressBar,
      @NonNull TextView tvBtnRefresh, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.pbProgressBar = pbProgressBar;
    this.tvBtnRefresh = tvBtnRefresh;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalancePointsEmptyStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalancePointsEmptyStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply the root's layout params
    // while the attach happens below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.balance_points_empty_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalancePointsEmptyStatusViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The first failed lookup breaks out with id still set. For example, if tv_btn_refresh is
    // absent, the icon and progress bar already found are dropped and the error names
    // tv_btn_refresh.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_btn_refresh;
      TextView tvBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRefresh == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BalancePointsEmptyStatusViewBinding((LinearLayout) rootView, ivIcon,
          pbProgressBar, tvBtnRefresh, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
