/*
 * Binds the views of the dy_fund_item_org_layout layout, whose root is a ShadowLayout, to typed
 * fields. inflate inflates the layout and hands its root to bind, and bind looks up seven children
 * by id in a fixed order. The binding is built only once all of them are found. The first missing
 * id stops the search and is named in a NullPointerException, so a partly filled binding is never
 * returned.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;
import com.calnetor.iia.module_common.view.ShadowLayout;

/**
 * Holds views resolved once at bind time; a binding is valid only for the root it was bound to.
 */
public final class DyFundItemOrgLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivFall;

  @NonNull
  public final AppCompatImageView ivRise;

  @NonNull
  public final AppCompatImageView ivTipsIcon;

  @NonNull
  public final AppCompatTextView tvOrgContent;

  @NonNull
  public final AppCompatTextView tvOrgName;

  @NonNull
  public final AppCompatTextView tvOrgValue;

  private DyFundItemOrgLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivFall,
      @NonNull AppCompatImageView ivRise, @NonNull AppCompatImageView ivTipsIcon,
      @NonNull AppCompatTextView tvOrgContent, @NonNull AppCompatTextView tvOrgName,
      @NonNull AppCompatTextView tvOrgValue) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivFall = ivFall;
    this.ivRise = ivRise;
    this.ivTipsIcon = ivTipsIcon;
    this.tvOrgContent = tvOrgContent;
    this.tvOrgName = tvOrgName;
    this.tvOrgValue = tvOrgValue;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    // Returns the ShadowLayout cast in bind, the same object that was passed to it.
    return rootView;
  }

  @NonNull
  public static DyFundItemOrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root from a container, and the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundItemOrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.dy_fund_item_org_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundItemOrgLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // cl_content is checked first, so its absence is reported even if later views are also
      // missing.
      id = R.id.cl_content;
      // The lookup returns null when no view has this id under the root, which is why each result
      // is checked before use.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_fall;
      AppCompatImageView ivFall = ViewBindings.findChildViewById(rootView, id);
      if (ivFall == null) {
        break missingId;
      }

      id = R.id.iv_rise;
      AppCompatImageView ivRise = ViewBindings.findChildViewById(rootView, id);
      if (ivRise == null) {
        break missingId;
      }

      id = R.id.iv_tips_icon;
      AppCompatImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.tv_org_content;
      AppCompatTextView tvOrgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgContent == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      AppCompatTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_org_value;
      AppCompatTextView tvOrgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgValue == null) {
        break missingId;
      }

      // The root cast runs only after all seven children were found, so a root that is not a
      // ShadowLayout throws ClassCastException rather than the missing-view error.
      return new DyFundItemOrgLayoutBinding((ShadowLayout) rootView, clContent, ivFall, ivRise,
          ivTipsIcon, tvOrgContent, tvOrgName, tvOrgValue);
    }
    // id still holds the lookup that failed; its resource name makes the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
