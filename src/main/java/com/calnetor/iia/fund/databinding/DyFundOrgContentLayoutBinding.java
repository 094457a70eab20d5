/*
 * Gives typed access to the dy_fund_org_content_layout layout, whose root is a ShadowLayout. Under
 * it sit a nested ShadowLayout, two image views, two plain views, and a set of AppCompatTextView
 * fields including two key and value pairs. inflate builds the tree and hands its root to bind.
 * bind searches for each ID in a fixed order, reuses the root itself as llContent, and builds the
 * binding only if all fourteen children are found. The first absent one, in that order, is named
 * in the exception it throws.
 */
package com.calnetor.iia.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnetor.iia.fund.R;
import com.calnetor.iia.module_common.view.ShadowLayout;

public final class DyFundOrgContentLayoutBinding implements ViewBinding {
  /**
   * Root of the tree and, through llContent, also exposed as a public field.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A ShadowLayout found under img_parent. It is a separate view from the root, although both
   * share the type.
   */
  @NonNull
  public final ShadowLayout imgParent;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatImageView ivTipsIcon;

  /**
   * Typed only as View, so any view class under line_vc is accepted.
   */
  @NonNull
  public final View lineVc;

  /**
   * Refers to the same ShadowLayout as rootView; bind assigns the root here rather than searching
   * for it.
   */
  @NonNull
  public final ShadowLayout llContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * The four info fields form two pairs: tv_info_key_1 with tv_info_value_1 and tv_info_key_2 with
   * tv_info_value_2. Each is looked up separately.
   */
  @NonNull
  public final AppCompatTextView tvInfoKey1;

  @NonNull
  public final AppCompatTextView tvInfoKey2;

  @NonNull
  public final AppCompatTextView tvInfoValue1;

  @NonNull
  public final AppCompatTextView tvInfoValue2;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNewTag;

  /**
   * Like lineVc, typed as View, so the view under v_important_info may be of any class.
   */
  @NonNull
  public final View vImportantInfo;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DyFundOrgContentLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout imgParent, @NonNull AppCompatImageView ivImg,
      @NonNull AppCompatImageView ivTipsIcon, @NonNull View lineVc,
      @NonNull ShadowLayout llContent, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvInfoKey1,
      @NonNull AppCompatTextView tvInfoKey2, @NonNull AppCompatTextView tvInfoValue1,
      @NonNull AppCompatTextView tvInfoValue2, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNewTag, @NonNull View vImportantInfo) {
    this.rootView = rootView;
    this.imgParent = imgParent;
    this.ivImg = ivImg;
    this.ivTipsIcon = ivTipsIcon;
    this.lineVc = lineVc;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvInfoKey1 = tvInfoKey1;
    this.tvInfoKey2 = tvInfoKey2;
    this.tvInfoValue1 = tvInfoValue1;
    this.tvInfoValue2 = tvInfoValue2;
    this.tvName = tvName;
    this.tvNewTag = tvNewTag;
    this.vImportantInfo = vImportantInfo;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFundOrgContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given for layout params or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFundOrgContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below, so bind gets the layout's root and not
    // the parent. When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dy_fund_org_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFundOrgContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it holding the ID of the absent view.
    missingId: {
      id = R.id.img_parent;
      ShadowLayout imgParent = ViewBindings.findChildViewById(rootView, id);
      if (imgParent == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_tips_icon;
      AppCompatImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.line_vc;
      // findChildViewById on a View type accepts whatever view carries this ID.
      View lineVc = ViewBindings.findChildViewById(rootView, id);
      if (lineVc == null) {
        break missingId;
      }

      // The root fills llContent directly, since findChildViewById looks only at the root's
      // descendants. A root that is not a ShadowLayout throws ClassCastException here, but only
      // after the first four lookups have passed.
      ShadowLayout llContent = (ShadowLayout) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The key and value lookups run key 1, key 2, value 1, value 2. If both key 2 and value 1
      // were absent, key 2 would be the one reported.
      id = R.id.tv_info_key_1;
      AppCompatTextView tvInfoKey1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoKey1 == null) {
        break missingId;
      }

      id = R.id.tv_info_key_2;
      AppCompatTextView tvInfoKey2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoKey2 == null) {
        break missingId;
      }

      id = R.id.tv_info_value_1;
      AppCompatTextView tvInfoValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue1 == null) {
        break missingId;
      }

      id = R.id.tv_info_value_2;
      AppCompatTextView tvInfoValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoValue2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      AppCompatTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.v_important_info;
      View vImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (vImportantInfo == null) {
        break missingId;
      }

      // The same root object is passed as rootView and as llContent.
      return new DyFundOrgContentLayoutBinding((ShadowLayout) rootView, imgParent, ivImg, ivTipsIcon,
          lineVc, llContent, tvContent, tvDesc, tvInfoKey1, tvInfoKey2, tvInfoValue1, tvInfoValue2,
          tvName, tvNewTag, vImportantInfo);
    }
    // For example, if every view through tv_name is found but tv_new_tag is absent, the message
    // names R.id.tv_new_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
