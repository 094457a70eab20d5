/*
 * Binds the common_pay_status_view layout, whose RelativeLayout root holds an icon, a progress bar
 * and three text views. Both inflate overloads build the view tree and pass its root to bind; bind
 * can also be called on a tree that already exists. bind looks up the five children by id, and a
 * binding is built only when every one is found, so its public fields are never null once a caller
 * has it.
 */
package com.calnetor.iia.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.module_common.R;

public final class CommonPayStatusViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvBtnJump;

  @NonNull
  public final TextView tvBtnRefresh;

  @NonNull
  public final TextView tvContent;

  private CommonPayStatusViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ProgressBar pbProgressBar, @NonNull TextView tvBtnJump,
      @NonNull TextView tvBtnRefresh, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.pbProgressBar = pbProgressBar;
    this.tvBtnJump = tvBtnJump;
    this.tvBtnRefresh = tvBtnRefresh;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPayStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPayStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns this layout's own root, which bind needs, rather
    // than the parent, while the parent still supplies matching layout params. Attaching is then
    // done by hand, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_pay_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPayStatusViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in "id".
    int id;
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

      id = R.id.tv_btn_jump;
      TextView tvBtnJump = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnJump == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CommonPayStatusViewBinding((RelativeLayout) rootView, ivIcon, pbProgressBar,
          tvBtnJump, tvBtnRefresh, tvContent);
    }
    // Only the first missing id in lookup order is named. For example, if tv_btn_jump and
    // tv_content are both absent, the message names tv_btn_jump and lookup never reaches
    // tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
